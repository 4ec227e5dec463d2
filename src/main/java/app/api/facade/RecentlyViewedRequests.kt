/*
 * Loads recently viewed products and mirrors the first page into an observable LiveData, while
 * still handing each raw response or error to the caller's listeners. Only pageIndex 0 writes
 * recentlyViewedData. A success stores at most 12 items, and a null payload or an error stores an
 * empty list. release also empties it. Removal by date only forwards the call and does not refresh
 * the LiveData.
 */
package app.api.facade

import androidx.lifecycle.MutableLiveData
import app.api.RecentlyViewApi
import app.http.ApiCallbacks
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.modules.share.recycler_list.msg.recently_view.RecentlyViewSPUData

class RecentlyViewedRequests : Releasable {
    private val apiClient = RecentlyViewApi()

    /**
     * 最近浏览的商品（SPU）列表
     */
    val recentlyViewedData = MutableLiveData<List<RecentlyViewSPUData>>()

    override fun release() {
        // Publishes an empty list rather than null, so observers always receive a list.
        recentlyViewedData.value = ArrayList<RecentlyViewSPUData>()
    }


    /**
     * 加载最近浏览商品列表
     */

    fun loadRecentlyViewed(
        requestTag: Any,
        pageIndex: Int,
        pageSize: Int,
        successListener: ApiCallbacks.SuccessListener<BaseResponse<List<RecentlyViewSPUData>>>?,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        apiClient.getRecentlyViewed(
            requestTag, pageIndex, pageSize,
            ApiCallbacks.SuccessListener { response ->
                if (pageIndex == 0) {
                    val data = response?.data
                    if (data != null) {
                        // Example: a 30-item first page publishes items 0 to 11. subList returns a
                        // view of data, while the other branch copies the list.
                        if (data.size > 12) {
                            // 只需要 前 12 个
                            recentlyViewedData.value = data.subList(
                                    0,
                                    12
                                )
                        } else {
                            recentlyViewedData.value = data.toMutableList()
                        }
                    } else {
                        recentlyViewedData.value = ArrayList<RecentlyViewSPUData>()
                    }
                }
                // The caller's listener runs after the LiveData update and gets the full,
                // untrimmed response.
                successListener?.onSuccess(response)
            },
            ApiCallbacks.ErrorListener { error ->
                if (pageIndex == 0) {
                    // 加载第一页异常时，显示空
                    recentlyViewedData.value = ArrayList<RecentlyViewSPUData>()
                }
                errorListener?.onError(error)
            })
    }


    /**
     * 按日期删除最近浏览记录
     */
    fun removeRecentlyViewedByDate(
        requestTag: Any,
        date: String,
        listener: ApiCallbacks.SuccessListener<BaseResponse<String?>?>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        apiClient.removeRecentlyViewedByDate(requestTag, date, listener, errorListener)
    }
}
