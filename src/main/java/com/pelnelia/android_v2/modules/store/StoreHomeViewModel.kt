/*
 * Backs the store home screen. Each load method sends one request through RequestRegistry for the
 * current storeId and posts the result into LiveData fields that are created on first access. The
 * response handlers live in the companion and receive the view model. They update the shared
 * loading and message LiveData inherited from BaseViewModel, plus per-section flags. Best-seller
 * and new-arrival products are kept in plain properties; observers learn they are ready through
 * the loaded flags, which drop to false when a request starts and rise to true on success or
 * failure. storeId is read when each request is made, so it must be set before any load call.
 */
package com.pelnelia.android_v2.modules.store

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.api.facade.RequestRegistry
import app.network.error.ApiException2
import app.http.ApiCallbacks
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.CategoryInfo
import com.pelnelia.android_v2.model.ProductCategoryData
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.model.WaterfallsListInfo
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.click_coupon.ClickCouponReceiveInfo
import com.pelnelia.android_v2.modules.main.home.item.banner.model.BannerItemInfo2
import com.pelnelia.android_v2.modules.share.util.AddToCartViewModelHelper
import com.pelnelia.android_v2.modules.store.model.StoreHomeInfo
import viewmodel.BaseViewModel

class StoreHomeViewModel(application: Application) : BaseViewModel(application) {

  /**
   * Each LiveData below is created lazily on first access through its companion factory, so
   * observers and handlers share the same instance from then on.
   */
  val storeHomeLiveData by lazy { createStoreHomeLiveData() }
  val homeEmptyFlag by lazy { createHomeEmptyFlagLiveData() }
  val bannerLiveData by lazy { createBannerLiveData() }
  val catalogLoadingFlag by lazy { createCatalogLoadingLiveData() }
  val categoryListData by lazy { createCategoryListLiveData() }
  val bestSellersLoadedFlag by lazy { createBestSellersLoadedLiveData() }
  val newArrivalsLoadedFlag by lazy { createNewArrivalsLoadedLiveData() }
  val waterfallLiveData by lazy { createWaterfallLiveData() }
  val couponReceiveInfoData by lazy { createCouponReceiveLiveData() }
  val couponTookFlag by lazy { createCouponTookLiveData() }

  /**
   * The helper shares this view model's message and loading LiveData and gets two error listeners
   * built with different flag sets.
   */
  val addToCartHelper by lazy { createAddToCartHelper(this) }
  /**
   * Read this only after bestSellersLoadedFlag turns true; it stays null until a response with
   * data arrives.
   */
  var bestSellerProducts: List<StandardProduct?>? = null
    private set
  var newArrivalProducts: List<StandardProduct?>? = null
    private set
  /**
   * -1 means no store chosen yet; requests sent before it is set carry -1 as the store id.
   */
  var storeId = -1

  /**
   * Loading is turned on here and turned off only by onCouponReceived. Request failures go to the
   * default error listener instead.
   */
  fun receiveCoupon(hashId: String) {
    loading.value = true

    RequestRegistry.couponRepository.applyCouponCode(this, hashId, null,
                                                  { response ->
                                                    onCouponReceived(this,
                                                                     hashId,
                                                                     response)
                                                  },
                                                  createErrorListener())
  }

  /**
   * Asks for page 1 with 20 items. The flag is false while the request is in flight and becomes
   * true in both the success and the error handler.
   */
  fun loadBestSellers() {
    bestSellersLoadedFlag.value = false

    RequestRegistry
      .accountRepository
      .getProductCategory(this, storeId, 1, 20, null, null, null,
         { response -> onBestSellersLoaded(this, response) },
         { error -> onBestSellersError(this, error) })
  }

  /**
   * No error listener is passed, so a failed request leaves bannerLiveData at its previous value.
   */
  fun loadBanners() {
    RequestRegistry
      .brandCategoryRepository
      .loadBannerItemsSecond(this, storeId, { onBannersLoaded(this, it) }, null)
  }

  /**
   * Unlike the other loaders, this neither uses this view model as the request owner nor touches
   * any LiveData; results go only to the caller's listeners.
   */
  fun fetchProductCategory(context: Context,
                           categoryId: Int,
                           page: Int,
                           listener: ApiCallbacks.SuccessListener<BaseResponse<ProductCategoryData?>>,
                           errorListener: ApiCallbacks.ErrorListener) {
    RequestRegistry
      .brandCategoryRepository
      .loadProductCategories(context, categoryId, storeId, page, null, null, null, listener, errorListener)
  }

