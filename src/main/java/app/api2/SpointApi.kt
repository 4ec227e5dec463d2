/*
 * Declares Retrofit endpoints for the points club: redeeming points with a body the caller builds,
 * reading the rules, and fetching the credit history and points balance page by page. Each method
 * only returns an unexecuted Call, which the caller must enqueue or execute.
 */
package app.api2

import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.modules.main.account.spoint.model.SpointBalanceInfo
import com.pelnelia.android_v2.modules.main.account.spoint.redeem.RedeemSpointInfo
import com.pelnelia.android_v2.modules.main.account.spoint.store_credit.CreditHistoriesInfo
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SpointApi {
    /* redeem / rules */
    @POST("v4.10/spoints_club/redeem")
    fun redeemSpoints(@Body body: RequestBody): Call<RedeemSpointInfo>

    /**
     * Rules come back as the same type the redeem call returns, unwrapped, unlike the paged calls
     * below, which arrive inside BaseResponse.
     */
    @GET("v2.6/spoints_club/rules")
    fun getSpointRules(): Call<RedeemSpointInfo>

    /* credit histories */
    @GET("v2.6/spoints_club/credit_histories")
    fun getCreditHistories(@Query("page") page: Int): Call<BaseResponse<CreditHistoriesInfo>>

    /* points balance */
    @GET("v2.6/spoints_club/points_balance")
    fun getSpointBalance(@Query("page") page: Int): Call<BaseResponse<SpointBalanceInfo>>
}
