/*
 * Declares Retrofit calls that list, add, update, delete and set the default stored credit card.
 * The card id fills the last path segment on update and delete, and the middle one on
 * make_default.
 */
package app.api2

import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.CreditCard
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CreditCardApi {

    @GET("v1.2/profiles")
    fun getCreditCards(): Call<BaseResponse<List<CreditCard>>>

    @POST("v1.2/profiles")
    fun addCreditCard(@Body addressInput: RequestBody): Call<BaseResponse<CreditCard>>

    /**
     * The path variable is named cardId here and profileId in the other calls, but each fills the
     * segment after profiles.
     */
    @PUT("v1.2/profiles/{cardId}/make_default")
    fun setDefaultCreditCard(@Path("cardId") id: Int): Call<BaseResponse<CreditCard>>

    /**
     * Like the address delete, the reply type is a full list of CreditCard.
     */
    @DELETE("v1.2/profiles/{profileId}")
    fun deleteCreditCard(@Path("profileId") id: Int): Call<BaseResponse<List<CreditCard>>>

    @PUT("v1.2/profiles/{profileId}")
    fun updateCreditCard(@Path("profileId") id: Int, @Body addressInput: RequestBody): Call<BaseResponse<CreditCard>>
}
