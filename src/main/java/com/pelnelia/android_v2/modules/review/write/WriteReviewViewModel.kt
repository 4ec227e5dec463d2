/*
 * Holds the state of the write-review screen. It loads the product, compresses the chosen images
 * and uploads them to S3, counting each upload as it finishes, and then submits the review with
 * the collected image URLs. uploadImage resets the counters that uploadListener updates.
 * uploadsCompleteLiveData becomes true once every image has either finished or failed.
 * submitReview reads uploadedUrls at the moment it is called, so uploads that finish afterwards
 * are not sent. Results and loading state reach the screen through LiveData, and errors go through
 * createErrorListener.
 */
package com.pelnelia.android_v2.modules.review.write

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.facade.RequestRegistry
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.pelnelia.android_v2.model.ReviewResult
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.model.UploadStateInfo
import com.pelnelia.android_v2.modules.share.util.S3ImageUploadUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewmodel.BaseViewModel

class WriteReviewViewModel(application: Application) : BaseViewModel(application) {

    /**
     * loadProduct and submitReview send this value as it is, so it must be set before either is
     * called.
     */
    var productId: Int = -1
    var targetId: Int? = null
    var rating = 0
        private set
    private val uploadedUrls by lazy { arrayListOf<String>() }
    /**
     * Counts uploads that ended either way, and is compared with totalCount to detect the end of a
     * batch.
     */
    private var uploadedCount = 0
    private var totalCount = 0

    val reviewResultLiveData by lazy { MutableLiveData<ReviewResult>() }
    val productLiveData by lazy { MutableLiveData<StandardProduct>() }
    val uploadsCompleteLiveData by lazy { MutableLiveData<Boolean>() }
    val submittingLiveData by lazy { MutableLiveData<Boolean>() }

    fun loadProduct() {
        loading.value = true
        RequestRegistry.productRepository.fetchProductDetail(this, productId, { response ->
            loading.value = false
            response?.data?.let { productLiveData.value = it }
        }, createErrorListener())
    }

    // Counts finished uploads (successful or failed) and signals once all of them are done
    private val uploadListener by lazy {
        object : S3ImageUploadUtils.UploadListener {
            override fun onUploadComplete(stateInfo: UploadStateInfo) {
                // Only a COMPLETED transfer is counted and adds its URL. Any other state leaves
                // the count unchanged, so the batch waits for a COMPLETED callback or an error for
                // that image.
                if (stateInfo.transferState == TransferState.COMPLETED) {
                    uploadedCount++
                    uploadedUrls.add(stateInfo.url)
                }
                if (uploadedCount == totalCount) {
                    uploadsCompleteLiveData.value = true
                }
            }

            override fun onUploadError() {
                uploadedCount++
                if (uploadedCount == totalCount) {
                    uploadsCompleteLiveData.value = true
                }
            }
        }
    }

    fun uploadImage(imgPathList: List<Uri>) {
        loading.value = true
        uploadedCount = 0
        // An empty list starts no upload and no callback, so uploadsCompleteLiveData is never set
        // for it.
        totalCount = imgPathList.size
        uploadedUrls.clear()
        viewModelScope.launch {
            for (index in imgPathList.indices) {
                // Images are compressed one at a time on the IO dispatcher, and each upload is
                // started back in the coroutine's own context.
                val compressedImage = withContext(Dispatchers.IO) {
                    S3ImageUploadUtils.compressImage(imgPathList[index])
                }
                // A failed compression counts as an error so the batch can still reach totalCount.
                // For example, with 3 images of which one fails to compress, there are 2 URLs and
                // the count still reaches 3.
                if (compressedImage == null) {
                    uploadListener.onUploadError()
                    continue
                }
                S3ImageUploadUtils.uploadImage(compressedImage, uploadListener)
            }
        }
    }

    fun submitReview(content: String?, isRecommended: Boolean, rating: Int, includeImages: Boolean) {
        submittingLiveData.value = true
        loading.value = true
        // Keeps the rating so the screen can read it later. The request sends it as a string.
        this.rating = rating

        // Images are sent only when they were requested and at least one upload succeeded;
        // otherwise null is passed.
        val images = if (includeImages && uploadedUrls.isNotEmpty()) uploadedUrls else null

        RequestRegistry.reviewRepository.submitReview(
            this, productId, isRecommended, rating.toString(), content, images, targetId,
            { result ->
                loading.value = false
                submittingLiveData.value = false
                reviewResultLiveData.value = result
            },
            { error ->
                submittingLiveData.value = false
                createErrorListener().onError(error)
            }
        )
    }

    companion object
}
