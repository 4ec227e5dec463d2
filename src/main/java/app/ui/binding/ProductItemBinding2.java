/*
 * Binds the product_item2 layout, exposing twenty views plus a nested LabelBinding for an included
 * sub-layout. inflate adds the layout to a supplied parent and binds against that parent, so root
 * is the parent itself. bind looks up each required child in a fixed order. The included view is
 * located as a plain View and wrapped by LabelBinding.bind before the remaining lookups continue.
 * Any absent child stops the process with a NullPointerException naming its resource id, and no
 * binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.SquareRelativeLayout;
import com.pelnelia.android_v2.modules.share.ui.customview.DiscountTagView;
import com.pelnelia.android_v2.modules.share.ui.customview.FilletLayout;

public final class ProductItemBinding2 implements ViewBinding {
    /**
     * Returned by getRoot; inflate sets it to the parent view, while bind alone keeps whatever
     * view it was given, without any cast.
     */
    public final View root;

    /**
     * Bound from fl_plus_price; thumbFrame below comes from rl_main, and both are FilletLayout.
     */
    public final FilletLayout imageFrame;

    /**
     * Wraps the view found under include_sort_plus_logo, so that sub-layout's own views are
     * reached through this object rather than directly.
     */
    public final LabelBinding badgeLayout;

    /**
     * image1, image2 and image3 come from iv_add_wish_list, iv_btn_cart and iv_product in that
     * order.
     */
    public final ImageView image1;

    public final ImageView image2;

    public final ImageView image3;

    public final FilletLayout thumbFrame;

    /**
     * discountContainer is bound from rl_price_group and priceContainer from rl_title.
     */
    public final RelativeLayout discountContainer;

    public final RelativeLayout priceContainer;

    public final SquareRelativeLayout squareLayout;

    public final TextView brandText;

    /**
     * Bound from tv_divide; the text fields' names and ids are paired only in bind, so check there
     * before assuming what a field shows.
     */
    public final TextView originalPriceText;

    /**
     * Some fields are AppCompatTextView and others plain TextView, and each lookup's result is
     * cast to the declared type on assignment. A view of a different class under that id fails
     * with ClassCastException inside bind.
     */
    public final AppCompatTextView ratingText;

    public final TextView countText;

    public final AppCompatTextView priceText;

    public final AppCompatTextView soldText;

    public final AppCompatTextView stockText;

    public final AppCompatTextView reviewText;

    public final AppCompatTextView shippingText;

    public final TextView labelText;

    public final TextView titleText;

    public final DiscountTagView discountTag;

    public ProductItemBinding2(View root, FilletLayout imageFrame, LabelBinding badgeLayout,
            ImageView image1, ImageView image2, ImageView image3, FilletLayout thumbFrame,
            RelativeLayout discountContainer, RelativeLayout priceContainer,
            SquareRelativeLayout squareLayout, TextView brandText, TextView originalPriceText,
            AppCompatTextView ratingText, TextView countText, AppCompatTextView priceText,
            AppCompatTextView soldText, AppCompatTextView stockText, AppCompatTextView reviewText,
            AppCompatTextView shippingText, TextView labelText, TextView titleText,
            DiscountTagView discountTag) {
        this.root = root;
        this.imageFrame = imageFrame;
        this.badgeLayout = badgeLayout;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.thumbFrame = thumbFrame;
        this.discountContainer = discountContainer;
        this.priceContainer = priceContainer;
        this.squareLayout = squareLayout;
        this.brandText = brandText;
        this.originalPriceText = originalPriceText;
        this.ratingText = ratingText;
        this.countText = countText;
        this.priceText = priceText;
        this.soldText = soldText;
        this.stockText = stockText;
        this.reviewText = reviewText;
        this.shippingText = shippingText;
        this.labelText = labelText;
        this.titleText = titleText;
        this.discountTag = discountTag;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ProductItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent is both the inflation target and the binding root, so null is refused with a
        // NullPointerException carrying "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument form attaches the inflated content to parent; the returned view is not
        // kept because bind searches parent.
        inflater.inflate(R.layout.product_item2, parent);
        return bind(parent);
    }

    public static ProductItemBinding2 bind(View rootView) {
        // Remembers the id being checked so the message after the block can name it.
        int id;
        missingId: {
            id = R.id.fl_plus_price;
            FilletLayout imageFrame = ViewBindings.findChildViewById(rootView, id);
            if (imageFrame == null) {
                break missingId;
            }

            id = R.id.include_sort_plus_logo;
            // The include is fetched as a plain View so it can be passed to LabelBinding.bind,
            // which builds the nested binding. If that call throws, its exception leaves this
            // method directly and the missing-id message below is not used.
            View badgeLayout = ViewBindings.findChildViewById(rootView, id);
            if (badgeLayout == null) {
                break missingId;
            }
            LabelBinding binding_badgeLayout = LabelBinding.bind(badgeLayout);

            // Lookups resume after the nested binding. A missing iv_add_wish_list breaks with id
            // set to R.id.iv_add_wish_list even though the include was already bound.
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

            id = R.id.iv_product;
            ImageView image3 = ViewBindings.findChildViewById(rootView, id);
            if (image3 == null) {
                break missingId;
            }

            id = R.id.rl_main;
            FilletLayout thumbFrame = ViewBindings.findChildViewById(rootView, id);
            if (thumbFrame == null) {
                break missingId;
            }

            id = R.id.rl_price_group;
            RelativeLayout discountContainer = ViewBindings.findChildViewById(rootView, id);
            if (discountContainer == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
            if (priceContainer == null) {
                break missingId;
            }

            id = R.id.srl_img;
            SquareRelativeLayout squareLayout = ViewBindings.findChildViewById(rootView, id);
            if (squareLayout == null) {
                break missingId;
            }

            id = R.id.tv_brand_name;
            TextView brandText = ViewBindings.findChildViewById(rootView, id);
            if (brandText == null) {
                break missingId;
            }

            id = R.id.tv_divide;
            TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
            if (originalPriceText == null) {
                break missingId;
            }

            id = R.id.tv_historical_price_horizontal;
            AppCompatTextView ratingText = ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.tv_options_tips;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.tv_plus_countdown;
            AppCompatTextView soldText = ViewBindings.findChildViewById(rootView, id);
            if (soldText == null) {
                break missingId;
            }

            id = R.id.tv_plus_price;
            AppCompatTextView stockText = ViewBindings.findChildViewById(rootView, id);
            if (stockText == null) {
                break missingId;
            }

            id = R.id.tv_price_horizontal;
            AppCompatTextView reviewText = ViewBindings.findChildViewById(rootView, id);
            if (reviewText == null) {
                break missingId;
            }

            id = R.id.tv_promotion_info;
            AppCompatTextView shippingText = ViewBindings.findChildViewById(rootView, id);
            if (shippingText == null) {
                break missingId;
            }

            id = R.id.tv_title1;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.tv_title2;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.v_discount_tag;
            DiscountTagView discountTag = ViewBindings.findChildViewById(rootView, id);
            if (discountTag == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; binding_badgeLayout is passed
            // here, not the raw included View.
            return new ProductItemBinding2(rootView, imageFrame, binding_badgeLayout, image1, image2, image3, thumbFrame, discountContainer, priceContainer, squareLayout, brandText, originalPriceText, ratingText, countText, priceText, soldText, stockText, reviewText, shippingText, labelText, titleText, discountTag);
        }
        // Resolves the numeric id to its resource name so the message identifies the missing view;
        // if only v_discount_tag is absent, that is the name reported, after all twenty earlier
        // lookups passed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
