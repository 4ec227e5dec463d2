/*
 * Loads the account's coupons and three paged lists of gift rewards, and publishes the results,
 * loading flags and list-footer states through LiveData for a screen to observe. Each LiveData is
 * created lazily by its matching companion factory the first time it is read. loadCoupons makes
 * one repository request and splits the returned coupons by status. loadGiftRewards picks the
 * LiveData trio for the requested reward type, works out the next page from the last published
 * page, and appends the new items to the old ones when paging. Both methods clear their loading
 * flags on every callback path and report failures through message or createErrorListener.
 */
package com.pelnelia.android_v2.modules.main.account.my_benefits

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.CouponInfo
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.model.MyCouponInfo
import com.pelnelia.android_v2.modules.main.account.my_benefits.gift_rewards.GiftRewardsInfo
import com.pelnelia.android_v2.modules.main.account.my_benefits.gift_rewards.GiftRewardsPageInfo
import status.GiftRewardsType
import app.network.error.ApiException2
import app.recyclerview.loadmore.FooterState
import app.api.facade.RequestRegistry
import viewmodel.BaseViewModel
import app.recycler.module.AdapterItem

class MyBenefitsViewModel(application: Application) : BaseViewModel(application) {


    /**
     * Each factory returns a new, empty MutableLiveData, so observers see null until a load method
     * posts its first value.
     */
    companion object {
        private fun createCouponLiveData(): MutableLiveData<MyCouponInfo> =
            MutableLiveData<MyCouponInfo>()

        private fun createCouponsLoadingLiveData(): MutableLiveData<Boolean> =
            MutableLiveData<Boolean>()

        private fun createAvailablePagesLiveData(): MutableLiveData<GiftRewardsPageInfo> =
            MutableLiveData<GiftRewardsPageInfo>()

        private fun createClaimedPagesLiveData(): MutableLiveData<GiftRewardsPageInfo> =
            MutableLiveData<GiftRewardsPageInfo>()

        private fun createExpiredPagesLiveData(): MutableLiveData<GiftRewardsPageInfo> =
            MutableLiveData<GiftRewardsPageInfo>()

        private fun createAvailableLoadingLiveData(): MutableLiveData<Boolean> =
            MutableLiveData<Boolean>()

        private fun createAvailableLoadMoreLiveData(): MutableLiveData<FooterState> =
            MutableLiveData<FooterState>()


        private fun createClaimedLoadingLiveData(): MutableLiveData<Boolean> =
            MutableLiveData<Boolean>()

        private fun createClaimedLoadMoreLiveData(): MutableLiveData<FooterState> =
            MutableLiveData<FooterState>()

        private fun createExpiredLoadingLiveData(): MutableLiveData<Boolean> =
            MutableLiveData<Boolean>()

        private fun createExpiredLoadMoreLiveData(): MutableLiveData<FooterState> =
            MutableLiveData<FooterState>()

    }

    val coupons: MutableLiveData<MyCouponInfo> by lazy { createCouponLiveData() }
    val couponsLoading: MutableLiveData<Boolean> by lazy { createCouponsLoadingLiveData() }
    /**
     * There is one page holder per reward type. Each holds every item gathered so far plus the
     * last page number fetched, which loadGiftRewards reads back to pick the next page.
     */
    val availablePages: MutableLiveData<GiftRewardsPageInfo> by lazy { createAvailablePagesLiveData() }
    val claimedPages: MutableLiveData<GiftRewardsPageInfo> by lazy { createClaimedPagesLiveData() }
    val expiredPages: MutableLiveData<GiftRewardsPageInfo> by lazy { createExpiredPagesLiveData() }
    val availableLoading: MutableLiveData<Boolean> by lazy { createAvailableLoadingLiveData() }
    val claimedLoading: MutableLiveData<Boolean> by lazy { createClaimedLoadingLiveData() }
    val expiredLoading: MutableLiveData<Boolean> by lazy { createExpiredLoadingLiveData() }
    val availableLoadMore: MutableLiveData<FooterState> by lazy { createAvailableLoadMoreLiveData() }
    val claimedLoadMore: MutableLiveData<FooterState> by lazy { createClaimedLoadMoreLiveData() }
    val expiredLoadMore: MutableLiveData<FooterState> by lazy { createExpiredLoadMoreLiveData() }

