/*
 * Binds a layout holding a LinearLayout and a TextView, keeping the given root view uncast. bind
 * finds ll_content and then tv_title beneath rootView, and if either is absent it throws a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class SimpleItemBinding implements ViewBinding {
    public final View root;

    public final LinearLayout container;

    public final TextView messageText;

    public SimpleItemBinding(View root, LinearLayout container, TextView messageText) {
        this.root = root;
        this.container = container;
        this.messageText = messageText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Accepts any View as root, since no cast is applied; only the two children are checked.
     */
    public static SimpleItemBinding bind(View rootView) {
        int id;
        missingId: {
            // Looked up first, so when both children are missing the message names ll_content.
            id = R.id.ll_content;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            return new SimpleItemBinding(rootView, container, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
