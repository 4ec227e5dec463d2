/*
 * Wraps an already inflated RelativeLayout whose children under the ids first and items are
 * required. bind finds them in that order and builds the binding, or throws naming the missing id.
 * No inflate method is offered, so callers supply the root themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;

public final class ButtonTextBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button first;

    @NonNull
    public final TextView items;

    public ButtonTextBinding(@NonNull RelativeLayout rootView, @NonNull Button first,
                             @NonNull TextView items) {
        this.rootView = rootView;
        this.first = first;
        this.items = items;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonTextBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // If first is missing, the message names it and items is never looked up.
            id = R.id.first;
            Button first = ViewBindings.findChildViewById(rootView, R.id.first);
            if (first != null) {
                id = R.id.items;
                TextView items = ViewBindings.findChildViewById(rootView, R.id.items);
                if (items != null) {
                    // The RelativeLayout cast comes after both lookups, so a wrong root type
                    // surfaces as ClassCastException only when both children exist.
                    return new ButtonTextBinding((RelativeLayout) rootView, first, items);
                }
            }

        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
