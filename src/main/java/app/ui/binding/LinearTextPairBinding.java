/*
 * Wraps an inflated LinearLayout root and resolves its inner content layout plus its title and
 * description texts into final fields. Only bind creates instances, so the caller must already
 * have inflated the view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;

public final class LinearTextPairBinding implements ViewBinding {
    public final LinearLayout rootView;

    public LinearTextPairBinding(LinearLayout rootView, LinearLayout contentLayout,
                                 TextView titleText, TextView descriptionText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public final LinearLayout contentLayout;

    public final TextView titleText;

    public final TextView descriptionText;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Stops at the first null lookup, checking contentLayout, then titleText, then
     * descriptionText, and the exception names that ID because id is updated before each search.
     * The parent is cast to LinearLayout only after all three are found, so a wrong root type
     * fails with ClassCastException rather than with this message.
     */
    public static LinearTextPairBinding bind(View parent) {
        int id;
        missingId: {
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(parent, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(parent, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(parent, id);
            if (descriptionText == null) {
                break missingId;
            }

            return new LinearTextPairBinding((LinearLayout) parent, contentLayout, titleText,
                    descriptionText);
        }
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
