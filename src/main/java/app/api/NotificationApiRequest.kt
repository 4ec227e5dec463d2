/*
 * Reads and updates notification settings and the notification list through
 * ApiServices.notificationApi(), queueing each call with the inherited enqueueRequest under the
 * caller's tag. The update and statistics methods first build a JSONObject body and convert it
 * with toJsonBody before creating the call. The settings updates add only the keys whose values
 * are non-null. A JSONException while filling a body is printed and swallowed, so the request is
 * still sent with whatever keys were added before the failure. Results and failures reach the
 * caller only through the listeners.
 */
package app.api

import app.http.ApiCallbacks
import app.http.ApiRequest
import app.network.error.ApiServices
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.NotificationListInfo
import com.pelnelia.android_v2.model.NotificationMethod
import com.pelnelia.android_v2.model.NotificationSettingModel
import org.json.JSONException
import org.json.JSONObject

class NotificationApiRequest : BaseRequests() {


    /**
     * 获取消息的设置内容
     * @param requestTag
     * @param responseListener
     * @param errorListener
     */
    fun getNotificationSetting(requestTag: Any, responseListener: ApiCallbacks.SuccessListener<BaseResponse<NotificationSettingModel>>, errorListener: ApiCallbacks.ErrorListener?) {
        val each = ApiServices.notificationApi().getPushSettings()
        enqueueRequest(ApiRequest(each, responseListener, errorListener), requestTag)
    }

    /**
     * 获取消息通知方式
     * @param requestTag
     * @param responseListener
     * @param errorListener
     */
    fun getNotificationMethod(requestTag: Any, responseListener: ApiCallbacks.SuccessListener<BaseResponse<NotificationMethod>>, errorListener: ApiCallbacks.ErrorListener?) {
        val each = ApiServices.notificationApi().getNotificationMethods()
        enqueueRequest(ApiRequest(each, responseListener, errorListener), requestTag)
    }

    /**
     * 更改消息开关设置
     * @param requestTag
     * @param byEmail
     * @param bySMS
     * @param responseListener
     * @param errorListener
     */
    fun updateNotificationChannels(requestTag: Any, byEmail: Boolean?, bySMS: Boolean?, responseListener: ApiCallbacks.SuccessListener<BaseResponse<String>>,
                                   errorListener: ApiCallbacks.ErrorListener?) {
        // Each flag is added only when it is non-null. For example, byEmail=true and bySMS=null
        // yields {"by_email":true}. If both are null, an empty object is still sent.
        val body = JSONObject()
        try {
            if (byEmail != null) {
                body.put("by_email", byEmail)
            }
            if (bySMS != null) {
                body.put("by_sms", bySMS)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val each = ApiServices.notificationApi().updateNotificationMethods(toJsonBody(body))
        enqueueRequest(ApiRequest(each, responseListener, errorListener), requestTag)
    }

    /**
     * 更改消息类型的开关
     * @param requestTag
     * @param notificationSettingModel
     * @param responseListener
     * @param errorListener
     */
    fun updateNotificationSettings(requestTag: Any, notificationSettingModel: NotificationSettingModel, responseListener: ApiCallbacks.SuccessListener<BaseResponse<String>>, errorListener: ApiCallbacks.ErrorListener?) {
        // Model field names do not all match the JSON keys: customerService is sent as
        // account_service and coupons as coupon, while the other four keep their names. Null
        // fields are left out, so a model with only promotion set produces a body holding just the
        // promotion key.
        val body = JSONObject()
        try {
            if (notificationSettingModel.system != null) {
                body.put("system", notificationSettingModel.system)
            }
            if (notificationSettingModel.customerService != null) {
                body.put("account_service", notificationSettingModel.customerService)
            }
            if (notificationSettingModel.shoppingCart != null) {
                body.put("shopping_cart", notificationSettingModel.shoppingCart)
            }
            if (notificationSettingModel.promotion != null) {
                body.put("promotion", notificationSettingModel.promotion)
            }
            if (notificationSettingModel.logistic != null) {
                body.put("logistic", notificationSettingModel.logistic)
            }
            if (notificationSettingModel.coupons != null) {
                body.put("coupon", notificationSettingModel.coupons)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val each = ApiServices.notificationApi().updatePushSettings(toJsonBody(body))
        enqueueRequest(ApiRequest(each, responseListener, errorListener), requestTag)
    }

    /**
     * 获取消息列表
     * @param requestTag
     * @param page
     * @param pageSize
     * @param responseListener
     * @param error
     */
    fun getNotificationList(requestTag: Any, page: Int, pageSize: Int, responseListener: ApiCallbacks.SuccessListener<BaseResponse<NotificationListInfo>>,
                            error: ApiCallbacks.ErrorListener?) {
        val each = ApiServices.notificationApi().getNotifications(page, pageSize)
        enqueueRequest(ApiRequest(each, responseListener, error), requestTag)
    }

    /**
     * 关闭消息
     * @param notification_id
     * @param requestTag
     * @param listener
     * @param error
     */
    fun dismissNotification(requestTag: Any, notification_id: Int, listener: ApiCallbacks.SuccessListener<BaseResponse<Any>>?, error: ApiCallbacks.ErrorListener?) {
        // This method calls the mark-read endpoint rather than a delete. The listener may be null
        // and is handed to ApiRequest as is.
        val each = ApiServices.notificationApi().markNotificationRead(notification_id)
        enqueueRequest(ApiRequest(each, listener, error), requestTag)
    }

    /**
     * 单条删除
     * @param notification_id
     * @param requestTag
     * @param listener
     * @param error
     */
    fun deleteNotification(requestTag: Any, notification_id: Int, listener: ApiCallbacks.SuccessListener<BaseResponse<Any>>?, error: ApiCallbacks.ErrorListener?) {
        // Deletes one notification by id. As with dismissNotification, the nullable listener is
        // passed to ApiRequest unchanged.
        val each = ApiServices.notificationApi().deleteNotification(notification_id)
        enqueueRequest(ApiRequest(each, listener, error), requestTag)
    }

    /**
     * 已读上报
     * @param recordId
     * @param requestTag
     * @param listener
     * @param error
     */
    fun markRecordRead(requestTag: Any, recordId: String, listener: ApiCallbacks.SuccessListener<BaseResponse<Any>>?, error: ApiCallbacks.ErrorListener?) {
        // The body always holds exactly one key, record_id, taken from recordId as given. It is
        // posted to the notification statistics endpoint rather than to a read-status endpoint.
        val body: JSONObject = JSONObject()
        try {
            body.put("record_id", recordId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val each = ApiServices.notificationApi().postNotificationStatistics(toJsonBody(body))
        enqueueRequest(ApiRequest(each, listener, error), requestTag)
    }


}
