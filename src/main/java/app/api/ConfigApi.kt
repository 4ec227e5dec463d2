/*
 * Queues two app-configuration calls through ApiServices.appConfigApi() and
 * RequestManager.addRequest: registering a push token and fetching the cloud config. Neither call
 * keeps state, and results reach the caller only through the listeners.
 */
package app.api

import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.modules.share.app_cloud_config.AppCloudConfigInfo

import app.http.ApiCallbacks.ErrorListener
import app.http.ApiCallbacks.SuccessListener
import app.http.ApiRequest
import app.http.RequestManager
import app.network.error.ApiServices

import org.json.JSONException
import org.json.JSONObject

class ConfigApi : BaseRequests() {
    /**
     * register push token
     *
     * @param requestTag requestTag
     * @param pushToken  push token
     * @param listener   listener
     */
    fun registerPushToken(
        requestTag: Any,
        pushToken: String,
        listener: SuccessListener<BaseResponse<Any>>?,
        errorListener: ErrorListener?,
    ) {
        // The body is {"push_token": pushToken}. If a JSONException occurs it is logged and the
        // request still goes out. The success listener may be null.
        var body = JSONObject()
        try {
            body.put("push_token", pushToken)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val service = ApiServices.appConfigApi()
        val request =
            ApiRequest(
                service.updatePushToken(toJsonBody(body)),
                listener,
                errorListener
            )
        RequestManager.addRequest(
            request,
            requestTag
        )
    }

    /**
     * get cloud config
     *
     * @param requestTag requestTag
     * @param listener   listener
     */
    fun getCloudConfig(
        requestTag: Any, listener: SuccessListener<BaseResponse<AppCloudConfigInfo>>,
        errorListener: ErrorListener?,
    ) {
        // No body is built; the listener receives AppCloudConfigInfo wrapped in BaseResponse.
        val service = ApiServices.appConfigApi()
        val request =
            ApiRequest(
                service.getAppConfig(),
                listener,
                errorListener
            )
        RequestManager.addRequest(
            request,
            requestTag
        )
    }
}
