/*
 * Wraps a LinearLayout-rooted view and its four required children (a Button, an ImageView and two
 * TextViews) in one object with final fields. bind builds it from an existing view: it looks the
 * children up by id in a fixed order and throws a NullPointerException naming the first missing
 * id. On success it casts the given view to LinearLayout to use as root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class ButtonImageTextBinding2 implements ViewBinding {
    public final LinearLayout root;

    public final Button button;

    public final ImageView imageView;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * The constructor takes titleText before subtitleText, in a different order from the field
     * declarations. Both are TextViews, so swapping the arguments would compile and silently bind
     * the wrong views.
     */
    public ButtonImageTextBinding2(LinearLayout root, Button button, ImageView imageView, TextView titleText, TextView subtitleText) {
        this.root = root;
        this.button = button;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The given view must itself be a LinearLayout. The cast happens only after all four lookups
     * succeed, so a missing child is reported before a wrong root type would raise
     * ClassCastException.
     */
    public static ButtonImageTextBinding2 bind(View view) {
        int id;
        missing_id: {
            id = R.id.btn_redeem;
            Button button = ViewBindings.findChildViewById(view, id);
            if (button == null) {
                break missing_id;
            }
            id = R.id.iv_img;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missing_id;
            }
            id = R.id.tv_name;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missing_id;
            }
            id = R.id.tv_price;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missing_id;
            }
            // titleText is the view under tv_name and subtitleText the one under tv_price.
            return new ButtonImageTextBinding2((LinearLayout) view, button, imageView, titleText, subtitleText);
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
