/*
 * Binds a LinearLayout root holding two text views with IDs tv_out_of_stock and tv_remove_all;
 * bind is the only factory, so the view must already be inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class TwoLabelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public TwoLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
            @NonNull TextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoLabelBinding bind(@NonNull View rootView) {
        // If tv_out_of_stock is found but tv_remove_all is not, id is tv_remove_all at the break
        // and the message names tv_remove_all.
        int id;
        missingId: {
            id = R.id.tv_out_of_stock;
            TextView firstText = ViewBindings.findChildViewById(rootView, R.id.tv_out_of_stock);
            if (firstText != null) {
                id = R.id.tv_remove_all;
                TextView secondText = ViewBindings.findChildViewById(rootView, R.id.tv_remove_all);
                if (secondText != null) {
                    // Both lookups succeeded; the cast throws ClassCastException if the root is
                    // not a LinearLayout.
                    return new TwoLabelBinding((LinearLayout) rootView, firstText, secondText);
                }
            }
            break missingId;
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
