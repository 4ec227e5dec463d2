/*
 * Collects the list_item3 layout's four required children, an icon, a content layout, a title and
 * a bottom line view, into typed fields. inflate adds the layout to a required parent and binds
 * that parent, and bind throws naming the first child it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;

public final class ListItemBinding3 implements ViewBinding {

    public final View root;

    public final ImageView iconImage;

    public final RelativeLayout contentLayout;

    public final AppCompatTextView titleText;

    /**
     * Filled from bottom_line and typed as plain View, so only View methods are available on it
     * without a cast.
     */
    public final View dividerView;

    public ListItemBinding3(View root, ImageView iconImage, RelativeLayout contentLayout,
                             AppCompatTextView titleText, View dividerView) {
        this.root = root;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }

    @Override
    
    public View getRoot() {
        return root;
    }

    
    public static ListItemBinding3 inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent is rejected with a NullPointerException whose message is "parent".
        if (parent == null) {
          throw new NullPointerException("parent");
        }
        // With a non-null parent this inflate attaches the views to parent, which is why parent,
        // not an inflated view, is bound next.
        inflater.inflate(R.layout.list_item3, parent);
        return bind(parent);
    }

    
    /**
     * The order icon, content_layout, title, bottom_line decides which id an error names: with
     * title and bottom_line both absent, the message names title.
     */
    public static ListItemBinding3 bind(View rootView) {
        // On a missing child view, id holds its resource id for the error message.
        int id;
        missingId: {
            ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
            if (icon == null) {
                id = R.id.icon;
                break missingId;
            }
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.content_layout);
            if (contentLayout == null) {
                id = R.id.content_layout;
                break missingId;
            }
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                id = R.id.title;
                break missingId;
            }
            View bottomLine = ViewBindings.findChildViewById(rootView, R.id.bottom_line);
            if (bottomLine == null) {
                id = R.id.bottom_line;
                break missingId;
            }
            // rootView is stored as given with no cast, so any view type is accepted as root.
            return new ListItemBinding3(rootView, icon, contentLayout, title, bottomLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
