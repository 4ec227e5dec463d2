/*
 * Binds a page-state layout that is inflated straight into a parent, so the parent serves as the
 * binding's root. inflate attaches the layout's views to parent and calls bind on it. bind then
 * fetches an image, a LinearLayout, a PageLoadFailLayout and two TextViews by ID, in that order.
 * Any lookup that returns null stops the sequence, and the failed ID is reported through a
 * NullPointerException built from its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout;

public final class PageStateBinding implements ViewBinding {
    public final View rootView;
    public final ImageView imageView;
    public final PageLoadFailLayout pageLoadFailLayout;
    public final TextView titleText;
    public final TextView messageText;
    public final LinearLayout contentLayout;

    /**
     * Two TextView parameters sit next to each other, so swapping titleText and messageText would
     * compile unnoticed.
     */
    public PageStateBinding(View rootView, ImageView imageView, LinearLayout contentLayout,
            PageLoadFailLayout pageLoadFailLayout, TextView titleText, TextView messageText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.pageLoadFailLayout = pageLoadFailLayout;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PageStateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_logo;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) break missingId;

            id = R.id.ll_featured_product_group_list;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) break missingId;

            id = R.id.page_load_fail_layout;
            PageLoadFailLayout plflLayout = ViewBindings.findChildViewById(rootView, id);
            if (plflLayout == null) break missingId;

            id = R.id.tv_desc;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;

            id = R.id.tv_every_monday_tips;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) break missingId;

            // rootView is kept uncast, matching inflate's use of the parent as root.
            return new PageStateBinding(rootView, ivImg, llContent, plflLayout, tvTitle, tvMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PageStateBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Rejects a null parent with a named exception, because parent is the view that gets
        // bound.
        if (parent == null) throw new NullPointerException("parent");
        // The two-argument inflate attaches to parent and returns it, so the return value is not
        // needed.
        inflater.inflate(R.layout.page_state, parent);
        return PageStateBinding.bind(parent);
    }

}
