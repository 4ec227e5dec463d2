/*
 * Wraps an already inflated store home view and exposes a carousel, a banner frame, two images, a
 * category row and title, two horizontal product lists and a coupon view. There is no inflate
 * here, so callers pass a root they created elsewhere, and any View type is accepted. bind checks
 * nine IDs in alphabetical order and throws a NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.click_coupon.ClickableCouponReceiveView;
import com.pelnelia.android_v2.modules.share.ui.customview.FilletLayout;
import com.pelnelia.android_v2.modules.store.item.banner.CarouselBanner;
import com.pelnelia.android_v2.modules.store.item.hor_product.StoreHomeHorProductListView;

public final class StoreHomeBinding implements ViewBinding {
    /**
     * Kept as a plain View, so bind places no constraint on the root's type.
     */
    @NonNull
    public final View rootView;

    /**
     * Bound from R.id.carousel_banner.
     */
    @NonNull
    public final CarouselBanner carouselBanner;

    /**
     * Bound from R.id.fl_single_banner.
     */
    @NonNull
    public final FilletLayout filletLayout;

    /**
     * imageView1 comes from R.id.iv_single_banner and imageView2 from R.id.iv_store_head_bg.
     */
    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    /**
     * linearLayout comes from R.id.ll_category and titleText from R.id.tv_category.
     */
    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Bound from R.id.v_best_sellers_list.
     */
    @NonNull
    public final StoreHomeHorProductListView productListView;

    /**
     * Bound from R.id.v_click_coupon_receive.
     */
    @NonNull
    public final ClickableCouponReceiveView couponReceiveView;

    /**
     * Bound from R.id.v_new_arrivals_list. It shares its type with productListView, so a swap
     * between the two would compile without any error.
     */
    @NonNull
    public final StoreHomeHorProductListView secondProductListView;

    /**
     * Stores each argument without checks. The pairs of same-typed parameters, imageView1 and
     * imageView2 as well as the two product lists, depend on callers passing them in this order.
     */
    public StoreHomeBinding(@NonNull View rootView, @NonNull CarouselBanner carouselBanner,
      @NonNull FilletLayout filletLayout, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout, @NonNull TextView titleText,
      @NonNull StoreHomeHorProductListView productListView,
      @NonNull ClickableCouponReceiveView couponReceiveView,
      @NonNull StoreHomeHorProductListView secondProductListView) {
        this.rootView = rootView;
        this.carouselBanner = carouselBanner;
        this.filletLayout = filletLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.linearLayout = linearLayout;
        this.titleText = titleText;
        this.productListView = productListView;
        this.couponReceiveView = couponReceiveView;
        this.secondProductListView = secondProductListView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * All nine lookups must succeed before any binding exists. The first failure skips to the
     * exception and nothing is built.
     */
    @NonNull
    public static StoreHomeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in alphabetical ID order, so if several are missing,
            // R.id.carousel_banner is reported before the rest.
            id = R.id.carousel_banner;
            CarouselBanner carouselBanner = ViewBindings.findChildViewById(rootView, id);
            if (carouselBanner == null) {
                break missingId;
            }

            id = R.id.fl_single_banner;
            FilletLayout filletLayout = ViewBindings.findChildViewById(rootView, id);
            if (filletLayout == null) {
                break missingId;
            }

            id = R.id.iv_single_banner;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.iv_store_head_bg;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.ll_category;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.tv_category;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // A view under this ID that is not a StoreHomeHorProductListView fails the assignment
            // with ClassCastException rather than returning null.
            id = R.id.v_best_sellers_list;
            StoreHomeHorProductListView productListView = ViewBindings.findChildViewById(rootView, id);
            if (productListView == null) {
                break missingId;
            }

            // Typed as ClickableCouponReceiveView, so the view under this ID must be of that type.
            id = R.id.v_click_coupon_receive;
            ClickableCouponReceiveView couponReceiveView = ViewBindings.findChildViewById(rootView, id);
            if (couponReceiveView == null) {
                break missingId;
            }

            id = R.id.v_new_arrivals_list;
            StoreHomeHorProductListView secondProductListView = ViewBindings.findChildViewById(rootView, id);
            if (secondProductListView == null) {
                break missingId;
            }

            // Argument order matters: productListView here is the best-sellers view and
            // secondProductListView is the new-arrivals view.
            return new StoreHomeBinding(rootView, carouselBanner, filletLayout, imageView1,
                    imageView2, linearLayout, titleText, productListView, couponReceiveView,
                    secondProductListView);
        }
        // id holds the last ID tried, which is the missing one, and its resource name gives a
        // readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
