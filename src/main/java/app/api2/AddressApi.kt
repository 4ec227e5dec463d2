/*
 * Declares the Retrofit calls that list, add, update, delete and set the default customer address,
 * plus a street-name lookup. Address ids fill the {addressId} path segment.
 */
package app.api2

import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.Address
import com.pelnelia.android_v2.modules.order.checkout.address.model.AddressAutoCompleteResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AddressApi {

    @GET("v1/customer/addresses")
    fun getAddresses(): Call<BaseResponse<List<Address>>>

    /**
     * The reply type is a list of Address rather than the single deleted entry.
     */
    @DELETE("v1/addresses/{addressId}")
    fun deleteAddress(@Path("addressId") addressId: Int): Call<BaseResponse<List<Address>>>

    /**
     * The id goes in the path and the caller-built body holds the changed fields.
     */
    @PUT("v1/addresses/{addressId}")
    fun updateAddress(
        @Path("addressId") addressId: Int,
        @Body addressInput: RequestBody
    ): Call<BaseResponse<Address>>

    @PUT("v1/addresses/{addressId}/set_default")
    fun setDefaultAddress(@Path("addressId") id: Int): Call<BaseResponse<Address>>

    @POST("v1/addresses")
    fun addAddress(@Body addressInput: RequestBody): Call<BaseResponse<Address>>

    /**
     * key is nullable, and Retrofit omits a null query value, so a null key sends only search_for.
     */
    @GET("v7.10/addresses/street_name_search")
    fun searchStreetName(
        @Query("search_for") searchFor: String,
        @Query("key") key: String?
    ): Call<AddressAutoCompleteResponse>
}
