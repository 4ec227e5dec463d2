/*
 * Passes product-review reads and review writes to a single ReviewApiRequest. Each method forwards
 * its arguments and both listeners unchanged and holds nothing between calls. The five read
 * methods take BaseResponse-wrapped listeners. The two write methods, thanks and submission, take
 * listeners that get a Thanks or ReviewResult object directly, without that wrapper.
 */
package app.api.facade

import app.api.ReviewApiRequest
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.Review
import com.pelnelia.android_v2.model.ReviewData
import com.pelnelia.android_v2.model.ReviewResult
import com.pelnelia.android_v2.model.Thanks
import com.pelnelia.android_v2.modules.product.detail.module.about_brand.ReviewSummaryInfo
import com.pelnelia.android_v2.modules.product.detail.review.images.AllReviewImagesInfo
import com.pelnelia.android_v2.modules.review.list.PendingReviewItemListResponse
import app.http.ApiCallbacks.ErrorListener
import app.http.ApiCallbacks.SuccessListener

class ReviewApi : Releasable {

    /**
     * Every method below uses this instance.
     */
    private val api = ReviewApiRequest()

    /**
     * Paging here uses offset together with packId rather than a page number; both are forwarded
     * as given.
     */
    fun loadReviews(
        requestTag: Any,
        productId: Int,
        packId: Int,
        offset: Int,
        responseListener: SuccessListener<BaseResponse<ReviewData>>,
        errorListener: ErrorListener?
    ) {
        api.getProductReviews(requestTag, productId, packId, offset, responseListener, errorListener)
    }

    /**
     * The paging arguments are not checked here, so a zero or negative value goes to the request
     * as it is.
     */
    fun loadPendingReviews(
        requestTag: Any,
        page: Int,
        pageSize: Int,
        responseListener: SuccessListener<BaseResponse<PendingReviewItemListResponse>>,
        errorListener: ErrorListener?
    ) {
        api.getPendingReviews(requestTag, page, pageSize, responseListener, errorListener)
    }

    fun loadReviewSummary(
        requestTag: Any,
        productId: Int,
        responseListener: SuccessListener<BaseResponse<ReviewSummaryInfo>>,
        errorListener: ErrorListener?
    ) {
        api.getReviewSummary(requestTag, productId, responseListener, errorListener)
    }

    /**
     * numberOfItemsPerPack sets the size of each pack, and packId chooses which pack to load.
     */
    fun loadReviewImages(
        requestTag: Any,
        productId: Int,
        packId: Int,
        numberOfItemsPerPack: Int,
        responseListener: SuccessListener<BaseResponse<AllReviewImagesInfo>>,
        errorListener: ErrorListener?
    ) {
        api.getAllReviewImages(requestTag, productId, packId, numberOfItemsPerPack, responseListener, errorListener)
    }

    /**
     * type and sortBy may be null and are passed on unchanged. The success type is a plain list of
     * Review, not ReviewData.
     */
    fun loadReviewList(
        requestTag: Any,
        productId: Int,
        packId: Int,
        numberOfItemsPerPack: Int,
        type: String?,
        sortBy: String?,
        responseListener: SuccessListener<BaseResponse<List<Review>>>,
        errorListener: ErrorListener?
    ) {
        api.getFilteredReviews(requestTag, productId, packId, numberOfItemsPerPack, type, sortBy, responseListener, errorListener)
    }

    /**
     * reviewId is a String here, while products use Int ids. vote is forwarded without checking
     * its range.
     */
    fun submitThanks(
        requestTag: Any,
        reviewId: String,
        vote: Int,
        responseListener: SuccessListener<Thanks>,
        errorListener: ErrorListener?
    ) {
        api.thankReview(requestTag, reviewId, vote, responseListener, errorListener)
    }

    /**
     * The rating is given as a String in stars. content, images and orderProductId may be null and
     * are passed on as null.
     */
    fun submitReview(
        requestTag: Any,
        productId: Int,
        anonymous: Boolean,
        stars: String,
        content: String?,
        images: List<String>?,
        orderProductId: Int?,
        responseListener: SuccessListener<ReviewResult>,
        errorListener: ErrorListener?
    ) {
        api.submitReview(requestTag, productId, anonymous, stars, content, images, orderProductId, responseListener, errorListener)
    }

    /**
     * No cached state, so there is nothing to release.
     */
    override fun release() {
    }
}