  /**
   * The same showLoading value reaches the error listener and the success handler, so loading is
   * reset only when this call turned it on.
   */
  fun loadCouponReceiveInfo(showLoading: Boolean) {
    if (showLoading) loading.value = true

    RequestRegistry.couponRepository.receiveClickCoupon(this,
                                                           storeId,
                                                           "Store",
                                                           { response ->
                                                             onCouponReceiveInfoLoaded(showLoading,
                                                                                       this,
                                                                                       response)
                                                           },
                                                           createErrorListener(true,
                                                                               false,
                                                                               showLoading))
  }

  /**
   * First page of 20 products filtered by "new_arrival"; flag handling matches loadBestSellers.
   */
  fun loadNewArrivals() {
    newArrivalsLoadedFlag.value = false

    RequestRegistry
      .homeApi
      .loadProductCategory(this, null, storeId, 1, 20,
         "new_arrival", null, null,
         { response -> onNewArrivalsLoaded(this, response) },
         { error -> onNewArrivalsError(this, error) })
  }

  /**
   * A null error listener means failures are silent and waterfallLiveData keeps its old value.
   */
  fun loadWaterfalls() {
    RequestRegistry
      .brandCategoryRepository
      .loadWaterfalls(this, null, storeId, { onWaterfallsLoaded(this, it) }, null)
  }

  /**
   * Success and failure both end by setting catalogLoadingFlag: false only when categories
   * arrived, true otherwise.
   */
  fun loadCategories() {
    RequestRegistry
      .brandCategoryRepository
      .loadCategories(this, null, storeId,
         { response -> onCategoriesLoaded(this, response) },
         { error -> onCategoriesError(this, error) })
  }

  /**
   * The home request drives loading and homeEmptyFlag, which tells the screen whether to show an
   * empty state.
   */
  fun loadStoreHome() {
    loading.value = true

    RequestRegistry.brandCategoryRepository.loadStoreHome(this, storeId,
                                                  { response -> onStoreHomeLoaded(this, response) },
                                                  { error -> onStoreHomeError(this, error) })
  }