    /**
     * Every path through both callbacks clears couponsLoading and sets coupons exactly once, so the view
     * is never left waiting.
     */
    fun loadCoupons() {
        couponsLoading.value = true
        RequestRegistry.couponRepository.requestCouponInfos(
            this,
            { response->
                couponsLoading.value =false
                // The response data is cast without checking element types; a null response or
                // null data gives null here.
                val couponList: List<CouponInfo>? = response?.data as List<CouponInfo>?
                if (!TextUtils.isEmpty(response?.getErrors())) {
                    message.value =(response?.getErrors())
                    coupons.value =(MyCouponInfo(ArrayList(), ArrayList(), ArrayList()))
                    return@requestCouponInfos
                }
                if (couponList == null) {
                    couponsLoading.value =false
                    coupons.value =(MyCouponInfo(ArrayList(), ArrayList(), ArrayList()))
                    createErrorListener().onError(ApiException2())
                    return@requestCouponInfos
                }

                // Sort the coupons into usable, used and expired lists by their status
                val myCouponInfo =
                    couponList?.let { info ->
                        val validCouponList = ArrayList<CouponInfo>()
                        val invalidCouponList = ArrayList<CouponInfo>()
                        val expiraCouponList = ArrayList<CouponInfo>()
                        // A status that matches none of the three constants hits no branch, so
                        // that coupon appears in none of the lists.
                        info.map {
                            when (it.status) {
                                CouponInfo.STATE_VALID -> {
                                    validCouponList.add(it)
                                }

                                CouponInfo.STATE_USED -> {
                                    invalidCouponList.add(it)
                                }

                                CouponInfo.STATE_EXPIRED -> {
                                    expiraCouponList.add(it)
                                }
                            }
                        }
                        MyCouponInfo(validCouponList, invalidCouponList, expiraCouponList)
                    }
                coupons.value = (myCouponInfo)
            },
            {
                couponsLoading.value =(false)
                coupons.value =(MyCouponInfo(ArrayList(), ArrayList(), ArrayList()))
                createErrorListener().onError(it)
            })
    }

    /**
     * Fetches one page of four rewards of the given type; with loadMore false it replaces the
     * list, and with loadMore true it appends the next page.
     */
    fun loadGiftRewards(requestStatusType: GiftRewardsType, loadMore: Boolean) {
        val onLoading: MutableLiveData<Boolean>
        val pages: MutableLiveData<GiftRewardsPageInfo>
        val onLoadMore: MutableLiveData<FooterState>
        // Any type other than AVAILABLE or CLAIMED, including EXPIRED, uses the expired LiveData.
        when(requestStatusType){
            GiftRewardsType.AVAILABLE ->  {
                onLoading = availableLoading
                pages = availablePages
                onLoadMore = availableLoadMore
            }
            GiftRewardsType.CLAIMED ->  {
                onLoading = claimedLoading
                pages = claimedPages
                onLoadMore = claimedLoadMore

            }

            else ->  {
                onLoading = expiredLoading
                pages = expiredPages
                onLoadMore = expiredLoadMore
            }
        }

        // A fresh load drives the full loading flag, while paging shows a loading footer so the
        // items already shown stay visible.
        if (!loadMore) {
            onLoading.value = true
        } else {
            onLoadMore.value = FooterState.LOAD_MORE_LOADING
        }


        // The snapshot is taken before the request; its items are carried forward only when
        // loadMore is true.
        val oldPageInfo: GiftRewardsPageInfo? = pages.value

        // A fresh load starts again from the first page
        var newPageIndex = oldPageInfo?.page?:0
        if(!loadMore){
            newPageIndex =0
        }
        // Example: if page 2 was last published, loadMore true requests page 3. loadMore false
        // requests page 1 whatever was loaded before, and loadMore true with nothing published yet
        // also requests page 1.
        newPageIndex++



        RequestRegistry.profileRepository.getGiftRewards(
            this,
            requestStatusType.apiString,
            newPageIndex,
            4,
            {
                // A new holder is built on each success rather than changing the old one, so
                // observers always receive a fresh object.
                val pageInfo = GiftRewardsPageInfo()
                val pageList: List<GiftRewardsInfo>? = it?.data as List<GiftRewardsInfo>?
                if (pageList != null) {
                    pageInfo.page = newPageIndex
                    // Earlier items stay in front of the new ones. For example, 4 items shown plus
                    // 4 fetched gives 8 items, with page set to the newly requested index.
                    if (loadMore && oldPageInfo != null) {
                        pageInfo.pageDataInfo.addAll(oldPageInfo.pageDataInfo)
                    }
                    for (item in pageList) {
                        pageInfo.pageDataInfo.add(AdapterItem(item, 1, 1))
                    }
                    pages.value = pageInfo
                    onLoading.value = false
                    // The footer shows end-of-list when the response reports its last page;
                    // otherwise it returns to its normal state so the next page can be requested.
                    onLoadMore.value = (if (it.isLastPage()) FooterState.LOAD_MORE_LAST_PAGE else FooterState.NORMAL)
                } else {
                    onLoading.value = false
                    // Missing data leaves pages unchanged. When paging, it marks the footer as
                    // failed; on a fresh load, it raises a generic error and closes the footer.
                    if (loadMore) {
                        onLoadMore.value = (FooterState.LOAD_MORE_ERROR)
                    } else {
                        createErrorListener().onError(ApiException2())
                        onLoadMore.value = (FooterState.LOAD_MORE_LAST_PAGE)
                    }
                }
            },
            {
                // A failed request is handled like missing data, except that the error listener is
                // called in both the paging and fresh cases.
                onLoading.value = false
                if (loadMore) {
                    onLoadMore.value = (FooterState.LOAD_MORE_ERROR)
                } else {
                    onLoadMore.value = (FooterState.LOAD_MORE_LAST_PAGE)
                }
                createErrorListener().onError(it)
            })
    }

}
