/*
 * Binds the frame_layout2 layout, whose root FrameLayout is exposed both as root and as container.
 * inflate creates the view, optionally adds it to a parent, then passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import com.pelnelia.android_v2.R;

public final class FrameLayoutBinding2 implements ViewBinding {
    public final FrameLayout root;

    /**
     * Same instance as root, since bind passes rootView for both.
     */
    public final FrameLayout container;

    public FrameLayoutBinding2(FrameLayout root, FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FrameLayoutBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrameLayoutBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false lets a non-null parent supply layout params without
        // adding the view. The view is added below only when asked, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.frame_layout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FrameLayoutBinding2 bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FrameLayoutBinding2((FrameLayout) rootView, (FrameLayout) rootView);
    }
}
