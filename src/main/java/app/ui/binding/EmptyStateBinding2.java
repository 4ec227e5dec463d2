/*
 * Binds the content container of an empty-state layout that is inflated straight into a
 * caller-supplied parent. inflate attaches the layout to that parent and then binds the parent
 * itself, so getRoot returns the parent rather than a view from this layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class EmptyStateBinding2 implements ViewBinding {
    @NonNull
    public final RelativeLayout contentContainer;

    public EmptyStateBinding2(@NonNull View rootView,
            @NonNull RelativeLayout contentContainer) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
    }

    @NonNull
    public final View rootView;

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static EmptyStateBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // A parent is required because the layout is attached into it and then becomes the binding
        // root. A null parent fails here with a message naming the argument.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.empty_state2, parent);
        // inflate with a non-null root attaches the views to that root and returns it, so the
        // parent is what bind searches and stores.
        return bind(parent);
    }

    @NonNull
    public static EmptyStateBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
        id = R.id.rl_btn_edit_cart;
        RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
        if (contentContainer == null) {
            break missingId;
            }

        return new EmptyStateBinding2(rootView, contentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(missingId));
    }
}
