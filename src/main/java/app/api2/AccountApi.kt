/*
 * Declares the Retrofit endpoints for account details, membership, sign-in, registration, password
 * reset, deletion and phone or email binding. Each method only returns an unexecuted Call, which
 * the caller runs with execute or enqueue, and a single Call object can run only once. Paths are
 * relative and each carries its own version prefix, so they resolve against the base URL of the
 * Retrofit instance that creates this interface. Most replies are wrapped in BaseResponse, but
 * MsgResponse, Customer, CheckPhoneBindResponse and MergeCustomerResponse replies are decoded
 * bare, so callers must unwrap them differently. Five calls take the App-Token header as an
 * explicit argument.
 */
package app.api2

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
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface AccountApi {

    @GET("v7.6/account/membership_info")
    fun getMembershipInfo(): Call<BaseResponse<MemberProgressGroup>>

    @GET("v3.5/accounts/info")
    fun getAccountInfo(): Call<BaseResponse<Customer>>

    @GET("v7.8/members/send_verification_code")
    fun sendVerificationCode(): Call<BaseResponse<Any>>

    /**
     * Both code and email travel as query parameters of this PUT, so no request body is sent, and
     * neither can be null because both are non-null Kotlin types.
     */
    @PUT("v7.8/members/update_email")
    fun updateEmail(@Query("code") code: String, @Query("member[email]") email: String): Call<BaseResponse<Any>>

    /**
     * Parameters are appended in declaration order, so availableStatus = "x", page = 2, per = 20
     * produces ?available_status=x&page=2&per=20.
     */
    @GET("v7.7/accounts/gift_rewards")
    fun getGiftRewards(
        @Query("available_status") availableStatus: String,
        @Query("page") page: Int,
        @Query("per") per: Int
    ): Call<BaseResponse<List<GiftRewardsInfo>>>

    @PUT("v3.5/passwords")
    fun updatePassword(@Body requestBody: RequestBody): Call<MsgResponse>

    @PUT("v3.5/accounts")
    fun updateAccount(@Body requestBody: RequestBody): Call<MsgResponse>

    /**
     * The sign-in fields are whatever the caller serialized into params, since Retrofit sends a
     * RequestBody unchanged.
     */
    @POST("v4.0/sessions")
    fun signIn(@Body params: RequestBody): Call<BaseResponse<SignInResponse>>

    /**
     * The App-Token value comes from the argument on every call rather than from shared state, so
     * the caller must pass the token that should be checked.
     */
    @GET("v3.9.1/bind_phone_check_logic")
    fun checkPhoneBind(
        @Header("App-Token") appToken: String,
        @Query("phone") phone: String
    ): Call<CheckPhoneBindResponse>

    /**
     * The token header is paired with a caller-built body, and the reply is decoded straight into
     * MergeCustomerResponse without a BaseResponse wrapper.
     */
    @POST("v3.9.1/merge_customer")
    fun mergeCustomer(@Header("App-Token") appToken: String, @Body requestBody: RequestBody): Call<MergeCustomerResponse>

    @HTTP(method = "DELETE", path = "v6.0/members", hasBody = true)
    fun deleteMember(@Body requestBody: RequestBody): Call<BaseResponse<MsgResponse>>

    @POST("v4.0/members/registration_sms_code")
    fun sendRegistrationSmsCode(@Body requestBody: RequestBody): Call<BaseResponse<SmsSendResponse>>

    @POST("v4.0/members")
    fun registerMember(@Body requestBody: RequestBody): Call<BaseResponse<RegisterResponse>>

    @POST("v3.5/passwords/sms_code")
    fun sendPasswordSmsCode(@Body requestBody: RequestBody): Call<BaseResponse<SmsSendResponse>>

    /**
     * Unlike the other password calls, the phone number and code go in the query string of a GET
     * rather than in a body.
     */
    @GET("v3.5/passwords/verify_sms_code")
    fun verifySmsCode(
        @Query("phone") phone: String,
        @Query("sms_code") smsCode: String
    ): Call<BaseResponse<ResetPwdResponse>>

    @PUT("v3.5/passwords/by_email")
    fun resetPasswordByEmail(@Body requestBody: RequestBody): Call<MsgResponse>

    @POST("v2.2/member/reset_password")
    fun resetPassword(@Body requestBody: RequestBody): Call<BaseResponse<Any>>

    /**
     * Sends a PUT to v1/members and decodes the reply directly as Customer, with no BaseResponse
     * wrapper.
     */
    @PUT("v1/members")
    fun createMember(@Body requestBody: RequestBody): Call<Customer>

    @POST("v3.5/accounts/bind_phone_sms_code")
    fun sendBindPhoneSmsCode(
        @Header("App-Token") appToken: String,
        @Body requestBody: RequestBody
    ): Call<BaseResponse<SmsSendResponse>>

    @POST("v3.5/accounts/phone")
    fun bindPhone(
        @Header("App-Token") appToken: String,
        @Body requestBody: RequestBody
    ): Call<BaseResponse<Any>>

    @POST("v3.5/accounts/email")
    fun bindEmail(@Body requestBody: RequestBody): Call<BaseResponse<Any>>

    /**
     * size is a String, so a numeric limit must be converted by the caller before it is sent as
     * ?size=.
     */
    @GET("v3.5/accounts/recommend_tags")
    fun getRecommendTags(@Query("size") size: String): Call<BaseResponse<List<RecommendTagMode>>>

    @PUT("v4.5/accounts/update_prime_notice")
    fun updatePrimeNotice(): Call<BaseResponse<Any>>

    @HTTP(method = "DELETE", path = "v4.0/sessions", hasBody = true)
    fun deleteSession(@Header("App-Token") appToken: String, @Body requestBody: RequestBody): Call<MsgResponse>



}
