/*
 * Loads a scene channel page's content through RequestRegistry repositories, keyed by pageId, and
 * publishes each result through its own LiveData for the page to observe. The companion object
 * holds factory functions used by the lazy properties. It also holds the response handlers, which
 * take the view model explicitly and write to the inherited loading and message LiveData. pageId
 * starts at -1 and must be set before loading; most loaders return silently while it is -1. Brands
 * are buffered in brandsList and handed out four at a time by publishFirstBrands, so a caller
 * pages through them by calling it until isBrandsEmpty is true.
 */
package com.pelnelia.android_v2.modules.activity_page.scene_channel.page

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.facade.RequestRegistry
import app.http.ApiCallbacks
import app.network.error.ApiException2
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.group.info.SceneChannelFeaturedChannelsItemInfo
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.info.FeaturedBrandsItemInfo
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.info.SceneChannelPageGroupDetailInfo
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.info.SceneChannelPageInfo
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.view.featured_space.FeaturedSpaceInfo
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.click_coupon.ClickCouponReceiveInfo
import com.pelnelia.android_v2.modules.share.util.AddToCartViewModelHelper
import viewmodel.BaseViewModel

class SceneChannelPageViewModel(application: Application) : BaseViewModel(application) {


    /**
     * Each factory runs only on first access of its lazy property, so a LiveData that is never
     * observed is never created.
     */
    companion object {
        private fun createStandardProductsLiveData(): MutableLiveData<List<StandardProduct>> {
            return MutableLiveData()
        }

        private fun createLoadFailedLiveData(): MutableLiveData<Boolean> {
            return MutableLiveData()
        }

        private fun createFeaturedSpaceLiveData(): MutableLiveData<FeaturedSpaceInfo> {
            return MutableLiveData()
        }

        private fun createChannelsLiveData(): MutableLiveData<List<SceneChannelFeaturedChannelsItemInfo>> {
            return MutableLiveData()
        }

        private fun createBrandsList(): ArrayList<FeaturedBrandsItemInfo> {
            return ArrayList()
        }

        private fun createBrandsLiveData(): MutableLiveData<List<FeaturedBrandsItemInfo>> {
            return MutableLiveData()
        }

        private fun createCouponLiveData(): MutableLiveData<ClickCouponReceiveInfo> {
            return MutableLiveData()
        }

        private fun createCouponSuccessLiveData(): MutableLiveData<Boolean> {
            return MutableLiveData()
        }

        private fun createPageInfoLiveData(): MutableLiveData<SceneChannelPageInfo> {
            return MutableLiveData()
        }

        /**
         * The helper shares this view model's message and loading LiveData, so cart actions drive
         * the same spinner and messages as page loads.
         */
        private fun createAddToCartHelper(viewModel: SceneChannelPageViewModel): AddToCartViewModelHelper {
            return AddToCartViewModelHelper(
                viewModel,
                viewModel.message,
                viewModel.loading,
                viewModel.createErrorListener(true, true, false),
                viewModel.createErrorListener()
            )
        }

        /**
         * Clears the spinner first. With data present, errors are shown as a message but the data
         * still wins and loadFailedLiveData ends false; without data it reports an error and leaves
         * loadFailedLiveData true.
         */
        private fun onPageInfoLoaded(viewModel: SceneChannelPageViewModel, response: BaseResponse<SceneChannelPageInfo>?) {
            viewModel.loading.value = false
            if (response != null && response.data != null) {
                if (!TextUtils.isEmpty(response.getErrors())) {
                    viewModel.message.value = response.getErrors()
                    viewModel.loadFailedLiveData.value = true
                }
                if (response.data != null) {
                    viewModel.pageInfoLiveData.value = response.data
                    viewModel.loadFailedLiveData.value = false
                }
                return
            }
            // Reached when the response or its data is null: the error listener gets a generic
            // ApiException2 and the page is marked as failed.
            viewModel.createErrorListener().onError(ApiException2())
            viewModel.loadFailedLiveData.value = true
        }

        private fun onPageInfoError(viewModel: SceneChannelPageViewModel, error: Throwable) {
            // A transport failure goes through the same listener as an empty response, and it also
            // leaves loadFailedLiveData true.
            viewModel.createErrorListener().onError(error)
            viewModel.loadFailedLiveData.value = true
        }

        /**
         * No error listener is passed for this request, so a null response or null data keeps the
         * previous product list and reports nothing.
         */
        private fun onWeeklyHotDealsLoaded(viewModel: SceneChannelPageViewModel, response: BaseResponse<List<StandardProduct>>?) {
            if (response != null && response.data != null) {
                viewModel.standardProductsLiveData.value = response.data
            }
        }

        private fun onFeaturedSpaceLoaded(viewModel: SceneChannelPageViewModel, response: BaseResponse<FeaturedSpaceInfo>?) {
            // featuredSpaceLiveData is exposed as read-only LiveData; its lazy factory creates a
            // MutableLiveData, which makes this cast hold.
            if (response != null && response.data != null) {
                (viewModel.featuredSpaceLiveData as MutableLiveData<FeaturedSpaceInfo>).value = response.data
            }
        }

        private fun onChannelsLoaded(viewModel: SceneChannelPageViewModel, response: BaseResponse<List<SceneChannelFeaturedChannelsItemInfo>>?) {
            if (response != null && response.data != null) {
                viewModel.channelsLiveData.value = response.data
            }
        }

        private fun onBrandsLoaded(viewModel: SceneChannelPageViewModel, response: BaseResponse<List<FeaturedBrandsItemInfo>>?) {
            if (response != null && response.data != null) {
                // The buffer is cleared only when data is present, so a failed reload keeps
                // unpublished brands. An empty list clears it but publishes nothing, which leaves
                // brandsLiveData at its previous value.
                viewModel.brandsList.clear()
                val data = response.data
                if (data != null && data.isNotEmpty()) {
                    viewModel.brandsList.addAll(data)
                    viewModel.publishFirstBrands()
                }
            }
        }

        /**
         * Clears the spinner set by receiveCoupon, shows any meta errors and stops without
         * signalling success. Otherwise it marks the coupon whose hashId matches as taken and then
         * reports success.
         */
        private fun markCouponTaken(viewModel: SceneChannelPageViewModel, hashId: String, response: BaseResponse<*>?) {
            viewModel.loading.value = false
            if (response != null) {
                val errors = response.meta?.getErrors()
                if (!TextUtils.isEmpty(errors)) {
                    viewModel.message.value = errors
                    return
                }
                val info = viewModel.couponLiveData.value
                if (info != null) {
                    val coupons = info.coupons
                    if (coupons != null) {
                        for (item in coupons) {
                            if (hashId == item.hashId) {
                                item.took = true
                                // re-post the same value so observers refresh the coupon list
                                viewModel.couponLiveData.value = viewModel.couponLiveData.value
                                break
                            }
                        }
                    }
                }
                // Set even when no coupon in couponLiveData matched hashId or the list was not
                // loaded yet.
                viewModel.couponSuccessLiveData.value = true
                return
            }
            // A null response gets a generic error; the spinner has already been cleared above.
            viewModel.createErrorListener().onError(ApiException2())
        }

        private fun onCouponsLoaded(showLoading: Boolean, viewModel: SceneChannelPageViewModel, response: BaseResponse<ClickCouponReceiveInfo?>?) {
            // The spinner is cleared only if loadCoupons turned it on, so silent refreshes do not
            // interfere with another request's spinner.
            if (showLoading) {
                viewModel.loading.value = false
            }
            if (response != null && response.data != null) {
                viewModel.couponLiveData.value = response.data
            }
        }
    }



