package app.api2

import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.NewsFeedContentInfo
import com.pelnelia.android_v2.model.SKUSpecialOfferListInfo
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.model.WaterfallsListInfo
import com.pelnelia.android_v2.modules.product.detail.model.ProductDetailInfo
import com.pelnelia.android_v2.modules.product.detail.model.ProductDetailRecommendInfo
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterInfo
import com.pelnelia.android_v2.model.ProductSkuInfo
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * 商品详情 API — 商品 SPU/SKU 详情、特殊折扣、推荐商品、到货提醒等
 */
interface ProductDetailApi {

    /** 标准商品详情（SPU） */
    @GET("v7.11/standard_products/{spuId}")
    fun getStandardProductDetail(
        @Path("spuId") spuId: Int
    ): Call<BaseResponse<ProductDetailInfo>>

    /** SKU 详情 */
    @GET("v7.11/products/{skuId}/info")
    fun getProductInfo(
        @Path("skuId") skuId: Int
    ): Call<BaseResponse<ProductSkuInfo>>

    /** 信息流内容 */
    @GET("v4.0/news_feed_customizations/{newsFeedId}")
    fun getNewsFeed(
        @Path("newsFeedId") newsFeedId: Int,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int?
    ): Call<BaseResponse<NewsFeedContentInfo>>

    /** Waterfalls 商品列表 */
    @GET
    fun getWaterfalls(
        @Url url: String
    ): Call<BaseResponse<WaterfallsListInfo>>

    /** 相关商品推荐 */
    @GET
    fun getRecommendedProducts(
        @Url url: String
    ): Call<BaseResponse<ProductDetailRecommendInfo>>

    /** SKU 特殊折扣列表 */
    @GET("v7.8/products/{skuId}/special_offers")
    fun getSpecialOffers(
        @Path("skuId") skuId: Int
    ): Call<BaseResponse<SKUSpecialOfferListInfo>>

    /** 筛选信息 */
    @GET
    fun getFilterInfo(
        @Url url: String
    ): Call<BaseResponse<FilterInfo>>

    /** 购买此商品的用户也购买了 */
    @GET("v2.7/customers_also_bought")
    fun getCustomersAlsoBought(): Call<BaseResponse<List<StandardProduct>>>

    /** 到货提醒 */
    @POST("v2.8/add_in_stock_notify")
    fun addInStockNotify(
        @Body body: RequestBody
    ): Call<BaseResponse<Any>>
}
