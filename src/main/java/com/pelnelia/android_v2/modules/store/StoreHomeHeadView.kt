/*
 * Builds the store home header: a RelativeLayout that inflates its own layout, binds it, and fills
 * its sections from data the screen pushes in. Its sections are a carousel, a top banner, a side
 * banner, a coupon strip and two horizontal product lists. The constructors call initViews, which
 * sets the binding and gives each product list a fixed type. After that, callers use bindInfo or
 * the individual setters in any order. bindInfo sizes and loads the top banner, sets the title,
 * shows or hides both product sections and the side banner, and wires the catalog click. Banner
 * clicks go to companion handlers that pass the banner's link to ZalmeLin.parseUri.
 */
package com.pelnelia.android_v2.modules.store

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLin
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.click_coupon.ClickCouponReceiveInfo
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.click_coupon.ClickableCouponReceiveItemView
import com.pelnelia.android_v2.modules.main.home.item.banner.model.BannerItemInfo2
import com.pelnelia.android_v2.modules.store.item.hor_product.StoreHomeHorProductListView
import com.pelnelia.android_v2.modules.store.model.StoreHomeInfo
import com.pelnelia.android_v2.modules.store.model.StoreHomeInfo.BannerInfo
import app.ui.binding.StoreHomeBinding
import app.navigation.IntentNavigator
import app.image.ImageLoader2
import app.spans.ScreenUtils

class StoreHomeHeadView : RelativeLayout {
  /**
   * Set in initViews, which every constructor calls, so the binding exists before any public
   * method can run.
   */
  lateinit var binding: StoreHomeBinding

  constructor(context: Context) : super(
    context) {
    initViews()
  }

  constructor(context: Context, attrs: AttributeSet?) : super(
    context, attrs) {
    initViews()
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context, attrs, defStyleAttr) {
    initViews()
  }

  private fun initViews() {
    // Inflation must come before bind(this): binding looks up the child views that inflate has
    // just attached to this layout.
    inflate(context, R.layout.store_home_head_view, this)
    binding = StoreHomeBinding.bind(this)
    // secondProductListView is always the new-arrivals list and productListView the best-sellers
    // list; the setters and icon methods below rely on this pairing.
    binding.secondProductListView.setup(StoreHomeHorProductListView.ListType.TYPE_NEW_ARRIVALS)
    binding.productListView.setup(StoreHomeHorProductListView.ListType.TYPE_BEST_SELLERS)
    binding.couponReceiveView.recyclerViewItem = true

    // The carousel ratio is set once here and never changes; 414 is the same base width that
    // bindInfo uses to size the top banner.
    binding.carouselBanner.setImgRatio("414:190")
  }

  fun setCarouselBannerData(dataList: List<BannerItemInfo2?>?) {
    // A null or empty list hides the carousel, but the list is still handed on below. A list
    // holding only nulls stays visible and passes an empty list once the nulls are filtered out.
    if (dataList == null || dataList.isEmpty()) binding.carouselBanner.setVisibility(GONE)
    else binding.carouselBanner.setVisibility(VISIBLE)

    // Null entries are dropped and a null list stays null through the safe call.
    binding.carouselBanner.setData2(dataList?.filterNotNull())
  }

  fun setNewArrivalsProductInfo(productList: List<StandardProduct?>?) {
    // As with best sellers, a null list passes through as null and null products are removed.
    binding.secondProductListView.setStanderProductList(productList?.filterNotNull())
  }

  fun setBestSellersProductInfo(productList: List<StandardProduct?>?) {
    binding.productListView.setStanderProductList(productList?.filterNotNull())
  }

  fun setClickCouponReceiveInfo(info: ClickCouponReceiveInfo) {
    binding.couponReceiveView.setDataInfo(info)
  }

  fun setOnCouponReceiveListener(listener: ClickableCouponReceiveItemView.ItemClickListener) {
    binding.couponReceiveView.setOnCouponReceiveListener(listener)
  }

