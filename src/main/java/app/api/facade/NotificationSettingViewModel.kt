/*
 * Holds the state of the notification settings screen: per-topic switches and the e-mail and SMS
 * channels, each kept in one mutable object and published through LiveData. Loads fill these
 * objects from NotificationApiRequest responses. Each update method first sets the new value and a
 * per-item loading flag, publishes, sends the change, then clears the flag when the call returns.
 * List, dismiss, delete and mark-read calls pass straight through with the caller's listeners. A
 * default EventBus subscription fetches missing settings and turns the e-mail channel on or off
 * from the current customer's address.
 */
package app.api.facade

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.NotificationApiRequest
import app.http.ApiCallbacks
import app.network.error.ApiException2
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.NotificationListInfo
import com.pelnelia.android_v2.model.NotificationMethod
import com.pelnelia.android_v2.model.NotificationMethodInfo
import com.pelnelia.android_v2.model.NotificationSettingInfo
import com.pelnelia.android_v2.model.NotificationSettingModel
import event.BusEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NotificationSettingViewModel : Releasable {
    /**
     * loadNotificationSettings shows the settings spinner only while this is true, and release
     * sets it back to true.
     */
    private var firstLoad = true
    private val requestManager = NotificationApiRequest()
    val notificationEnabledLiveData by lazy { MutableLiveData<Boolean>() }
    val settingLoadingLiveData by lazy { MutableLiveData<Boolean>() }
    val methodsLoadingLiveData by lazy { MutableLiveData<Boolean>() }
    /**
     * A single instance that is changed in place and then re-sent as the LiveData value, so
     * observers receive the same object on every update.
     */
    val settingInfo by lazy { NotificationSettingInfo() }
    val settingInfoLiveData by lazy { MutableLiveData<NotificationSettingInfo>() }
    /**
     * A single instance changed in place like settingInfo and re-published through
     * methodInfoLiveData after each change.
     */
    val methodInfo by lazy { NotificationMethodInfo() }
    val methodInfoLiveData by lazy { MutableLiveData<NotificationMethodInfo>() }

    fun observeSettingInfo(): LiveData<NotificationSettingInfo> = settingInfoLiveData

    fun observeMethodInfo(): LiveData<NotificationMethodInfo> = methodInfoLiveData

    fun observeSettingLoading(): LiveData<Boolean> = settingLoadingLiveData

    fun observeMethodsLoading(): LiveData<Boolean> = methodsLoadingLiveData

    fun observeNotificationEnabled(): LiveData<Boolean> = notificationEnabledLiveData

    fun loadNotificationList(
        requestTag: Any,
        pageIndex: Int,
        pageSize: Int,
        listener: ApiCallbacks.SuccessListener<BaseResponse<NotificationListInfo?>?>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        requestManager.getNotificationList(requestTag, pageIndex, pageSize, listener, errorListener)
    }

    fun sendCodeRequest(
        requestTag: Any,
        notificationId: Int,
        listener: ApiCallbacks.SuccessListener<BaseResponse<Any?>?>?,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        requestManager.dismissNotification(requestTag, notificationId, listener, errorListener)
    }

    /**
     * Uses the view model itself as the tag and passes no listeners, so the result is not
     * observed.
     */
    fun markRecordRead(recordId: String) {
        sendRecordRequest(this, recordId, null, null)
    }

    fun sendRequestWithId(requestTag: Any, id: Int, listener: ApiCallbacks.SuccessListener<BaseResponse<Any?>?>?, errorListener: ApiCallbacks.ErrorListener?) {
        requestManager.deleteNotification(requestTag, id, listener, errorListener)
    }

    fun sendRecordRequest(
        requestTag: Any,
        id: String,
        listener: ApiCallbacks.SuccessListener<BaseResponse<Any>>?,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        requestManager.markRecordRead(requestTag, id, listener, errorListener)
    }

    fun loadNotificationMethods(
        requestTag: Any,
        listener: ApiCallbacks.SuccessListener<BaseResponse<NotificationMethod>>?,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // The spinner appears only before any method info has been published, so later refreshes
        // run silently until release clears the value.
        if (methodInfoLiveData.value == null) methodsLoadingLiveData.value = true
        requestManager.getNotificationMethod(requestTag, { response ->
            methodsLoadingLiveData.value = false
            val data = response?.data
            // A response without data goes to the error listener as an ApiException2, even though
            // the request itself returned.
            if (data != null) {
                methodInfo.isEmailNotificationOpen = (data.byEmail)
                methodInfo.isSMSNotificationOpen =  (data.bySms)
                methodInfoLiveData.value = methodInfo
                listener?.onSuccess(response)
            } else errorListener?.onError(ApiException2())
        }, { error ->
            methodsLoadingLiveData.value = false
            errorListener?.onError(error)
        })
    }

    fun loadNotificationSettings(
        requestTag: Any,
        listener: ApiCallbacks.SuccessListener<BaseResponse<NotificationSettingModel>>?,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        if (firstLoad) settingLoadingLiveData.value = true
        requestManager.getNotificationSetting(requestTag, { response ->
            settingLoadingLiveData.value = false
            val data = response?.data
            if (data != null) {
                settingInfo.apiSwitch = data.system
                settingInfo.isCustomerServiceOpen = data.customerService
                settingInfo.isShoppingCartServiceOpen = data.shoppingCart
                settingInfo.isPromotionOpen = data.promotion
                settingInfo.isLogisticOpen = data.logistic
                settingInfo.isCouponsOpen = data.coupons
                settingInfoLiveData.value = settingInfo

                listener?.onSuccess(response)
            } else errorListener?.onError(ApiException2())
        }, { error ->
            settingLoadingLiveData.value = false
            errorListener?.onError(error)
        })
    }

    fun updateEmailSmsNotification(
        requestTag: Any,
        emailOpen: Boolean?,
        SMSOpen: Boolean?,
        successListener: ApiCallbacks.SuccessListener<BaseResponse<String?>?>?,
        errorListener: ApiCallbacks.ErrorListener?
    ) {

        // Applies the change optimistically, but only to channels whose argument is non-null. For
        // example, emailOpen=true with SMSOpen=null marks only e-mail as loading and leaves SMS
        // untouched, both now and when the call returns.
        emailOpen?.let {
            methodInfo.isEmailSetLoading = true
            methodInfo.isEmailNotificationOpen =  (emailOpen)
        }
        SMSOpen?.let {
            methodInfo.isSMSSetLoading = true
            methodInfo.isSMSNotificationOpen =  (SMSOpen)
        }
        methodInfoLiveData.value = methodInfo

        requestManager.updateNotificationChannels(requestTag, emailOpen, SMSOpen, { response ->
            emailOpen?.let {
                methodInfo.isEmailSetLoading = false
            }
            SMSOpen?.let {
                methodInfo.isSMSSetLoading = false
            }
            methodInfoLiveData.value = methodInfo

            successListener?.onSuccess(response)
        }, { error ->
            emailOpen?.let {
                methodInfo.isEmailSetLoading = false
            }
            SMSOpen?.let {
                methodInfo.isSMSSetLoading = false
            }
            methodInfoLiveData.value = methodInfo
            errorListener?.onError(error)
        })
    }

    /**
     * Shows the new value and a loading flag at once, then sends a model holding only the logistic
     * value, so applySettingResult clears just that flag. The four switch methods below follow the
     * same pattern for their own field.
     */
    fun updateLogisticSwitch(open: Boolean) {
        settingInfo.isLogisticSetLoading = true
        settingInfo.isLogisticOpen =  (open)
        settingInfoLiveData.value = settingInfo

        saveNotificationSettings(NotificationSettingModel().also { it.logistic = open })
    }

    fun updateCouponsSwitch(open: Boolean) {
        settingInfo.isCouponsSetLoading = true
        settingInfo.isCouponsOpen =  (open)
        settingInfoLiveData.value = settingInfo

        saveNotificationSettings(NotificationSettingModel().also { it.coupons = open })
    }

    fun updateCustomerServiceSwitch(open: Boolean) {
        settingInfo.isCustomerServiceSetLoading = true
        settingInfo.isCustomerServiceOpen =  (open)
        settingInfoLiveData.value = settingInfo

        saveNotificationSettings(NotificationSettingModel().also { it.customerService = open })
    }

    fun updateShoppingCartSwitch(open: Boolean) {
        settingInfo.isShoppingCartSetLoading = true
        settingInfo.isShoppingCartServiceOpen =  (open)
        settingInfoLiveData.value = settingInfo

        saveNotificationSettings(NotificationSettingModel().also { it.shoppingCart = open })
    }

    fun updatePromotionSwitch(open: Boolean) {
        settingInfo.isPromotionSetLoading = true
        settingInfo.isPromotionOpen =  (open)
        settingInfoLiveData.value = settingInfo

        saveNotificationSettings(NotificationSettingModel().also { it.promotion = open })
    }

    /**
     * Sets no loading flag and leaves the local value alone; apiSwitch changes only after
     * saveNotificationSettings succeeds.
     */
    fun updateSystemSwitch(open: Boolean) {
        saveNotificationSettings(NotificationSettingModel().also { it.system = open })
    }

    fun setNotificationEnabled(open: Boolean) {
        // A request is sent only when logged in and the server value is unknown or differs. For
        // example, apiSwitch=true with open=false sends a save, while apiSwitch=false with
        // open=false does not. The local enabled state is published in every case.
        if (RequestRegistry.profileRepository.isLoggedIn && (settingInfo.apiSwitch == null || settingInfo.apiSwitch != open)) updateSystemSwitch(open)
        notificationEnabledLiveData.value = open
        settingInfo.isNotificationSettingEnable = open
        settingInfoLiveData.value = settingInfo
    }

    /**
     * On success or failure the loading flags are cleared and the optimistic value stays as set;
     * a successful save also records the sent system value as the server value.
     */
    fun saveNotificationSettings(data: NotificationSettingModel) {
        // The view model is the tag, so these saves are grouped under the same tag as the other
        // internal calls.
        postSettingRequest(this, data, { response ->
            data.system?.let { settingInfo.apiSwitch = it }
            applySettingResult(data)
        }, { error ->
            applySettingResult(data)
        })
    }

    fun postSettingRequest(requestTag: Any, notificationSettingModel: NotificationSettingModel, listener: ApiCallbacks.SuccessListener<BaseResponse<String>>, errorListener: ApiCallbacks.ErrorListener?) {
        requestManager.updateNotificationSettings(requestTag, notificationSettingModel, listener, errorListener)
    }

    /**
     * Clears the loading flag of each topic present in the sent model, then publishes settingInfo
     * even if no flag changed.
     */
    fun applySettingResult(data: NotificationSettingModel) {
        data.customerService?.let {
            settingInfo.isCustomerServiceSetLoading = false
        }
        data.shoppingCart?.let {
            settingInfo.isShoppingCartSetLoading = false
        }
        data.promotion?.let {
            settingInfo.isPromotionSetLoading = false
        }
        data.logistic?.let {
            settingInfo.isLogisticSetLoading = false
        }
        data.coupons?.let {
            settingInfo.isCouponsSetLoading = false
        }
        settingInfoLiveData.value = settingInfo
    }

    init {
        // Registering at construction means onEvent receives events posted to the default bus from
        // the start, delivered on the main thread.
        EventBus.getDefault().register(this)
    }

    // Loads the settings if they are missing and syncs the e-mail option with the customer's address
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(o: Any?) {
        // Only a BusEvent with code 40 is handled; null and any other object are ignored.
        if (o != null && o is BusEvent && o.code == 40) {
            // apiSwitch stays null until a settings load or a system save succeeds, so both
            // fetches repeat on each such event until then.
            if (settingInfo.apiSwitch == null) {
                loadNotificationSettings(this, null, null)
                loadNotificationMethods(this, null, null)
            }
            val customer = RequestRegistry.profileRepository.currentCustomer
            // With no customer or an empty e-mail address, the e-mail channel is disabled and
            // republished every time.
            if (customer == null || TextUtils.isEmpty(customer.email)) {
                methodInfo.isEmailNotificationEnable = (false)
                methodInfoLiveData.value = methodInfo
            } else {
                // Publishes only when the flag actually turns from false to true, which avoids
                // notifying observers again for an unchanged state.
                if (!methodInfo.isEmailNotificationEnable) {
                    methodInfo.isEmailNotificationEnable = true
                    methodInfoLiveData.value = methodInfo
                }
            }
        }
    }

    /**
     * Nulls the published values so the next method load shows its spinner again. The settingInfo
     * and methodInfo objects keep their fields, including apiSwitch, so onEvent does not refetch
     * afterwards.
     */
    override fun release() {
        settingInfoLiveData.value = null
        methodInfoLiveData.value = null
        firstLoad = true
        settingLoadingLiveData.value = null
        methodsLoadingLiveData.value = null
    }
}
