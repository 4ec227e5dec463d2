/*
 * Gives typed access to the 13 required views of the product_info layout: three ConstraintLayouts,
 * three images and seven texts. inflate attaches that layout directly to the caller's parent and
 * binds the parent, so the parent is the root. bind resolves the ids in a fixed order and passes
 * the results to the constructor in the same order. The first id that cannot be found ends binding
 * with a NullPointerException naming that resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class ProductInfoBinding implements ViewBinding {
    /**
     * The parent from inflate or the view passed to bind, stored uncast so any View type serves as
     * root.
     */
    @NonNull
    public final View rootView;

    /**
     * The three layouts map to cl_error_layout, cl_remote_location_tips and
     * cl_select_free_shipping_tips, in that order.
     */
    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * firstImage is iv_ic_error, secondImage is iv_ic_free_shipping and thirdImage is
     * iv_ic_remote_location_tips.
     */
    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    /**
     * Text mapping: titleText tv_cart_error, subtitleText tv_free_shipping_add, priceText
     * tv_item_num, originalPriceText tv_local, ratingText tv_remote_location_tips, countText
     * tv_select_free_shipping_tips and badgeText tv_title.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView originalPriceText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView badgeText;

    public ProductInfoBinding(@NonNull View rootView, @NonNull ConstraintLayout headerLayout,
            @NonNull ConstraintLayout bodyLayout, @NonNull ConstraintLayout footerLayout,
            @NonNull ImageView firstImage, @NonNull ImageView secondImage,
            @NonNull ImageView thirdImage, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView priceText,
            @NonNull TextView originalPriceText, @NonNull TextView ratingText,
            @NonNull TextView countText, @NonNull TextView badgeText) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.ratingText = ratingText;
        this.countText = countText;
        this.badgeText = badgeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Refused before inflating, since the layout is attached into parent and parent is then
        // the root for bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root this call attaches the inflated content to parent and returns
        // parent, so the result is dropped.
        inflater.inflate(R.layout.product_info, parent);
        // Because the parent is bound, getRoot returns the caller's container.
        return bind(parent);
    }

    @NonNull
    public static ProductInfoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Layouts are checked first, then images, then texts; for a layout lacking both
            // iv_ic_error and tv_title the message names iv_ic_error.
            id = R.id.cl_error_layout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.cl_remote_location_tips;
            ConstraintLayout mLolLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (mLolLayout1 == null) {
                break missingId;
            }

            id = R.id.cl_select_free_shipping_tips;
            ConstraintLayout mProductLayout = ViewBindings.findChildViewById(rootView, id);
            if (mProductLayout == null) {
                break missingId;
            }

            id = R.id.iv_ic_error;
            ImageView txtImage1 = ViewBindings.findChildViewById(rootView, id);
            if (txtImage1 == null) {
                break missingId;
            }

            id = R.id.iv_ic_free_shipping;
            ImageView txtImage2 = ViewBindings.findChildViewById(rootView, id);
            if (txtImage2 == null) {
                break missingId;
            }

            id = R.id.iv_ic_remote_location_tips;
            ImageView txtImage3 = ViewBindings.findChildViewById(rootView, id);
            if (txtImage3 == null) {
                break missingId;
            }

            id = R.id.tv_cart_error;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.tv_free_shipping_add;
            TextView txtContent = ViewBindings.findChildViewById(rootView, id);
            if (txtContent == null) {
                break missingId;
            }

            id = R.id.tv_item_num;
            TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtPrice == null) {
                break missingId;
            }

            id = R.id.tv_local;
            TextView txtOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtOriginalPrice == null) {
                break missingId;
            }

            id = R.id.tv_remote_location_tips;
            TextView txtRating = ViewBindings.findChildViewById(rootView, id);
            if (txtRating == null) {
                break missingId;
            }

            id = R.id.tv_select_free_shipping_tips;
            TextView txtRatingCount = ViewBindings.findChildViewById(rootView, id);
            if (txtRatingCount == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView txtStock = ViewBindings.findChildViewById(rootView, id);
            if (txtStock == null) {
                break missingId;
            }

            // Positional hand-off: mLolLayout1 becomes bodyLayout, mProductLayout footerLayout,
            // and txtStock, found under tv_title, becomes badgeText.
            return new ProductInfoBinding(rootView, headerLayout, mLolLayout1, mProductLayout,
                    txtImage1, txtImage2, txtImage3, txtName, txtContent, txtPrice, txtOriginalPrice,
                    txtRating, txtRatingCount, txtStock);
        }
        // id holds the last resource assigned, which is the one whose lookup just failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
