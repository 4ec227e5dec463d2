/*
 * Binds a layout whose root is itself a TextView: bind checks for null and casts, and it looks up
 * no child IDs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding2 implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public SingleTextBinding2(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleTextBinding2 bind(@NonNull View rootView) {
        // A null argument throws a NullPointerException with the message rootView; any other view
        // that is not a TextView fails at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new SingleTextBinding2((TextView) rootView);
    }
}
