/*
 * Loads the data for a new-arrival page and publishes each result through its own LiveData:
 * catalogs with a product response, featured content, two banner lists, click-to-receive coupons,
 * and loading, status and empty-state flags. Every LiveData and the add-to-cart helper is created
 * lazily by a private factory on first access. Each request goes through RequestRegistry with this
 * view model as its first argument. Its callbacks write results into these LiveData, or errors
 * into the inherited message and loading values or into listeners from createErrorListener.
 * receiveCoupon can only mark a coupon as taken in info that loadNewArrivalCoupons has already
 * loaded.
 */
package com.pelnelia.android_v2.modules.activity_page.new_arrival

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.api.facade.RequestRegistry
import app.network.error.ApiException2
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.modules.activity_page.new_arrival.foot.NewArrivalFootProductInfo
import com.pelnelia.android_v2.modules.activity_page.new_arrival.foot.NewArrivalsCatalogsInfo
import com.pelnelia.android_v2.modules.activity_page.new_arrival.head.featured.info.NewArrivalFeaturedInfo
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.click_coupon.ClickCouponReceiveInfo
import com.pelnelia.android_v2.modules.main.home.item.banner.model.BannerItemInfo
import com.pelnelia.android_v2.modules.main.home.item.banner.model.BannerItemInfo2
import com.pelnelia.android_v2.modules.share.util.AddToCartViewModelHelper
import viewmodel.BaseViewModel

class NewArrivalViewModel(application: Application) : BaseViewModel(application) {

    /**
     * After loadCatalogs, index 0 holds a locally built header entry, and the server's catalogs
     * follow it.
     */
    internal val catalogsLiveData: MutableLiveData<List<NewArrivalsCatalogsInfo>?> by lazy(
            ::createCatalogsLiveData)
    internal val productLiveData: MutableLiveData<BaseResponse<NewArrivalFootProductInfo>> by lazy(
            ::createProductLiveData)
    internal val bannersLiveData: MutableLiveData<List<BannerItemInfo>?> by lazy(
            ::createBannersLiveData)
    internal val banners2LiveData: MutableLiveData<List<BannerItemInfo2>?> by lazy(
            ::createBanners2LiveData)
    internal val featuredLiveData: MutableLiveData<NewArrivalFeaturedInfo?> by lazy(
            ::createFeaturedLiveData)
    internal val couponTookLiveData: MutableLiveData<Boolean?> by lazy(::createCouponTookLiveData)
    internal val couponInfoLiveData: MutableLiveData<ClickCouponReceiveInfo?> by lazy(
            ::createCouponInfoLiveData)
    /**
     * Set by loadFeatured: -1 while the request runs, 0 once data arrives, and 1 on an error or a
     * null response.
     */
    internal val statusLiveData: MutableLiveData<Int> by lazy(::createStatusLiveData)
    /**
     * Shares this view model's message and loading values, so add-to-cart calls show errors and
     * progress in the same place as the page loads.
     */
    internal val addToCartHelper: AddToCartViewModelHelper by lazy(::createAddToCartHelper)
    val catalogsLoadingLiveData: MutableLiveData<Boolean?> by lazy(::createCatalogsLoadingLiveData)
    val noDataLiveData: MutableLiveData<Boolean?> by lazy(::createNoDataLiveData)

    /**
     * Shows the shared loading indicator until the apply callback runs.
     */
    fun receiveCoupon(hashId: String) {
        loading.setValue(true)
        RequestRegistry.couponRepository.applyCouponCode(this, hashId, null, {
            loading.setValue(false)
            // A null response becomes a generic ApiException2 sent through a new default error
            // listener.
            if (it != null) {
                val errors = it.meta?.getErrors()
                // Errors in the response meta take priority: they are shown, and
                // couponTookLiveData is left unchanged.
                if (!TextUtils.isEmpty(errors)) {
                    message.setValue(errors)
                } else if (couponInfoLiveData.getValue() != null && couponInfoLiveData.getValue()!!.coupons != null) {
                    for (couponsInfo in couponInfoLiveData.getValue()!!.coupons!!) {
                        if (hashId == couponsInfo.hashId) {
                            couponsInfo.took = true
                            couponInfoLiveData.setValue(couponInfoLiveData.getValue())
                            break
                        }
                    }

                    // The coupon is reported as taken whether or not a matching entry was found.
                    couponTookLiveData.setValue(true)
                } else {
                    couponTookLiveData.setValue(true)
                }
            } else {
                createErrorListener().onError(ApiException2())
            }
        }, createErrorListener())
    }