    val pageInfoLiveData by lazy { createPageInfoLiveData() }
    val standardProductsLiveData by lazy { createStandardProductsLiveData() }
    val featuredSpaceLiveData: LiveData<FeaturedSpaceInfo> by lazy { createFeaturedSpaceLiveData() }
    val channelsLiveData by lazy { createChannelsLiveData() }
    val loadFailedLiveData by lazy { createLoadFailedLiveData() }
    /**
     * Holds the brands not yet published; publishFirstBrands drains it from the front.
     */
    val brandsList: MutableList<FeaturedBrandsItemInfo> by lazy { createBrandsList() }
    val brandsLiveData by lazy { createBrandsLiveData() }

    val couponLiveData by lazy { createCouponLiveData() }
    val couponSuccessLiveData by lazy { createCouponSuccessLiveData() }
    val addToCartHelper by lazy { createAddToCartHelper(this) }

    /**
     * -1 means no page selected, and every loader that checks it returns before sending a request.
     */
    var pageId=-1

    fun loadPageInfo() {
        if(pageId==-1){
            return
        }
        // Cleared by onPageInfoLoaded on a response.
        loading.value = true
        RequestRegistry.sceneChannelRepository
            .loadPageInfo(this, pageId, { response: BaseResponse<SceneChannelPageInfo>? -> onPageInfoLoaded(this, response) }, { onPageInfoError(this,it) })
    }



