/*
 * Gives typed access to the 22 required pieces of a product card: views, one Barrier and one
 * included layout. inflate adds the product_list_card content directly into the caller's parent
 * and binds that parent, so the parent is the root. bind resolves every id in a fixed order, wraps
 * the included layout in a LabelBinding, and passes all results to the constructor in the same
 * order. The first missing id stops the process with a NullPointerException naming that resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.DiscountTagView;
import com.pelnelia.android_v2.modules.share.ui.customview.RatingBar;
import com.pelnelia.android_v2.modules.share.ui.customview.ShadowFilletConstraintLayout;

public final class ProductCardBinding implements ViewBinding {
    /**
     * Either the parent passed to inflate or the view given to bind; stored uncast, so any View
     * type works as root.
     */
    @NonNull
    public final View rootView;

    /**
     * Barrier with id barrier_price_cart, the first id bind resolves.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * Container with id fl_plus_price.
     */
    @NonNull
    public final ShadowFilletConstraintLayout layout;

    /**
     * Binding for the include under include_sort_plus_logo, built with LabelBinding.bind.
     */
    @NonNull
    public final LabelBinding contentBinding;

    /**
     * The four images map, in order, to iv_add_wish_list, iv_btn_cart, iv_close and iv_img.
     */
    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ImageView fourthImage;

    /**
     * infoLayout is ll_review, ratingBar is rb_review and priceLayout is rl_price.
     */
    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final RelativeLayout priceLayout;

    /**
     * Text mapping: nameText tv_brand_name, brandText tv_list_price, originalPriceText tv_name,
     * salePriceText tv_options_tips, shippingText tv_out_of_stock, ratingCountText
     * tv_plus_countdown, stockText tv_plus_price, detailText tv_price, sellerText
     * tv_promotion_info and badgeText tv_review_num; tagText is the id checked just before
     * v_discount_tag.
     */
    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView brandText;

    @NonNull
    public final TextView originalPriceText;

    @NonNull
    public final AppCompatTextView salePriceText;

    @NonNull
    public final TextView shippingText;

    @NonNull
    public final AppCompatTextView ratingCountText;

    @NonNull
    public final AppCompatTextView stockText;

    @NonNull
    public final AppCompatTextView detailText;

    @NonNull
    public final AppCompatTextView sellerText;

    @NonNull
    public final AppCompatTextView badgeText;

    @NonNull
    public final TextView tagText;

    /**
     * DiscountTagView with id v_discount_tag, the last view bind resolves.
     */
    @NonNull
    public final DiscountTagView discountTagView;

    /**
     * Parameter order matches the order in which bind resolves the ids, so adding a view means
     * changing both places together.
     */
    public ProductCardBinding(@NonNull View rootView, @NonNull Barrier barrier,
            @NonNull ShadowFilletConstraintLayout layout, @NonNull LabelBinding contentBinding,
            @NonNull ImageView firstImage, @NonNull ImageView secondImage,
            @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
            @NonNull LinearLayout infoLayout, @NonNull RatingBar ratingBar,
            @NonNull RelativeLayout priceLayout, @NonNull AppCompatTextView nameText,
            @NonNull AppCompatTextView brandText, @NonNull TextView originalPriceText,
            @NonNull AppCompatTextView salePriceText, @NonNull TextView shippingText,
            @NonNull AppCompatTextView ratingCountText, @NonNull AppCompatTextView stockText,
            @NonNull AppCompatTextView detailText, @NonNull AppCompatTextView sellerText,
            @NonNull AppCompatTextView badgeText, @NonNull TextView tagText,
            @NonNull DiscountTagView discountTagView) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.layout = layout;
        this.contentBinding = contentBinding;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.infoLayout = infoLayout;
        this.ratingBar = ratingBar;
        this.priceLayout = priceLayout;
        this.nameText = nameText;
        this.brandText = brandText;
        this.originalPriceText = originalPriceText;
        this.salePriceText = salePriceText;
        this.shippingText = shippingText;
        this.ratingCountText = ratingCountText;
        this.stockText = stockText;
        this.detailText = detailText;
        this.sellerText = sellerText;
        this.badgeText = badgeText;
        this.tagText = tagText;
        this.discountTagView = discountTagView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // A null parent is refused before inflating: the layout is added straight into parent, and
        // parent is the root that bind searches.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the content to parent and returns parent, so the
        // result is not kept.
        inflater.inflate(R.layout.product_list_card, parent);
        // Binding the parent means getRoot returns the caller's container, not a newly created
        // child view.
        return bind(parent);
    }

    @NonNull
    public static ProductCardBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // 22 lookups run in a fixed order before construction, and the first failure decides
            // the message: for a layout missing both iv_close and tv_price, the exception names
            // iv_close.
            id = R.id.barrier_price_cart;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.fl_plus_price;
            ShadowFilletConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.include_sort_plus_logo;
            View content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            // The include's root is wrapped at once, so LabelBinding resolves its inner views
            // before the remaining ids of this layout are checked.
            LabelBinding contentBinding = LabelBinding.bind(content);

            id = R.id.iv_add_wish_list;
            ImageView image1 = ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.iv_btn_cart;
            ImageView image2 = ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView image3 = ViewBindings.findChildViewById(rootView, id);
            if (image3 == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ImageView image4 = ViewBindings.findChildViewById(rootView, id);
            if (image4 == null) {
                break missingId;
            }

            id = R.id.ll_review;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.rb_review;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.rl_price;
            RelativeLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceLayout == null) {
                break missingId;
            }

            id = R.id.tv_brand_name;
            // Some lookups expect AppCompatTextView and others plain TextView; findChildViewById
            // is generic, so a view of another class fails with ClassCastException at the
            // assignment, not with the missing-view message.
            AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.tv_list_price;
            AppCompatTextView txtBrand = ViewBindings.findChildViewById(rootView, id);
            if (txtBrand == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView txtOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtOriginalPrice == null) {
                break missingId;
            }

            id = R.id.tv_options_tips;
            AppCompatTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtPrice == null) {
                break missingId;
            }

            id = R.id.tv_out_of_stock;
            TextView txtShipping = ViewBindings.findChildViewById(rootView, id);
            if (txtShipping == null) {
                break missingId;
            }

            id = R.id.tv_plus_countdown;
            AppCompatTextView txtRatingCount = ViewBindings.findChildViewById(rootView, id);
            if (txtRatingCount == null) {
                break missingId;
            }

            id = R.id.tv_plus_price;
            AppCompatTextView txtStock = ViewBindings.findChildViewById(rootView, id);
            if (txtStock == null) {
                break missingId;
            }

            id = R.id.tv_price;
            AppCompatTextView txtDetail = ViewBindings.findChildViewById(rootView, id);
            if (txtDetail == null) {
                break missingId;
            }

            id = R.id.tv_promotion_info;
            AppCompatTextView txtSeller = ViewBindings.findChildViewById(rootView, id);
            if (txtSeller == null) {
                break missingId;
            }

            id = R.id.tv_review_num;
            AppCompatTextView txtTips = ViewBindings.findChildViewById(rootView, id);
            if (txtTips == null) {
                break missingId;
            }

            id = R.id.tv_pelnelia_choice;
            TextView txtTags = ViewBindings.findChildViewById(rootView, id);
            if (txtTags == null) {
                break missingId;
            }

            id = R.id.v_discount_tag;
            DiscountTagView viewTag = ViewBindings.findChildViewById(rootView, id);
            if (viewTag == null) {
                break missingId;
            }

            // Arguments follow the constructor order; for example txtName, found under
            // tv_brand_name, becomes nameText, and txtTips, found under tv_review_num, becomes
            // badgeText.
            return new ProductCardBinding(rootView, barrier, layout, contentBinding, image1, image2,
                    image3, image4, infoLayout, ratingBar, priceLayout, txtName, txtBrand,
                    txtOriginalPrice, txtPrice, txtShipping, txtRatingCount, txtStock, txtDetail,
                    txtSeller, txtTips, txtTags, viewTag);
        }
        // id still holds the resource whose lookup failed, since each step sets it before
        // searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
