/*
 * Wraps a RelativeLayout form holding a submit button, two text inputs and two labels. bind looks
 * up the five ids in order and builds the binding only when every one is present; otherwise it
 * throws with the resource name of the first missing one. inflate creates the tree from
 * R.layout.edit_form, adds it to parent when asked, then binds the new root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

/** ViewBinding for the resolved generated layout 2131558565. */
public final class EditFormBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final EditText firstInput;

    @NonNull
    public final EditText secondInput;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    public EditFormBinding(
            @NonNull RelativeLayout rootView,
            @NonNull Button submitButton,
            @NonNull EditText firstInput,
            @NonNull EditText secondInput,
            @NonNull TextView firstLabel,
            @NonNull TextView secondLabel) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @NonNull
    public static EditFormBinding bind(@NonNull View rootView) {
        // The lookup order is btn_submit, et_current_account, et_current_password, tv_error,
        // tv_tips. On a miss the later ids are skipped and id keeps the one that failed, so with
        // only tv_tips absent the message names tv_tips.
        int id = R.id.btn_submit;
        Button submitButton = ViewBindings.findChildViewById(rootView, id);
        if (submitButton != null) {
            id = R.id.et_current_account;
            EditText firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput != null) {
                id = R.id.et_current_password;
                EditText secondInput = ViewBindings.findChildViewById(rootView, id);
                if (secondInput != null) {
                    id = R.id.tv_error;
                    TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
                    if (firstLabel != null) {
                        id = R.id.tv_tips;
                        TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
                        if (secondLabel != null) {
                            // The root is cast only on success, so a root that is not a
                            // RelativeLayout throws ClassCastException here rather than the
                            // missing-view exception.
                            return new EditFormBinding(
                                    (RelativeLayout) rootView,
                                    submitButton,
                                    firstInput,
                                    secondInput,
                                    firstLabel,
                                    secondLabel);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // parent is used here only for layout params; the addView below is the single place the
        // root gets attached.
        View root = inflater.inflate(R.layout.edit_form, parent, false);
        // Attaching happens before bind, so if a child is missing the exception is thrown with the
        // root already added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
