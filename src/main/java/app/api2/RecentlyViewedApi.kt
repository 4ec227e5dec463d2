/*
 * Declares Retrofit endpoints that page through recently viewed products and delete them by date.
 */
package app.api2

import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.modules.share.recycler_list.msg.recently_view.RecentlyViewSPUData
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 足迹/浏览历史 API — 浏览足迹、按日期删除等
 */
interface RecentlyViewedApi {

    /**
     * Pages by offset rather than by page number. Both values are non-null and always sent.
     */
    @GET("v5.9/recently_vieweds")
    fun getRecentlyViewed(
        @Query("offset") offset: Int,
        @Query("per_page") per_page: Int
    ): Call<BaseResponse<MutableList<RecentlyViewSPUData>>>

    /**
     * The reply data is a plain String.
     */
    @POST("v5.9/recently_vieweds/remove_by_date")
    fun removeRecentlyViewedByDate(
        @Body body: RequestBody
    ): Call<BaseResponse<String>>
}
