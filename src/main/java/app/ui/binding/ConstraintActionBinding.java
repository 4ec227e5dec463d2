/*
 * Wraps an already inflated ConstraintLayout and resolves its button, icon, title and subtitle
 * children once, so callers read them as final fields instead of repeating lookups. Only bind
 * creates instances; the constructor just stores what it is given, and getRoot returns the same
 * layout that was passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;

public final class ConstraintActionBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ConstraintActionBinding(ConstraintLayout rootView, Button actionButton,
                                   ImageView icon, TextView title, TextView subtitle) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    public final Button actionButton;

    public final ImageView icon;

    public final TextView title;

    public final TextView subtitle;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the four children in a fixed order. id always holds the ID of the latest lookup, so
     * when one comes back null the break leaves the block and the message names exactly that ID,
     * and the later lookups never run. A view that is found under one of these IDs but has another
     * class fails with ClassCastException at the assignment, not with this message.
     */
    public static ConstraintActionBinding bind(View parent) {
        int id;
        missingId: {
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(parent, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(parent, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(parent, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(parent, id);
            if (subtitle == null) {
                break missingId;
            }

            // The parent must itself be a ConstraintLayout, because this cast fails for any other
            // root even when all four children exist.
            return new ConstraintActionBinding((ConstraintLayout) parent, actionButton, icon, title,
                    subtitle);
        }
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
