/*
 * Binds an item layout rooted in a RelativeLayout. bind looks up an image, an inner
 * RelativeLayout, an AppCompatTextView and a TextView by ID, in that order, and passes them with
 * the cast root to the constructor. The first lookup that returns null ends the labeled block, and
 * the ID left in id is reported through a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class TitleItemBinding implements ViewBinding {
    public final RelativeLayout rootLayout;
    public final ImageView imageView;
    public final TextView subtitleText;
    public final RelativeLayout contentLayout;
    /**
     * Typed as AppCompatTextView, so the view with ID tv_brand_name must be that class or a
     * subclass for bind to succeed.
     */
    public final AppCompatTextView titleText;

    public TitleItemBinding(RelativeLayout rootLayout, ImageView imageView, RelativeLayout contentLayout,
                                AppCompatTextView titleText, TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TitleItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_img_brand;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) break missingId;

            id = R.id.rl_img;
            RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) break missingId;

            id = R.id.tv_brand_name;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;

            id = R.id.tv_view_tips;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) break missingId;

            // The root cast throws ClassCastException unless the item's top-level view is a
            // RelativeLayout.
            return new TitleItemBinding((RelativeLayout) rootView, ivIcon, rlContent, tvTitle, tvSubtitle);
        }
        // getResourceName turns the failed ID into a readable name, such as one ending in
        // id/tv_view_tips.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
