/*
 * Binds progress_button2, a RelativeLayout holding an AppCompatButton and a ProgressBar, to typed
 * fields. inflate creates the view from the layout, attaches it to the parent only when asked, and
 * calls bind. bind requires both children and throws, naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class ProgressButtonBinding2 implements ViewBinding {
    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    public ProgressButtonBinding2(@NonNull RelativeLayout rootView, @NonNull AppCompatButton actionButton,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressButtonBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so a given parent only supplies layout params; adding the view
        // happens just below.
        View root = inflater.inflate(R.layout.progress_button2, parent, false);
        // With attachToParent true and a null parent, addView is called on null and throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressButtonBinding2 bind(@NonNull View rootView) {
        // If btn_load_more is missing the message names it; if it is found but pb_load_more is
        // not, id has moved on and the message names pb_load_more.
        int id;
        missingId: {
            id = R.id.btn_load_more;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, R.id.btn_load_more);
            if (actionButton != null) {
                id = R.id.pb_load_more;
                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.pb_load_more);
                if (progressBar != null) {
                    // The cast throws ClassCastException when the root is not a RelativeLayout.
                    return new ProgressButtonBinding2((RelativeLayout) rootView, actionButton, progressBar);
                }
            }
            break missingId;
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
