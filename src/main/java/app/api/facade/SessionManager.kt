/*
 * Holds the signed-in session: the user token, the cached Customer, and the login, premium and
 * new-message flags. It also fronts AccountApi for account requests. Every token change passes
 * through saveUserToken, which stores the token, updates loggedIn and its LiveData, and clears the
 * network cache and resets the cookie when the value changes. Customer changes pass through
 * saveCustomer, which stores the JSON and pushes flags derived from it. initialize restores both
 * from preferences at startup; login and registration callbacks store the token through
 * onLoginSuccess or onTokenReceived, while logout and release clear state.
 */
package app.api.facade

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.AccountApi
import app.http.ApiCallbacks
import app.network.error.ApiException
import app.network.error.NetworkClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.domain_layer.SearchHistoryDomainLayer
import com.pelnelia.android_v2.model.Customer
import com.pelnelia.android_v2.model.MsgResponse
import com.pelnelia.android_v2.modules.main.account.login.choose_interest.RecommendTagMode
import com.pelnelia.android_v2.modules.main.account.login.login.model.CheckPhoneBindResponse
import com.pelnelia.android_v2.modules.main.account.login.login.model.MergeCustomerResponse
import com.pelnelia.android_v2.modules.main.account.login.login.model.ResetPwdResponse
import com.pelnelia.android_v2.modules.main.account.login.login.model.SmsSendResponse
import com.pelnelia.android_v2.modules.main.account.my_benefits.gift_rewards.GiftRewardsInfo
import com.pelnelia.android_v2.modules.main.account.view.member_progress.MemberProgressGroup
import com.pelnelia.android_v2.modules.share.util.LogUtil
import com.pelnelia.android_v2.modules.share.util.MyCookiesManager
import com.pelnelia.android_v2.modules.share.util.MyGson
import com.pelnelia.android_v2.modules.share.util.preference.NewPreferenceUtils
import com.pelnelia.android_v2.modules.share.util.preference.PreferenceKeys
import event.AppEventBus
import event.BusEvent
import sms.SmsCodeHolder
import support.chat.FreshchatHelper

/**
 * Implements Releasable. release clears only the customer and leaves the token in place.
 */
class SessionManager : Releasable {
    /**
     * Null only until the first getUserToken or saveUserToken call. After that it holds the stored
     * token or an empty string.
     */
    private var userToken: String? = null
    /**
     * Assigned only by saveCustomer and loadCustomerFromPrefs. Outside callers can read it but not
     * set it.
     */
    var customer: Customer? = null
        private set
    private val api = AccountApi()
    private val resultFlag: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    val currentCustomer: Customer? get() = customer

    /**
     * 登录状态标识
     */
    private var loggedIn = false
    /**
     * Lazy, so its starting value is whatever loggedIn holds on first access. From then on
     * saveUserToken keeps it in step.
     */
    private val loggedInLive: MutableLiveData<Boolean> by lazy { MutableLiveData(loggedIn) }

    private val hasNewMsgLive: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**
     * Local copy of the customer's premium flag. saveCustomer compares against it to detect a
     * change.
     */
    private var primesActive = false
    private val primesLive: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    val isLoggedIn: Boolean
        get() = loggedIn

    val isPrimesActive: Boolean
        get() =  primesActive

    /**
     * Emits true each time saveCustomer sees the premium flag change, whatever the new value is.
     * Read isPrimesActive for the state itself.
     */
    fun observePrimes(): MutableLiveData<Boolean> = primesLive

    /**
     * Whether the daily-bonus entry is shown; the home page load sets it from the server's flag.
     */
    private val dailyBonusLive: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    fun dailyBonusLiveData(): MutableLiveData<Boolean> = dailyBonusLive

    /**
     * 获取会员进度
     */
    fun getMemberProgress(
        requestTag: Any,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<MemberProgressGroup>>,
        e: ApiCallbacks.ErrorListener?
    ) {
        api.getMemberProgress(requestTag, responseListener, e)
    }

    /**
     * 加载推荐 tag
     */
     fun getRecommendTags(
        requestTag: Any,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<List<RecommendTagMode>>>,
        e: ApiCallbacks.ErrorListener?
    ) {
        api.getRecommendTags(requestTag, responseListener, e)
    }

