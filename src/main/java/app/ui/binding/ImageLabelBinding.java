/*
 * Wraps an already inflated LinearLayout root and two required children: the ImageView iv_close
 * and the TextView tv_filter_name, looked up by bind in that order. There is no inflate method, so
 * the caller supplies the root. A missing child ends binding with a NullPointerException naming
 * its resource, and a root that is not a LinearLayout fails at the cast.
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

public final class ImageLabelBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final ImageView imageView;

    public final TextView labelText;

    public ImageLabelBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView imageView,
            @NonNull TextView labelText) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageLabelBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }
            id = R.id.tv_filter_name;
            TextView layoutIcon = ViewBindings.findChildViewById(rootView, id);
            if (layoutIcon == null) {
                break missingId;
            }
            // imgIcon becomes imageView and layoutIcon, the tv_filter_name view, becomes
            // labelText.
            return new ImageLabelBinding((LinearLayout) rootView, imgIcon, layoutIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
