/*
 * Wraps a layout whose root is a single FrameLayout, exposing that same view both as the root and
 * as contentLayout; bind does no child lookups, only a null check and a cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.pelnelia.android_v2.R;

public final class FrameContainerBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentLayout;

    public FrameContainerBinding2(@NonNull FrameLayout rootView, @NonNull FrameLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FrameContainerBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflates detached so parent supplies layout params, then attaches only when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.frame_container2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FrameContainerBinding2 bind(@NonNull View rootView) {
        // The NonNull annotation does not stop a null at run time, so the check turns it into a
        // NullPointerException naming rootView; a root that is not a FrameLayout fails the cast
        // with ClassCastException.
        if (rootView != null) {
            FrameLayout frameLayout = (FrameLayout) rootView;
            // Both arguments are the same object, so rootView and contentLayout always refer to
            // one view.
            return new FrameContainerBinding2(frameLayout, frameLayout);
        }
        throw new NullPointerException("rootView");
    }
}
