/*
 * Binds an image-and-text row layout rooted in a RelativeLayout. inflate builds the layout
 * detached, optionally adds it to parent, and then passes the row root to bind. bind fetches four
 * required descendants (an image, an inner RelativeLayout, a title and an untyped divider), stops
 * at the first ID not found, and names it in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class ImageTextBinding5 implements ViewBinding {
    public final RelativeLayout rootLayout;
    public final ImageView imageView;
    public final TextView titleText;
    public final View dividerView;
    public final RelativeLayout contentLayout;

    /**
     * contentLayout comes third in the parameter list, although it is declared last among the
     * fields; bind's call shows the expected order.
     */
    public ImageTextBinding5(RelativeLayout rootLayout, ImageView imageView, RelativeLayout contentLayout, TextView titleText, View dividerView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageTextBinding5 bind(@NonNull View rootView) {
        int id;
        missingId: {
            View v;
            id = R.id.iv_category;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) break missingId;

            id = R.id.rl_title;
            RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlInfo == null) break missingId;

            id = R.id.tv_category;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;

            id = R.id.v_bottom_line;
            v = ViewBindings.findChildViewById(rootView, id);
            if (v == null) break missingId;

            // The root cast throws ClassCastException unless the row's top-level view is a
            // RelativeLayout.
            return new ImageTextBinding5((RelativeLayout) rootView, ivImage, rlInfo, tvTitle, v);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageTextBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind receives the row root; when attachToParent is true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.image_text5, parent, false);
        if (attachToParent) parent.addView(root);
        return ImageTextBinding5.bind(root);
    }

}
