/*
 * Binds a LinearLayout root and its single required radio_button child; there is no inflate method
 * here, so callers pass an already inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;

public final class RadioOptionBinding3 implements ViewBinding {

    public final LinearLayout root;

    public final RadioButton radioButton;

    public RadioOptionBinding3(LinearLayout root, RadioButton radioButton) {
        this.root = root;
        this.radioButton = radioButton;
    }

    @Override
    
    public LinearLayout getRoot() {
        return root;
    }

    
    public static RadioOptionBinding3 bind(View rootView) {
        // With one required view no labeled block is needed; a missing radio_button throws at
        // once, naming its resource.
        RadioButton radioButton = ViewBindings.findChildViewById(rootView, R.id.radio_button);
        if (radioButton == null) {
            String missingId = rootView.getResources().getResourceName(R.id.radio_button);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if rootView is not a LinearLayout; this happens only after the
        // radio button was found.
        return new RadioOptionBinding3((LinearLayout) rootView, radioButton);
    }
}
