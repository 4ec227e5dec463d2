/*
 * Binds ten children of the info_grid layout to typed fields: four images, two layouts and four
 * text views. inflate merges the layout's views into a required parent and passes that parent to
 * bind, so the parent is what getRoot returns. bind looks up each ID in turn, stops at the first
 * null and throws a NullPointerException carrying that resource's name. The binding is built only
 * when all ten are present.
 */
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
import com.pelnelia.android_v2.R;

public final class InfoGridBinding implements ViewBinding {
    /**
     * Holds the child under R.id.iv_submit_online, the fourth image looked up.
     */
    public final ImageView fourth;

    /**
     * im, im1 and im2 are the children under R.id.iv_approved, R.id.iv_prepare_package and
     * R.id.iv_ship_it, in lookup order.
     */
    public final ImageView im;

    public final ImageView im1;

    public final ImageView im2;

    /**
     * ll is bound to R.id.ll_step and rl to R.id.rl_step.
     */
    public final LinearLayout ll;

    public final RelativeLayout rl;

    /**
     * tv is R.id.tv_detail, tv1 R.id.tv_order, tv2 R.id.tv_order_place and tv3 R.id.tv_policy.
     */
    public final TextView tv;

    public final TextView tv1;

    public final TextView tv2;

    public final TextView tv3;
    public final View rootView;

    /**
     * The fourth image argument goes to the field fourth, after im, im1 and im2; the remaining
     * arguments follow the lookup order in bind.
     */
    public InfoGridBinding(View view, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, LinearLayout linearLayout, RelativeLayout relativeLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = view;
        this.im = imageView;
        this.im1 = imageView2;
        this.im2 = imageView3;
        this.fourth = imageView4;
        this.ll = linearLayout;
        this.rl = relativeLayout;
        this.tv = textView;
        this.tv1 = textView2;
        this.tv2 = textView3;
        this.tv3 = textView4;
    }

    public static InfoGridBinding bind(View view) {
        // id always holds the ID of the lookup in progress, so the message names the failing child.
        int id = R.id.iv_approved;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_approved);
        if (imageView != null) {
            id = R.id.iv_prepare_package;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_prepare_package);
            if (imageView2 != null) {
                id = R.id.iv_ship_it;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_ship_it);
                if (imageView3 != null) {
                    id = R.id.iv_submit_online;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_submit_online);
                    if (imageView4 != null) {
                        id = R.id.ll_step;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_step);
                        if (linearLayout != null) {
                            id = R.id.rl_step;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_step);
                            if (relativeLayout != null) {
                                id = R.id.tv_detail;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_detail);
                                if (textView != null) {
                                    id = R.id.tv_order;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_order);
                                    if (textView2 != null) {
                                        id = R.id.tv_order_place;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_order_place);
                                        if (textView3 != null) {
                                            id = R.id.tv_policy;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_policy);
                                            if (textView4 != null) {
                                                // Every earlier check passed, so all ten arguments
                                                // are non-null here.
                                                return new InfoGridBinding(view, imageView, imageView2, imageView3, imageView4, linearLayout, relativeLayout, textView, textView2, textView3, textView4);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if R.id.ll_step is absent, the four image lookups succeed and id is reassigned
        // to R.id.ll_step. Its null check then fails, and control falls through all nested blocks
        // to this throw.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static InfoGridBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // Passing viewGroup as root attaches the inflated views to it, which is why bind then
            // searches viewGroup itself.
            layoutInflater.inflate(R.layout.info_grid, viewGroup);
            return bind(viewGroup);
        }
        // Without a parent, there is nothing to attach to or bind against.
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
