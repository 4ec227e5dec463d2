/*
 * Wraps an inflated ConstraintLayout that must hold an image view and a text view under the ids
 * image and text. bind checks image first, then text, and returns the binding only when both
 * exist; otherwise it throws with the full resource name of the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;

public final class ConstraintImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    public ConstraintImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
                                  @NonNull TextView text) {
        this.rootView = rootView;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintImageBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
            if (image != null) {
                id = R.id.text;
                TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
                if (text != null) {
                    // The cast to ConstraintLayout is made only here, after both lookups, so a
                    // root of another type throws ClassCastException rather than the missing-view
                    // error.
                    return new ConstraintImageBinding((ConstraintLayout) rootView, image, text);
                }
            }

        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
