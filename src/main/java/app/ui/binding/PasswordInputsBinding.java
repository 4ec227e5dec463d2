/*
 * Binds a submit button and three password input views from the password_inputs layout, whose root
 * must be a RelativeLayout. inflate builds the layout unattached, optionally adds it to the given
 * parent, then binds the new root; bind can also be called on an existing view. The four lookups
 * run in a fixed order, and the first missing one produces a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.PasswordInputView;

public final class PasswordInputsBinding implements ViewBinding {

    /**
     * Child under R.id.btn_submit, the first ID checked.
     */
    public final Button bt;

    /**
     * et1 is bound to R.id.piv_confirm_password, et2 to R.id.piv_current_password and et3 to
     * R.id.piv_new_password, following the lookup order.
     */
    public final PasswordInputView et1;

    public final PasswordInputView et2;

    public final PasswordInputView et3;
    public final RelativeLayout rootView;

    public PasswordInputsBinding(RelativeLayout relativeLayout, Button button, PasswordInputView passwordInputView, PasswordInputView passwordInputView2, PasswordInputView passwordInputView3) {
        this.rootView = relativeLayout;
        this.bt = button;
        this.et1 = passwordInputView;
        this.et2 = passwordInputView2;
        this.et3 = passwordInputView3;
    }

    public static PasswordInputsBinding bind(View view) {
        int id = R.id.btn_submit;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_submit);
        if (button != null) {
            id = R.id.piv_confirm_password;
            PasswordInputView passwordInputView = (PasswordInputView) ViewBindings.findChildViewById(view, R.id.piv_confirm_password);
            if (passwordInputView != null) {
                id = R.id.piv_current_password;
                PasswordInputView passwordInputView2 = (PasswordInputView) ViewBindings.findChildViewById(view, R.id.piv_current_password);
                if (passwordInputView2 != null) {
                    id = R.id.piv_new_password;
                    PasswordInputView passwordInputView3 = (PasswordInputView) ViewBindings.findChildViewById(view, R.id.piv_new_password);
                    if (passwordInputView3 != null) {
                        // The root is cast here, after every child lookup, so a root of another
                        // type fails with ClassCastException only once all four children have been
                        // found.
                        return new PasswordInputsBinding((RelativeLayout) view, button, passwordInputView, passwordInputView2, passwordInputView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static PasswordInputsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false, the inflated root stays separate. When attachToParent is true,
        // the addView call attaches it and needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.password_inputs, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