  companion object {

    private fun createStoreHomeLiveData(): MutableLiveData<StoreHomeInfo> {
      return MutableLiveData<StoreHomeInfo>()
    }

    private fun createWaterfallLiveData(): MutableLiveData<WaterfallsListInfo> {
      return MutableLiveData<WaterfallsListInfo>()
    }

    private fun createHomeEmptyFlagLiveData(): MutableLiveData<Boolean> {
      return MutableLiveData<Boolean>()
    }

    private fun createBannerLiveData(): MutableLiveData<List<BannerItemInfo2>> {
      return MutableLiveData<List<BannerItemInfo2>>()
    }

    private fun createCategoryListLiveData(): MutableLiveData<List<CategoryInfo>> {
      return MutableLiveData<List<CategoryInfo>>()
    }

    private fun createCouponReceiveLiveData(): MutableLiveData<ClickCouponReceiveInfo> {
      return MutableLiveData<ClickCouponReceiveInfo>()
    }

    private fun createCouponTookLiveData(): MutableLiveData<Boolean> {
      return MutableLiveData<Boolean>()
    }

    private fun createBestSellersLoadedLiveData(): MutableLiveData<Boolean> {
      return MutableLiveData<Boolean>()
    }

    private fun createCatalogLoadingLiveData(): MutableLiveData<Boolean> {
      return MutableLiveData<Boolean>()
    }

    private fun createNewArrivalsLoadedLiveData(): MutableLiveData<Boolean> {
      return MutableLiveData<Boolean>()
    }

    private fun createAddToCartHelper(viewModel: StoreHomeViewModel): AddToCartViewModelHelper {
      return AddToCartViewModelHelper(viewModel,
                                      viewModel.message,
                                      viewModel.loading,
                                      viewModel.createErrorListener(true, true, false),
                                      viewModel.createErrorListener()
      )
    }

    /**
     * A non-empty meta error string counts as failure: the message is shown and neither the coupon
     * list nor couponTookFlag changes.
     */
    private fun onCouponReceived(viewModel: StoreHomeViewModel,
                                 hashId: String,
                                 response: BaseResponse<*>?) {
      viewModel.loading.value = false

      if (response != null) {
        // A missing meta or missing error text becomes an empty string and is treated as success.
        val metaErrorString: String = response.meta?.getErrors() ?: ""

        if (!metaErrorString.isEmpty()) {
          viewModel.message.value = metaErrorString
        } else {
          val couponReceiveInfo = viewModel.couponReceiveInfoData.value

          if (couponReceiveInfo != null) {
            val itemInfoList = couponReceiveInfo.coupons

            if (itemInfoList != null) {
              // Mark the received coupon as taken and re-post the info so observers refresh.
              for (itemInfo in itemInfoList) {
                // The loop stops at the first coupon whose hashId matches, so with duplicate ids
                // only the first is marked.
                if (hashId == itemInfo.hashId) {
                  itemInfo.took = true
                  viewModel.couponReceiveInfoData.value = viewModel.couponReceiveInfoData.value
                  break
                }
              }
            }
          }

          // Set on every success, even when no coupon info was cached or no hashId matched.
          viewModel.couponTookFlag.value = true
        }
      } else {
        // A null response is reported as a generic ApiException2 through the default error
        // listener.
        viewModel.createErrorListener()
          .onError(ApiException2())
      }
    }

    /**
     * The error is not reported to the user; only the flag is raised so observers stop waiting.
     */
    private fun onBestSellersError(viewModel: StoreHomeViewModel, error: Throwable) {
      viewModel.bestSellersLoadedFlag.value = true
    }

    private fun onBannersLoaded(viewModel: StoreHomeViewModel,
                                response: BaseResponse<List<BannerItemInfo2>?>?) {
      // Only a response with data replaces the banner list; otherwise the earlier list stays.
      if (response != null && response.data != null) viewModel.bannerLiveData
        .value = response.data!!
    }

    private fun onCouponReceiveInfoLoaded(showLoading: Boolean,
                                          viewModel: StoreHomeViewModel,
                                          response: BaseResponse<ClickCouponReceiveInfo?>?) {
      // Mirrors loadCouponReceiveInfo: loading is cleared only if that call set it.
      if (showLoading) viewModel.loading.value = false

      if (response != null && response.data != null) {
        viewModel.couponReceiveInfoData
          .value = response.data!!
      }
    }

    private fun onCategoriesError(viewModel: StoreHomeViewModel, error: Throwable) {
      viewModel.createErrorListener().onError(error)
      // catalogLoadingFlag true means the load failed or returned no data, as in
      // onCategoriesLoaded's else branch.
      viewModel.catalogLoadingFlag.value = true
    }

    private fun onCategoriesLoaded(viewModel: StoreHomeViewModel,
                                   response: BaseResponse<List<CategoryInfo>?>?) {
      if (response != null && response.data != null) {
        viewModel.categoryListData.value = response.data!!
        viewModel.catalogLoadingFlag.value = false
      } else {
        viewModel.catalogLoadingFlag.value = true
      }
    }

    private fun onNewArrivalsError(viewModel: StoreHomeViewModel, error: Throwable) {
      viewModel.newArrivalsLoadedFlag.value = true
    }

    private fun onNewArrivalsLoaded(viewModel: StoreHomeViewModel,
                                    response: BaseResponse<ProductCategoryData?>?) {
      var products: List<StandardProduct?>? = null

      // Leaves products null when the response or its data is null.
      if (response != null) if (response.data != null) products = response.data!!.standardProductList

      // Null or empty results keep the previous newArrivalProducts. By contrast,
      // onBestSellersLoaded overwrites bestSellerProducts whenever data is present.
      if (products != null && !products.isEmpty()) viewModel.newArrivalProducts = products

      viewModel.newArrivalsLoadedFlag.value = true
    }

    private fun onStoreHomeLoaded(viewModel: StoreHomeViewModel,
                                  response: BaseResponse<StoreHomeInfo?>?) {
      viewModel.loading.value = false

      if (response != null) {
        // When a response has both errors and data, the message is shown and the flag goes true,
        // then the data block below sets it back to false, so the home still renders.
        if (!TextUtils.isEmpty(response.getErrors())) {
          viewModel.message.value = response.getErrors()
          viewModel.homeEmptyFlag.value = true
        }

        if (response.data != null) {
          viewModel.storeHomeLiveData.value = response.data!!
          viewModel.homeEmptyFlag.value = false
        }
      } else {
        // A null response is reported as a generic ApiException2 and the home is marked empty.
        viewModel.createErrorListener()
          .onError(ApiException2())
        viewModel.homeEmptyFlag.value = true
      }
    }

    private fun onStoreHomeError(viewModel: StoreHomeViewModel, error: Throwable) {
      viewModel.createErrorListener().onError(error)
      // Any request failure shows the error and marks the home empty; loading is not reset here.
      viewModel.homeEmptyFlag.value = true
    }

    private fun onWaterfallsLoaded(viewModel: StoreHomeViewModel,
                                   response: BaseResponse<WaterfallsListInfo?>?) {
      if (response != null && response.data != null) {
        viewModel.waterfallLiveData
          .value = response.data!!
      }
    }

    private fun onBestSellersLoaded(viewModel: StoreHomeViewModel,
                                    response: BaseResponse<ProductCategoryData>?) {
      // Whenever data is present the list is replaced, even by a null or empty product list, and
      // the flag is raised on every path.
      if (response != null && response.data != null) viewModel.bestSellerProducts = response.data!!.standardProductList

      viewModel.bestSellersLoadedFlag.value = true
    }

  }
}
