/*
 * Wraps the address_form layout so callers get each required child as a typed final field. inflate
 * builds the tree and hands its root to bind. bind looks up nine children by id in a fixed order,
 * then either builds the binding from all of them or throws, naming the first one it could not
 * find. The one-argument inflate leaves the tree detached; the three-argument form can add it to a
 * parent afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.order.checkout.address.view.AddressInputGroupView;

public final class AddressFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button address;

    @NonNull
    public final Button addressList;

    /**
     * Holds a nested binding, not a View: bind gets it by passing the view found under the include
     * id to ImageTextBinding.bind.
     */
    @NonNull
    public final ImageTextBinding include;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AddressInputGroupView viewGroup;

    @NonNull
    public final View viewLine;

    public AddressFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button address,
                              @NonNull Button addressList, @NonNull ImageTextBinding include,
                              @NonNull LinearLayout linearLayout,
                              @NonNull LinearLayout linearLayout1,
                              @NonNull ScrollView scrollView, @NonNull TextView titleText,
                              @NonNull AddressInputGroupView viewGroup,
                              @NonNull View viewLine) {
        this.rootView = rootView;
        this.address = address;
        this.addressList = addressList;
        this.include = include;
        this.linearLayout = linearLayout;
        this.linearLayout1 = linearLayout1;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.viewGroup = viewGroup;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressFormBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root gets no parent-built layout params and the
        // tree stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddressFormBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params suited to
        // parent while the tree stays detached, so the addView below is the only place it joins
        // parent.
        View root = inflater.inflate(R.layout.address_form, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind gets the inflated root, so the lookups search the new tree rather than parent.
        return bind(root);
    }

    @NonNull
    public static AddressFormBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a lookup returns null it still holds that view's
        // id. A failed check falls out of the nested ifs and the labelled block to the throw,
        // which reads id.
        int id;
        missingId:
        {
            id = R.id.address;
            Button address = ViewBindings.findChildViewById(rootView, R.id.address);
            if (address != null) {
                id = R.id.address_list;
                Button addressList = ViewBindings.findChildViewById(rootView, R.id.address_list);
                if (addressList != null) {
                    id = R.id.include;
                    View image_text = ViewBindings.findChildViewById(rootView, R.id.include);
                    if (image_text != null) {
                        // If ImageTextBinding.bind throws, that exception passes out unchanged
                        // with id still on include, and the missing-view message below is never
                        // built.
                        ImageTextBinding include = ImageTextBinding.bind(image_text);
                        id = R.id.linearLayout;
                        LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout);
                        if (linearLayout != null) {
                            id = R.id.linearLayout1;
                            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, R.id.linearLayout1);
                            if (linearLayout1 != null) {
                                id = R.id.scrollView;
                                ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
                                if (scrollView != null) {
                                    id = R.id.titleText;
                                    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
                                    if (titleText != null) {
                                        id = R.id.viewGroup;
                                        AddressInputGroupView viewGroup = ViewBindings.findChildViewById(rootView, R.id.viewGroup);
                                        if (viewGroup != null) {
                                            id = R.id.viewLine;
                                            View viewLine = ViewBindings.findChildViewById(rootView, R.id.viewLine);
                                            if (viewLine != null) {
                                                // The ConstraintLayout cast runs only after all nine
                                                // views are found, so a root of another type throws
                                                // ClassCastException rather than the missing-view
                                                // error.
                                                return new AddressFormBinding((ConstraintLayout) rootView, address,
                                                        addressList, include,
                                                        linearLayout, linearLayout1, scrollView, titleText, viewGroup, viewLine);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
        // getResourceName returns the package:type/entry form, so a missing scrollView gives a
        // message ending in id/scrollView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
