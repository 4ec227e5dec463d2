/*
 * Declares two Retrofit calls: a PUT that uploads a caller-built body holding the push token, and
 * a GET that fetches AppCloudConfigInfo.
 */
package app.api2

import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.modules.share.app_cloud_config.AppCloudConfigInfo
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface AppConfigApi {

    @PUT("v4.4/accounts/notification_push_token")
    fun updatePushToken(@Body requestBody: RequestBody): Call<BaseResponse<Any>>

    @GET("v7.10/app_configs")
    fun getAppConfig(): Call<BaseResponse<AppCloudConfigInfo>>
}
