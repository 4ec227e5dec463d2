/*
 * Binds an already inflated LinearLayout root to its single RadioButton. With one id to check,
 * bind looks it up directly without a labeled block and throws a NullPointerException naming that
 * resource when it is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class RadioOptionBinding2 implements ViewBinding {
    public final LinearLayout rootLayout;

    public final RadioButton radioButton;

    public RadioOptionBinding2(@NonNull LinearLayout rootLayout,
            @NonNull RadioButton radioButton) {
        this.rootLayout = rootLayout;
        this.radioButton = radioButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RadioOptionBinding2 bind(@NonNull View rootView) {
        int id = R.id.rb_google_pay_name;
        RadioButton radio = ViewBindings.findChildViewById(rootView, id);
        if (radio == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
        return new RadioOptionBinding2((LinearLayout) rootView, radio);
    }
}
