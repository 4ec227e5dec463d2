/*
 * Binds a RelativeLayout screen made of an included title bar and a shipping address group view.
 * bind finds the include, binds it with TitleBarBinding, then finds the group view, throwing with
 * the resource name of the first missing id. The inflate methods build R.layout.shipping_address,
 * attach it to parent when asked, and bind the new root; the one-argument form uses no parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.order.checkout.address.choose.ChooseShippingAddressGroupView;

/** ViewBinding for the resolved generated layout 2131558451. */
public final class ShippingAddressBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * The nested binding for the view at include_checkout_form_title, not the view itself.
     */
    @NonNull
    public final TitleBarBinding addressItem;

    @NonNull
    public final ChooseShippingAddressGroupView shippingAddressGroupView;

    public ShippingAddressBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TitleBarBinding addressItem,
            @NonNull ChooseShippingAddressGroupView shippingAddressGroupView) {
        this.rootView = rootView;
        this.addressItem = addressItem;
        this.shippingAddressGroupView = shippingAddressGroupView;
    }

    /**
     * The included layout is bound through its own binding class as soon as it is found. A view
     * missing inside it throws from TitleBarBinding.bind before the group view is looked up.
     */
    @NonNull
    public static ShippingAddressBinding bind(@NonNull View rootView) {
        int id = R.id.include_checkout_form_title;
        View childView = ViewBindings.findChildViewById(rootView, id);
        if (childView != null) {
            TitleBarBinding addressItem = TitleBarBinding.bind(childView);
            id = R.id.v_choose_shipping_address_group;
            ChooseShippingAddressGroupView shippingAddressGroupView = ViewBindings.findChildViewById(rootView, id);
            if (shippingAddressGroupView != null) {
                // The cast to RelativeLayout happens last, so a root of another type throws
                // ClassCastException only once both children are found.
                return new ShippingAddressBinding((RelativeLayout) rootView, addressItem, shippingAddressGroupView);
            }
        }
        // id holds include_checkout_form_title if the include is absent, or
        // v_choose_shipping_address_group if only that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShippingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false only applies its layout params; the addView below
        // is the sole place of attaching.
        View root = inflater.inflate(R.layout.shipping_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
