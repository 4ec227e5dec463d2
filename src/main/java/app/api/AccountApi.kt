/*
 * Builds and queues the account calls: sign-in, registration, SMS and email verification, password
 * changes, phone binding, profile updates and member data. Every method follows one path. It
 * assembles an org.json body where the endpoint takes one and wraps it with toJsonBody. It gets
 * the call from ApiServices.accountApi() and pairs it with the caller's success and error
 * listeners in an ApiRequest. It then hands that request to the inherited enqueueRequest under the
 * caller's requestTag. Results come back only through the listeners; no method returns a value or
 * keeps state between calls.
 */
package app.api

import android.text.TextUtils

import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.Customer
import com.pelnelia.android_v2.model.MsgResponse
import com.pelnelia.android_v2.modules.main.account.login.choose_interest.RecommendTagMode
import com.pelnelia.android_v2.modules.main.account.login.login.model.CheckPhoneBindResponse
import com.pelnelia.android_v2.modules.main.account.login.login.model.MergeCustomerResponse
import com.pelnelia.android_v2.modules.main.account.login.login.model.RegisterResponse
import com.pelnelia.android_v2.modules.main.account.login.login.model.ResetPwdResponse
import com.pelnelia.android_v2.modules.main.account.login.login.model.SignInResponse
import com.pelnelia.android_v2.modules.main.account.login.login.model.SmsSendResponse
import com.pelnelia.android_v2.modules.main.account.my_benefits.gift_rewards.GiftRewardsInfo
import com.pelnelia.android_v2.modules.main.account.view.member_progress.MemberProgressGroup
import com.pelnelia.android_v2.modules.share.util.ApiEncryptUtils
import com.pelnelia.android_v2.modules.share.util.MyGson

import app.http.ApiCallbacks.ErrorListener
import app.http.ApiCallbacks.SuccessListener
import app.http.ApiRequest
import app.network.error.ApiServices

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Has no fields, so one instance can serve any number of calls, and the class itself imposes no
 * order on them.
 */
class AccountApi : BaseRequests() {

    /**
     * 重置密码
     *
     * @param phone 手机号
     * @param smsCode   短信验证码
     */
    fun resetPassword(
        requestTag: Any, phone: String,
        smsCode: String, responseListener: SuccessListener<BaseResponse<ResetPwdResponse>>,
        errorListener: ErrorListener?,
    ) {
        // No JSON body is built here; phone and smsCode go straight to the service call as
        // arguments, in that order.
        val service = ApiServices.accountApi()
        val request =
            ApiRequest(service.verifySmsCode(phone, smsCode), responseListener, errorListener)
        enqueueRequest(request, requestTag)
    }

