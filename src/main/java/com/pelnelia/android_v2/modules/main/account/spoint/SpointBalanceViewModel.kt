/*
 * Loads the points balance and its record history page by page and publishes the results as
 * LiveData for SPointBalanceActivity. loadSpoints(false) restarts from page one and replaces the
 * list, while loadSpoints(true) asks for the next page and appends to it; both share the page
 * counter and the pointRecords list. On success each reply sets the balance, the records, the
 * footer state, a list update and the first-page failure flag. A failed or empty reply only
 * adjusts the page, the footer and that flag.
 */
package com.pelnelia.android_v2.modules.main.account.spoint

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.model.SpointRecord
import app.recyclerview.loadmore.FooterState
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType
import viewmodel.BaseViewModel

class SpointBalanceViewModel(
    application: Application
) : BaseViewModel(application) {

    // 积分记录列表数据
    // Point transaction records data
    val pointRecords: MutableList<SpointRecord> by lazy { mutableListOf() }
    // 页脚状态
    // Footer state
    private val footerStateData: MutableLiveData<FooterState> by lazy { MutableLiveData<FooterState>() }
    // 更新整个列表
    // Update whole list
    private val listUpdateData: MutableLiveData<ListUpdate<SpointRecord>> by lazy { MutableLiveData<ListUpdate<SpointRecord>>() }
    // 可用积分
    // Available points
    private val pointsData: MutableLiveData<Int?> by lazy { MutableLiveData<Int?>() }
    // 首页加载失败
    // First page load failed
    private val loadMoreData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    // 当前积分列表页码
    // Current point transaction list page number
    private var page = 1

    fun footerStateLiveData(): LiveData<FooterState> = footerStateData

    fun listUpdateLiveData(): LiveData<ListUpdate<SpointRecord>> = listUpdateData

    fun pointsLiveData(): LiveData<Int?> = pointsData

    fun loadMoreLiveData(): LiveData<Boolean> = loadMoreData

    fun loadSpoints(isLoadMore: Boolean) {
        if (isLoadMore) {
            // A failed load-more steps page back, so the next load-more asks for the page that
            // failed again.
            page++
        } else {
            // A refresh always restarts at page one: after pages 1 to 3 are shown, pull-to-refresh
            // requests page 1 and, on success, the list is cut back to that page's records.
            page = 1
        }

        // Only a first-page load raises the loading flag, but both paths clear it when the reply
        // arrives.
        if (!isLoadMore) {
            loading.value = true
        }

        RequestRegistry.spointRepository.fetchSpointBalance(this, page,
            { apiResp ->
                loading.value = false
                if (apiResp?.data != null) {
                    val spointBalanceInfo = apiResp.data!!
                    pointsData.value = spointBalanceInfo.points
                    if (!isLoadMore) {
                        pointRecords.clear()
                    }
                    pointRecords.addAll(spointBalanceInfo.pointRecords)

                    footerStateData.value = FooterState.NORMAL
                    // The same accumulated pointRecords list is sent every time; the update type
                    // tells the adapter whether the list was replaced or extended.
                    listUpdateData.value =
                        ListUpdate<SpointRecord>(if (isLoadMore) UpdateType.CHANGE_LIST else UpdateType.REFRESH_LIST, pointRecords)
                    loadMoreData.value = false
                    // Set after NORMAL so that the last-page state is the one left in place when
                    // both come from the same reply.
                    if (apiResp.isLastPage()) {
                        footerStateData.value = FooterState.LOAD_MORE_LAST_PAGE
                    }
                } else {
                    // A reply without data is handled the same way as a failed request, except
                    // that the error listener is not called.
                    if (isLoadMore) {
                        page--
                        loadMoreData.value =  false
                        footerStateData.value = FooterState.LOAD_MORE_ERROR
                    } else {
                        // On a failed first page the footer is reset and the flag set to true
                        // makes the Activity show its fail layout with a retry button.
                        footerStateData.value = FooterState.NORMAL
                        loadMoreData.value = true
                    }
                }
            },
            { e ->
                createErrorListener().onError(e)
                loading.value = false
                if (isLoadMore) {
                    page--
                    loadMoreData.value = false
                    footerStateData.value = FooterState.LOAD_MORE_ERROR
                } else {
                    footerStateData.value = FooterState.NORMAL
                    loadMoreData.value = true
                }
            })
    }
}
