/*
 * Binds an inflated card layout whose root is a LinearLayout. bind fetches a FilletLayout, an
 * ImageView and a TextView by ID, in that order, and stores them with the root. The first lookup
 * that returns null leaves the labeled block, and its ID becomes the message of a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.FilletLayout;

public final class FilletCardBinding3 implements ViewBinding {
    public final LinearLayout rootLayout;
    public final ImageView imageView;
    public final TextView titleText;
    public final FilletLayout filletLayout;

    /**
     * The parameter order (layout, image, text) differs from the field declaration order, so
     * callers must follow the parameters.
     */
    public FilletCardBinding3(LinearLayout rootLayout, FilletLayout filletLayout, ImageView imageView, TextView titleText) {
        this.rootLayout = rootLayout;
        this.filletLayout = filletLayout;
        this.imageView = imageView;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FilletCardBinding3 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fl_img;
            FilletLayout flImageRadius = ViewBindings.findChildViewById(rootView, id);
            if (flImageRadius == null) break missingId;

            id = R.id.iv_img;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) break missingId;

            id = R.id.tv_name;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;

            // Casting the root throws ClassCastException if the layout's top-level view is not a
            // LinearLayout.
            return new FilletCardBinding3((LinearLayout) rootView, flImageRadius, ivImage, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
