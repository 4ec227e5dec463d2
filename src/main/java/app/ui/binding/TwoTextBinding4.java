/*
 * Binds two text views in the two_text4 layout, whose root must be a ConstraintLayout. inflate
 * builds the layout unattached, optionally adds it to a parent, then binds the new root. bind
 * checks both children in turn and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class TwoTextBinding4 implements ViewBinding {

    /**
     * tv1 is R.id.tv_specification_content and tv2 is R.id.tv_specification_title, in lookup
     * order.
     */
    public final TextView tv1;

    public final TextView tv2;
    public final ConstraintLayout rootView;

    public TwoTextBinding4(ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.tv1 = textView;
        this.tv2 = textView2;
    }

    public static TwoTextBinding4 bind(View view) {
        int id = R.id.tv_specification_content;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_specification_content);
        if (textView != null) {
            id = R.id.tv_specification_title;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_specification_title);
            if (textView2 != null) {
                // The root cast happens only after both children are found, so a root that is not
                // a ConstraintLayout fails with ClassCastException here.
                return new TwoTextBinding4((ConstraintLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static TwoTextBinding4 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false defers attachment to the addView call, which requires a non-null
        // viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.two_text4, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
