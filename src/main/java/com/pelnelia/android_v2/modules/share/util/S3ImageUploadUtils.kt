/*
 * Prepares local images and uploads files to S3. compressImage resolves a Uri to a file, decodes
 * and scales it, and writes a JPEG into the app cache dir. It returns that file, or null on any
 * failure. uploadImage builds Cognito credentials, an S3 client and a TransferUtility on each
 * call, then starts a public-read upload keyed by folder plus file name. It reports back through
 * UploadListener together with a public URL built from the same bucket, folder and name. A file
 * returned by compressImage can be passed straight to uploadImage.
 */
package com.pelnelia.android_v2.modules.share.util

import android.graphics.Bitmap
import android.net.Uri
import com.amazonaws.ClientConfiguration
import com.amazonaws.Protocol
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.CannedAccessControlList
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.model.UploadStateInfo
import config.ApiConfig
import common.FileUriProvider
import common.ImageUtils
import java.io.File

class S3ImageUploadUtils {

    companion object {
        /**
         * Passed to scaleBitmap as both the width and the height bound.
         */
        private const val MAX_IMAGE_SIZE = 1440//图片最大边长
        private const val COMPRESS_QUALITY = 90//jpg压缩比
        /**
         * 压缩本地图片
         */
        suspend fun compressImage(uri: Uri?): File? {
            try {
                // A null Uri, or one that cannot be turned into a file, ends here with null and no
                // log of the source size.
                val file = FileUriProvider.uriToFile(uri) ?: return null
                LogUtil.i("S3ImageUploadUtils", "compressImage source file size -->${file.length()}")
                val imageBitmap = ImageUtils.decodeFile(file) ?: return null
                val imageAfterScale = ImageUtils.scaleBitmap(imageBitmap, MAX_IMAGE_SIZE,
                        MAX_IMAGE_SIZE, true)
                // The name comes from the current time in milliseconds, so each compressed copy
                // gets its own file in the cache dir.
                val compressFile = File(
                        MyApp.getContext().cacheDir,
                        "${System.currentTimeMillis()}" + ".jpg")
                val saveSuccess = ImageUtils.saveBitmap(imageAfterScale, compressFile, Bitmap.CompressFormat.JPEG,
                        COMPRESS_QUALITY, true)
                LogUtil.i("S3ImageUploadUtils", "compressImage result file size -->${compressFile.length()}")
                // The file is returned only if saveBitmap reports success, so a partly written
                // file is never handed back.
                return if (saveSuccess) compressFile else null
            } catch (e: Exception) {
                LogUtil.e("S3ImageUploadUtils", "compressImage -->$e")
                return null
            }
        }

        /**
         * 上传文件到aws
         * @param file 上传的文件
         * @param listener 上传结果
         */
        fun uploadImage(file: File, listener: UploadListener) {
            // A missing file is reported right away through onUploadError, and no transfer is
            // created.
            if (!file.exists()) {
                listener.onUploadError()
                return
            }
            LogUtil.i("S3ImageUploadUtils", "upload -->${file.path}")
            // The same region is used for the Cognito provider and the S3 client, so both talk to
            // US_EAST_1.
            val s3Region = Regions.US_EAST_1
            // The configured protocol is uppercased to match the Protocol enum names. A value that
            // matches no constant makes valueOf throw here, to the caller.
            val clientConfiguration = ClientConfiguration().withProtocol(Protocol.valueOf(ApiConfig.AWS_PROTOCOL.uppercase()))
            val cognitoCachingCredentialsProvider = CognitoCachingCredentialsProvider(
                    MyApp.getAppContext(),
                    ApiConfig.COGNITO_IDENTITY_POOL_ID,
                    s3Region, clientConfiguration)
            // Uploads ask the SDK's network watcher whether the device is online; nothing starts the
            // SDK's TransferService, which would make it, so it is made here.
            TransferNetworkLossHandler.getInstance(MyApp.getAppContext())
            // upload starts the transfer and returns an observer. The object key is
            // S3_IMAGE_FOLDER plus the file name, so two files with the same name in that folder
            // target the same key.
            val putObjectRequest = TransferUtility.builder()
                    .context(MyApp.getAppContext())
                    .s3Client(AmazonS3Client(
                            cognitoCachingCredentialsProvider,
                            Region.getRegion(s3Region), clientConfiguration))
                    .build()
                    .upload(
                            ApiConfig.S3_BUCKET_NAME, ApiConfig.S3_IMAGE_FOLDER + file.name, file,
                            CannedAccessControlList.PublicRead)
            // The URL is built by hand in path style from the bucket, folder and file name,
            // matching the key passed to upload above.
            val resultUrl = "https://s3.amazonaws.com/" + ApiConfig.S3_BUCKET_NAME + "/" + ApiConfig.S3_IMAGE_FOLDER + file.name
            putObjectRequest.setTransferListener(object : TransferListener {
                // Transfer errors are logged and passed on as onUploadError, without an
                // UploadStateInfo.
                override fun onError(id: Int, ex: Exception) {
                    LogUtil.e("S3ImageUploadUtils", "uploadImage -->$ex")
                    listener.onUploadError()
                }
                // Progress updates are ignored, so the listener hears nothing between state
                // changes.
                override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {

                }
                // This fires on every state change, not only on completion. onUploadComplete
                // therefore receives each state along with the URL, and callers must check the
                // TransferState before using the URL.
                override fun onStateChanged(id: Int, state: TransferState) {
                    val stateInfo = UploadStateInfo()
                    stateInfo.setTransferState(state)
                    stateInfo.setUrl(resultUrl)
                    listener.onUploadComplete(stateInfo)
                }
            })
        }
    }

    /**
     * Callback pair for uploadImage. Errors go to onUploadError, and every transfer state change
     * goes to onUploadComplete.
     */
    interface UploadListener {

        fun onUploadComplete(info: UploadStateInfo)

        fun onUploadError()

    }
}
