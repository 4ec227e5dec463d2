/*
 * Declares Retrofit calls for push and notification settings and the notification inbox. Each
 * setting has a PUT and a GET on the same path, where the PUT sends a caller-built body and gets a
 * BaseResponse<String> back, and the GET returns the settings model.
 */
package app.api2

import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.NotificationListInfo
import com.pelnelia.android_v2.model.NotificationMethod
import com.pelnelia.android_v2.model.NotificationSettingModel
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationApi {

    /**
     * Shares its path with getPushSettings and differs only by method and body.
     */
    @PUT("v4.0/accounts/app_push_settings")
    fun updatePushSettings(@Body params: RequestBody): Call<BaseResponse<String>>

    @GET("v4.0/accounts/app_push_settings")
    fun getPushSettings(): Call<BaseResponse<NotificationSettingModel>>


    /**
     * Same PUT and GET pairing as the push settings, on v3.5/accounts/notifications.
     */
    @PUT("v3.5/accounts/notifications")
    fun updateNotificationMethods(@Body params: RequestBody): Call<BaseResponse<String>>

    @GET("v3.5/accounts/notifications")
    fun getNotificationMethods(): Call<BaseResponse<NotificationMethod>>


    /**
     * Both page and per are non-null and always sent, so page 1 and per 20 give
     * ?page=1&per_page=20.
     */
    @GET("v4.6/notifications")
    fun getNotifications(
        @Query("page") page: Int,
        @Query("per_page") per: Int
    ): Call<BaseResponse<NotificationListInfo>>

    /**
     * The id fills {notificationId}, and the same path with /read appended is used by
     * markNotificationRead.
     */
    @DELETE("v4.6/notifications/{notificationId}")
    fun deleteNotification(@Path("notificationId") id: Int): Call<BaseResponse<Any>>

    @PUT("v4.6/notifications/{notificationId}/read")
    fun markNotificationRead(@Path("notificationId") id: Int): Call<BaseResponse<Any>>

    /**
     * Posts a caller-built statistics body, and the reply content is left untyped as Any.
     */
    @POST("v4.4/notification_statistics")
    fun postNotificationStatistics(@Body requestBody: RequestBody): Call<BaseResponse<Any>>

}
