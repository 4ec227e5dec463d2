/*
 * Binds a layout holding a ConstraintLayout container and an ImageView, either over an existing
 * view or by inflating the layout directly into a caller's ViewGroup. inflate passes the parent to
 * bind, so rootView is that parent and both children are searched for beneath it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;

public final class ConstraintImageBinding2 implements ViewBinding {
    public final View rootView;

    public ConstraintImageBinding2(View rootView, ConstraintLayout container, ImageView right) {
        this.rootView = rootView;
        this.container = container;
        this.right = right;
    }

    public final ConstraintLayout container;

    public final ImageView right;

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * rootView is kept as a plain View with no cast, so any view type works as the root. The first
     * missing ID is the one the exception names, checking container before right.
     */
    public static ConstraintImageBinding2 bind(View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.right;
            ImageView right = ViewBindings.findChildViewById(rootView, id);
            if (right == null) {
                break missingId;
            }

            return new ConstraintImageBinding2(rootView, container, right);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Inflates straight into the parent, which then serves as the root.
    public static ConstraintImageBinding2 inflate(LayoutInflater inflater, ViewGroup parent) {
        // Checked before inflation so that a null parent fails with the name parent instead of
        // failing inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.list_item_constraint_image, parent);
        return bind(parent);
    }
}