    fun loadWeeklyHotDeals() {
        if(pageId==-1){
            return
        }
        RequestRegistry.sceneChannelRepository.loadStandardProducts(
            this, pageId, { response -> onWeeklyHotDealsLoaded(this, response) }, null
        )
    }

    /**
     * Unlike the other loaders this one has no pageId check, so it sends the request even while
     * pageId is -1.
     */
    fun loadFeaturedSpace() {
        RequestRegistry.sceneChannelRepository.loadFeaturedSpace(
            this, pageId, { response -> onFeaturedSpaceLoaded(this, response) }, null
        )
    }

    fun loadChannels() {
        if(pageId==-1){
            return
        }
        RequestRegistry.sceneChannelRepository.loadFeaturedChannels(
            this, pageId, { response -> onChannelsLoaded(this, response) }, null
        )
    }




    fun loadBrands() {
        if(pageId==-1){
            return
        }
        RequestRegistry.sceneChannelRepository.loadFeaturedBrands(
            this, pageId, { response -> onBrandsLoaded(this, response) }, null
        )
    }

    /**
     * Moves up to four brands from the buffer into brandsLiveData. With 10 buffered, successive
     * calls publish 4, 4 and 2, and a fourth call publishes an empty list. removeAll drops every
     * buffered element equal to a published one, so equal duplicates further down are removed as
     * well.
     */
    fun publishFirstBrands() {
        val count = if (brandsList.size > 4) 4 else brandsList.size
        val items = ArrayList(brandsList.subList(0, count))
        brandsList.removeAll(items)
        brandsLiveData.setValue(items)
    }

    /**
     * Lets the caller know that every buffered brand has been published and no further page
     * exists.
     */
    val isBrandsEmpty: Boolean
        get() = brandsList.isEmpty()

    /**
     * Uses no pageId. The spinner set here is cleared in markCouponTaken.
     */
    fun receiveCoupon(hashId: String) {
        loading.value = true
        RequestRegistry.couponRepository.applyCouponCode(
            this, hashId, null,
            { response -> markCouponTaken(this, hashId, response) },
            createErrorListener()
        )
    }

    fun loadCoupons(showLoading: Boolean) {
        if(pageId==-1){
            return
        }
        if (showLoading) {
            loading.value = true
        }
        // The request passes the fixed "SceneChannel" string with the page id, and the error
        // listener receives showLoading so that it matches how the spinner was set.
        RequestRegistry.couponRepository.receiveClickCoupon(
            this, pageId, "SceneChannel",
            { response: BaseResponse<ClickCouponReceiveInfo?>? -> onCouponsLoaded(showLoading, this, response) },
            createErrorListener(true, false, showLoading)
        )
    }


    /**
     * 获取分组详情
     * @param pageIndex 页码
     * @param pageSize 分页大小
     * */
    fun loadGroupDetail(context: Context, groupId: Int,pageIndex: Int,pageSize:Int,success: ApiCallbacks.SuccessListener<BaseResponse<SceneChannelPageGroupDetailInfo?>?>, error: ApiCallbacks.ErrorListener) {
        // With either id at -1 neither callback is invoked, so the caller gets no result at all.
        if(pageId==-1||groupId==-1){
            return
        }
        // Results go straight to the caller's listeners rather than through LiveData, so each
        // group can page on its own.
        RequestRegistry.sceneChannelRepository.loadPageGroupDetail(context, pageId, groupId,pageIndex,pageSize, success, error)
    }
}
