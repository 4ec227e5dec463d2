/*
 * Holds the account page's data as LiveData that RequestRegistry repositories fill. refresh loads
 * the last order, member progress and Plus recommendation. Each success posts its result, and each
 * failure posts null so that the fragment hides that section. loadCustomer can bracket the
 * customer request with true and false on refreshLiveData for the spinner, and clearData nulls all
 * three sections at once.
 */
package com.pelnelia.android_v2.modules.main.account

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.model.Order
import com.pelnelia.android_v2.modules.main.account.view.member_progress.MemberProgressGroup
import com.pelnelia.android_v2.modules.main.account.view.plus_recommend.PlusRecommendInfo
import com.pelnelia.android_v2.modules.share.plus_member.PlusMemberProductInfo
import com.pelnelia.android_v2.modules.share.util.AddToCartViewModelHelper
import viewmodel.BaseViewModel

/**
 * 账户页数据
 */
class ProductReviewViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Lazy, so each LiveData is created on first access from either the fragment or a loader.
     */
    val orderLiveData by lazy { MutableLiveData<Order>() }
    val memberProgressLiveData by lazy { MutableLiveData<MemberProgressGroup>() }
    val plusRecommendLiveData by lazy { MutableLiveData<PlusRecommendInfo>() }
    /**
     * Shares the base class's message and loading streams, so add-to-cart feedback appears through
     * the same channels as other requests.
     */
    val addToCartHelper by lazy { AddToCartViewModelHelper(this, message, loading, createErrorListener(true, true, false), createErrorListener()) }
    val refreshLiveData by lazy { MutableLiveData<Boolean>() }

    /**
     * 添加到购物车
     */
    fun addPlusItemToCart(context: Context, plusItem: PlusMemberProductInfo) {
        // The quantity is fixed at 1.
        addToCartHelper.addToCartNoCollection(context, plusItem.id, 1) //直接添加到购物车
    }

    /**
     * 清除数据
     */
    fun clearData() {
        // setValue has to run on the main thread, and the null makes each observer hide its
        // section.
        orderLiveData.setValue(null)
        memberProgressLiveData.setValue(null)
        plusRecommendLiveData.setValue(null)
    }

    /**
     * 刷新数据
     */
    fun refresh() {
        if (!RequestRegistry.profileRepository.isLoggedIn) return
        loadLastOrder()
        loadMemberProgress()
        loadPlusRecommend()
    }

    /**
     * 矫正用户信息
     */
    fun loadCustomer(refreshing: Boolean) {
        // False is posted on both success and failure so the spinner never stays on; with
        // refreshing false the spinner is left alone.
        if (refreshing) refreshLiveData.setValue(true)
        RequestRegistry.profileRepository.refreshCustomer(this, {
            if (refreshing) refreshLiveData.setValue(false)
        }, {
            if (refreshing) refreshLiveData.setValue(false)
        })
    }

    /**
     * 加载推荐列表
     */
    fun loadRecommendedProducts() {
        RequestRegistry.addressRepository.fetchAddresses(this, null, null)
    }

    /**
     * 每日特价
     */
    fun loadDailyDeals() {
        RequestRegistry.creditCardRepository.fetchCreditCards(this, null, null)
    }

    /**
     * 获取最后一笔订单
     */
    fun loadLastOrder() {
        // Passes true, 1 and 1 to the repository; a null or empty list posts null, otherwise the
        // first order is posted, so a one-order list posts that order.
        RequestRegistry.orderRepository.fetchOrderHistory(this, true, 1, 1, {
            val list = it?.data as List<Order>?
            orderLiveData.setValue(if (list == null || list.isEmpty()) null else list[0])
        }, {
            orderLiveData.setValue(null)
        })
    }

    /**
     * 获取PLus推荐信息
     */
    fun loadPlusRecommend() {
        RequestRegistry.accountRepository.getPlusRecommend(this, {
            // An unchecked cast; a null response posts null and hides the strip.
            plusRecommendLiveData.setValue(it?.data as PlusRecommendInfo?)
        }, {
            plusRecommendLiveData.setValue(null)
        })
    }

    /**
     * 获取会员进度
     */
    fun loadMemberProgress() {
        val customer = RequestRegistry.profileRepository.currentCustomer
        // With no customer or a business account the request is skipped, and the previous value
        // stays in place.
        if (customer == null || customer.business == true) return
        RequestRegistry.profileRepository.getMemberProgress(this, {
            memberProgressLiveData.setValue(it?.data as MemberProgressGroup?)
        }, {
            // Reports the error through a listener built with (false, true, false) before clearing
            // the section.
            createErrorListener(false, true, false).onError(it)
            memberProgressLiveData.setValue(null)
        }) //会员进度
    }

    /**
     * 刷新会员状态
     */
    fun refreshPrimeStatus() {
        RequestRegistry.profileRepository.unregister(this, null, null)
    }

    /**
     * 查看VIP升级弹窗后反馈
     */
    fun markVipNoticeShown() {
        RequestRegistry.profileRepository.fetchNotifications(this, {}, null)
    }
}