    /**
     * Loads the token from preferences on first use. saveUserToken assigns either the stored value
     * or an empty string, so userToken is non-null by the return. A missing preference yields ""
     * and leaves loggedIn false.
     */
    fun getUserToken(): String {
        if (userToken == null) {
            val defValue = ""
            saveUserToken(NewPreferenceUtils.getPreData(PreferenceKeys.KEY_USER_TOKEN, defValue))
        }
        return userToken!!
    }

    /**
     * Sets the field directly rather than through saveCustomer. No LiveData, preference write, bus
     * event or Crashlytics id is updated. An empty stored string leaves customer null.
     */
    fun loadCustomerFromPrefs() {
        val json = NewPreferenceUtils.getPreData(PreferenceKeys.KEY_CUSTOMER, "")
        customer = if (!TextUtils.isEmpty(json)) MyGson().fromJson(json, Customer::class.java) else null
    }

    fun observeRegisterFlag(): MutableLiveData<Boolean> = resultFlag

    fun observeLoggedIn(): LiveData<Boolean> = loggedInLive
    fun observeHasNewMsg(): LiveData<Boolean> = hasNewMsgLive

    /**
     * Stores the token, syncs search history and posts bus event 61. onTokenReceived does the same
     * steps but posts 62.
     */
    fun onLoginSuccess(token: String) {
        saveUserToken(token)
        SearchHistoryDomainLayer.syncHistory()
        AppEventBus.getInstance().post(BusEvent(61))
    }

    /**
     * Saving an empty token marks the session logged out. If a token was held, this also clears
     * the network cache and resets the cookie. The cached customer is not cleared here.
     */
    fun logout() {
        saveUserToken("")
        RequestRegistry.release()
        FreshchatHelper.logout()
        AppEventBus.getInstance().post(BusEvent(60))
    }

    fun mergeCustomer(
        requestTag: Any,
        phone: String,
        smsCode: String,
        token: String,
        responseListener: ApiCallbacks.SuccessListener<MergeCustomerResponse>,
        error: ApiCallbacks.ErrorListener?
    ) {
        // Like most methods below, passes its arguments to AccountApi unchanged and leaves the
        // session fields untouched.
        api.mergeCustomer(requestTag, phone, smsCode, token, responseListener, error)
    }

    fun updateCustomer(
        requestTag: Any,
        customer: Customer,
        success: ApiCallbacks.SuccessListener<Customer>?,
        error: ApiCallbacks.ErrorListener?
    ) {
        // The returned customer is cached only when it has an id. Event 40 and the caller's
        // success listener run for any response, including null.
        api.updateCustomer(requestTag, customer, { c ->
            if (c?.id != null) {
                saveCustomer(c)
            }

            AppEventBus.getInstance().post(BusEvent(40))
            success?.onSuccess(c)
        }, error)
    }

    fun checkToken(
        requestTag: Any,
        token: String,
        success: ApiCallbacks.SuccessListener<MsgResponse>?,
        error: ApiCallbacks.ErrorListener?
    ) {
        api.logoutSession(requestTag, token, success, error)
    }

    fun fetchSettings(
        requestTag: Any,
        success: ApiCallbacks.SuccessListener<BaseResponse<Any>>?,
        error: ApiCallbacks.ErrorListener?
    ) {
        api.refreshSession(requestTag, success, error)
    }

    /**
     * Sends nothing and calls neither listener when the token is empty or loggedIn is false.
     */
    fun refreshCustomer(
        requestTag: Any,
        success: ApiCallbacks.SuccessListener<BaseResponse<Customer>>?,
        error: ApiCallbacks.ErrorListener?
    ) {
        // skip the request if there is no token or the user is not logged in
        val token = getUserToken()
        if (token.isEmpty()) {
            return
        }

        if (!loggedIn) {
            return
        }

        // The caller's success listener runs before the token check, so it sees every response,
        // including ones that are then dropped.
        api.getCustomer(requestTag, { it ->
            if (success != null) {
                success.onSuccess(it)
            }
            // token was captured when the request was sent. If a logout or new login replaced it
            // meanwhile, the response is not cached, so an old customer cannot overwrite the new
            // session.
            if (token != getUserToken()) {
                // token changed since the request was made, ignore the response
                return@getCustomer
            }
            // A missing data field throws out of this callback rather than reaching the error
            // listener.
            if (it?.data == null) {
                throw ApiException()
            }
            saveCustomer(it.data)
            AppEventBus.getInstance().post(BusEvent(40))
        }, error)
    }

