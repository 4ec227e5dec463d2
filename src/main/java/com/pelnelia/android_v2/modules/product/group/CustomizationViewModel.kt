/*
 * Loads pages of one product's news feed and feeds them into a waterfall list. setProductId must
 * run before any request, and setupGroupHelper builds the single paging helper whose load-more
 * callback calls requestPage. requestPage fetches a page and passes its products and a last-page
 * flag to that helper. For page 1 it also sets the list state (error, empty or normal) and
 * publishes the title and image. Both failure paths set the first page to ERROR and report to the
 * helper.
 */
package com.pelnelia.android_v2.modules.product.group

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.model.NewsFeedContentInfo
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallViewModel
import com.pelnelia.android_v2.modules.share.waterfall.list_view.model.ProductWaterfallGroupLoadMoreInfo
import app.product.waterfall.ProductListHelper
import app.paging.WaterfallCallback
import app.recyclerview.loadmore.ListState
import viewmodel.BaseViewModel

class CustomizationViewModel(application: Application) : BaseViewModel(application) {

    private var productId = 0
    /**
     * Both LiveData fields are created as MutableLiveData and cast back in requestPage to be
     * written.
     */
    private val titleData: LiveData<String> by lazy { MutableLiveData<String>() }
    val imageData: LiveData<String> by lazy { MutableLiveData<String>() }
    lateinit var mainGroupHelper: ProductListHelper

    val waterfallModel: ProductWaterfallViewModel by lazy {
        ProductWaterfallViewModel(this, message, loading,
            createErrorListener(true, true, false),
            createErrorListener())
    }

    init {
        // The list starts in first-loading state until the first page response replaces it.
        waterfallModel.loading.value = ListState.FIRST_LOADING
    }

    fun setupGroupHelper() {
        val info = ProductWaterfallGroupLoadMoreInfo()
        waterfallModel.createHelper(
            0,
            24,
            null,
            info,
            object : WaterfallCallback.LoadMoreCallback {
                // The offset argument is ignored, so pages are addressed only by request count and
                // page size.
                override fun request(requestCount: Int, perPage: Int, offset: Int?) = requestPage(requestCount, perPage)
            },
            false,
            true
        ).let { helper ->
            mainGroupHelper = helper
            // mainGroupHelper must be set before any response arrives, because requestPage reports
            // every result and error through it.
            waterfallModel.setHelpers(arrayListOf(helper), true)
        }
    }

    fun setProductId(productId: Int) {
        this.productId = productId
    }

    fun requestPage(page: Int, pageSize: Int) {
        // Pages count from 1, and only the first page changes the list state and the header data.
        val isFirstPage = page == 1
        if (isFirstPage) {
            loading.value = true
        }
        RequestRegistry.productRepository.fetchNewsFeed(this, productId, page, pageSize, { response ->
            loading.value = false
            val data = response?.data as NewsFeedContentInfo?
            if (data?.standardProductList == null) {
                if (isFirstPage) {
                    waterfallModel.loading.value = ListState.ERROR
                }
                mainGroupHelper.onLoadError(null)
                return@fetchNewsFeed
            }
            val products = data.standardProductList
            val meta = response?.meta
            val pagination = meta?.pagination
            var isLastPage = false
            pagination?.let { meta ->
                if (meta.currentPage >= meta.totalPages) {
                    isLastPage = true
                }
                if (meta.currentPage == 1) {
                    // The total is taken only from the metadata of page 1.
                    mainGroupHelper.setTotalNum(meta.total)
                }
            }

            if (isFirstPage) {
                if (products.isEmpty()) {
                    waterfallModel.loading.value = ListState.EMPTY
                }
                else {
                    waterfallModel.loading.value = ListState.NORMAL
                }
                (titleData as MutableLiveData<String>).value = data.title
                (imageData as MutableLiveData<String>).value = data.image
            }
            mainGroupHelper.onLoadResult(products, isLastPage)

            if (isFirstPage) {
                // The loading-visible flag is set only after the first page's products have been
                // handed to the helper.
                waterfallModel.loadingVisibleLiveData.value = true
            }

        }, {
            // A request failure follows the same path as missing data but passes the real error
            // on, and it clears the loading flag last.
            if (isFirstPage) {
                waterfallModel.loading.value = ListState.ERROR
            }
            mainGroupHelper.onLoadError(it)
            loading.value = false })
    }

}
