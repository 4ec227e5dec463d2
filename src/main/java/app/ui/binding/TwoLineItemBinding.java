/*
 * Gives typed access to the two_line_item layout: a LinearLayout root with two TextViews. inflate
 * builds the tree, adds it to parent only when asked, and hands the inflated root to bind. bind
 * resolves tv_answer and then tv_question. A missing one ends binding with a NullPointerException
 * naming the resource, and a root of another type fails at the LinearLayout cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class TwoLineItemBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    /**
     * Holds tv_answer, while secondText holds tv_question, following the order bind passes them.
     */
    public final TextView firstText;

    public final TextView secondText;

    public TwoLineItemBinding(@NonNull LinearLayout rootLayout, @NonNull TextView firstText,
            @NonNull TextView secondText) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TwoLineItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root is returned instead of parent; parent only
        // supplies layout params, and addView attaches the root when attachToParent is true.
        View rootView = inflater.inflate(R.layout.two_line_item, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static TwoLineItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tv_answer;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.tv_question;
            TextView txtContent = ViewBindings.findChildViewById(rootView, id);
            if (txtContent == null) {
                break missingId;
            }

            return new TwoLineItemBinding((LinearLayout) rootView, txtTitle, txtContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
