/*
 * Binds a password form layout: a submit button, two included layouts wrapped in LinearTextBinding
 * and SingleImageBinding, a form container, new and confirm password inputs, and error and help
 * texts. The single inflate method inflates the layout detached, optionally adds the root to the
 * parent, and binds it; bind also accepts a root inflated elsewhere. Lookups run in a fixed order,
 * and the first missing id raises an exception naming it. Callers therefore get either a fully
 * bound form or none.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.PasswordInputView;

public final class PasswordFormBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button submitButton;

    /**
     * hint and toolbar hold nested bindings rather than views, so their inner views are reached
     * through those objects.
     */
    @NonNull
    public final LinearTextBinding hint;

    @NonNull
    public final SingleImageBinding toolbar;

    @NonNull
    public final LinearLayout formContainer;

    /**
     * Both password inputs share the PasswordInputView type; which is which is decided only by the
     * password_new and password_confirm ids in bind.
     */
    @NonNull
    public final PasswordInputView newPassword;

    @NonNull
    public final PasswordInputView confirmPassword;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView helpText;

    public PasswordFormBinding(@NonNull RelativeLayout rootView,
            @NonNull Button submitButton, @NonNull LinearTextBinding hint,
            @NonNull SingleImageBinding toolbar, @NonNull LinearLayout formContainer,
            @NonNull PasswordInputView newPassword, @NonNull PasswordInputView confirmPassword,
            @NonNull TextView errorText, @NonNull TextView helpText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.hint = hint;
        this.toolbar = toolbar;
        this.formContainer = formContainer;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
        this.errorText = errorText;
        this.helpText = helpText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * There is no single-argument overload here, so callers must give a parent and an attach flag.
     */
    @NonNull
    public static PasswordFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so parent only supplies layout parameters; attaching is
        // left to the flag below.
        View root = inflater.inflate(R.layout.passwrod_forget_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PasswordFormBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton != null) {
                // Included layouts are located by id and passed to their own binding's bind, which
                // runs before the next lookup.
                id = R.id.item_hint;
                View itemHint = ViewBindings.findChildViewById(rootView, id);
                if (itemHint != null) {
                    LinearTextBinding hint = LinearTextBinding.bind(itemHint);
                    id = R.id.item_toolbar;
                    View toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        SingleImageBinding binding_toolbar = SingleImageBinding.bind(
                                toolbar);
                        id = R.id.password_form;
                        LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
                        if (formContainer != null) {
                            id = R.id.password_new;
                            PasswordInputView newPassword = ViewBindings.findChildViewById(rootView, id);
                            if (newPassword != null) {
                                id = R.id.password_confirm;
                                PasswordInputView confirmPassword = ViewBindings.findChildViewById(rootView, id);
                                if (confirmPassword != null) {
                                    id = R.id.password_error;
                                    TextView errorText = ViewBindings.findChildViewById(rootView, id);
                                    if (errorText != null) {
                                        // helpText is read from the textView id.
                                        id = R.id.textView;
                                        TextView helpText = ViewBindings.findChildViewById(rootView, id);
                                        if (helpText != null) {
                                            // Arguments follow the constructor's parameter order,
                                            // and the root must be a RelativeLayout for the cast
                                            // to succeed.
                                            return new PasswordFormBinding(
                                                    (RelativeLayout) rootView, submitButton,
                                                    hint, binding_toolbar, formContainer,
                                                    newPassword, confirmPassword, errorText,
                                                    helpText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only by the break, with id naming the view whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
