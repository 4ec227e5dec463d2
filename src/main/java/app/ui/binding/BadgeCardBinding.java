package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a layout merged into a caller-owned parent, which becomes the root.
 */
public final class BadgeCardBinding implements ViewBinding {

    public final ImageView im;

    public final ImageView im_1;

    public final LinearLayout ll;

    public final RelativeLayout rl;

    public final TextView tv;

    public final TextView tv1;

    public final TextView tv2;

    public final TextView tv3;
    public final View rootView;

    public BadgeCardBinding(View view, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, RelativeLayout relativeLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = view;
        this.im = imageView;
        this.im_1 = imageView2;
        this.ll = linearLayout;
        this.rl = relativeLayout;
        this.tv = textView;
        this.tv1 = textView2;
        this.tv2 = textView3;
        this.tv3 = textView4;
    }

    /**
     * Checks eight children in order and reports the first one missing.
     */
    public static BadgeCardBinding bind(View view) {
        String str = "Missing required view with ID: ";
        // i is updated before each lookup so the final throw names the right child.
        int i = 2131362691;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362691);
        if (imageView != null) {
            i = 2131362692;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131362692);
            if (imageView2 != null) {
                i = 2131362863;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362863);
                if (linearLayout != null) {
                    i = 2131363186;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363186);
                    if (relativeLayout != null) {
                        i = 2131363505;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363505);
                        if (textView != null) {
                            i = 2131363583;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363583);
                            if (textView2 != null) {
                                i = 2131363858;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363858);
                                if (textView3 != null) {
                                    i = 2131363916;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131363916);
                                    if (textView4 != null) {
                                        // All eight lookups succeeded; the root is kept uncast.
                                        return new BadgeCardBinding(view, imageView, imageView2, linearLayout, relativeLayout, textView, textView2, textView3, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates into the parent and binds the parent itself, so a null parent is refused up front.
     */
    public static BadgeCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(2131558746, viewGroup);
            // findChildViewById searches the whole parent, including children that existed before
            // this inflate.
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
