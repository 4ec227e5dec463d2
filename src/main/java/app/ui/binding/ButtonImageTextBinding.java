/*
 * Binds the coupon_reminder_card layout, which inflate adds straight into the caller's parent, so
 * that parent becomes rootView. bind finds five children by id in order and builds the binding, or
 * throws naming the first id it did not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;

public final class ButtonImageTextBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Found under the actionButton id. Likewise image, text2 and text3 come from imageView,
     * subtitle and items, so field names and ids differ.
     */
    @NonNull
    public final Button button;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    public ButtonImageTextBinding(@NonNull View rootView, @NonNull Button button,
                                  @NonNull ImageView image, @NonNull TextView text1,
                                  @NonNull TextView text2, @NonNull TextView text3) {
        this.rootView = rootView;
        this.button = button;
        this.image = image;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonImageTextBinding inflate(@NonNull LayoutInflater inflater,
                                                 @NonNull ViewGroup parent) {
        // Throws with the parameter name before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent, so bind searches everything
        // parent holds, not only the views just added.
        inflater.inflate(R.layout.coupon_reminder_card, parent);
        return bind(parent);
    }

    @NonNull
    public static ButtonImageTextBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. For example, if text1 is found but subtitle is not,
        // the message names subtitle and items is never searched.
        int id;
        missingId:
        {
            id = R.id.actionButton;
            Button button = ViewBindings.findChildViewById(rootView, R.id.actionButton);
            if (button != null) {
                id = R.id.imageView;
                ImageView image = ViewBindings.findChildViewById(rootView, R.id.imageView);
                if (image != null) {
                    id = R.id.text1;
                    TextView text1 = ViewBindings.findChildViewById(rootView, R.id.text1);
                    if (text1 != null) {
                        id = R.id.subtitle;
                        TextView text2 = ViewBindings.findChildViewById(rootView, R.id.subtitle);
                        if (text2 != null) {
                            id = R.id.items;
                            TextView text3 = ViewBindings.findChildViewById(rootView, R.id.items);
                            if (text3 != null) {
                                // rootView is kept as a plain View with no cast, so a parent of
                                // any type is accepted.
                                return new ButtonImageTextBinding(rootView, button, image, text1,
                                        text2, text3);
                            }
                        }
                    }
                }
            }

        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
