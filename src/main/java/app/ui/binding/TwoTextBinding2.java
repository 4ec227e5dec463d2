/*
 * Binds the two_text2 layout. inflate adds the layout directly to a required parent and binds
 * against that parent, and bind can also be given any root that already holds the two text views.
 * A missing ID throws a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class TwoTextBinding2 implements ViewBinding {
    /**
     * Uncast root; after inflate it is the parent that the layout was inflated into.
     */
    @NonNull
    public final View rootView;

    /**
     * Holds the TextView found under ID tv_order_status; tvTitleRight comes from tv_shipping_info.
     */
    @NonNull
    public final TextView tvTitleLeft;

    @NonNull
    public final TextView tvTitleRight;

    public TwoTextBinding2(@NonNull View rootView, @NonNull TextView tvTitleLeft,
                           @NonNull TextView tvTitleRight) {
        this.rootView = rootView;
        this.tvTitleLeft = tvTitleLeft;
        this.tvTitleRight = tvTitleRight;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoTextBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent throws a NullPointerException with the message parent before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Passing parent as the root with no flag attaches the inflated views to it, so the
        // lookups below search parent.
        inflater.inflate(R.layout.two_text2, parent);
        return bind(parent);
    }

    @NonNull
    public static TwoTextBinding2 bind(@NonNull View rootView) {
        // If tv_order_status is found but tv_shipping_info is not, id holds R.id.tv_shipping_info
        // when the block exits, and the message names it.
        int id;
        missingId: {
            id = R.id.tv_order_status;
            TextView tvTitleLeft = ViewBindings.findChildViewById(rootView, R.id.tv_order_status);
            if (tvTitleLeft != null) {
                id = R.id.tv_shipping_info;
                TextView tvTitleRight = ViewBindings.findChildViewById(rootView, R.id.tv_shipping_info);
                if (tvTitleRight != null) {
                    return new TwoTextBinding2(rootView, tvTitleLeft, tvTitleRight);
                }
            }
        }
        // Reached only from a failed lookup; the message includes the full resource name of id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
