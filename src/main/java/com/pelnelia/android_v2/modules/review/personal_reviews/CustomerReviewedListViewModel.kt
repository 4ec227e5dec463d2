/*
 * Loads one customer's reviews page by page from reviewRepository and publishes the results to the
 * activity as LiveData. The reviews list accumulates every loaded page. page holds the last page
 * that loaded successfully, so load-more requests page+1, while a refresh requests page 1 and
 * replaces the list. Each response updates reviewsEvent with the whole list, status for the list
 * footer, and loadingState, which is true after a failed first-page load.
 */
package com.pelnelia.android_v2.modules.review.personal_reviews

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.Review
import com.pelnelia.android_v2.model.ReviewData
import app.recyclerview.loadmore.FooterState
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType
import viewmodel.BaseViewModel

class CustomerReviewedListViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The same list instance is handed to every ListUpdate, so the adapter always receives the
     * full accumulated list.
     */
    val reviews: MutableList<Review> by lazy { ArrayList<Review>() }
    val status by lazy { MutableLiveData<FooterState>() }
    val reviewsEvent by lazy { MutableLiveData<ListUpdate<Review>>() }
    val loadingState by lazy { MutableLiveData<Boolean>() }
    /**
     * page changes only on success, so after a failed load-more the next attempt asks for the same
     * page again.
     */
    var page = 1
    var customerId = -1

    /**
     * For example, with page 3, a load-more requests page 4 and does not show the shared loading
     * indicator; a refresh requests page 1 and does.
     */
    fun loadReviews(isLoadMore: Boolean) {
        if (customerId == -1) return
        var pg = 1
        if (isLoadMore) {
            pg = 1 + page
        } else {
            loading.value = true
        }
        RequestRegistry.reviewRepository.loadReviews(
            this,
            customerId,
            0,
            pg,
            { reviewDataBaseResponse: BaseResponse<ReviewData?>? ->
                onReviewsLoaded(
                    pg,
                    isLoadMore,
                    reviewDataBaseResponse
                )
            },
            { it: Throwable -> onLoadError(isLoadMore, it) })
    }

    private fun onReviewsLoaded(page: Int, loadMore: Boolean, data: BaseResponse<ReviewData?>?) {
        loading.value = false
        // Error text takes precedence over any data: it is only posted as a message, and the list,
        // footer and loadingState stay unchanged.
        if (data != null && !TextUtils.isEmpty(data.getErrors())) {
            message.value = data.getErrors()
        } else if (data != null && data.data != null) { // load data success
            this.page = page
            if (!loadMore) {
                reviews.clear()
            }
            reviews.addAll(data.data!!.reviews)
            reviewsEvent.value = ListUpdate(
                    if (loadMore) UpdateType.CHANGE_LIST else UpdateType.REFRESH_LIST,
                    reviews
                )
            loadingState.value = false
            // A last-page response sets the footer to its last-page state; any other response
            // resets it to normal.
            if (data.isLastPage()) { //last page
                status.value = FooterState.LOAD_MORE_LAST_PAGE
            } else {
                status.value = FooterState.NORMAL
            }
        } else {
            if (!loadMore) {
                status.value = FooterState.NORMAL
                loadingState.value = true
            } else {
                status.value = FooterState.LOAD_MORE_ERROR
            }
        }
    }

    private fun onLoadError(loadMore: Boolean, it: Throwable) {
        if (!loadMore) {
            // The shared indicator is only raised for first loads, so only that branch clears it.
            loading.value = false
            status.value = FooterState.NORMAL
            loadingState.value = true
        } else {
            status.value = FooterState.LOAD_MORE_ERROR
            // Only load-more errors reach the error listener; a failed first load just shows the failure
            // page.
            createErrorListener().onError(it)
        }
    }
}
