/*
 * Binds a layout with a RelativeLayout root to its single tv_number text view. bind throws a
 * NullPointerException naming tv_number when that view cannot be found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class SingleLabelBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final RelativeLayout rootLayout;

    public SingleLabelBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView labelText) {
        this.rootLayout = rootView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static SingleLabelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        id = R.id.tv_number;
        AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) {
            break missingId;
            }

        // The cast throws ClassCastException unless the root passed in is a RelativeLayout; that
        // same view is what getRoot returns.
        return new SingleLabelBinding((RelativeLayout) rootView, labelText);
        }
        // There is only one lookup, so whenever this line runs, id is tv_number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(missingId));
    }
}
