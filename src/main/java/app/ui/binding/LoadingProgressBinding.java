/*
 * Binds the loading_progress layout, whose root must be a RelativeLayout, to a content container,
 * a progress bar and two text views. inflate creates the root detached, adds it to parent only
 * when attachToParent is true, and hands it to bind. bind looks up four IDs and throws a
 * NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class LoadingProgressBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Typed as AppCompatTextView rather than TextView, so the view under R.id.tv_rating_num must
     * be of that type.
     */
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Bound from R.id.tv_rating_value.
     */
    @NonNull
    public final TextView subtitleText;

    public LoadingProgressBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout linearLayout, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView titleText, @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.linearLayout = linearLayout;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets a non-null parent supply layout params without attaching. When
        // parent is null, attachToParent must be false, because addView is then called on parent.
        View root = inflater.inflate(R.layout.loading_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingProgressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in alphabetical ID order, so if several views are missing,
            // R.id.ll_content_view is reported first.
            id = R.id.ll_content_view;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.pb_percent;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_rating_num;
            // A view under this ID that is not an AppCompatTextView fails the assignment with
            // ClassCastException instead of returning null.
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_rating_value;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout.
            return new LoadingProgressBinding((RelativeLayout) rootView, linearLayout, progressBar,
                    titleText, subtitleText);
        }
        // Names the failing ID's resource in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
