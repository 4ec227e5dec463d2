/*
 * Declares Retrofit endpoints for reviews: items awaiting review, review lists by id or by
 * customer, posting a review, toggling helpfulness, and a product's review summary and images.
 */
package app.api2

import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.Review
import com.pelnelia.android_v2.model.ReviewData
import com.pelnelia.android_v2.model.ReviewResult
import com.pelnelia.android_v2.model.Thanks
import com.pelnelia.android_v2.modules.product.detail.module.about_brand.ReviewSummaryInfo
import com.pelnelia.android_v2.modules.product.detail.review.images.AllReviewImagesInfo
import com.pelnelia.android_v2.modules.review.list.PendingReviewItemListResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 评论/点评 API — 点评列表、发表点评、评论汇总、评论图片等
 */
interface ReviewApi {

    @GET("v4.1/orders/review_order_items")
    fun getPendingReviewItems(
        @Query("page") page: Int,
        @Query("per_page") per_page: Int?
    ): Call<BaseResponse<PendingReviewItemListResponse>>

    /**
     * review_s and stars are optional filters and are omitted from the query when null.
     */
    @GET("v1/reviews/{id}")
    fun getReviewsById(
        @Path("id") id: Int,
        @Query("page") page: Int,
        @Query("per_page") per_page: Int?,
        @Query("review_s") review_s: String?,
        @Query("stars") stars: String?
    ): Call<BaseResponse<MutableList<Review>>>

    /**
     * Posting replies with ReviewResult directly, not wrapped in BaseResponse.
     */
    @POST("v1/products/{id}/reviews")
    fun postReview(
        @Path("id") id: Int,
        @Body body: RequestBody
    ): Call<ReviewResult>

    /**
     * customer_id and review_id are each optional. When both are null, only page is sent.
     */
    @GET("v2.4/reviews")
    fun getReviews(
        @Query("page") page: Int,
        @Query("customer_id") customer_id: Int?,
        @Query("review_id") review_id: Int?
    ): Call<BaseResponse<ReviewData>>

    /**
     * review_id is a String path segment placed straight after the version, as in
     * v2.4/57/toggle_as_helpful. The reply is Thanks, unwrapped.
     */
    @POST("v2.4/{review_id}/toggle_as_helpful")
    fun toggleReviewHelpful(
        @Path("review_id") review_id: String,
        @Body body: RequestBody
    ): Call<Thanks>

    /** 获取评论汇总 */
    @GET("v7.4/standard_products/{spuId}/review_summary")
    fun getReviewSummary(
        @Path("spuId") spuId: Int
    ): Call<BaseResponse<ReviewSummaryInfo>>

    /** 获取评论图片列表 */
    @GET("v7.4/standard_products/{spuId}/customer_reviews_images")
    fun getReviewImages(
        @Path("spuId") spuId: Int,
        @Query("page") page: Int,
        @Query("per_page") per_page: Int?
    ): Call<BaseResponse<AllReviewImagesInfo>>
}
