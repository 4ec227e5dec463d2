/*
 * Holds typed references to the two views of the checkout address layout, a title view and a
 * shipping-address group view, under a RelativeLayout root. Callers either use one of the inflate
 * overloads or pass an already inflated root to bind. Both inflate paths end in bind, which looks
 * up each child by id and throws if any of them is absent.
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
import com.pelnelia.android_v2.modules.order.checkout.view.CheckoutTitleView;

public final class CheckoutAddressBinding2 implements ViewBinding {
    @NonNull
    public final ChooseShippingAddressGroupView addressGroup;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CheckoutTitleView titleView;

    public CheckoutAddressBinding2(@NonNull RelativeLayout rootView,
            @NonNull CheckoutTitleView titleView,
            @NonNull ChooseShippingAddressGroupView addressGroup) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.addressGroup = addressGroup;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckoutAddressBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckoutAddressBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can take layout parameters
        // from it while the view stays detached; addView attaches it afterwards only when the
        // caller asks for that.
        View root = inflater.inflate(R.layout.checkout_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckoutAddressBinding2 bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so when a check fails the break leaves id
        // naming the first missing view, with the title checked before the group.
        missingId: {
            id = R.id.checkoutAddr_titleView;
            CheckoutTitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                id = R.id.checkoutAddr_group;
                ChooseShippingAddressGroupView addressGroup = ViewBindings.findChildViewById(rootView, id);
                if (addressGroup != null) {
                    // The cast requires the layout's root to be a RelativeLayout; any other root
                    // type fails here with ClassCastException.
                    return new CheckoutAddressBinding2((RelativeLayout) rootView, titleView,
                            addressGroup);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
