/*
 * Queues the two recently-viewed requests through recentlyViewedApi: a paged fetch and a removal
 * keyed by date. Both wrap the service call and the caller's listeners in an ApiRequest and queue
 * it under the caller's tag.
 */
package app.api

import app.http.ApiCallbacks.ErrorListener
import app.http.ApiCallbacks.SuccessListener
import app.http.ApiRequest
import app.http.RequestManager
import app.network.error.ApiServices
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.modules.share.recycler_list.msg.recently_view.RecentlyViewSPUData
import org.json.JSONException
import org.json.JSONObject

class RecentlyViewApi : BaseRequests() {
    fun getRecentlyViewed(
        requestTag: Any, page: Int, pageSize: Int,
        listener: SuccessListener<BaseResponse<List<RecentlyViewSPUData>>>,
        errorListener: ErrorListener?,
    ) {
        val request = ApiRequest(
            ApiServices.recentlyViewedApi().getRecentlyViewed(page, pageSize),
            listener, errorListener
        )
        RequestManager.addRequest(request, requestTag)
    }

    fun removeRecentlyViewedByDate(
        requestTag: Any, date: String,
        listener: SuccessListener<BaseResponse<String>>,
        errorListener: ErrorListener?,
    ) {
        // The body holds only the date string, passed as given; if the put throws, the exception
        // is printed and the request is sent without it.
        val body = JSONObject()
        try {
            body.put("date", date)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val request = ApiRequest(
            ApiServices.recentlyViewedApi().removeRecentlyViewedByDate(toJsonBody(body)),
            listener, errorListener
        )
        RequestManager.addRequest(request, requestTag)
    }
}
