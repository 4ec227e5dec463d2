/*
 * Binds a RelativeLayout row with one image and two texts, either by inflating
 * list_item_relative_image_text or by wrapping a root that was inflated elsewhere. Every inflate
 * path ends in bind, which resolves the three children once and stores them in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;

public final class RelativeImageTextBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public RelativeImageTextBinding(RelativeLayout rootView, ImageView image, TextView title,
                                    TextView subtitle) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    public final ImageView image;

    /**
     * Comes from the imageTitle ID, and subtitle comes from valueText, so these field names differ
     * from their layout IDs.
     */
    public final TextView title;

    public final TextView subtitle;

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static RelativeImageTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is optional only when attachToParent is false. When it is true, the detached root is
     * added with addView, which needs a parent.
     */
    public static RelativeImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_relative_image_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups go image, imageTitle, valueText. The first null ends the block and the exception
     * names that ID, so a root lacking both texts reports imageTitle.
     */
    public static RelativeImageTextBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.imageTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.valueText;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            return new RelativeImageTextBinding((RelativeLayout) rootView, image, title, subtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
