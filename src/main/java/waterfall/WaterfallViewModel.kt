/*
 * Holds one catalog tab's product list and pages through it. loadProducts asks for page 1 or the
 * page after the last one loaded, and setResponse folds a page into the shared products list and
 * publishes it. Three LiveData carry the result to the screen: listUpdateLiveData the whole list,
 * rlStateLiveData the load-more footer state, and loadFailedLiveData a first-page failure. page
 * only moves when a response with data arrives, so a failed load-more is retried with the same
 * page number.
 */
package waterfall

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.facade.RequestRegistry
import app.recyclerview.loadmore.FooterState
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.modules.activity_page.new_arrival.foot.NewArrivalFootProductInfo
import viewmodel.BaseViewModel

/**
 * One new-arrivals catalog tab's products, page by page (v5.5/new_arrivals_channels/products with
 * catalogId; "" is every catalog). A page handed in through setResponse counts as a loaded page.
 */
class WaterfallViewModel(application: Application) : BaseViewModel(application) {
    var catalogId: String? = null
    var page = 1
    private val products = ArrayList<Any>()

    val rlStateLiveData: MutableLiveData<FooterState?> by lazy { MutableLiveData<FooterState?>() }
    val listUpdateLiveData: MutableLiveData<ListUpdate<Any>?> by lazy { MutableLiveData<ListUpdate<Any>?>() }
    /** True when the first page failed (the fail view shows), false once products arrived. */
    val loadFailedLiveData: MutableLiveData<Boolean?> by lazy { MutableLiveData<Boolean?>() }

    fun loadProducts(isLoadMore: Boolean) {
        // Example: with page 3 loaded, a load-more asks for page 4; a refresh always asks for page
        // 1.
        val next = if (isLoadMore) page + 1 else 1
        if (isLoadMore) rlStateLiveData.value = FooterState.LOAD_MORE_LOADING
        RequestRegistry.homeApi.loadNewArrivalFootProducts(this, catalogId, next, PER_PAGE, null, {
            if (it?.data == null) {
                onFailed(isLoadMore)
            } else {
                // page is advanced only once data has arrived, so a null or failed response leaves
                // it where it was.
                page = next
                setResponse(it, isLoadMore)
            }
        }, {
            createErrorListener().onError(it)
            onFailed(isLoadMore)
        })
    }

    fun setResponse(response: BaseResponse<NewArrivalFootProductInfo>, isLoadMore: Boolean) {
        if (!isLoadMore) products.clear()
        response.data?.spuList?.let { products.addAll(it) }
        loadFailedLiveData.value = false
        // The same products list object is sent every time, so a receiver that keeps it must copy
        // it, as BaseRecyclerAdapter.updateList does.
        listUpdateLiveData.value = ListUpdate(if (isLoadMore) UpdateType.CHANGE_LIST else UpdateType.REFRESH_LIST, products)
        rlStateLiveData.value = if (response.isLastPage()) FooterState.LOAD_MORE_LAST_PAGE else FooterState.NORMAL
    }

    private fun onFailed(isLoadMore: Boolean) {
        if (isLoadMore) {
            rlStateLiveData.value = FooterState.LOAD_MORE_ERROR
        } else {
            loadFailedLiveData.value = true
        }
    }

    companion object {
        private const val PER_PAGE = 20
    }
}
