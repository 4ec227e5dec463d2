/*
 * Wraps an inflated RelativeLayout that needs an ImageView under asset_image and a TextView under
 * frame_text. bind looks them up in that order and throws naming the first one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;

public final class ItemImageBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView image;

    /**
     * Same object as rootView: bind sets both from one cast of the root.
     */
    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final TextView text;

    public ItemImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
                            @NonNull RelativeLayout layout, @NonNull TextView text) {
        this.rootView = rootView;
        this.image = image;
        this.layout = layout;
        this.text = text;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.asset_image;
            ImageView image = ViewBindings.findChildViewById(rootView, R.id.asset_image);
            if (image != null) {
                // This cast runs once asset_image is found, so a root that is not a RelativeLayout
                // fails here with ClassCastException before frame_text is looked up.
                RelativeLayout layout = (RelativeLayout) rootView;
                id = R.id.frame_text;
                TextView text = ViewBindings.findChildViewById(rootView, R.id.frame_text);
                if (text != null) {
                    return new ItemImageBinding((RelativeLayout) rootView, image, layout, text);
                }
                // Jumps straight to the throw with id on frame_text; falling out of the block
                // would reach the same place.
                break missingId;
            }

        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
