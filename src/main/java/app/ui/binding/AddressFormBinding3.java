/*
 * Binds a RelativeLayout-rooted address form to typed fields. bind looks up ten required views by
 * id under a given root and wraps the header include in an ItemTagBinding. It then hands
 * everything to the constructor. The inflate overloads build the view from R.layout.address_form3
 * and then call bind. Lookups run in a fixed order, and the first missing id stops the bind with a
 * NullPointerException naming that id, so bind returns a binding only when every view was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.order.checkout.address.view.AddressInputGroupView;
import com.pelnelia.android_v2.modules.share.ui.customview.MySwitch;

public final class AddressFormBinding3 implements ViewBinding {
    /**
     * Returned by getRoot; bind fills it with the view it was given, cast to RelativeLayout.
     */
    public final RelativeLayout root;

    public final Button submitButton;

    public final ItemTagBinding includedHeader;

    public final LinearLayout layoutBottom;

    public final LinearLayout layoutMiddle;

    public final LinearLayout layoutTop;

    public final ScrollView scrollView;

    public final AddressInputGroupView addressInput;

    public final View divider;

    public final MySwitch optionSwitch;

    public final TextView titleText;

    /**
     * Parameters run top, middle, bottom and then optionSwitch, titleText, addressInput, divider,
     * which differs from the field order above. bind passes its locals in this parameter order, so
     * any edit must keep the two in step.
     */
    public AddressFormBinding3(RelativeLayout root, Button submitButton, ItemTagBinding includedHeader,
            LinearLayout layoutTop, LinearLayout layoutMiddle, LinearLayout layoutBottom, ScrollView scrollView,
            MySwitch optionSwitch, TextView titleText, AddressInputGroupView addressInput, View divider) {
        this.root = root;
        this.submitButton = submitButton;
        this.includedHeader = includedHeader;
        this.layoutBottom = layoutBottom;
        this.layoutMiddle = layoutMiddle;
        this.layoutTop = layoutTop;
        this.scrollView = scrollView;
        this.addressInput = addressInput;
        this.divider = divider;
        this.optionSwitch = optionSwitch;
        this.titleText = titleText;
    }

    public static AddressFormBinding3 bind(View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // Each step records its id before the lookup, so a break leaves id holding the view that
        // was not found. With both layoutTop and divider absent, the message names layoutTop
        // because it is checked first.
        missingId: {
            // The submitButton field is filled from the buttonOk id, so a missing button is
            // reported under that name.
            id = R.id.buttonOk;
            Button submitButton = ViewBindings.findChildViewById(rootView, R.id.buttonOk);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.includedHeader;
            View includedHeader = ViewBindings.findChildViewById(rootView, R.id.includedHeader);
            if (includedHeader == null) {
                break missingId;
            }
            // The include is wrapped right after it is found, so anything ItemTagBinding.bind
            // throws surfaces before the later ids are checked.
            ItemTagBinding binding_includedHeader = ItemTagBinding.bind(includedHeader);

            id = R.id.layoutTop;
            LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, R.id.layoutTop);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.layoutMiddle;
            LinearLayout layoutMiddle = ViewBindings.findChildViewById(rootView, R.id.layoutMiddle);
            if (layoutMiddle == null) {
                break missingId;
            }

            id = R.id.layoutBottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, R.id.layoutBottom);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.optionSwitch;
            MySwitch optionSwitch = ViewBindings.findChildViewById(rootView, R.id.optionSwitch);
            if (optionSwitch == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.textTitle);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.addressInput;
            AddressInputGroupView addressInput = ViewBindings.findChildViewById(rootView, R.id.addressInput);
            if (addressInput == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
            if (divider == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout, and it runs
            // only after every lookup succeeded.
            return new AddressFormBinding3((RelativeLayout) rootView, submitButton, binding_includedHeader,
                    layoutTop, layoutMiddle, layoutBottom, scrollView, optionSwitch, titleText, addressInput, divider);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static AddressFormBinding3 inflate(LayoutInflater inflater) {
        // Without a parent the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static AddressFormBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view afterwards lets the parent supply layout params
        // while keeping attachment under this method's control. parent must be non-null when
        // attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.address_form3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
