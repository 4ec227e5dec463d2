/*
 * Declares the Retrofit calls for the shopping cart. Each call except getSimilarProducts returns
 * the whole CartInfo, so after any change the caller gets the updated cart in that same reply.
 */
package app.api2

import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.modules.main.cart.model.CartInfo
import com.pelnelia.android_v2.modules.main.cart.similar_product.FindSimilarProductListInfo
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface CartApi {

    @GET("v8.2/cart")
    fun getCart(): Call<BaseResponse<CartInfo>>

    /**
     * Takes no body, so the server alone decides which items count as out of stock.
     */
    @PUT("v8.2/cart/remove_out_of_stock_cart_items")
    fun removeOutOfStockItems(): Call<BaseResponse<CartInfo>>

    @GET("v7.0/cart/similar")
    fun getSimilarProducts(@Query("sku_id") skuId: Int): Call<BaseResponse<FindSimilarProductListInfo>>

    /**
     * Sends the caller-built body by PUT and gets the recalculated cart back.
     */
    @PUT("v8.2/cart/process_zip")
    fun processCartZip(@Body addressInput: RequestBody): Call<BaseResponse<CartInfo>>

    @HTTP(method = "DELETE", path = "v8.2/cart/items", hasBody = true)
    fun removeCartItems(@Body requestBody: RequestBody): Call<BaseResponse<CartInfo>>

    @POST("v8.2/cart/remove_coupon")
    fun removeCoupon(): Call<BaseResponse<CartInfo>>

    /**
     * Shares the v8.2/cart/items path with removeCartItems and differs only in the method, POST
     * here and DELETE there.
     */
    @POST("v8.2/cart/items")
    fun updateCartItems(@Body requestBody: RequestBody): Call<BaseResponse<CartInfo>>

    @POST("v8.2/cart/add_to_cart")
    fun addToCart(@Body requestBody: RequestBody): Call<BaseResponse<CartInfo>>

    @POST("v8.2/cart/apply_coupon")
    fun applyCoupon(@Body requestBody: RequestBody): Call<BaseResponse<CartInfo>>
}