    fun onTokenReceived(token: String) {
        saveUserToken(token)
        SearchHistoryDomainLayer.syncHistory()
        AppEventBus.getInstance().post(BusEvent(62))
    }

    /**
     * Server error text goes to the AuthListener, and a missing payload goes to errorLis. On
     * success, memberToken is stored through onTokenReceived before onSuccess runs, so the session
     * is already logged in when the listener fires.
     */
    fun register(
        requestTag: Any,
        phone: String,
        smsCode: String,
        pwd: String,
        isEmail: Boolean,
        onRegisterActionListener: AuthListener,
        errorLis: ApiCallbacks.ErrorListener?
    ) {
        api.register(requestTag, phone, smsCode, pwd, isEmail, { it ->
            val resp = it?.data
            val errMsg = it?.getErrors()
            if (!errMsg.isNullOrEmpty()) {
                onRegisterActionListener.onError(errMsg)
                return@register
            }
            if (resp != null) {
                onTokenReceived(resp.memberToken)
                onRegisterActionListener.onSuccess()
            } else {
                errorLis?.onError(ApiException())
            }
        }, errorLis)
    }

    /**
     * saveCustomer(null) resets the new-message flag and empties both the stored customer JSON and
     * the Crashlytics user id.
     */
    override fun release() {
        saveCustomer(null)
    }

    fun changePassword(
        requestTag: Any,
        oldPassword: String,
        newPassword: String,
        newPasswordConfirm: String,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<Any>>,
        error: ApiCallbacks.ErrorListener?
    ) {
        api.changePassword(requestTag, oldPassword, newPassword, newPasswordConfirm, responseListener, error)
    }

    fun resetPassword(
        requestTag: Any,
        resetToken: String,
        pwd: String,
        responseListener: ApiCallbacks.SuccessListener<MsgResponse>,
        error: ApiCallbacks.ErrorListener?
    ) {
        api.resetPasswordWithToken(requestTag, resetToken, pwd, responseListener, error)
    }

    fun sendVerificationCode(
        requestTag: Any,
        phone: String,
        token: String,
        isEmail: Boolean,
        success: ApiCallbacks.SuccessListener<BaseResponse<SmsSendResponse>>?,
        error: ApiCallbacks.ErrorListener?
    ) {
        // Each send-code method stores any returned code in SmsCodeHolder before passing the
        // response on. The holder is therefore filled when the caller's listener runs. A response
        // without a code leaves the holder as it was.
        api.sendMergeSms(requestTag, phone, token, isEmail, { it ->
            val code = it?.data?.code
            if (code != null) {
                SmsCodeHolder.saveCode(code)
            }
            success?.onSuccess(it)
        }, error)

    }

    fun sendSmsCode(
        requestTag: Any,
        phone: String,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<SmsSendResponse>>,
        error: ApiCallbacks.ErrorListener?
    ) {
        api.sendSmsCode(requestTag, phone, {
            val code = it?.data?.code
            if (code != null) {
                SmsCodeHolder.saveCode(code)
            }
            responseListener.onSuccess(it)
        }, error)
    }

    fun sendEmailCode(
        requestTag: Any,
        email: String,
        responseListener: ApiCallbacks.SuccessListener<MsgResponse>,
        error: ApiCallbacks.ErrorListener?
    ) {
        api.sendEmailReset(requestTag, email, responseListener, error)
    }

    fun sendPhoneCode(
        requestTag: Any,
        phone: String,
        success: ApiCallbacks.SuccessListener<BaseResponse<SmsSendResponse>>?,
        error: ApiCallbacks.ErrorListener?
    ) {
        api.sendPhoneVerification(requestTag, phone, {
            val code = it?.data?.code
            if (code != null) {
                SmsCodeHolder.saveCode(code)
            }
            success?.onSuccess(it)
        }, error)
    }

