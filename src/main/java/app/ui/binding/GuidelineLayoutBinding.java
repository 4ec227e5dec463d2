/*
 * Collects fourteen child references plus the root for a layout that places image, price and text
 * views against four Guideline helpers. One of those children is a nested GuidelinesBinding for an
 * included block. bind walks the required IDs in a fixed sequence and binds the included view as
 * soon as it is found. It builds the holder only after every lookup succeeds. The root is kept as
 * a plain View, so bind accepts any root type without a cast. A missing child raises a
 * NullPointerException naming the first absent ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class GuidelineLayoutBinding implements ViewBinding {
    @NonNull
    public final View root;

    /**
     * The four Guideline fields map in order to guideline_info_group_bottom,
     * guideline_info_group_right, guideline_price_top and guideline_product_left.
     */
    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineCenter;

    @NonNull
    public final Guideline guidelineBottom;

    /**
     * Nested binding created from the include_countdown view; that block's children are reached
     * through this object, not through fields of this class.
     */
    @NonNull
    public final GuidelinesBinding priceBlock;

    /**
     * leftImage is iv_background and rightImage is iv_product_img.
     */
    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    /**
     * infoLayout comes from the view with ID linearLayout and contentLayout from rl_list_Price.
     */
    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * titleText is tv_list_price, subtitleText tv_list_price_2, priceText tv_sell_price, countText
     * tv_sell_price_2 and footerView v_list_price_line.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Typed as AppCompatTextView, so the view under tv_sell_price must be that class or a
     * subclass, or bind fails the cast.
     */
    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final View footerView;

    public GuidelineLayoutBinding(@NonNull View rootView, @NonNull Guideline guidelineTop, @NonNull Guideline guidelineStart, @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineBottom, @NonNull GuidelinesBinding priceBlock, @NonNull ImageView leftImage, @NonNull ImageView rightImage, @NonNull LinearLayout infoLayout, @NonNull RelativeLayout contentLayout, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull AppCompatTextView priceText, @NonNull TextView countText, @NonNull View footerView) {
        this.root = rootView;
        this.guidelineTop = guidelineTop;
        this.guidelineStart = guidelineStart;
        this.guidelineCenter = guidelineCenter;
        this.guidelineBottom = guidelineBottom;
        this.priceBlock = priceBlock;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.infoLayout = infoLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.countText = countText;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the root exactly as given to bind, with no narrower type.
        return this.root;
    }

    @NonNull
    public static GuidelineLayoutBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so the final exception can name it; if the first three
        // guidelines are found and guideline_product_left is not, the message names
        // guideline_product_left.
        int id = R.id.guideline_info_group_bottom;


        Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_info_group_bottom);
        if (guidelineTop != null) {
            id = R.id.guideline_info_group_right;


            Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_info_group_right);
            if (guidelineStart != null) {
                id = R.id.guideline_price_top;


                Guideline guidelineCenter = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_price_top);
                if (guidelineCenter != null) {
                    id = R.id.guideline_product_left;


                    Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_product_left);
                    if (guidelineBottom != null) {
                        id = R.id.include_countdown;


                        // The include is looked up as a plain View and passed to
                        // GuidelinesBinding.bind before any later lookup, so an exception from
                        // that nested bind escapes here and iv_background and the following IDs
                        // are never searched.
                        View priceBlockView = ViewBindings.findChildViewById(rootView, R.id.include_countdown);
                        if (priceBlockView != null) {
                            GuidelinesBinding priceBlock = GuidelinesBinding.bind(priceBlockView);
                            // id moves on only after the nested binding has been created.
                            id = R.id.iv_background;


                            ImageView leftImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_background);
                            if (leftImage != null) {
                                id = R.id.iv_product_img;


                                ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_product_img);
                                if (rightImage != null) {
                                    id = R.id.linearLayout;



                                    LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayout);
                                    if (infoLayout != null) {
                                        id = R.id.rl_list_Price;


                                        RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_list_Price);
                                        if (contentLayout != null) {
                                            id = R.id.tv_list_price;

                                            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_list_price);
                                            if (titleText != null) {
                                                id = R.id.tv_list_price_2;


                                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_list_price_2);
                                                if (subtitleText != null) {
                                                    id = R.id.tv_sell_price;


                                                    AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_sell_price);
                                                    if (priceText != null) {
                                                        id = R.id.tv_sell_price_2;

                                                        TextView countText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_sell_price_2);
                                                        if (countText != null) {
                                                            id = R.id.v_list_price_line;


                                                            View footerView = ViewBindings.findChildViewById(rootView, R.id.v_list_price_line);
                                                            if (footerView != null) {
                                                                // No cast on rootView, so any View that contains all
                                                                // fourteen children can serve as the root.
                                                                return new GuidelineLayoutBinding(rootView, guidelineTop, guidelineStart, guidelineCenter, guidelineBottom, priceBlock, leftImage, rightImage, infoLayout, contentLayout, titleText, subtitleText, priceText, countText, footerView);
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
        // Reached from whichever check failed first, with id still holding that check's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
