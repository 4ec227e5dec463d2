/*
 * Gives typed access to an image and a progress bar inside a RelativeLayout root. bind finds
 * iv_img and then pb_load_more among rootView's children, throwing a NullPointerException that
 * names the first missing id. Once both are present it casts the root to RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class ImageLoadingBinding implements ViewBinding {
    public final RelativeLayout root;

    public final ImageView image;

    public final ProgressBar progress;

    public ImageLoadingBinding(RelativeLayout root, ImageView image, ProgressBar progress) {
        this.root = root;
        this.image = image;
        this.progress = progress;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Throws ClassCastException if rootView is not a RelativeLayout, but only after both children
     * were found.
     */
    public static ImageLoadingBinding bind(View rootView) {
        // Tracks the id being looked up so the message after the block names the missing view.
        int id;
        missingId: {
            id = R.id.iv_img;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.pb_load_more;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            return new ImageLoadingBinding((RelativeLayout) rootView, image, progress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