    /**
     * Must run on the main thread, because LiveData values are assigned directly with setValue.
     */
    fun saveCustomer(cus: Customer?) {
        customer = cus
        if (customer != null) {
            NewPreferenceUtils.setPreData(
                PreferenceKeys.KEY_CUSTOMER,
                MyGson().toJson(customer) ?: ""
            )
            // Events fire only on a change. Example: primesActive is false and the customer
            // reports true. primesActive becomes true, primesLive gets true, and event 41 carries
            // true. A second save with the same flag posts nothing.
            if (primesActive != customer?.isPrimesActive) {
                primesActive = customer?.isPrimesActive == true
                primesLive.value = true
                AppEventBus.getInstance().post(BusEvent(41, primesActive))
            }
            hasNewMsgLive.value = customer?.isHasNewMsg
            // The id is converted with toString, so the Crashlytics user id follows the customer
            // saved most recently.
            FirebaseCrashlytics.getInstance().setUserId(customer?.id.toString())
        } else {
            // A null customer turns the new-message flag off and blanks the stored JSON. Premium
            // state is left as it was.
            hasNewMsgLive.value = false
            NewPreferenceUtils.setPreData(PreferenceKeys.KEY_CUSTOMER, "")
            FirebaseCrashlytics.getInstance().setUserId("")
        }
    }

    /**
     * Example: held "abc", new "". userToken becomes "" and loggedIn false; since "abc" differs
     * from "", the cache is cleared and the cookie reset. A first call with "" while userToken is
     * null compares "" with "" and skips that step.
     */
    fun saveUserToken(userToken: String, isInit: Boolean = false) {
        //管理cookie的保持与清除
        var pre_userToken = this.userToken ?: ""
        if (!TextUtils.isEmpty(userToken)) {
            this.userToken = userToken
            loggedIn = true
        } else {
            this.userToken = ""
            loggedIn = false
        }

        // token 发生改变时清除缓存并更新 cookie
        if (pre_userToken != userToken) {
            // The comparison uses the argument as passed, so saving the same token again leaves
            // the cache and cookie alone.
            NetworkClient.clearCache()
            MyCookiesManager.setUserToken(userToken)
            LogUtil.i("setLoginInfoCookies")
        }

        // Written on every call, even when the value is unchanged.
        NewPreferenceUtils.setPreData(
            PreferenceKeys.KEY_USER_TOKEN,
            this.userToken ?: ""
        )

        // With isInit, postValue is used; it can be called from any thread and delivers later.
        // Otherwise setValue is used; it must run on the main thread and notifies observers at
        // once.
        if (isInit) {
            loggedInLive.postValue(loggedIn)
        } else {
            loggedInLive.value = loggedIn
        }
    }

    /**
     * Used by register. onError receives the server's error text, and onSuccess runs after the
     * token is saved.
     */
    interface AuthListener {
        fun onSuccess()
        fun onError(msg: String)
    }

    /**
     * 登录，账号未绑定手机号时回调 onStartBindPhoneListener
     */
    fun bindPhone(
        requestTag: Any,
        external_customer_id: String?,
        external_source: String?,
        pwd: String,
        isPrimes: Boolean,
        onStartBindPhoneListener: (Customer, String) -> Unit,
        onErrorMsgListener: (msg: String) -> Unit,
        onErrorThrowListener: (a: Throwable) -> Unit
    ) {
        // The customer is saved before the phone check. With no phone, the token goes to
        // onStartBindPhoneListener and is not saved here, so the session stays logged out. With a
        // phone, onLoginSuccess stores the token. Transport failures go straight to
        // onErrorThrowListener.
        api.signIn(
            requestTag,
            external_customer_id,
            external_source,
            pwd,
            isPrimes,
            {
                // Server error text wins over any data in the same response.
                if (!it?.getErrors().isNullOrEmpty()) {
                    onErrorMsgListener.invoke(it?.getErrors() ?: "")
                } else {
                    val data = it?.data
                    if (data != null) {
                        val token = data.mobileToken
                        val customer = data.customer
                        saveCustomer(customer)
                        if (TextUtils.isEmpty(customer.phone)) {
                            onStartBindPhoneListener.invoke(customer, token)
                        } else {
                            onLoginSuccess(token)
                        }
                    } else {
                        // A response with neither errors nor data is reported as a thrown
                        // ApiException, not as a message.
                        onErrorThrowListener.invoke(ApiException())
                    }
                }
            }, {
                onErrorThrowListener.invoke(it)
            }
        )
    }

