/*
 * Wraps a layout whose root is itself an AppCompatTextView; bind does no child lookups, only a
 * null check and a cast, so any other root type fails with ClassCastException.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TextViewBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;

    public TextViewBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TextViewBinding bind(@NonNull View rootView) {
        // Explicit null check because the NonNull annotation does not stop a null at run time.
        if (rootView != null) {
            return new TextViewBinding((AppCompatTextView) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
