/*
 * Binds the image_text_row layout, whose root must be a RelativeLayout, to an image, a title
 * container, two text views and a divider. inflate creates the row detached, adds it to parent
 * only when asked, and passes the new root to bind. bind checks the five IDs in order and throws a
 * NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class ImageTextRowBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Bound from R.id.v_line.
     */
    @NonNull
    public final View dividerView;

    public ImageTextRowBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater,
       @NonNull ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the row, so parent only supplies layout params.
        // The addView below attaches it when attachToParent is true.
        View root = inflater.inflate(R.layout.image_text_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the new row root, not parent, so views already in parent are never
        // searched.
        return bind(root);
    }

    @NonNull
    public static ImageTextRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The image is bound from R.id.iv_close; lookups run in alphabetical ID order.
            id = R.id.iv_close;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            // titleText takes R.id.tv_text, and subtitleText below takes R.id.tv_title, so use the
            // IDs, not the field names, to find these views in the layout.
            id = R.id.tv_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.v_line;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; any other root type fails with
            // ClassCastException once all five lookups have succeeded.
            return new ImageTextRowBinding((RelativeLayout) rootView, imageView, linearLayout,
                    titleText, subtitleText, dividerView);
        }
        // id holds the last ID tried, which is the missing one, and it is turned into a readable
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
