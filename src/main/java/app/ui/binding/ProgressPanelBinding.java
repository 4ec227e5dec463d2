/*
 * Gives typed access to the nineteen children of the progress_panel layout, one of which is a
 * container wrapped in its own DetailRowBinding. inflate adds the layout into a non-null parent
 * and binds that parent. bind checks the IDs in a fixed order, casts each match to its field's
 * type, and fails on the first absent ID with a NullPointerException naming it. The nested binding
 * is built as soon as its container is found, before the remaining lookups run.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class ProgressPanelBinding implements ViewBinding {
    /**
     * The view given to bind, kept without a cast; after inflate it is the parent group, so
     * getRoot returns the caller's own container.
     */
    public final View rootView;
    /**
     * Cast from btn_use_now, the first ID bind tries.
     */
    public final Button button;
    /**
     * A nested binding rather than a view, built by DetailRowBinding.bind from the container found
     * under R.id.include_coupon_type.
     */
    public final DetailRowBinding detailRowBinding;
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final LinearLayout linearLayout2;
    /**
     * Cast from pb_progress; a ProgressBar or a subclass passes, and any other view type throws
     * ClassCastException.
     */
    public final ProgressBar progressBar;
    /**
     * relativeLayout through relativeLayout3 take rl_bg, rl_coupon_received and rl_coupon_unable,
     * in that order.
     */
    public final RelativeLayout relativeLayout;
    public final RelativeLayout relativeLayout2;
    public final RelativeLayout relativeLayout3;
    /**
     * textView through textView5 take tv_coupon_received, tv_gift_name, tv_label_1, tv_label_2 and
     * tv_limited, in bind's lookup order.
     */
    public final TextView textView;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    /**
     * tv_money_limited and tv_validity are cast to AppCompatTextView, which is stricter than the
     * TextView fields around them.
     */
    public final AppCompatTextView appCompatTextView;
    public final TextView textView6;
    public final TextView textView7;
    public final AppCompatTextView appCompatTextView2;
    /**
     * Filled from v_type_divider as a plain View, so only its presence is checked.
     */
    public final View view;

    /**
     * Twenty positional parameters, including seven TextView and three RelativeLayout ones, so a
     * swap in the call in bind compiles but binds the wrong views.
     */
    public ProgressPanelBinding(View rootView, Button button, DetailRowBinding detailRowBinding, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, ProgressBar progressBar, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, AppCompatTextView appCompatTextView, TextView textView6, TextView textView7, AppCompatTextView appCompatTextView2, View view) {
        this.rootView = rootView;
        this.button = button;
        this.detailRowBinding = detailRowBinding;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.progressBar = progressBar;
        this.relativeLayout = relativeLayout;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.appCompatTextView = appCompatTextView;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.appCompatTextView2 = appCompatTextView2;
        this.view = view;
    }

    public static ProgressPanelBinding bind(View view) {
        // id is updated before every lookup so that the final throw names the ID that came back
        // null.
        int id = R.id.btn_use_now;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.include_coupon_type;
            // Not cast here; DetailRowBinding.bind receives it as a plain View.
            View detailRowView = ViewBindings.findChildViewById(view, id);
            if (detailRowView != null) {
                // Runs before the seventeen lookups that follow, so the nested binding has already
                // been built even if one of them later fails and the whole call throws.
                DetailRowBinding detailRowBinding = DetailRowBinding.bind(detailRowView);
                id = R.id.iv_bg_scissor;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.ll_gift_info;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = R.id.ll_label;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (linearLayout2 != null) {
                            id = R.id.pb_progress;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                            if (progressBar != null) {
                                id = R.id.rl_bg;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                if (relativeLayout != null) {
                                    id = R.id.rl_coupon_received;
                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                    if (relativeLayout2 != null) {
                                        id = R.id.rl_coupon_unable;
                                        RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                        if (relativeLayout3 != null) {
                                            id = R.id.tv_coupon_received;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView != null) {
                                                id = R.id.tv_gift_name;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView2 != null) {
                                                    id = R.id.tv_label_1;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (textView3 != null) {
                                                        id = R.id.tv_label_2;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (textView4 != null) {
                                                            id = R.id.tv_limited;
                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView5 != null) {
                                                                id = R.id.tv_money_limited;
                                                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                if (appCompatTextView != null) {
                                                                    id = R.id.tv_out_of_stock;
                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (textView6 != null) {
                                                                        id = R.id.tv_progress_tips;
                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (textView7 != null) {
                                                                            id = R.id.tv_validity;
                                                                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                            if (appCompatTextView2 != null) {
                                                                                id = R.id.v_type_divider;
                                                                                View childView = ViewBindings.findChildViewById(view, id);
                                                                                if (childView != null) {
                                                                                    // Reached only when all nineteen lookups found a
                                                                                    // view; the local childView becomes the field view.
                                                                                    return new ProgressPanelBinding(view, button, detailRowBinding, imageView, linearLayout, linearLayout2, progressBar, relativeLayout, relativeLayout2, relativeLayout3, textView, textView2, textView3, textView4, textView5, appCompatTextView, textView6, textView7, appCompatTextView2, childView);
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
                        }
                    }
                }
            }
        }
        // Example: if rl_coupon_unable is absent, id was set to R.id.rl_coupon_unable just before
        // its lookup, so the message names it; the eight lookups before it succeeded and the ten
        // after it never run.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ProgressPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A null parent throws NullPointerException("parent") before inflation, because the layout
        // has to be attached to some parent.
        if (viewGroup != null) {
            // The two-argument inflate attaches the new views to viewGroup, so bind is given the
            // parent, which must then hold every required ID among its children.
            layoutInflater.inflate(R.layout.progress_panel, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        // Returns the view passed to bind, typed as View because it is never cast.
        return this.rootView;
    }
}
