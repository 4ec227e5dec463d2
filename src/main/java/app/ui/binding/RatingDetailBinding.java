/*
 * Binds the rating_detail layout, a RelativeLayout root with twenty-two named children, to typed
 * fields. Two of those children are included layouts: they are handed to ImageTextBinding.bind and
 * LinearTextBinding.bind and stored as nested bindings, while the rest are stored as views.
 * inflate creates the layout unattached, optionally adds it to a parent, then calls bind on the
 * new root. bind walks the IDs in a fixed order; the first null ends the chain in one
 * NullPointerException, and only a complete set produces a binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.RatingBar;

public final class RatingDetailBinding implements ViewBinding {
    /**
     * bottomRl holds the child under R.id.rl_main_group; middleRl, rl1 and rl2 hold
     * R.id.rl_product_info_group, R.id.rl_rating_group and R.id.rl_writeReview.
     */
    public final RelativeLayout bottomRl;

    /**
     * bt is R.id.btn_save, cb is R.id.cb_anonymity and et is R.id.et_writeReview.
     */
    public final Button bt;

    public final CheckBox cb;

    public final EditText et;
    /**
     * Nested binding built from the view under R.id.ll_error_content; the raw view itself is not
     * kept.
     */
    public final LinearTextBinding headerPanel;

    /**
     * im is R.id.iv_product. im_line is the plain View under R.id.line_product_info_group, which
     * bind looks up without a cast.
     */
    public final ImageView im;

    public final View im_line;

    /**
     * ll is R.id.ll_add_image and ll_1 is R.id.ll_price_content.
     */
    public final LinearLayout ll;

    public final LinearLayout ll_1;
    public final RelativeLayout middleRl;

    /**
     * Child under R.id.reviewRatingbar, typed as the RatingBar imported from the app's customview
     * package rather than android.widget.
     */
    public final RatingBar rb;

    public final RelativeLayout rl1;

    public final RelativeLayout rl2;
    public final RelativeLayout rootView;

    /**
     * Child under R.id.rv_upload.
     */
    public final RecyclerView rv_tag;
    /**
     * Nested binding built from the included view under R.id.include_toolbar.
     */
    public final ImageTextBinding selector;

    /**
     * tv through tv4 map to R.id.tv_comments, R.id.tv_name, R.id.tv_price, R.id.tv_quantity and
     * R.id.tv_rating.
     */
    public final TextView tv;

    public final TextView tv1;

    public final TextView tv2;

    public final TextView tv3;

    public final TextView tv4;

    /**
     * tv5 is R.id.tv_rating_tips, typed as AppCompatTextView; tvTop is R.id.tv_tips.
     */
    public final AppCompatTextView tv5;
    public final TextView tvTop;

    /**
     * Parameters are ordered by lookup, not by field: the last TextView argument becomes tvTop,
     * and the AppCompatTextView before it becomes tv5.
     */
    public RatingDetailBinding(RelativeLayout relativeLayout, Button button, CheckBox checkBox, EditText editText, ImageTextBinding imageTextBinding, ImageView imageView, View view, LinearLayout linearLayout, LinearTextBinding linearTextBinding, LinearLayout linearLayout2, RatingBar ratingBar, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, AppCompatTextView appCompatTextView, TextView textView6) {
        this.rootView = relativeLayout;
        this.bt = button;
        this.cb = checkBox;
        this.et = editText;
        this.selector = imageTextBinding;
        this.im = imageView;
        this.im_line = view;
        this.ll = linearLayout;
        this.headerPanel = linearTextBinding;
        this.ll_1 = linearLayout2;
        this.rb = ratingBar;
        this.bottomRl = relativeLayout2;
        this.middleRl = relativeLayout3;
        this.rl1 = relativeLayout4;
        this.rl2 = relativeLayout5;
        this.rv_tag = recyclerView;
        this.tv = textView;
        this.tvTop = textView6;
        this.tv1 = textView2;
        this.tv2 = textView3;
        this.tv3 = textView4;
        this.tv4 = textView5;
        this.tv5 = appCompatTextView;
    }

    /**
     * Each lookup reassigns id before it runs, so the single throw names the first missing child.
     */
    public static RatingDetailBinding bind(View view) {
        int id = R.id.btn_save;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_save);
        if (button != null) {
            id = R.id.cb_anonymity;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.cb_anonymity);
            if (checkBox != null) {
                id = R.id.et_writeReview;
                EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.et_writeReview);
                if (editText != null) {
                    id = R.id.include_toolbar;
                    // Looked up as a plain View and handed to the nested binding's bind, so this
                    // step only checks that the include exists. Any exception thrown by that bind
                    // propagates out of this method before the next lookup.
                    View selectorView = ViewBindings.findChildViewById(view, R.id.include_toolbar);
                    if (selectorView != null) {
                        ImageTextBinding imageTextBinding = ImageTextBinding.bind(selectorView);
                        id = R.id.iv_product;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_product);
                        if (imageView != null) {
                            id = R.id.line_product_info_group;
                            // No cast, so a view of any type under this ID is accepted.
                            View lineView = ViewBindings.findChildViewById(view, R.id.line_product_info_group);
                            if (lineView != null) {
                                id = R.id.ll_add_image;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_add_image);
                                if (linearLayout != null) {
                                    id = R.id.ll_error_content;
                                    View headerView = ViewBindings.findChildViewById(view, R.id.ll_error_content);
                                    if (headerView != null) {
                                        // Same pattern as the include above: only the binding
                                        // built from the raw view is stored.
                                        LinearTextBinding linearTextBinding = LinearTextBinding.bind(headerView);
                                        id = R.id.ll_price_content;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_price_content);
                                        if (linearLayout2 != null) {
                                            id = R.id.reviewRatingbar;
                                            RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(view, R.id.reviewRatingbar);
                                            if (ratingBar != null) {
                                                id = R.id.rl_main_group;
                                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_main_group);
                                                if (relativeLayout != null) {
                                                    id = R.id.rl_product_info_group;
                                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_product_info_group);
                                                    if (relativeLayout2 != null) {
                                                        id = R.id.rl_rating_group;
                                                        RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_rating_group);
                                                        if (relativeLayout3 != null) {
                                                            id = R.id.rl_writeReview;
                                                            RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_writeReview);
                                                            if (relativeLayout4 != null) {
                                                                id = R.id.rv_upload;
                                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_upload);
                                                                if (recyclerView != null) {
                                                                    id = R.id.tv_comments;
                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_comments);
                                                                    if (textView7 != null) {
                                                                        id = R.id.tv_name;
                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                                                                        if (textView8 != null) {
                                                                            id = R.id.tv_price;
                                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_price);
                                                                            if (textView9 != null) {
                                                                                id = R.id.tv_quantity;
                                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_quantity);
                                                                                if (textView10 != null) {
                                                                                    id = R.id.tv_rating;
                                                                                    TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_rating);
                                                                                    if (textView11 != null) {
                                                                                        id = R.id.tv_rating_tips;
                                                                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_rating_tips);
                                                                                        if (appCompatTextView2 != null) {
                                                                                            id = R.id.tv_tips;
                                                                                            TextView textView12 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tips);
                                                                                            if (textView12 != null) {
                                                                                                // The root is cast only here, after all twenty-two
                                                                                                // children were found; a root that is not a
                                                                                                // RelativeLayout then fails with ClassCastException.
                                                                                                return new RatingDetailBinding((RelativeLayout) view, button, checkBox, editText, imageTextBinding, imageView, lineView, linearLayout, linearTextBinding, linearLayout2, ratingBar, relativeLayout, relativeLayout2, relativeLayout3, relativeLayout4, recyclerView, textView7, textView8, textView9, textView10, textView11, appCompatTextView2, textView12);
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
                }
            }
        }
        // Example: with everything present except R.id.tv_price, seventeen lookups succeed and id
        // is set to that ID just before its lookup, so the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static RatingDetailBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attachToParent false, the three-argument overload never reaches
        // addView, so the root is returned detached. LayoutInflater also generates no parent
        // layout parameters when its root argument is null.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static RatingDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, so attachment happens only through the explicit
        // addView below, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.rating_detail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
