/*
 * Holds three reward lists and, through displayedListLiveData, publishes whichever list matches
 * pageType: 0 for store credit, 1 for gift cards and 2 for gift products. loadRedeemInfo fetches
 * redeem options from spointRepository. On success it refills the lists, publishes the name and
 * the formatted points, and then publishes pageType again along with its list. The lists keep the
 * same objects and are refilled in place.
 */
package com.pelnelia.android_v2.modules.main.account.spoint.redeem

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.model.SpointReward
import com.pelnelia.android_v2.modules.main.account.spoint.redeem.gift_product.GiftProductRedeemItemInfo
import com.pelnelia.android_v2.modules.share.util.Tools
import viewmodel.BaseViewModel

class RedeemSpointViewModel(application: Application) : BaseViewModel(application) {
    companion object {
        private const val TYPE_STORE_CREDIT = 0
        private const val TYPE_GIFT_CARDS = 1
        private const val TYPE_GIFT_PRODUCTS = 2
    }

    /**
     * This is a plain field, so a reload shows the page last chosen through updatePageType. It
     * starts at store credit.
     */
    var pageType = 0

    /**
     * These lists are created once and then cleared and refilled, so any holder of a reference
     * sees the new rows.
     */
    val storeCreditRules: MutableList<SpointReward> by lazy {
        ArrayList<SpointReward>()
    }
    val giftCards: MutableList<SpointReward> by lazy {
        ArrayList<SpointReward>()
    }
    val giftProducts: MutableList<GiftProductRedeemItemInfo> by lazy {
        ArrayList<GiftProductRedeemItemInfo>()
    }
    val displayedListLiveData: MutableLiveData<List<Any>> by lazy {
        MutableLiveData<List<Any>>()
    }
    val nameLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    val pointsLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    val progressVisible: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    val pageTypeLiveData: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    init {
        progressVisible.value = false
    }

    /**
     * A type outside 0 to 2 is still stored, but the displayed list stays as it was.
     */
    fun updatePageType(type: Int) {
        pageType = type
        when (pageType) {
            TYPE_STORE_CREDIT -> {
                // The list object itself is published, not a copy.
                displayedListLiveData.value = storeCreditRules
            }
            TYPE_GIFT_CARDS -> {
                displayedListLiveData.value = giftCards
            }
            TYPE_GIFT_PRODUCTS -> {
                displayedListLiveData.value = giftProducts
            }
        }
    }

    fun loadRedeemInfo(showLoading: Boolean) {
        RequestRegistry.spointRepository.fetchRedeemOptions(
            this,
            {
                if (showLoading) {
                    loading.value = (false)
                }
                progressVisible.value = false
                // A null list in the response leaves the earlier contents in place rather than
                // clearing them.
                it?.storeCreditRules?.let { spRules ->
                    storeCreditRules.clear()
                    storeCreditRules.addAll(spRules)
                }
                it?.giftCard?.let { spRules ->
                    giftCards.clear()
                    giftCards.addAll(spRules)
                }
                it?.giftProduct?.let { spRules ->
                    giftProducts.clear()
                    giftProducts.addAll(spRules)
                }
                it?.name?.let { baseName ->
                    nameLiveData.value = baseName
                }
                it?.points?.let { basePoint ->
                    pointsLiveData.value = (Tools.intDelimiterFormat(basePoint))
                }
                // The header's page type is published before the list, so the selection is set
                // before the rows change.
                pageTypeLiveData.value = pageType
                updatePageType(pageType)
            },
            {
                // loading is only reset when the caller asked for loading to be shown, on both the
                // success and the error path.
                if (showLoading) {
                    loading.value = (false)
                }
                progressVisible.value = true

                createErrorListener(
                    false, true, true
                ).onError(it)
            })
    }
}
