/*
 * Wraps the input_form layout. inflate inflates it, optionally attaches it to a parent, and passes
 * the root to bind. bind finds six IDs in order and wraps include_login_error_layout in a
 * LinearTextBinding and include_login_title in a SingleImageBinding. It throws a
 * NullPointerException naming the first missing ID. The root is cast to RelativeLayout.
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
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class InputFormBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Holds the Button found under ID btn_enter.
     */
    @NonNull
    public final Button btnCommit;

    /**
     * Holds the EditText found under et_input.
     */
    @NonNull
    public final EditText etInput;

    /**
     * left holds the LinearTextBinding built from include_login_error_layout; right holds the
     * SingleImageBinding built from include_login_title.
     */
    @NonNull
    public final LinearTextBinding left;

    @NonNull
    public final SingleImageBinding right;

    /**
     * tvTip comes from tv_input_desc and tvTitle from tv_title.
     */
    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    public InputFormBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCommit, @NonNull EditText etInput,
                            @NonNull LinearTextBinding left, @NonNull SingleImageBinding right,
                            @NonNull TextView tvTip, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCommit = btnCommit;
        this.etInput = etInput;
        this.left = left;
        this.right = right;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * This is the only inflate overload; to get a detached view, callers pass a null parent and
     * false.
     */
    @NonNull
    public static InputFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // attachToRoot is false so that a non-null parent only supplies layout params; attaching
        // is left to the next step.
        View root = inflater.inflate(R.layout.input_form, parent, false);
        // A true flag requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputFormBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a null result leaves it naming the missing view. For
        // example, if et_input is absent, the exception names et_input, and the include bindings
        // are never built.
        int id;
        missingId: {
            id = R.id.btn_enter;
            Button btnCommit = ViewBindings.findChildViewById(rootView, R.id.btn_enter);
            if (btnCommit != null) {
                id = R.id.et_input;
                EditText etInput = ViewBindings.findChildViewById(rootView, R.id.et_input);
                if (etInput != null) {
                    id = R.id.include_login_error_layout;
                    View left = ViewBindings.findChildViewById(rootView, R.id.include_login_error_layout);
                    if (left != null) {
                        LinearTextBinding binding$left = LinearTextBinding.bind(left);
                        id = R.id.include_login_title;
                        View right = ViewBindings.findChildViewById(rootView, R.id.include_login_title);
                        if (right != null) {
                            SingleImageBinding binding$right = SingleImageBinding.bind(right);
                            id = R.id.tv_input_desc;
                            TextView tvTip = ViewBindings.findChildViewById(rootView, R.id.tv_input_desc);
                            if (tvTip != null) {
                                id = R.id.tv_title;
                                TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                if (tvTitle != null) {
                                    // Reached only when all six lookups succeed; a root that is
                                    // not a RelativeLayout makes the cast throw.
                                    return new InputFormBinding((RelativeLayout) rootView, btnCommit, etInput,
                                            binding$left, binding$right, tvTip, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message includes the full resource name of
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
