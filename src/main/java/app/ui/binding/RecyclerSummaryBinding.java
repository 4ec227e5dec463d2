/*
 * Wraps an already inflated view tree, offering only bind, and exposes a container, a RecyclerView
 * and three text views as fields. The root is kept as a plain View, so any root type is accepted.
 * bind looks up five IDs in alphabetical order and throws a NullPointerException naming the first
 * one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class RecyclerSummaryBinding implements ViewBinding {
    /**
     * Stored without a cast, so unlike the RelativeLayout bindings, this one puts no constraint on
     * the root type.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    public RecyclerSummaryBinding(@NonNull View rootView, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerSummaryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The container is bound from R.id.ll_shipping_info; the lookups that follow keep
            // alphabetical ID order.
            id = R.id.ll_shipping_info;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            // Each lookup searches only under the root passed to this bind, so another binding
            // that uses the same R.id.recyclerView name finds its own view.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // textView1, textView2 and textView3 map to R.id.tv_order_details,
            // R.id.tv_order_status and R.id.tv_title.
            id = R.id.tv_order_details;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.tv_order_status;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            // All three text views are TextView, so swapping any two in this call would still
            // compile.
            return new RecyclerSummaryBinding(rootView, linearLayout, recyclerView, textView1,
                    textView2, textView3);
        }
        // Builds the exception message from the resource name of the failing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
