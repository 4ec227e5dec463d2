package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.modules.share.ui.customview.PasswordInputView;

/**
 * Binds a button and three password inputs; the root must be a RelativeLayout.
 */
public final class PasswordInputsBinding implements ViewBinding {

    public final Button bt;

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

    /**
     * Returns only when all four children exist; otherwise the first missing one is named in the
     * exception.
     */
    public static PasswordInputsBinding bind(View view) {
        String str = "Missing required view with ID: ";
        int i = 2131362011;
        Button button = (Button) ViewBindings.findChildViewById(view, 2131362011);
        if (button != null) {
            i = 2131363090;
            PasswordInputView passwordInputView = (PasswordInputView) ViewBindings.findChildViewById(view, 2131363090);
            if (passwordInputView != null) {
                i = 2131363091;
                PasswordInputView passwordInputView2 = (PasswordInputView) ViewBindings.findChildViewById(view, 2131363091);
                if (passwordInputView2 != null) {
                    i = 2131363092;
                    PasswordInputView passwordInputView3 = (PasswordInputView) ViewBindings.findChildViewById(view, 2131363092);
                    if (passwordInputView3 != null) {
                        // The root cast happens last, so a wrong root type is reported only after
                        // all children are found.
                        return new PasswordInputsBinding((RelativeLayout) view, button, passwordInputView, passwordInputView2, passwordInputView3);
                    }
                }
            }
        }
        throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
    }

    /**
     * No single-argument inflate exists here, so callers always pass a parent, which may be null
     * when the flag is false.
     */
    public static PasswordInputsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558563, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
