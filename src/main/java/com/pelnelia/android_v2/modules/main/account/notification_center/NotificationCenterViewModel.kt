/*
 * Loads notifications page by page and publishes the results for a list screen. loadList picks the
 * page, asks notificationRepository for it and routes the answer to the companion's onListLoaded
 * or onListLoadFailed. Those functions edit the shared items list, push a ListUpdate through
 * listEvents and set the footer state through loadState. page is the state shared between a
 * request and its callbacks: a refresh resets it to 1, a load-more advances it, and a failed
 * load-more rolls it back. markItemRead and deleteItem send per-position requests to the same
 * repository.
 */
package com.pelnelia.android_v2.modules.main.account.notification_center

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.NotificationListInfo
import com.pelnelia.android_v2.model.NotificationListItemInfo
import event.BusEvent
import event.AppEventBus
import app.recyclerview.loadmore.FooterState
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType
import app.network.error.ApiException2
import app.api.facade.RequestRegistry
import viewmodel.BaseViewModel

class NotificationCenterViewModel(application: Application) : BaseViewModel(application) {
    /**
     * A single list instance that every ListUpdate here carries. Refreshes clear it and each
     * loaded page appends to it, so observers see everything loaded so far rather than one page.
     */
    val items: ArrayList<NotificationListItemInfo> by lazy {
        newItemList()
    }
    val listEvents: MutableLiveData<ListUpdate<NotificationListItemInfo>> by lazy {
        newListEventLiveData()
    }
    val loadState: MutableLiveData<FooterState> by lazy {
        newLoadStateLiveData()
    }
    companion object {
        fun newItemList(): ArrayList<NotificationListItemInfo> {
            return ArrayList()
        }

        fun newListEventLiveData(): MutableLiveData<ListUpdate<NotificationListItemInfo>> {
            return MutableLiveData()
        }

        fun newLoadStateLiveData(): MutableLiveData<FooterState> {
            return MutableLiveData()
        }

        /**
         * Handles a request that came back. A null response or null data counts as a failure and
         * takes the same two paths as onListLoadFailed, but a failed refresh reports a bare
         * ApiException2.
         */
        fun onListLoaded(
            viewModel: NotificationCenterViewModel,
            isRefresh: Boolean,
            response: BaseResponse<NotificationListInfo?>?
        ) {
            viewModel.loading.value = false
            if (response?.data == null) {
                if (isRefresh) {
                    // A failed refresh leaves items as they were, still emits REFRESH_LIST with
                    // them, and then reports the error. A failed load-more instead rolls page back
                    // and shows the error footer.
                    viewModel.listEvents.value = ListUpdate(
                        UpdateType.REFRESH_LIST,
                        viewModel.items
                    )
                    viewModel.createErrorListener().onError(ApiException2())
                } else {
                    viewModel.page--
                    viewModel.loadState.value = FooterState.LOAD_MORE_ERROR
                }
                return
            }
            // Only a refresh drops old items; a load-more appends. For example, two pages of 24
            // give an INSERT_DATA event over 48 items.
            if (isRefresh) {
                viewModel.items.clear()
            }
            viewModel.items.addAll(response.data!!.itemInfoList)
            viewModel.listEvents.value = if (isRefresh) {
                ListUpdate(UpdateType.REFRESH_LIST, viewModel.items)
            } else {
                ListUpdate(UpdateType.INSERT_DATA, viewModel.items)
            }
            // The last-page footer needs a non-empty list and pagination meta. For example,
            // currentPage 3 of totalPages 3 gives LOAD_MORE_LAST_PAGE, while 2 of 3, missing meta
            // or an empty list leaves the footer NORMAL.
            if (!viewModel.items.isEmpty() && response.meta != null && response.meta!!.pagination.currentPage >= response.meta!!.pagination.totalPages) {
                viewModel.loadState.value = FooterState.LOAD_MORE_LAST_PAGE
                return
            }
            viewModel.loadState.value = FooterState.NORMAL
        }

        /**
         * Error callback for a request that threw. It clears loading; a refresh re-emits the
         * unchanged list before passing the throwable to the error listener.
         */
        fun onListLoadFailed(
            viewModel: NotificationCenterViewModel,
            isRefresh: Boolean,
            throwable: Throwable
        ) {
            viewModel.loading.value = false
            if (isRefresh) {
                viewModel.listEvents.value = ListUpdate(
                    UpdateType.REFRESH_LIST,
                    viewModel.items
                )
                viewModel.createErrorListener().onError(throwable)
            } else {
                viewModel.page--
                viewModel.loadState.value = FooterState.LOAD_MORE_ERROR
            }
        }
    }

    /**
     * The page number is 1-based. loadList moves it before each request, and a failed load-more
     * moves it back to the last page that loaded.
     */
    var page = 1

    fun deleteItem(position: Int) {
        RequestRegistry.notificationRepository.sendRequestWithId(this, position, null, null)
    }

    fun loadList(isRefresh: Boolean) {
        if (isRefresh) {
            loading.value = true
            page = 1
        } else {
            // The page is advanced before the request and rolled back on failure, so a retried
            // load-more asks for the same page again.
            ++page
        }
        // Asks for 24 items per page. Both callbacks capture isRefresh, so the result is applied
        // in refresh or append mode to match this call.
        RequestRegistry.notificationRepository.loadNotificationList(
            this, page, 24,
            { response ->
                onListLoaded(this, isRefresh, response)
            },
            { throwable ->
                onListLoadFailed(this, isRefresh, throwable)
            }
        )
    }

    /**
     * Sends the read request for this position with null for both callbacks. It then posts bus
     * event code 218 carrying the position, right after sending rather than after any result.
     */
    fun markItemRead(position: Int) {
        RequestRegistry.notificationRepository.sendCodeRequest(
            this,
            position,
            null,
            null
        )
        AppEventBus.getInstance().post(
            BusEvent(
                218,
                position
            )
        )
    }
}
