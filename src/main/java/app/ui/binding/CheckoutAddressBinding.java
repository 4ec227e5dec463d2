/*
 * Wraps the checkout_add_address layout as a set of typed view references behind the ViewBinding
 * interface. Both inflate overloads inflate that layout and pass its root to bind. bind looks up
 * eleven child IDs in a fixed order, wraps the include_checkout_list_title view in a
 * TitleBarBinding, and hands everything to the constructor. If any ID is not found, bind throws a
 * NullPointerException naming it, so a binding returned by bind has every field set. The root must
 * be a RelativeLayout, because bind casts it.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.order.checkout.address.view.AddressInputGroupView;
import com.pelnelia.android_v2.modules.order.checkout.view.CheckoutTitleView;
import com.pelnelia.android_v2.modules.share.ui.customview.MySwitch;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckoutAddressBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind fills it by casting the view it was given to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Holds the Button found under ID btn_use.
     */
    @NonNull
    public final Button btnCommit;

    /**
     * Holds the nested binding that TitleBarBinding.bind builds from the view with ID
     * include_checkout_list_title, rather than that raw view.
     */
    @NonNull
    public final TitleBarBinding indicationLine;

    /**
     * Holds the view found under ll_bottom_btn; llItems comes from ll_error_group and llSaveLayout
     * from ll_form_group.
     */
    @NonNull
    public final LinearLayout llForm;

    @NonNull
    public final LinearLayout llItems;

    @NonNull
    public final LinearLayout llSaveLayout;

    /**
     * Holds the ScrollView found under sv_content.
     */
    @NonNull
    public final ScrollView scroller;

    /**
     * Holds the MySwitch found under sw_set_default.
     */
    @NonNull
    public final MySwitch switchSSetDefault;

    /**
     * Holds the TextView found under tv_error_content.
     */
    @NonNull
    public final TextView tvSaveTip;

    /**
     * Holds the AddressInputGroupView found under v_address_input_group.
     */
    @NonNull
    public final AddressInputGroupView vCheckoutAddressInputGroup;

    /**
     * Holds the view found under v_bottom_group_line, typed as plain View so any view class in
     * that slot fits.
     */
    @NonNull
    public final View vCheckoutLine;

    /**
     * Holds the CheckoutTitleView found under v_checkout_title.
     */
    @NonNull
    public final CheckoutTitleView vTitle;

    /**
     * Stores the given references without checking them; only the path through bind guarantees
     * that they were all found.
     */
    public CheckoutAddressBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCommit,
                                  @NonNull TitleBarBinding indicationLine, @NonNull LinearLayout llForm,
                                  @NonNull LinearLayout llItems, @NonNull LinearLayout llSaveLayout,
                                  @NonNull ScrollView scroller, @NonNull MySwitch switchSSetDefault,
                                  @NonNull TextView tvSaveTip,
                                  @NonNull AddressInputGroupView vCheckoutAddressInputGroup,
                                  @NonNull View vCheckoutLine, @NonNull CheckoutTitleView vTitle) {
        this.rootView = rootView;
        this.btnCommit = btnCommit;
        this.indicationLine = indicationLine;
        this.llForm = llForm;
        this.llItems = llItems;
        this.llSaveLayout = llSaveLayout;
        this.scroller = scroller;
        this.switchSSetDefault = switchSSetDefault;
        this.tvSaveTip = tvSaveTip;
        this.vCheckoutAddressInputGroup = vCheckoutAddressInputGroup;
        this.vCheckoutLine = vCheckoutLine;
        this.vTitle = vTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static CheckoutAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckoutAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view; a non-null parent is still
        // used to build matching layout params for the root.
        View root = inflater.inflate(R.layout.checkout_add_address, parent, false);
        // Attaching is done here instead, so a caller passing true must also pass a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckoutAddressBinding bind(@NonNull View rootView) {
        // Before each lookup, id is set to the ID being searched for. When a lookup returns null,
        // control falls out of the labeled block with id naming that view. For example, if btn_use
        // and include_checkout_list_title are found but ll_bottom_btn is not, the exception names
        // ll_bottom_btn.
        int id;
        missingId: {
            id = R.id.btn_use;
            Button btnCommit = ViewBindings.findChildViewById(rootView, R.id.btn_use);
            if (btnCommit != null) {
                id = R.id.include_checkout_list_title;
                View indicationLine = ViewBindings.findChildViewById(rootView, R.id.include_checkout_list_title);
                if (indicationLine != null) {
                    // The include view is wrapped as soon as it is found, before id moves on to
                    // ll_bottom_btn.
                    TitleBarBinding binding$indicationLine = TitleBarBinding.bind(indicationLine);
                    id = R.id.ll_bottom_btn;
                    LinearLayout llForm = ViewBindings.findChildViewById(rootView, R.id.ll_bottom_btn);
                    if (llForm != null) {
                        id = R.id.ll_error_group;
                        LinearLayout llItems = ViewBindings.findChildViewById(rootView, R.id.ll_error_group);
                        if (llItems != null) {
                            id = R.id.ll_form_group;
                            LinearLayout llSaveLayout = ViewBindings.findChildViewById(rootView, R.id.ll_form_group);
                            if (llSaveLayout != null) {
                                id = R.id.sv_content;
                                ScrollView scroller = ViewBindings.findChildViewById(rootView, R.id.sv_content);
                                if (scroller != null) {
                                    id = R.id.sw_set_default;
                                    MySwitch switchSSetDefault = ViewBindings.findChildViewById(rootView, R.id.sw_set_default);
                                    if (switchSSetDefault != null) {
                                        id = R.id.tv_error_content;
                                        TextView tvSaveTip = ViewBindings.findChildViewById(rootView, R.id.tv_error_content);
                                        if (tvSaveTip != null) {
                                            id = R.id.v_address_input_group;
                                            AddressInputGroupView vCheckoutAddressInputGroup = ViewBindings.findChildViewById(rootView, R.id.v_address_input_group);
                                            if (vCheckoutAddressInputGroup != null) {
                                                id = R.id.v_bottom_group_line;
                                                View vCheckoutLine = ViewBindings.findChildViewById(rootView, R.id.v_bottom_group_line);
                                                if (vCheckoutLine != null) {
                                                    id = R.id.v_checkout_title;
                                                    CheckoutTitleView vTitle = ViewBindings.findChildViewById(rootView, R.id.v_checkout_title);
                                                    if (vTitle != null) {
                                                        // This return is reached only when all eleven
                                                        // lookups succeed. The cast throws
                                                        // ClassCastException if the root is not a
                                                        // RelativeLayout.
                                                        return new CheckoutAddressBinding((RelativeLayout) rootView, btnCommit,
                                                                binding$indicationLine, llForm, llItems, llSaveLayout, scroller,
                                                                switchSSetDefault, tvSaveTip, vCheckoutAddressInputGroup,
                                                                vCheckoutLine, vTitle);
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
            }
        }
        // This line is reached only by leaving missingId. getResourceName turns the int ID into
        // its full package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
