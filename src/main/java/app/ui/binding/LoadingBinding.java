/*
 * Binds a loading-indicator layout rooted in a LinearLayout. bind casts the root, finds a
 * ProgressBar and a message TextView by ID, and builds the binding. The first lookup to fail exits
 * the labeled block, and its ID is reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class LoadingBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TextView messageText;
    public final ProgressBar progressBar;
    public final LinearLayout contentLayout;

    public LoadingBinding(LinearLayout rootLayout, LinearLayout contentLayout, ProgressBar progressBar, TextView messageText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LoadingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast before any lookup, so a root of another type fails with ClassCastException
            // before any IDs are checked.
            LinearLayout root = (LinearLayout) rootView;
            id = R.id.progress_bar;
            ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbProgress == null) break missingId;

            id = R.id.tv_load_more_tips;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) break missingId;

            // root fills both rootLayout and contentLayout, so the two fields refer to the same
            // view.
            return new LoadingBinding(root, root, pbProgress, tvMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
