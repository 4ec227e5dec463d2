/*
 * Gives typed access to a retry button, two images, a progress bar and a text view under a root of
 * any view type. bind checks the five ids in a fixed order and builds the binding only when all
 * are found; otherwise it throws with the resource name of the first one missing. inflate puts
 * R.layout.media_card's views directly into parent and binds parent, so parent becomes the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

/** ViewBinding for the resolved generated layout 2131558820. */
public final class MediaCardBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleText;

    public MediaCardBinding(
            @NonNull View rootView,
            @NonNull Button button,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull ProgressBar progressBar,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.button = button;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }

    @NonNull
    public static MediaCardBinding bind(@NonNull View rootView) {
        // The order is btn_try_again, iv_loading_failed, iv_no_items, progress_bar,
        // tv_loading_result_tips. id is reassigned before each lookup, so a failure at iv_no_items
        // leaves id on it and the last two are never looked up.
        int id = R.id.btn_try_again;
        Button button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.iv_loading_failed;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage != null) {
                id = R.id.iv_no_items;
                ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
                if (secondImage != null) {
                    id = R.id.progress_bar;
                    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        id = R.id.tv_loading_result_tips;
                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            return new MediaCardBinding(
                                    rootView, button, firstImage, secondImage, progressBar, titleText);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MediaCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Checked before inflating, so a null parent fails with the message "parent" and nothing
        // is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.media_card, parent);
        // Because the two-argument inflate attached the views to parent, the lookups run from
        // parent and the returned binding's getRoot is parent.
        return bind(parent);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
