/*
 * Gives typed access to the input_form2 layout: a ConstraintLayout root holding the Button
 * btn_apply and the EditText et_coupon_code_input. inflate creates the tree, optionally adds it to
 * a parent, and passes the inflated root to bind. bind resolves the button first and then the text
 * field. If either is absent it throws a NullPointerException carrying the resource name of the
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class InputFormBinding2 implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final Button button;

    public final EditText editText;

    public InputFormBinding2(@NonNull ConstraintLayout rootLayout, @NonNull Button button,
            @NonNull EditText editText) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.editText = editText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static InputFormBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root is returned rather than parent; parent
        // only lends layout params, and attachment happens through addView when requested.
        View rootView = inflater.inflate(R.layout.input_form2, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static InputFormBinding2 bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The button is checked before the text field, so a layout lacking both reports btn_apply.
        missingId: {
            id = R.id.btn_apply;
            Button btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }
            id = R.id.et_coupon_code_input;
            EditText textEdit = ViewBindings.findChildViewById(rootView, id);
            if (textEdit == null) {
                break missingId;
            }
            // The cast requires the given root to be a ConstraintLayout.
            return new InputFormBinding2((ConstraintLayout) rootView, btnSend, textEdit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