  fun setSingleBannerInfo(bannerInfo: BannerInfo?) {
    // The listener is cleared as well as the view hidden, so a hidden side banner cannot keep
    // acting on an earlier banner's link.
    if (bannerInfo == null || TextUtils.isEmpty(bannerInfo.imageUrl)) {
      binding.filletLayout.setVisibility(GONE)
      binding.filletLayout.setOnClickListener(null)
    } else {
      binding.filletLayout.setVisibility(VISIBLE)
      ImageLoader2.getInstance().with(binding.imageView1).load(bannerInfo.imageUrl, binding.imageView1)
      // No link check here, unlike the top banner: a click always forwards whatever link the
      // banner holds.
      binding.filletLayout.setOnClickListener { onSingleBannerClick(this, bannerInfo, it) }
    }
  }

  /**
   * Takes index only to pass it through to catalog navigation when the header is clicked. The top
   * banner is sized from the screen width before its image loads.
   */
  fun bindInfo(index: Int, info: StoreHomeInfo) {
    val bannerInfo = info.banner
    if (bannerInfo == null || TextUtils.isEmpty(bannerInfo.imageUrl)) {
      binding.imageView2.setVisibility(GONE)
    } else {
      binding.imageView2.setVisibility(VISIBLE)
      // Float division keeps the ratio fractional: a 1080 px wide screen gives 1080 × (120 / 414)
      // ≈ 313.04, which toInt truncates to 313 px.
      val imageHeight: Float = ScreenUtils.getScreenWidth(context) * (120 / 414F)
      binding.imageView2.layoutParams.height = imageHeight.toInt()
      ImageLoader2.getInstance().with(binding.imageView2).load(bannerInfo.imageUrl, binding.imageView2)

      // A click handler is attached only when the banner has a non-empty link; otherwise the image
      // shows but is not wired here.
      if (!TextUtils.isEmpty(bannerInfo.link)) {
        binding.imageView2.setOnClickListener { onTopBannerClick(this, bannerInfo, it) }
      }
    }

    binding.titleText.text = info.catalogsName
    setNewArrivalIcon(info.displayNewArrival,
                      info.newArrivalIcon,
                      info.newArrivalBorder)
    setSingleBannerInfo(info.sideBanner)
    setBestSellerIcon(info.displayBestSeller,
                      info.bestSellerIcon)
    // The whole title row opens the catalog, carrying this header's index and the full info
    // object.
    binding.linearLayout.setOnClickListener { onCatalogClick(this, index, info, it) }
  }

  /**
   * When the flag is false the section is hidden and the icon URLs are ignored; when true both the
   * icon and the border URL are bound.
   */
  fun setNewArrivalIcon(displayNewArrival: Boolean,
                        iconUrl: String?,
                        iconBorderUrl: String?) {
    if (!displayNewArrival) {
      binding.secondProductListView.setVisibility(GONE)
    } else {
      binding.secondProductListView.setVisibility(VISIBLE)
      binding.secondProductListView.bindBanner(iconUrl, iconBorderUrl)
    }
  }

  fun setBestSellerIcon(displayBestSeller: Boolean, iconUrl: String?) {
    if (!displayBestSeller) {
      binding.productListView.setVisibility(GONE)
    } else {
      binding.productListView.setVisibility(VISIBLE)
      // Best sellers have no border image, so null is passed in that slot.
      binding.productListView.bindBanner(iconUrl, null)
    }
  }

  companion object {
    /**
     * All three handlers take the header explicitly and use only its context; the clicked view
     * parameter is not read.
     */
    private fun onTopBannerClick(view: StoreHomeHeadView,
                         info: BannerInfo,
                         clickView: View) {
      ZalmeLin.parseUri(view.context, info.link)
    }

    private fun onSingleBannerClick(view: StoreHomeHeadView,
                            info: BannerInfo,
                            clickView: View) {
      ZalmeLin.parseUri(view.context, info.link)
    }

    private fun onCatalogClick(view: StoreHomeHeadView,
                               index: Int,
                               info: StoreHomeInfo,
                               clickView: View) {
      IntentNavigator(view.context).openStoreCatalog(index, null, info)
    }
  }

}
