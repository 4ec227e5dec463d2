/*
 * Wraps a view that is itself a RadioButton; bind looks up no children, so the binding holds only
 * its root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RadioItemBinding2 implements ViewBinding {
    @NonNull
    public final RadioButton rootView;

    public RadioItemBinding2(@NonNull RadioButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RadioButton getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioItemBinding2 bind(@NonNull View rootView) {
        // A null view throws NullPointerException with the message "rootView", and a view that is
        // not a RadioButton throws ClassCastException at the cast.
        if (rootView != null) {
            return new RadioItemBinding2((RadioButton) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
