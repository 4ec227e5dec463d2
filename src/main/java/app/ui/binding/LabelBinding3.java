/*
 * Wraps an existing view as an AppCompatTextView binding with no child lookups: bind rejects null
 * with a NullPointerException naming rootView and otherwise casts, so a view of another type
 * throws ClassCastException.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class LabelBinding3 implements ViewBinding {

    public final AppCompatTextView rootView;

    public LabelBinding3(AppCompatTextView appCompatTextView) {
        this.rootView = appCompatTextView;
    }

    public static LabelBinding3 bind(View view) {
        if (view != null) {
            return new LabelBinding3((AppCompatTextView) view);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public AppCompatTextView getRoot() {
        return this.rootView;
    }
}
