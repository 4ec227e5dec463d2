/*
 * Holds the state of the product-return input screen as LiveData: the return options for the
 * current orderItem, the image uploads, and the submitted return. Both loadReturnOptions and
 * submitReturn read orderItem and do nothing while it is null, so it must be set first.
 * uploadImages compresses each image off the main thread and passes it to S3ImageUploadUtils. The
 * private listener counts finished and failed uploads, and posts uploadCompleted once that count
 * reaches the total. The URLs collected in uploadedImageUrls can then be given to submitReturn as
 * images.
 */
package com.pelnelia.android_v2.modules.order.order_return.input

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.facade.RequestRegistry
import app.network.error.ApiException2
import com.pelnelia.android_v2.model.OrderItem
import com.pelnelia.android_v2.modules.order.order_return.share.model.ProductReturnInfo
import com.pelnelia.android_v2.modules.share.util.S3ImageUploadUtils
import com.pelnelia.android_v2.model.UploadStateInfo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewmodel.BaseViewModel

class ProductReturnInputViewModel(application: Application) : BaseViewModel(application) {
    val orderItem by lazy { MutableLiveData<OrderItem>() }
    // 退货类型选项
    val returnTypes by lazy { MutableLiveData<MutableMap<Int, String>>(HashMap()) }
    // 退货适因类型
    val reasons by lazy { MutableLiveData<MutableMap<Int, String>>(HashMap()) }
    val uploadCompleted by lazy { MutableLiveData<Boolean>() }
    val returnInfo by lazy { MutableLiveData<ProductReturnInfo>() }
    val canReturnQuantity by lazy { MutableLiveData<Int>() }

    /**
     * 需要上传的图片总数
     * */
    private var totalImageCount = 0

    /**
     * 已上传图片数量
     * */
    private var completedUploadCount = 0

    val uploadedImageUrls by lazy { ArrayList<String>() }

    private val uploadListener by lazy { viewModelUploadListener(this) }

    fun loadReturnOptions() {
        orderItem.value?.let {
            loading.value = true
            RequestRegistry.orderRepository.fetchReturnOptions(this, it.id.toInt(), it.productId.toInt(), {
                loading.value = false
                // A null response or null data is treated as an error and reported with a new
                // ApiException2.
                if (it == null || it.data == null) {
                    createErrorListener().onError(ApiException2())
                } else {
                    // The existing map is reused and cleared, so options from an earlier load do
                    // not linger. Assigning it back through value notifies observers even though
                    // the instance is the same.
                    val temp = reasons.value ?: HashMap()
                    temp.clear()
                    for (r in it.data!!.reasons) {
                        temp[r.id] = r.text
                    }
                    reasons.value = temp

                    val types = returnTypes.value ?: HashMap()
                    types.clear()
                    for (r in it.data!!.returnTypes) {
                        types[r.id] = r.text
                    }
                    returnTypes.value = types
                    // The quantity comes from the same response, so it is updated only when the
                    // options load successfully.
                    canReturnQuantity.value = it.data!!.canReturnQuantity
                }
            }, {
                loading.value = false
                createErrorListener().onError(it)
            })

        }
    }

    fun submitReturn(type: Int, reason: Int, isFlag: Boolean, qty: Int, comment: String, images: List<String>?) {
        orderItem.value?.let {
            loading.value = true
            RequestRegistry.orderRepository.submitProductReturn(
                this,
                it.orderId.toInt(),
                it.id.toInt(),
                it.productId.toInt(),
                type,
                reason,
                isFlag,
                qty,
                comment,
                images,
                {
                    loading.value = false
                    // Server-reported errors go to message, but any data in the same response is
                    // still published to returnInfo.
                    if (it?.getErrors() != null) {
                        message.value = it.getErrors()
                    }
                    it?.data?.let {
                        returnInfo.value = it
                    }
                },
                {
                    loading.value = false
                    createErrorListener().onError(it)

                })
        }
    }

    /**
     * The callbacks use postValue, so they may arrive on a thread other than the main one.
     */
    private class viewModelUploadListener(private val viewModel: ProductReturnInputViewModel): S3ImageUploadUtils.UploadListener {
        override fun onUploadComplete(stateInfo: UploadStateInfo) {
            // Only COMPLETED adds a URL and advances the count. Any other state passed here leaves
            // the counter unchanged.
            if (stateInfo.transferState == com.amazonaws.mobileconnectors.s3.transferutility.TransferState.COMPLETED) {
                viewModel.completedUploadCount++
                viewModel.uploadedImageUrls.add(stateInfo.url)
            }
            // Example: with 3 images, 2 completed and 1 error bring the count to 3, which equals
            // the total. uploadCompleted is then posted, and uploadedImageUrls holds 2 URLs.
            if (viewModel.completedUploadCount == viewModel.totalImageCount) {
                viewModel.uploadCompleted.postValue(true)
            }
        }

        override fun onUploadError() {
            // A failure still counts toward the total, so completion can be reached without a URL.
            viewModel.completedUploadCount++
            if (viewModel.completedUploadCount == viewModel.totalImageCount) {
                viewModel.uploadCompleted.postValue(true)
            }
        }
    }

    /**
     * 上传退货图片
     * imagePathList 待上传的图片路径集合
     * */
    fun uploadImages(imagePathList: List<Uri>) {
        loading.value = true
        // The counters and URL list are reset before any work starts. With an empty list the loop
        // never runs, no callback fires, and uploadCompleted is not posted.
        completedUploadCount = 0
        totalImageCount = imagePathList.size
        uploadedImageUrls.clear()
        viewModelScope.launch {
            for (i in imagePathList.indices) {
                var uploadFile: File? = null
                // Compression runs on the IO dispatcher, and the loop waits for it before handing
                // that file on. Each image is therefore compressed in order, while the uploads
                // themselves finish through the listener.
                withContext(Dispatchers.IO) {
                    //压缩图片
                    uploadFile = S3ImageUploadUtils.compressImage(imagePathList[i])
                }

                // A failed compression is reported as an upload error, so the count can still
                // reach totalImageCount.
                if (uploadFile == null) {
                    uploadListener.onUploadError()
                } else {
                    S3ImageUploadUtils.uploadImage(uploadFile!!, uploadListener)
                }
            }
        }
    }
}
