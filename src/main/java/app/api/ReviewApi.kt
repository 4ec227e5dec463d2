/*
 * Queues the review requests through reviewApi: fetching reviews, summaries and images, and
 * posting thanks and new reviews. Reads forward their ids and paging values unchanged. The two
 * write calls build JSON bodies and expect unwrapped Thanks and ReviewResult responses rather than
 * BaseResponse. getProductReviews treats a productId of 0 as unset and falls back to the seller
 * id.
 */
package app.api

import app.http.ApiCallbacks.ErrorListener
import app.http.ApiCallbacks.SuccessListener
import app.http.ApiRequest
import app.http.RequestManager
import app.network.error.ApiServices
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.Review
import com.pelnelia.android_v2.model.ReviewData
import com.pelnelia.android_v2.model.ReviewResult
import com.pelnelia.android_v2.model.Thanks
import com.pelnelia.android_v2.modules.product.detail.module.about_brand.ReviewSummaryInfo
import com.pelnelia.android_v2.modules.product.detail.review.images.AllReviewImagesInfo
import com.pelnelia.android_v2.modules.review.list.PendingReviewItemListResponse
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ReviewApiRequest : BaseRequests() {
    fun getProductReviews(
        requestTag: Any, productId: Int, sellerId: Int, sortBy: Int,
        responseListener: SuccessListener<BaseResponse<ReviewData>>,
        errorListener: ErrorListener?,
    ) {
        // Only one of the two ids is sent: the product id when set, otherwise the seller id
        val productRequest = if (productId != 0) productId else null
        val sellerRequest = if (productId != 0) null else sellerId
        // Example: productId 5 with sellerId 7 sends (5, null); productId 0 with sellerId 7 sends
        // (null, 7).
        val request = ApiRequest(
            ApiServices.reviewApi().getReviews(sortBy, productRequest, sellerRequest),
            responseListener, errorListener
        )
        RequestManager.addRequest(request, requestTag)
    }

    fun getPendingReviews(
        requestTag: Any, page: Int, productId: Int,
        responseListener: SuccessListener<BaseResponse<PendingReviewItemListResponse>>,
        errorListener: ErrorListener?,
    ) {
        // page and productId are forwarded in that order.
        val request = ApiRequest(
            ApiServices.reviewApi().getPendingReviewItems(page, productId),
            responseListener, errorListener
        )
        RequestManager.addRequest(request, requestTag)
    }

    fun getReviewSummary(
        requestTag: Any, productId: Int,
        responseListener: SuccessListener<BaseResponse<ReviewSummaryInfo>>,
        errorListener: ErrorListener?,
    ) {
        val request = ApiRequest(
            ApiServices.reviewApi().getReviewSummary(productId),
            responseListener, errorListener
        )
        RequestManager.addRequest(request, requestTag)
    }

    fun getAllReviewImages(
        requestTag: Any, productId: Int, page: Int, pageSize: Int,
        responseListener: SuccessListener<BaseResponse<AllReviewImagesInfo>>,
        errorListener: ErrorListener?,
    ) {
        val request = ApiRequest(
            ApiServices.reviewApi().getReviewImages(productId, page, pageSize),
            responseListener, errorListener
        )
        RequestManager.addRequest(request, requestTag)
    }

    fun getFilteredReviews(
        requestTag: Any, productId: Int, page: Int, pageSize: Int, scoreFilter: String?, sortBy: String?,
        responseListener: SuccessListener<BaseResponse<List<Review>>>,
        errorListener: ErrorListener?,
    ) {
        // sortBy is passed before scoreFilter, which is the reverse of this method's parameter
        // order; both may be null.
        val request = ApiRequest(
            ApiServices.reviewApi().getReviewsById(productId, page, pageSize, sortBy, scoreFilter),
            responseListener, errorListener
        )
        RequestManager.addRequest(request, requestTag)
    }

    fun thankReview(
        requestTag: Any, reviewId: String, productId: Int,
        responseListener: SuccessListener<Thanks>,
        errorListener: ErrorListener?,
    ) {
        val body = JSONObject()
        try {
            // productId is sent as a string, while reviewId is passed to the service as a separate
            // argument outside the body.
            body.put("product_id", productId.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The listener takes a bare Thanks rather than a BaseResponse wrapper.
        val request = ApiRequest(
            ApiServices.reviewApi().toggleReviewHelpful(reviewId, toJsonBody(body)),
            responseListener, errorListener
        )
        RequestManager.addRequest(request, requestTag)
    }

    fun submitReview(
        requestTag: Any, productId: Int, isAnonym: Boolean, stars: String, comment: String?, attachmentsList: List<String>?, orderItemId: Int?,
        responseListener: SuccessListener<ReviewResult>,
        errorListener: ErrorListener?,
    ) {
        val body = JSONObject()
        val review = JSONObject()
        try {
            review.put("stars", stars)
            // A null comment leaves the key out entirely rather than sending a null value.
            if (comment != null) {
                review.put("comment", comment)
            }
            review.put("is_anonym", isAnonym)
            if (orderItemId != null) {
                // order_item_id is converted to a string before sending.
                review.put("order_item_id", orderItemId.toString())
            }
            // Attachments are sent only when the list is non-null and non-empty, as a JSON array
            // of the given strings.
            if (attachmentsList != null && !attachmentsList.isEmpty()) {
                val attachmentsJsonArray = JSONArray(attachmentsList)
                review.put("attachments_attributes", attachmentsJsonArray)
            }
            body.put("review", review)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // productId goes to the service separately from the body; the listener takes a bare
        // ReviewResult.
        val request = ApiRequest(
            ApiServices.reviewApi().postReview(productId, toJsonBody(body)),
            responseListener, errorListener
        )
        RequestManager.addRequest(request, requestTag)
    }
}
