/*
 * Thin facade over one ConfigApi instance: each method passes its request tag, arguments and
 * callbacks straight to that service and returns nothing, so results arrive only through the
 * listeners.
 */
package app.api.facade

import app.api.ConfigApi
import app.http.ApiCallbacks
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.modules.share.app_cloud_config.AppCloudConfigInfo

class AppConfigRepository : Releasable {
    private val service = ConfigApi()

    fun fetchAppCloudConfig(
        requestTag: Any,
        listener: ApiCallbacks.SuccessListener<BaseResponse<AppCloudConfigInfo>>,
        errorListener: ApiCallbacks.ErrorListener?) {
        service.getCloudConfig(requestTag, listener, errorListener)
    }

    /**
     * The success listener is nullable here, unlike in fetchCloudConfig, so a caller may register
     * a token without handling the result.
     */
    fun registerPushToken(
        requestTag: Any,
        pushToken: String,
        listener: ApiCallbacks.SuccessListener<BaseResponse<Any>>?,
        errorListener: ApiCallbacks.ErrorListener?) {
        service.registerPushToken(requestTag, pushToken, listener, errorListener)
    }

    /**
     * Empty, because this repository keeps no state besides the service.
     */
    override fun release() { }
}
