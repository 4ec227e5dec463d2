/*
 * Binds a linear layout and a text view found under a given root, without requiring the root to be
 * of any particular type. bind checks ll_rating_group, then tv_text, and throws naming the first
 * missing id. inflate adds the layout's views straight into parent and binds parent itself, so the
 * binding's root is the caller's container, not a new view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

/** ViewBinding for the resolved generated layout 2131558784. */
public final class LinearTextBinding2 implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView textView;

    public LinearTextBinding2(@NonNull View rootView, @NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.textView = textView;
    }

    @NonNull
    public static LinearTextBinding2 bind(@NonNull View rootView) {
        int id = R.id.ll_rating_group;
        LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
        if (linearLayout != null) {
            id = R.id.tv_text;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                return new LinearTextBinding2(rootView, linearLayout, textView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LinearTextBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the views to a non-null parent, which is why bind is
        // given parent and why parent must not be null.
        inflater.inflate(R.layout.linear_text2, parent);
        return bind(parent);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
