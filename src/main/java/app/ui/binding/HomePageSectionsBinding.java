/*
 * Holds thirteen child views of a home-page header layout: a carousel banner and its group, a
 * background image, several plain spacer views, and list views for featured space, banner
 * products, coupons, top categories and a horizontal product list. Only bind is offered, so the
 * caller inflates the layout elsewhere and passes the root, which stays a plain View with no cast.
 * bind checks each id in turn and builds the holder only when all thirteen are present.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.view.featured_space.FeaturedSpaceView;
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.view.top_category_list.TopCategoryListView;
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.click_coupon.ClickableCouponReceiveView;
import com.pelnelia.android_v2.modules.main.home.item.banner_hold_product.BannerProductRecyclerView;
import com.pelnelia.android_v2.modules.main.home.item.hor_product.HomeHorProductListView;
import com.pelnelia.android_v2.modules.store.item.banner.CarouselBanner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomePageSectionsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CarouselBanner banner;

  @NonNull
  public final BannerProductRecyclerView bannerProducts;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ClickableCouponReceiveView couponReceive;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final FeaturedSpaceView featuredSpace;

  @NonNull
  public final HomeHorProductListView horProducts;

  @NonNull
  public final ImageView image;

  /**
   * Bound to the view with id v_carousel_banner_place_holder.
   */
  @NonNull
  public final View separatorBottom;

  /**
   * Bound to the view with id v_bg_bottom.
   */
  @NonNull
  public final View separatorMiddle;

  /**
   * Bound to the view with id v_banner_bg_bottom.
   */
  @NonNull
  public final View separatorTop;

  @NonNull
  public final TopCategoryListView topCategories;

  /**
   * Arguments follow the lookup order in bind, not the field order; several are plain View, so a
   * positional swap compiles silently and binds the wrong view.
   */
  public HomePageSectionsBinding(@NonNull View rootView, @NonNull CarouselBanner banner,
      @NonNull ConstraintLayout container, @NonNull ImageView image,
      @NonNull View separatorTop, @NonNull View separatorMiddle, @NonNull View separatorBottom,
      @NonNull FeaturedSpaceView featuredSpace, @NonNull View divider1, @NonNull View divider2,
      @NonNull BannerProductRecyclerView bannerProducts,
      @NonNull ClickableCouponReceiveView couponReceive,
      @NonNull TopCategoryListView topCategories, @NonNull HomeHorProductListView horProducts) {
    this.rootView = rootView;
    this.banner = banner;
    this.container = container;
    this.image = image;
    this.separatorTop = separatorTop;
    this.separatorMiddle = separatorMiddle;
    this.separatorBottom = separatorBottom;
    this.featuredSpace = featuredSpace;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.bannerProducts = bannerProducts;
    this.couponReceive = couponReceive;
    this.topCategories = topCategories;
    this.horProducts = horProducts;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageSectionsBinding bind(@NonNull View rootView) {
    // Each lookup first sets id and then searches below rootView; a null result leaves the block
    // with id still naming that view, so if both v_top_bg and v_top_list_margin were missing the
    // message would name v_top_bg, the one checked first.
    int id;
    missingId: {
      id = R.id.carousel_banner;
      CarouselBanner banner = (CarouselBanner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_banner_group;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_top_bg_img;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.v_banner_bg_bottom;
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      id = R.id.v_bg_bottom;
      View separatorMiddle = ViewBindings.findChildViewById(rootView, id);
      if (separatorMiddle == null) {
        break missingId;
      }

      id = R.id.v_carousel_banner_place_holder;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.v_featured_space;
      FeaturedSpaceView featuredSpace = (FeaturedSpaceView) ViewBindings.findChildViewById(rootView, id);
      if (featuredSpace == null) {
        break missingId;
      }

      id = R.id.v_top_bg;
      // divider1 takes v_top_bg and divider2 takes v_top_list_margin; these names say nothing
      // about the ids behind them.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.v_top_list_margin;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.view_banner_product_group_background;
      // The cast runs before the null check, so a view with this id but another class throws
      // ClassCastException instead of reaching the missing-ID message.
      BannerProductRecyclerView bannerProducts = (BannerProductRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (bannerProducts == null) {
        break missingId;
      }

      id = R.id.view_coupons;
      ClickableCouponReceiveView couponReceive = (ClickableCouponReceiveView) ViewBindings.findChildViewById(rootView, id);
      if (couponReceive == null) {
        break missingId;
      }

      id = R.id.view_top_category_list;
      TopCategoryListView topCategories = (TopCategoryListView) ViewBindings.findChildViewById(rootView, id);
      if (topCategories == null) {
        break missingId;
      }

      id = R.id.view_weekly_hot_deal;
      HomeHorProductListView horProducts = (HomeHorProductListView) ViewBindings.findChildViewById(rootView, id);
      if (horProducts == null) {
        break missingId;
      }

      return new HomePageSectionsBinding(rootView, banner, container, image, separatorTop, separatorMiddle, separatorBottom, featuredSpace, divider1, divider2, bannerProducts, couponReceive, topCategories, horProducts);
    }
    // getResourceName gives the full package, type and entry name of the missing id, which is
    // appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
