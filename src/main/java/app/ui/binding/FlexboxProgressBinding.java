/*
 * Binds the flexbox progress layout, made of a FlexboxLayout, a ProgressBar and title and subtitle
 * texts, whose views are inflated straight into a caller's group. The inflate method attaches the
 * views and then binds against the parent itself, so the binding's root is that parent. bind
 * checks the four ids in a fixed order and throws on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.pelnelia.android_v2.R;

public final class FlexboxProgressBinding implements ViewBinding {

    /**
     * Root is typed as plain View because bind may receive the parent group rather than a view
     * created from this layout.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final FlexboxLayout flexbox;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    public FlexboxProgressBinding(@NonNull View rootView, @NonNull FlexboxLayout flexbox,
            @NonNull ProgressBar progress, @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.flexbox = flexbox;
        this.progress = progress;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // Inflates the layout into the parent and binds the views from the parent itself.
    @NonNull
    public static FlexboxProgressBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // This explicit guard gives a clear exception text when a null parent is passed despite
        // the annotation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent and no attach flag, the inflater adds the layout's views to
        // parent, so they are only reachable through parent.
        inflater.inflate(R.layout.flexbox_progress, parent);
        return bind(parent);
    }

    @NonNull
    public static FlexboxProgressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.flexbox;
            FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
            if (flexbox != null) {
                id = R.id.progress;
                ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
                if (progress != null) {
                    id = R.id.title_text;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        // The subtitle field is read from the textView id, while the title comes
                        // from title_text.
                        id = R.id.textView;
                        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            return new FlexboxProgressBinding(rootView, flexbox, progress,
                                    titleText, subtitleText);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
