/*
 * Binds the check_box layout, whose root must be a RelativeLayout holding a CheckBox under
 * R.id.cb_item. inflate creates the layout without attaching it, optionally adds it to the parent,
 * then calls bind, which casts the root and stores the one child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class CheckBoxBinding implements ViewBinding {

    public final CheckBox cb;
    public final RelativeLayout rootView;

    public CheckBoxBinding(RelativeLayout relativeLayout, CheckBox checkBox) {
        this.rootView = relativeLayout;
        this.cb = checkBox;
    }

    public static CheckBoxBinding bind(View view) {
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.cb_item);
        if (checkBox != null) {
            // The root cast throws ClassCastException if the view passed in is not a
            // RelativeLayout.
            return new CheckBoxBinding((RelativeLayout) view, checkBox);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cb_item)));
    }

    public static CheckBoxBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false, viewGroup supplies layout parameters and attachment is left to
        // the explicit addView below. When attachToParent is true, a null viewGroup fails at
        // addView.
        View inflate = layoutInflater.inflate(R.layout.check_box, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
