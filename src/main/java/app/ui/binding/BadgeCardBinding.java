/*
 * Binds the children of the badge_card layout to typed fields so callers reach them without
 * repeated lookups. inflate adds the layout's views directly into a parent the caller supplies,
 * then hands that parent to bind. bind looks up eight children by ID in a fixed order and builds
 * the binding only when every one is found. The parent therefore becomes rootView, and getRoot
 * returns it rather than a view created by the inflation. A missing child ends bind with a
 * NullPointerException naming that child's resource.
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

public final class BadgeCardBinding implements ViewBinding {

    /**
     * Child found under R.id.iv_dot_gray; im_1 holds the one found under R.id.iv_dot_red.
     */
    public final ImageView im;

    public final ImageView im_1;

    /**
     * ll is bound to R.id.ll_message_group and rl to R.id.rl_dot_group.
     */
    public final LinearLayout ll;

    public final RelativeLayout rl;

    /**
     * The four text fields follow the lookup order: tv is R.id.tv_bold_content, tv1
     * R.id.tv_description, tv2 R.id.tv_site and tv3 R.id.tv_time.
     */
    public final TextView tv;

    public final TextView tv1;

    public final TextView tv2;

    public final TextView tv3;
    /**
     * The view given to bind, which after inflate is the caller's parent container.
     */
    public final View rootView;

    /**
     * Stores the views as given without checking them; bind passes them in the same order it finds
     * them.
     */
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

    public static BadgeCardBinding bind(View view) {
        // id is updated before each lookup so the final throw names the right child.
        int id = R.id.iv_dot_gray;
        // A cast throws ClassCastException if the view under that ID has another type, before the
        // null check runs; a null result passes the cast unchanged.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_dot_gray);
        if (imageView != null) {
            id = R.id.iv_dot_red;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_dot_red);
            if (imageView2 != null) {
                id = R.id.ll_message_group;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_message_group);
                if (linearLayout != null) {
                    id = R.id.rl_dot_group;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_dot_group);
                    if (relativeLayout != null) {
                        id = R.id.tv_bold_content;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_bold_content);
                        if (textView != null) {
                            id = R.id.tv_description;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_description);
                            if (textView2 != null) {
                                id = R.id.tv_site;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_site);
                                if (textView3 != null) {
                                    id = R.id.tv_time;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_time);
                                    if (textView4 != null) {
                                        // Reached only when all eight lookups returned non-null
                                        // views.
                                        return new BadgeCardBinding(view, imageView, imageView2, linearLayout, relativeLayout, textView, textView2, textView3, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. If R.id.tv_site is absent, id was last set at
        // that step, so the message carries that resource's full package-qualified name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static BadgeCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // With a non-null root, this two-argument inflate attaches the layout's views to
            // viewGroup, so bind must search viewGroup rather than a returned child.
            layoutInflater.inflate(R.layout.badge_card, viewGroup);
            return bind(viewGroup);
        }
        // A null parent is rejected because the layout has nowhere to attach.
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
