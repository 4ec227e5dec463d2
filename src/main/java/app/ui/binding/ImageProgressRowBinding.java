/*
 * Inflates the image_progress_row layout directly into a given parent and exposes its image,
 * progress bar and two text views as fields. The parent itself becomes the root, so bind searches
 * the parent. The first of the four IDs found missing stops binding with a NullPointerException
 * naming that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

import java.util.Objects;

public final class ImageProgressRowBinding implements ViewBinding {
    /**
     * Holds the parent passed to inflate, or whatever view was given to bind; it is not
     * necessarily a view created from this layout.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Bound from R.id.tv_max_text.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Bound from R.id.tv_text.
     */
    @NonNull
    public final TextView subtitleText;

    public ImageProgressRowBinding(@NonNull View rootView, @NonNull ImageView imageView,
      @NonNull ProgressBar progressBar, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageProgressRowBinding inflate(@NonNull LayoutInflater inflater,
       @NonNull ViewGroup parent) {
        // Checked first because the layout is added into parent, which is then bound as the root.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.image_progress_row, parent);
        // Any existing children of parent are searched as well, not only the views just inflated.
        return bind(parent);
    }

    @NonNull
    public static ImageProgressRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in alphabetical ID order, so if several views are missing,
            // R.id.iv_progress_end_point is reported before R.id.pb_free_ship.
            id = R.id.iv_progress_end_point;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.pb_free_ship;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_max_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new ImageProgressRowBinding(rootView, imageView, progressBar, titleText,
                    subtitleText);
        }
        // Turns the failing numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