    /**
     * 修改个人信息
     * @param firstName
     * @param lastName
     * @param tagIds
     */
    fun updateProfile(
        requestTag: Any,
        firstName: String,
        lastName: String,
        tagIds: List<Int>,
        responseListener: ApiCallbacks.SuccessListener<MsgResponse>,
        authError: ApiCallbacks.ErrorListener?
    ) {
        api.updateProfile(requestTag, firstName, lastName, tagIds, responseListener, authError)
    }

    /**
     * 验证Email
     *
     * @param email 输入的邮箱
     */
    fun sendEmailVerification(
        requestTag: Any,
        email: String,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<Any>>,
        error: ApiCallbacks.ErrorListener?
    ) {
        api.verifyEmail(requestTag, email, responseListener, error)
    }

    /**
     * 根据 token、输入的验证码 校验手机号
     */
    fun verifySms(
        requestTag: Any,
        phone:String,
        token: String,
        smsCode: String,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<Any>>,
        error: ApiCallbacks.ErrorListener?
    ) {
        api.bindPhone(requestTag, phone,token, smsCode, responseListener, error)
    }

    /**
     * getUserToken runs before logout clears the token, so the request carries the current token.
     * logout runs right after the request is sent, without waiting for the reply.
     */
    fun unregister(
        requestTag: Any,
        success: ApiCallbacks.SuccessListener<MsgResponse>?,
        error: ApiCallbacks.ErrorListener?
    ) {
        api.logoutSession(requestTag, getUserToken(), success, error)
        logout()
    }

    fun verifyEmailCode(
        requestTag: Any,
        verCode: String,
        email: String,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<Any>>,
        error: ApiCallbacks.ErrorListener?
    ) {
        api.verifyEmailCode(requestTag, verCode, email, responseListener, error)
    }

    fun resetPasswordWithSms(
        requestTag: Any,
        phone: String,
        smsCode: String,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<ResetPwdResponse>>,
        error: ApiCallbacks.ErrorListener?
    ) {
        api.resetPassword(requestTag, phone, smsCode, responseListener, error)
    }

    fun checkPhoneBind(
        requestTag: Any,
        phone: String,
        token: String,
        responseListener: ApiCallbacks.SuccessListener<CheckPhoneBindResponse>,
        error: ApiCallbacks.ErrorListener?
    ) {
        api.checkPhoneBind(requestTag, phone, token, responseListener, error)
    }

    fun updatePassword(
        requestTag: Any,
        phone: String?,
        email: String?,
        currentPassword: String,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<MsgResponse>>,
        error: ApiCallbacks.ErrorListener?
    ) {
        api.updateContactInfo(requestTag, phone, email, currentPassword, responseListener, error)
    }

    fun fetchNotifications(
        requestTag: Any,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<Any>>,
        error: ApiCallbacks.ErrorListener?
    ) {
        api.logout(requestTag, responseListener, error)
    }

    fun getGiftRewards(
        requestTag: Any,
        availableStatus: String,
        page: Int,
        pageSize: Int,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<List<GiftRewardsInfo>>>,
        e: ApiCallbacks.ErrorListener?
    ) {
        api.getGiftRewards(requestTag,availableStatus,page,pageSize,responseListener, e)
    }

    companion object {
        /**
         * 从本地恢复登录 token 和用户信息
         */
        fun initialize() {
            // Passes isInit true so loggedInLive is updated with postValue. The customer is then
            // read from preferences without saveCustomer's side effects, so the premium and
            // new-message LiveData stay unset until a later save.
            val manager = RequestRegistry.profileRepository
            manager.saveUserToken(NewPreferenceUtils.getPreData(PreferenceKeys.KEY_USER_TOKEN, ""), true)
            manager.loadCustomerFromPrefs()
        }
    }

}