    /**
     * 给用户增加兴趣标签
     * @param firstName 名
     * @param lastName 姓
     * @param tagIds 兴趣标签id
     *
     */
    fun updateProfile(
        requestTag: Any,
        firstName: String,
        lastName: String,
        tagIds: List<Int?>, responseListener: SuccessListener<MsgResponse>, errorListener: ErrorListener?,
    ) {
        // The body is shaped as {"first_name": ..., "last_name": ..., "tag_ids": [...]}, and
        // tag_ids keeps the list order, so listOf(3, 7) is sent as [3, 7].
        var body = JSONObject()
        try {
            body.put("first_name", firstName)
            body.put("last_name", lastName)
            body.put("tag_ids", JSONArray(tagIds))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val service = ApiServices.accountApi()
        val request = ApiRequest(
            service.updateAccount(toJsonBody(body)), responseListener, errorListener
        )
        enqueueRequest(request, requestTag)
    }

    /**
     * Verify shopper email address
     *
     * @param email shopper email address
     */
    fun verifyEmail(
        requestTag: Any, email: String,
        responseListener: SuccessListener<BaseResponse<Any>>,
        errorListener: ErrorListener?,
    ) {
        // The body holds only the email field, and no format check is made here, so any string the
        // caller passes is sent as is.
        var body = JSONObject()
        try {
            body.put("email", email)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val service = ApiServices.accountApi()
        val request = ApiRequest(
            service.bindEmail(toJsonBody(body)),
            responseListener, errorListener
        )
        enqueueRequest(request, requestTag)
    }

    /**
     * 绑定手机号
     * @param phone 手机号
     * @param smsCode 验证码
     * @param token token
     */
    fun bindPhone(
        requestTag: Any,
        phone: String,
        token: String,
        smsCode: String,
        responseListener: SuccessListener<BaseResponse<Any>>,
        errorListener: ErrorListener?,
    ) {


        // The token goes to the service call separately and never enters the JSON body, which
        // carries only phone and sms_code.
        var body = JSONObject()

        try {
            body.put("phone", phone)
            body.put("sms_code", smsCode)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val service = ApiServices.accountApi()
        val request = ApiRequest(
            service.bindPhone(token, toJsonBody(body)),
            responseListener,
            errorListener
        )
        enqueueRequest(request, requestTag)
    }

    /**
     * Verify shopper email address code
     * @param verCode verCode
     * @param email email
     */
    fun verifyEmailCode(
        requestTag: Any, verCode: String,
        email: String, responseListener: SuccessListener<BaseResponse<Any>>, errorListener: ErrorListener?,
    ) {
        // No body is built; verCode and email are passed straight to the service call in that
        // order.
        val service = ApiServices.accountApi()
        val request = ApiRequest(
            service.updateEmail(verCode, email),
            responseListener, errorListener
        )
        enqueueRequest(request, requestTag)
    }

    /**
     * 检查手机号是否已经绑定
     *
     * @param phone 手机号
     * @param token token
     */
    fun checkPhoneBind(
        requestTag: Any,
        phone: String,
        token: String,
        responseListener: SuccessListener<CheckPhoneBindResponse>,
        errorListener: ErrorListener?,
    ) {

        // The token and phone go to the service call as arguments. Unlike most methods here, the
        // listener receives CheckPhoneBindResponse directly rather than wrapped in BaseResponse.
        val service = ApiServices.accountApi()
        val request = ApiRequest(
            service.checkPhoneBind(token, phone),
            responseListener, errorListener
        )
        enqueueRequest(request, requestTag)
    }


    /**
     * Update Contact Info
     *
     * @param phoneNumber   phone number you want change
     * @param email         email address you want change
     * @param currentPassword password
     * @param responseListener listener
     * @param errorListener errorListener
     */
    fun updateContactInfo(
        requestTag: Any, phoneNumber: String?,
        email: String?, currentPassword: String, responseListener: SuccessListener<BaseResponse<MsgResponse>>, errorListener: ErrorListener?,
    ) {
        // A null email or phoneNumber is left out of the body entirely. For example, passing only
        // a phone yields the keys phone, plain_password, timestamp and sign.
        var body = JSONObject()
        try {
            if (email != null) body.put("email", email)
            if (phoneNumber != null) body.put("phone", phoneNumber)

            body.put("plain_password", currentPassword)
            // The timestamp is put before the sign, so getSign is handed a body that already holds
            // it. The sign key is added only after getSign returns, so it is not in the body while
            // the signature is computed.
            body.put("timestamp", ApiEncryptUtils.getUnixStamp())
            body.put("sign", ApiEncryptUtils.getSign(body))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val service = ApiServices.accountApi()
        val request = ApiRequest(
            service.deleteMember(toJsonBody(body)),
            responseListener, errorListener
        )
        enqueueRequest(request, requestTag)
    }

    /**
     * Logout
     *
     * @param requestTag
     * @param responseListener
     * @param errorListener
     */
    fun logout(
        requestTag: Any,
        responseListener: SuccessListener<BaseResponse<Any>>,
        errorListener: ErrorListener?,
    ) {
        // No body is built; the request carries only the service call and the two listeners.
        val service = ApiServices.accountApi()
        val request = ApiRequest(
            service.updatePrimeNotice(),
            responseListener, errorListener
        )
        enqueueRequest(request, requestTag)
    }

    fun getGiftRewards(
        requestTag: Any, availableStatus: String, page: Int, pageSize: Int,
        responseListener: SuccessListener<BaseResponse<List<GiftRewardsInfo>>>, errorListener: ErrorListener?,
    ) {
        // availableStatus, page and pageSize are forwarded unchanged. There is no range check
        // here, so a page of 0 or a negative pageSize reaches the service call as given.
        val service = ApiServices.accountApi()
        val request = ApiRequest(
            service.getGiftRewards(availableStatus, page, pageSize),
            responseListener, errorListener
        )
        enqueueRequest(request, requestTag)
    }

    fun getMemberProgress(
        requestTag: Any,
        responseListener: SuccessListener<BaseResponse<MemberProgressGroup>>,
        errorListener: ErrorListener?,
    ) {
        val service = ApiServices.accountApi()
        val request = ApiRequest(
            service.getMembershipInfo(),
            responseListener, errorListener
        )
        enqueueRequest(request, requestTag)
    }

    fun getRecommendTags(
        requestTag: Any,
        responseListener: SuccessListener<BaseResponse<List<RecommendTagMode>>>,
        errorListener: ErrorListener?,
    ) {
        // The argument "20" is fixed in code and passed as a string, so callers of
        // getRecommendTags cannot change it.
        val service = ApiServices.accountApi()
        val request = ApiRequest(
            service.getRecommendTags("20"),
            responseListener, errorListener
        )
        enqueueRequest(request, requestTag)
    }

    fun getCustomer(
        requestTag: Any,
        listener: SuccessListener<BaseResponse<Customer>>?,
        errorListener: ErrorListener?,
    ) {
        // The success listener may be null here, as in refreshSession, logoutSession and
        // sendMergeSms; ApiRequest then receives null for the success side.
        val service = ApiServices.accountApi()
        val request = ApiRequest(
            service.getAccountInfo(),
            listener, errorListener
        )
        enqueueRequest(request, requestTag)
    }

    fun mergeCustomer(
        requestTag: Any, phone: String,
        smsCode: String, token: String, responseListener: SuccessListener<MergeCustomerResponse>,
        errorListener: ErrorListener?,
    ) {
        var body = JSONObject()
        try {
            // An empty phone or smsCode is dropped from the body rather than sent as "". With both
            // empty the body is {}, while the token still goes to the service call.
            if (!TextUtils.isEmpty(phone)) body.put("phone", phone)
            if (!TextUtils.isEmpty(smsCode)) body.put("sms_code", smsCode)
        } catch (err: JSONException) {
            err.printStackTrace()
        }
        val service = ApiServices.accountApi()
        val request = ApiRequest(
            service.mergeCustomer(token, toJsonBody(body)),
            responseListener, errorListener
        )
        enqueueRequest(request, requestTag)
    }

    /**
     * 修改用户信息
     *
     * @param requestTag
     * @param customer
     * @param responseListener
     * @param errorListener
     */
    fun updateCustomer(
        requestTag: Any, customer: Customer,
        responseListener: SuccessListener<Customer>, errorListener: ErrorListener?,
    ) {
        val body = JSONObject()

        // The whole Customer is serialized with MyGson and nested under "member". If toJson
        // returns null the body stays {}. If the text is not a JSON object, JSONObject throws, the
        // error is logged and the empty body is still sent.
        val json = MyGson.gsonParser().toJson(customer)
        if (json != null) {
            try {
                body.put("member", JSONObject(json))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        val service = ApiServices.accountApi()
        val request = ApiRequest(
            service.createMember(toJsonBody(body)),
            responseListener, errorListener
        )
        enqueueRequest(request, requestTag)
    }

    /**
     * Refresh Session
     *
     * @param requestTag
     * @param listener
     * @param errorListener
     */
    fun refreshSession(
        requestTag: Any,
        listener: SuccessListener<BaseResponse<Any>>?,
        errorListener: ErrorListener?,
    ) {
        val service = ApiServices.accountApi()
        val request = ApiRequest(
            service.sendVerificationCode(),
            listener, errorListener
        )
        enqueueRequest(request, requestTag)
    }

    /**
     * Register a shopper account.
     *
     * @param phone    phone number
     * @param pwd the password you want set
     */
    fun register(
        requestTag: Any, phone: String,
        smsCode: String, pwd: String, subscribed: Boolean,
        responseListener: SuccessListener<BaseResponse<RegisterResponse>>, errorListener: ErrorListener?,
    ) {
        // The body carries phone, sms_code, plain_password and the boolean subscribed, followed by
        // timestamp and sign.
        var body = JSONObject()
        try {
            body.put("phone", phone)
            body.put("sms_code", smsCode)
            body.put("plain_password", pwd)
            body.put("subscribed", subscribed)
            // The order matters: every field, timestamp included, is put before getSign runs, so
            // all of them are in the body it receives; sign itself is put last.
            body.put("timestamp", ApiEncryptUtils.getUnixStamp())
            body.put("sign", ApiEncryptUtils.getSign(body))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val service = ApiServices.accountApi()
        val request = ApiRequest(
            service.registerMember(toJsonBody(body)),
            responseListener, errorListener
        )
        enqueueRequest(request, requestTag)
    }

    fun changePassword(
        requestTag: Any, oldPassword: String,
        newPassword: String,
        newPasswordConfirm: String,
        responseListener: SuccessListener<BaseResponse<Any>>,
        errorListener: ErrorListener?,
    ) {
        // newPassword and newPasswordConfirm are not compared here; both are sent as given, along
        // with old_password.
        var body = JSONObject()
        try {
            body.put("old_password", oldPassword)
            body.put("password", newPassword)
            body.put("password_confirmation", newPasswordConfirm)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val service = ApiServices.accountApi()
        val request = ApiRequest(
            service.resetPassword(toJsonBody(body)),
            responseListener, errorListener
        )
        enqueueRequest(request, requestTag)
    }

    fun resetPasswordWithToken(
        requestTag: Any, resetToken: String,
        pwd: String, responseListener: SuccessListener<MsgResponse>, errorListener: ErrorListener?,
    ) {
        // reset_token and password form the whole body, and the listener receives MsgResponse
        // without a BaseResponse wrapper.
        var body = JSONObject()
        try {
            body.put("reset_token", resetToken)
            body.put("password", pwd)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val service = ApiServices.accountApi()
        val request = ApiRequest(
            service.updatePassword(toJsonBody(body)),
            responseListener, errorListener
        )
        enqueueRequest(request, requestTag)
    }

    fun sendMergeSms(
        requestTag: Any, phone: String,
        token: String, merge_customer: Boolean, listener: SuccessListener<BaseResponse<SmsSendResponse>>?, errorListener: ErrorListener?,
    ) {
        // merge_customer is sent as a JSON boolean, and the token goes to the service call rather
        // than the body.
        var body = JSONObject()
        try {
            body.put("phone", phone)
            body.put("merge_customer", merge_customer)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val service = ApiServices.accountApi()
        val request = ApiRequest(
            service.sendBindPhoneSmsCode(token, toJsonBody(body)),
            listener, errorListener
        )
        enqueueRequest(request, requestTag)
    }

    /**
     * Send SMS to the given phone number for verification
     *
     * @param phone
     * @param responseListener
     * @param errorListener
     */
    fun sendSmsCode(
        requestTag: Any,
        phone: String,
        responseListener: SuccessListener<BaseResponse<SmsSendResponse>>,
        errorListener: ErrorListener?,
    ) {
        // The body is signed like register's: phone, then timestamp, then sign computed over the
        // two fields already present.
        var body = JSONObject()
        try {
            body.put("phone", phone)
            body.put("timestamp", ApiEncryptUtils.getUnixStamp())
            body.put("sign", ApiEncryptUtils.getSign(body))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val service = ApiServices.accountApi()
        val request = ApiRequest(
            service.sendRegistrationSmsCode(toJsonBody(body)),
            responseListener, errorListener
        )
        enqueueRequest(request, requestTag)
    }

    /**
     * Send Email to email address for reset password
     *
     * @param email address
     * @param responseListener
     * @param errorListener
     */
    fun sendEmailReset(
        requestTag: Any,
        email: String,
        responseListener: SuccessListener<MsgResponse>,
        errorListener: ErrorListener?,
    ) {
        // This is a plain unsigned body holding only email, and the listener receives MsgResponse
        // unwrapped.
        var body = JSONObject()
        try {
            body.put("email", email)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val service = ApiServices.accountApi()
        val request = ApiRequest(
            service.resetPasswordByEmail(toJsonBody(body)),
            responseListener, errorListener
        )
        enqueueRequest(request, requestTag)
    }

    /**
     * Request a verification for the given phone number
     *
     * @param phone
     * @param responseListener
     * @param errorListener
     */
    fun sendPhoneVerification(
        requestTag: Any,
        phone: String,
        responseListener: SuccessListener<BaseResponse<SmsSendResponse>>,
        errorListener: ErrorListener?,
    ) {
        // Unlike sendSmsCode, this body carries only phone, with no timestamp or sign.
        var body = JSONObject()
        try {
            body.put("phone", phone)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val service = ApiServices.accountApi()
        val request = ApiRequest(
            service.sendPasswordSmsCode(toJsonBody(body)),
            responseListener, errorListener
        )
        enqueueRequest(request, requestTag)
    }

    /**
     * 登录
     *
     * @param email         用户邮箱
     * @param phone         用户手机号码
     * @param pwd           用户密码
     * @param responseListener 返回数据
     * @param errorListener 错误信息
     */
    fun signIn(
        requestTag: Any,
        email: String?, phone: String?, pwd: String,
        refresh_token: Boolean,
        responseListener: SuccessListener<BaseResponse<SignInResponse>>, errorListener: ErrorListener?,
    ) {
        var body = JSONObject()
        try {
            // email and phone are each included only when non-null and non-empty. Passing both
            // sends both, and passing neither sends only the password and flags.
            if (!TextUtils.isEmpty(email)) body.put("email", email)
            if (!TextUtils.isEmpty(phone)) body.put("phone", phone)
            body.put("plain_password", pwd)
            body.put("refresh_token", refresh_token)
            // The timestamp must precede the sign so that getSign sees plain_password,
            // refresh_token and timestamp in the body it is given.
            body.put("timestamp", ApiEncryptUtils.getUnixStamp())
            body.put("sign", ApiEncryptUtils.getSign(body))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val service = ApiServices.accountApi()
        val request = ApiRequest(
            service.signIn(toJsonBody(body)),
            responseListener,
            errorListener
        )
        enqueueRequest(request, requestTag)
    }

    /**
     * 登出单个session
     *
     * @param token
     * @param requestTag
     * @param listener
     * @param errorListener
     */
    fun logoutSession(
        requestTag: Any,
        token: String,
        listener: SuccessListener<MsgResponse>?,
        errorListener: ErrorListener?,
    ) {
        // The body holds only timestamp and sign, so getSign sees just the timestamp. The token
        // passed to the service call selects what is acted on.
        var body = JSONObject()
        try {
            body.put("timestamp", ApiEncryptUtils.getUnixStamp())
            body.put("sign", ApiEncryptUtils.getSign(body))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val service = ApiServices.accountApi()
        val request = ApiRequest(
            service.deleteSession(token, toJsonBody(body)),
            listener, errorListener
        )
        enqueueRequest(request, requestTag)
    }

}
