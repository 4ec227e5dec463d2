/*
 * Holds typed references to a button and a progress bar found under a RelativeLayout root. bind
 * looks up both children by id and builds the binding only when both are present. Otherwise it
 * throws, naming the first id it failed to find. getRoot returns the same root that was passed to
 * bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

/** ViewBinding for a generated layout. */
public final class ButtonProgressBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final ProgressBar progressBar;

    public ButtonProgressBinding(
            @NonNull RelativeLayout rootView,
            @NonNull AppCompatButton actionButton,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ButtonProgressBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on failure it still holds the id that came back
        // null. If btn_load_more is missing, pb_load_more is never searched for.
        int id = R.id.btn_load_more;
        AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.pb_load_more;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                return new ButtonProgressBinding((RelativeLayout) rootView, actionButton, progressBar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
