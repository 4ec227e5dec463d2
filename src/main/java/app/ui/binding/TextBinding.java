/*
 * Wraps a layout whose only view is a TextView; bind casts the given root directly, with no ID
 * lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextBinding implements ViewBinding {
    public final TextView textView;

    public TextBinding(TextView textView) {
        this.textView = textView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return textView;
    }

    @NonNull
    public static TextBinding bind(@NonNull View rootView) {
        // A root that is not a TextView fails at the cast with ClassCastException.
        if (rootView == null) throw new NullPointerException("rootView");
        return new TextBinding((TextView) rootView);
    }

}
