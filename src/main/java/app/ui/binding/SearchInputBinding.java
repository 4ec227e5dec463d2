/*
 * Binds the search input layout, whose RelativeLayout root also serves as the container field.
 * There is no inflate method, so bind takes an already inflated view, finds four required children
 * in order and throws naming the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;

public final class SearchInputBinding implements ViewBinding {

    public final RelativeLayout root;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    /**
     * Holds the same object as root, because bind passes the root view for both parameters.
     */
    public final RelativeLayout container;

    /**
     * Filled from input_field; hintText comes from hint_text.
     */
    public final EditText inputField;

    public final TextView hintText;

    public SearchInputBinding(RelativeLayout root, ImageView leftIcon, ImageView rightIcon,
                               RelativeLayout container, EditText inputField, TextView hintText) {
        this.root = root;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.container = container;
        this.inputField = inputField;
        this.hintText = hintText;
    }

    @Override
    
    public RelativeLayout getRoot() {
        return root;
    }

    
    public static SearchInputBinding bind(View rootView) {
        // On a missing child view, id holds its resource id for the error message.
        int id;
        missingId: {
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, R.id.left_icon);
            if (leftIcon == null) {
                id = R.id.left_icon;
                break missingId;
            }
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, R.id.right_icon);
            if (rightIcon == null) {
                id = R.id.right_icon;
                break missingId;
            }
            // The cast runs only after both icons are found, so a missing icon is reported before
            // a root of the wrong type raises ClassCastException.
            RelativeLayout root = (RelativeLayout) rootView;
            EditText inputField = ViewBindings.findChildViewById(rootView, R.id.input_field);
            if (inputField == null) {
                id = R.id.input_field;
                break missingId;
            }
            TextView hintText = ViewBindings.findChildViewById(rootView, R.id.hint_text);
            if (hintText == null) {
                id = R.id.hint_text;
                break missingId;
            }
            // root is passed twice, once as root and once as container, so the two fields refer to
            // one view.
            return new SearchInputBinding(root, leftIcon, rightIcon, root, inputField, hintText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
