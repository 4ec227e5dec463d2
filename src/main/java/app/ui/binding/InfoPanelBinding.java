/*
 * Gives typed access to fourteen child views of a LinearLayout: bind checks each ID in a fixed
 * order, casts each match to the type its field declares, and returns a binding only when all of
 * them are present. The view passed in must itself be a LinearLayout, since it is cast to that
 * type and becomes the root that getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class InfoPanelBinding implements ViewBinding {

    /**
     * Typed as LinearLayout so that getRoot can return it without a cast; bind casts the incoming
     * view to fill it.
     */
    public final LinearLayout rootView;

    /**
     * Filled from R.id.iv_gift_img. Field names follow lookup order, not the IDs, so read bind to
     * see which ID fills each field.
     */
    public final ImageView imageView;

    public final ImageView imageView2;

    public final RelativeLayout relativeLayout;

    public final RelativeLayout relativeLayout2;

    /**
     * textView through textView10 are filled from tv_gift_product_name through tv_status, in the
     * order bind looks them up.
     */
    public final TextView textView;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView4;

    public final TextView textView5;

    public final TextView textView6;

    public final TextView textView7;

    public final TextView textView8;

    public final TextView textView9;

    public final TextView textView10;

    /**
     * Arguments are positional and ten of them share the TextView type, so swapping two still
     * compiles but binds the wrong views; the call in bind must keep this order.
     */
    public InfoPanelBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10) {
        this.rootView = linearLayout;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.relativeLayout = relativeLayout;
        this.relativeLayout2 = relativeLayout2;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
    }

    /**
     * Each lookup searches below view, not view itself, and the walk stops at the first missing
     * ID; later IDs are not checked, so one failure hides any others.
     */
    public static InfoPanelBinding bind(View view) {
        int id = R.id.iv_gift_img;
        // A view with this ID that is not an ImageView throws ClassCastException here, not the
        // NullPointerException used for absent views.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.iv_gift_product_img;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = R.id.rl_gift_item;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (relativeLayout != null) {
                    id = R.id.rl_gift_product;
                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                    if (relativeLayout2 != null) {
                        id = R.id.tv_gift_product_name;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            id = R.id.tv_gift_product_status;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                id = R.id.tv_reason;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView3 != null) {
                                    id = R.id.tv_shipping_address;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView4 != null) {
                                        id = R.id.tv_shipping_address_title;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView5 != null) {
                                            id = R.id.tv_shipping_method;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView6 != null) {
                                                id = R.id.tv_spoints_date;
                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView7 != null) {
                                                    id = R.id.tv_spoints_desc;
                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (textView8 != null) {
                                                        id = R.id.tv_spoints_value;
                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (textView9 != null) {
                                                            id = R.id.tv_status;
                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView10 != null) {
                                                                // The root is cast only after all fourteen lookups
                                                                // succeed, so a root that is not a LinearLayout but
                                                                // has every child present fails here with
                                                                // ClassCastException.
                                                                return new InfoPanelBinding((LinearLayout) view, imageView, imageView2, relativeLayout, relativeLayout2, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10);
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
                    }
                }
            }
        }
        // Example: if tv_shipping_method is absent, id was set to R.id.tv_shipping_method just
        // before its lookup, so getResourceName returns that entry's full name for the message;
        // the four lookups after it never run.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