    /**
     * The flag decides whether this fetch drives the shared loading indicator, and it is also
     * passed to the error listener factory as its third argument.
     */
    fun loadNewArrivalCoupons(isClickCouponReceive: Boolean) {
        if (isClickCouponReceive) {
            loading.setValue(true)
        }

        RequestRegistry.couponRepository.receiveClickCoupon(this, null, "NewArrival", {
            if (isClickCouponReceive) {
                loading.setValue(false)
            }
            // A null response or null data keeps the previously loaded coupon info.
            if (it != null && it.data != null) {
                couponInfoLiveData.setValue(it.data)
            }
        }, createErrorListener(true, false, isClickCouponReceive))
    }

    fun loadCatalogs() {
        catalogsLoadingLiveData.setValue(true)
        RequestRegistry.homeApi.loadNewArrivalFootProducts(this, null, 1, 24, null, {
            catalogsLoadingLiveData.setValue(false)
            // A null response only clears the loading flag; noDataLiveData is left as it was.
            if (it != null) {
                val errors = it.getErrors()
                // Errors are shown, but any data in the same response is still processed.
                if (errors != null) {
                    message.setValue(errors)
                }
                val data = it.data
                // Adds a header entry named from R.string.recently_update at index 0 of the
                // response's own list, so catalogs [A, B] are published as [header, A, B].
                // productLiveData gets the whole response only when spuList is present.
                if (data?.catalogs != null) {
                    //Header
                    val newArrivalFeaturedInfo = NewArrivalsCatalogsInfo()
                    newArrivalFeaturedInfo.name = MyApp.getAppContext().getString(R.string.recently_update)
                    data.catalogs!!.add(0, newArrivalFeaturedInfo)
                    if (data.spuList != null) {
                        productLiveData.setValue(it)
                    }
                    catalogsLiveData.setValue(data.catalogs)
                    noDataLiveData.setValue(false)
                } else {
                    noDataLiveData.setValue(true)
                }
            }
        }, {
            // A failed request counts as no data, so the empty state shows as well as the error.
            catalogsLoadingLiveData.setValue(false)
            noDataLiveData.setValue(true)
            createErrorListener().onError(it)
        })
    }

    private fun createFeaturedLiveData(): MutableLiveData<NewArrivalFeaturedInfo?> {
        return MutableLiveData()
    }

    private fun createBannersLiveData(): MutableLiveData<List<BannerItemInfo>?> {
        return MutableLiveData()
    }

    private fun createBanners2LiveData(): MutableLiveData<List<BannerItemInfo2>?> {
        return MutableLiveData()
    }

    private fun createCatalogsLiveData(): MutableLiveData<List<NewArrivalsCatalogsInfo>?> {
        return MutableLiveData()
    }

    private fun createProductLiveData(): MutableLiveData<BaseResponse<NewArrivalFootProductInfo>> {
        return MutableLiveData()
    }

    fun loadFeatured() {

        // Setting -1 before the request lets observers tell that a load is in progress.
        statusLiveData.setValue(-1)
        RequestRegistry.homeApi.loadNewArrivalFeatured(this, {
            if (it != null) {
                // If the response has both errors and data, status goes to 1 and then to 0, so the
                // data wins.
                if (!TextUtils.isEmpty(it.getErrors())) {
                    message.setValue(it.getErrors())
                    statusLiveData.setValue(1)
                }
                if (it.data != null) {
                    statusLiveData.setValue(0)
                    featuredLiveData.setValue(it.data)
                }
            } else {
                statusLiveData.setValue(1)
                createErrorListener().onError(ApiException2())
            }
        }, {
            statusLiveData.setValue(1)
            createErrorListener().onError(it)
        })
    }

    fun loadBanners() {
        // No error callback is given, and a null response or null data keeps the current banners.
        RequestRegistry.homeApi.loadBannerItems(this, {
            if (it != null && it.data != null) {
                bannersLiveData.setValue(it.data)
            }
        }, null)
    }

    fun loadBanners2() {
        // Same handling as loadBanners, but for the second banner list.
        RequestRegistry.homeApi.loadBannerItemsSecond(this, {
            if (it != null && it.data != null) {
                banners2LiveData.setValue(it.data)
            }
        }, null)
    }

    private fun createCouponInfoLiveData(): MutableLiveData<ClickCouponReceiveInfo?> {
        return MutableLiveData()
    }

    private fun createStatusLiveData(): MutableLiveData<Int> {
        return MutableLiveData()
    }

    private fun createCouponTookLiveData(): MutableLiveData<Boolean?> {
        return MutableLiveData()
    }

    private fun createNoDataLiveData(): MutableLiveData<Boolean?> {
        return MutableLiveData()
    }

    /**
     * The two error listeners are built with different flags; the helper decides which one it
     * uses.
     */
    private fun createAddToCartHelper(): AddToCartViewModelHelper {
        return AddToCartViewModelHelper(
                this,
                message,
                loading,
                createErrorListener(true, true, false),
                createErrorListener()
        )
    }

    private fun createCatalogsLoadingLiveData(): MutableLiveData<Boolean?> {
        return MutableLiveData()
    }
}
