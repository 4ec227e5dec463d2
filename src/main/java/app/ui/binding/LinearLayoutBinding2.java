/*
 * Binds a LinearLayout root with no child lookups. inflate builds the layout unattached, adds it
 * to the parent only when asked, and then binds the new root, so a null parent works unless
 * attachToParent is true, in which case addView throws NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import com.pelnelia.android_v2.R;

public final class LinearLayoutBinding2 implements ViewBinding {

    public final LinearLayout rootView;

    public LinearLayoutBinding2(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static LinearLayoutBinding2 bind(View view) {
        if (view != null) {
            return new LinearLayoutBinding2((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    public static LinearLayoutBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent while attach is false still lets the inflater use it to build the
        // root's layout params.
        View inflate = layoutInflater.inflate(R.layout.linear_layout2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
