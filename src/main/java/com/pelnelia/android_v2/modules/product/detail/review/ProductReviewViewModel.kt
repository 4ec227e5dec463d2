/*
 * Loads review data for one product through RequestRegistry.reviewRepository and publishes the
 * results as LiveData for the screen. Set productId first, because every request sends it. Two
 * paged flows run separately: loadReviews pages through review images into loadedImages using
 * imagesPage, hasMorePages and loadingPage, and loadReviewsPage pages through review text into
 * reviews and reviewListEvent using reviewsPage and loadMoreState. Single requests fetch the
 * summary and an image preview. A failed next page of reviews rolls reviewsPage back, so a retry
 * asks for the same page.
 */
package com.pelnelia.android_v2.modules.product.detail.review

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.Review
import com.pelnelia.android_v2.model.Thanks
import com.pelnelia.android_v2.modules.product.detail.module.about_brand.ReviewSummaryInfo
import com.pelnelia.android_v2.modules.product.detail.review.images.AllReviewImagesInfo
import com.pelnelia.android_v2.modules.product.detail.review.images.AllReviewImagesItemInfo
import app.recyclerview.loadmore.FooterState
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType
import app.network.error.ApiException
import viewmodel.BaseViewModel

class ProductReviewViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Set true by a failed review refresh and false by a successful one.
     */
    private var refreshFailed = false

    /**
     * Counts image pages already loaded: each request asks for imagesPage + 1, and a refresh
     * resets it to 0 so page 1 is fetched.
     */
    private var imagesPage = 0
    var productId = 0
    private var reviewsSortOrder: String? = null

    /**
     * True from the start of loadReviews until its success or error callback runs, and exposed
     * read-only as isLoading.
     */
    private var loadingPage = false
    /**
     * Written only by the image-page callbacks, and set false on every failure.
     */
    var hasMorePages = false
        private set

    val isLoading get() = loadingPage

    val reviewListEvent: MutableLiveData<ListUpdate<Review>> by lazy {
        MutableLiveData<ListUpdate<Review>>()
    }
    val loadMoreState: MutableLiveData<FooterState> by lazy {
        MutableLiveData<FooterState>()
    }
    val reviewImages: LiveData<List<AllReviewImagesItemInfo>> by lazy {
        MutableLiveData<List<AllReviewImagesItemInfo>>()
    }
    val reviewSummary: LiveData<ReviewSummaryInfo> by lazy {
        MutableLiveData<ReviewSummaryInfo>()
    }
    val imageTotal: LiveData<Int> by lazy {
        MutableLiveData<Int>()
    }
    val loadedImages: LiveData<List<AllReviewImagesItemInfo>> by lazy {
        MutableLiveData<List<AllReviewImagesItemInfo>>()
    }

    /**
     * The last requested review page, starting at 1. It goes up before a next-page request and
     * back down if that request fails.
     */
    private var reviewsPage: Int = 1

    var reviewSort = ""
    var reviewFilter = ""

    val loadingState: LiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    /**
     * Holds reviews from all loaded pages. The same list instance goes into every ListUpdate, so
     * observers see later additions to it.
     */
    val reviews: ArrayList<Review> by lazy {
        ArrayList<Review>()
    }

    /**
     * The stored order is passed to every later loadReviewsPage request, and null is passed
     * through unchanged.
     */
    fun setSortOrder(sortOrder: String?) {
        reviewsSortOrder = sortOrder
    }

    fun sendThanks(reviewId: String) {
        RequestRegistry.reviewRepository.submitThanks(this, reviewId, productId, { this.onThanksSent(it) }, null)
    }

    private fun onThanksSent(thanks: Thanks?) {}

    fun loadReviewSummary() {
        RequestRegistry.reviewRepository.loadReviewSummary(this, productId, { postReviewSummary(it) }, createErrorListener(false, true, false))
    }

    private fun postReviewSummary(response: BaseResponse<ReviewSummaryInfo>?) {
        // A null response or null data leaves the previous summary in place.
        if (response != null && response.data != null) {
            (reviewSummary as MutableLiveData<ReviewSummaryInfo>).value = response.data
        }
    }

    // Preview: only the first page of images is requested.
    fun loadReviewImages() {
        // Asks for page 1 with a page size of 11 and never advances the page.
        RequestRegistry.reviewRepository.loadReviewImages(this, productId, 1, 11, { onReviewImagesLoaded(it) },
            createErrorListener(false, true, false)
        )
    }

    private fun onReviewImagesLoaded(response: BaseResponse<AllReviewImagesInfo>?) {
        val data = response?.data
        // Only attachments need non-null data. imageTotal is set in every case and falls back to 0
        // when the response, meta or pagination is missing.
        if (data != null) {
            (reviewImages as MutableLiveData<List<AllReviewImagesItemInfo>>).value = data.attachments
        }
        (imageTotal as MutableLiveData<Int>).value = response?.meta?.pagination?.total ?: 0
    }

    /**
     * Loads review images despite its name. A refresh restarts from the first page and turns on
     * the shared loading indicator.
     */
    fun loadReviews(refresh: Boolean) {
        loadingPage = true
        if (refresh) {
            imagesPage = 0
            loading.value = true
        }
        // Failures go to onReviewImagesError with the same refresh flag.
        RequestRegistry.reviewRepository.loadReviewImages(this, productId, imagesPage + 1, 20, { onReviewImagesPage(refresh, it) }) { error ->
            onReviewImagesError(
                refresh,
                error
            )
        }
    }

    private fun onReviewImagesPage(refresh: Boolean, response: BaseResponse<AllReviewImagesInfo>?) {
        // Both flags are cleared before the response is checked, so an empty reply still ends the
        // loading state.
        loadingPage = false
        loading.value = false
        val data = response?.data
        if (response != null && data != null) {
            // imagesPage advances only on a usable reply. With more than 5 attachments,
            // hasMorePages takes isLastPage(); with 3 attachments it is true.
            imagesPage++
            hasMorePages = if (data.attachments.size > 5) response.isLastPage() else true
            // The current list is changed in place and posted again; if there is no value yet, an
            // empty list is used.
            var images = (loadedImages as MutableLiveData<MutableList<AllReviewImagesItemInfo>>).value
            if (images == null) {
                images = mutableListOf()
            }
            // A refresh takes imageTotal from the pagination total and drops earlier images before
            // the new ones are appended.
            if (refresh) {
                (imageTotal as MutableLiveData<Int>).value = response.meta?.pagination?.total ?: 0
                images.clear()
            }
            images.addAll(data.attachments)
            (loadedImages as MutableLiveData<MutableList<AllReviewImagesItemInfo>>).value = images
            (refreshing as MutableLiveData<Boolean>).value = false
            (loadingState as MutableLiveData<Boolean>).value = false
        } else {
            // A missing body counts as a failure: refreshing is set on a refresh, loadingState
            // otherwise, and a generic ApiException is reported.
            hasMorePages = false
            if (refresh) {
                (refreshing as MutableLiveData<Boolean>).value = true
            } else {
                (loadingState as MutableLiveData<Boolean>).value = true
            }
            createErrorListener().onError(ApiException())
        }
    }

    /**
     * Here only refresh failures go through the error listener, while next-page failures just set
     * loadingState.
     */
    private fun onReviewImagesError(refresh: Boolean, error: Throwable) {
        hasMorePages = false
        loadingPage = false
        if (refresh) {
            (refreshing as MutableLiveData<Boolean>).value = true
            createErrorListener().onError(error)
        } else {
            (loadingState as MutableLiveData<Boolean>).value = true
        }
    }

    /**
     * A refresh resets to page 1; otherwise the counter advances before the request, for example
     * from 2 to 3.
     */
    fun loadReviewsPage(refresh: Boolean, rating: String? = null, pageSize: Int = 10) {
        if (refresh) {
            reviewsPage = 1
            loading.value = true
        } else {
            reviewsPage++
        }
        RequestRegistry.reviewRepository.loadReviewList(this, productId, reviewsPage, pageSize, rating, reviewsSortOrder,
            { onReviewsLoaded(refresh, it) },
            { onReviewsError(refresh, it) }
        )
    }

    private fun onReviewsLoaded(refresh: Boolean, response: BaseResponse<List<Review>>?) {
        loading.value = false
        val items = response?.data
        if (response != null && items != null) {
            val meta = response.meta
            // If meta is missing, totalPages is 0, so the check below marks the footer as the last
            // page.
            val totalPages = if (meta != null) meta.pagination.totalPages else 0
            if (refresh) {
                refreshFailed = false
                reviews.clear()
                reviews.addAll(items)
                reviewListEvent.value = ListUpdate(UpdateType.REFRESH_LIST, reviews)
            } else {
                reviews.addAll(items)
                reviewListEvent.value = ListUpdate(UpdateType.INSERT_DATA, reviews)
            }
            loadMoreState.value = FooterState.NORMAL
            // The footer becomes LOAD_MORE_LAST_PAGE once the requested page reaches totalPages,
            // for example page 3 of 3; otherwise it stays NORMAL.
            if (reviewsPage >= totalPages) {
                loadMoreState.value = FooterState.LOAD_MORE_LAST_PAGE
            }
        } else if (refresh) {
            refreshFailed = true
            loadMoreState.value = FooterState.NORMAL
        } else {
            loadMoreState.value = FooterState.LOAD_MORE_ERROR
            reviewsPage--
        }
    }

    /**
     * Refresh failures are reported, while next-page failures roll back reviewsPage so a retry
     * asks for the same page.
     */
    private fun onReviewsError(refresh: Boolean, error: Throwable) {
        if (refresh) {
            refreshFailed = true
            createErrorListener(false, true, true).onError(error)
            loadMoreState.value = FooterState.NORMAL
        } else {
            loadMoreState.value = FooterState.LOAD_MORE_ERROR
            reviewsPage--
        }
    }

    companion object
}
