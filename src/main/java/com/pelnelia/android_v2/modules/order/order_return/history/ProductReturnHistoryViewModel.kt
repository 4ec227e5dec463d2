/*
 * Holds the state for a product return's history screen. It loads the return info, keeps its items
 * and comments in two lists, and publishes them as one merged LiveData list. A comment can carry
 * images, which uploadImages first compresses and uploads to S3. A shared pair of counters tracks
 * that batch and sets uploadDone once each image has finished or failed. submitComment should run
 * after that, since it reads the collected imageUrls.
 */
package com.pelnelia.android_v2.modules.order.order_return.history

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.facade.RequestRegistry
import app.network.error.ApiException
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.UploadStateInfo
import com.pelnelia.android_v2.modules.order.order_return.share.model.ProductReturnCommentMsg
import com.pelnelia.android_v2.modules.order.order_return.share.model.ProductReturnInfo
import com.pelnelia.android_v2.modules.order.order_return.share.model.ProductReturnItem
import com.pelnelia.android_v2.modules.share.util.S3ImageUploadUtils
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewmodel.BaseViewModel

class ProductReturnHistoryViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Always holds return items first, then comments. refreshMergedList builds a new list instance
     * each time.
     */
    val mergedList: MutableLiveData<MutableList<Any>>  by lazy {
        MutableLiveData<MutableList<Any>>()
    }

    val commentSent : MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }


    var returnInfo: ProductReturnInfo? = null

    /**
     * Counts failed images as well as finished ones, so it can still reach totalCount when some
     * fail. uploadImages resets both counters.
     */
    private var uploadedCount: Int = 0
    private var totalCount: Int = 0

    val uploadDone: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    val cancelEnabled: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    val errorState: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * The backing lists of mergedList. applyReturnInfo refills them, and handleCommentResponse
     * appends to comments.
     */
    val returnItems: ArrayList<ProductReturnItem> by lazy { arrayListOf<ProductReturnItem>() }
    val comments: java.util.ArrayList<ProductReturnCommentMsg> by lazy { arrayListOf<ProductReturnCommentMsg>() }
    val imageUrls: ArrayList<String> by lazy { arrayListOf<String>() }

    /**
     * -1 means unset. loadReturnDetail does nothing while itemId is -1.
     */
    var returnId = -1
    var itemId = -1

    /**
     * Created once and reused, so every image in a batch reports into the same counters and
     * imageUrls.
     */
    val uploadListener: S3ImageUploadUtils.UploadListener by lazy { createUploadListener() }


    fun refreshMergedList() {
        val list = arrayListOf<Any>()
        list.addAll(returnItems)
        list.addAll(comments)
        mergedList.value = list
    }

    private fun createUploadListener(): S3ImageUploadUtils.UploadListener {
        return object : S3ImageUploadUtils.UploadListener {
            override fun onUploadComplete(stateInfo: UploadStateInfo) {
                // This is called on every state change, so only COMPLETED counts here; a failed
                // transfer is counted once, in onUploadError, which comes before its FAILED state.
                if (stateInfo.transferState == TransferState.COMPLETED) {
                    uploadedCount++
                    imageUrls.add(stateInfo.url)
                }
                // Example: with 3 images, two COMPLETED states plus one error bring the count to
                // 3, and uploadDone becomes true.
                if (uploadedCount == totalCount) {
                    uploadDone.value = true
                }
            }

            override fun onUploadError() {
                uploadedCount++
                if (uploadedCount == totalCount) {
                    uploadDone.value = true
                }
            }
        }
    }

    fun loadReturnDetail() {
        if (itemId == -1) return
        loading.value = true
        RequestRegistry.orderRepository.fetchReturnInfo(
            this,
            itemId,
            returnId,
            { handleDetailResponse(it) },
            { handleRequestError(it) }
        )
    }

    private fun handleRequestError(it: Throwable) {
        // Runs the base error handling first, then flags errorState for the screen.
        createErrorListener().onError(it)
        errorState.value = true
    }

    private fun handleDetailResponse(response: BaseResponse<ProductReturnInfo>?) {
        loading.value = false
        // Server errors take precedence. A null response, or one with no errors and no data, also
        // ends in errorState true.
        if (!response?.getErrors().isNullOrEmpty()) {
            message.value = response?.getErrors()
            errorState.value = true
        } else {
            response?.data?.run {
                applyReturnInfo(this)
            } ?: kotlin.run {
                errorState.value = true
            }
        }
    }

    fun submitComment(comment: String, withImages: Boolean) {
        loading.value = true
        // Images are sent only when requested and at least one upload succeeded. If every image
        // failed, imageUrls is empty and null is passed.
        val images = if (withImages && imageUrls.isNotEmpty()) {
            imageUrls
        } else {
            null
        }

        RequestRegistry.orderRepository.submitReturnComment(
            this,
            returnId,
            comment,
            images,
            { handleCommentResponse(it) },
            createErrorListener()
        )
    }

    private fun handleCommentResponse(response: BaseResponse<ProductReturnCommentMsg>?) {
        loading.value = false
        if (!response?.getErrors().isNullOrEmpty()) {
            message.value = response?.getErrors()
        } else {
            val msg = response?.data
            if (msg != null) {
                // On success the new message is appended locally and the merged list is rebuilt,
                // without reloading the whole return.
                comments.add(msg)
                refreshMergedList()
                commentSent.value = true
            } else {
                // A success response without data is reported through the error listener as a
                // generic ApiException.
                val error = createErrorListener()
                error.onError(ApiException())
            }
        }
    }

    fun uploadImages(imgPathList: List<Uri>) {
        loading.value = true
        // Reset before launching, so callbacks from this batch count against the new total.
        uploadedCount = 0
        totalCount = imgPathList.size
        imageUrls.clear()

        viewModelScope.launch {
            // Images are handled in order. One that fails to compress still counts toward
            // totalCount, through onUploadError.
            for (i in 0 until imgPathList.size) {
                var compressedFile: File? = null
                // compress on a separate dispatcher before uploading
                withContext(Dispatchers.IO) {
                    compressedFile = S3ImageUploadUtils.compressImage(imgPathList[i])
                }
                val file = compressedFile
                if (file == null) {
                    uploadListener.onUploadError()
                } else {
                    S3ImageUploadUtils.uploadImage(file, uploadListener)
                    // Results come back through uploadListener, not here. The 100 ms delay only
                    // spaces out the upload starts.
                    delay(100)
                }
            }
        }
    }

    fun applyReturnInfo(info: ProductReturnInfo) {
        // Replaces the items and comments rather than appending. A null list from the server
        // leaves that side empty. Cancelling is enabled only when the return is not already
        // cancelled.
        returnInfo = info

        cancelEnabled.value = !info.isCancelled

        errorState.value = false
        returnItems.clear()
        comments.clear()
        info.returnItems?.let { returnItems.addAll(it) }
        info.messages?.let { comments.addAll(it) }
        refreshMergedList()
    }

}
