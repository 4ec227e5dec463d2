/*
 * Declares Retrofit endpoints for scene channels: the sidebar channel list, a channel page, and
 * that page's brands, featured space, featured channels, hot deals and paged group detail. Every
 * per-channel call is keyed by the same channelsId path value, so a full channel page is built
 * from several calls that share one id. Only the group detail call takes paging parameters.
 */
package app.api2

import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.group.info.SceneChannelFeaturedChannelsItemInfo
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.info.FeaturedBrandsItemInfo
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.info.SceneChannelPageGroupDetailInfo
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.info.SceneChannelPageInfo
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.view.featured_space.FeaturedSpaceInfo
import com.pelnelia.android_v2.modules.main.catalog.item.SceneChannelBarItemInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 场景频道 API — 频道侧边栏、频道页、频道商品列表等
 */
interface SceneChannelApi {

    /**
     * Takes no parameters, so every caller gets the same sidebar request.
     */
    @GET("v5.4/channels/sidebar_nav_items")
    fun getSidebarNavItems(): Call<BaseResponse<List<SceneChannelBarItemInfo>>>

    /**
     * Featured space uses v5.9, while the other per-channel calls use v5.4.
     */
    @GET("v5.4/channels/{channelsId}")
    fun getChannelPage(
        @Path("channelsId") channelsId: Int
    ): Call<BaseResponse<SceneChannelPageInfo>>

    /** 推荐品牌 */
    @GET("v5.4/channels/{channelsId}/featured_brands")
    fun getFeaturedBrands(
        @Path("channelsId") channelsId: Int
    ): Call<BaseResponse<List<FeaturedBrandsItemInfo>>>

    /** 频道推荐位 */
    @GET("v5.9/channels/{channelsId}/featured_space")
    fun getFeaturedSpace(
        @Path("channelsId") channelsId: Int
    ): Call<BaseResponse<FeaturedSpaceInfo>>

    /** 推荐频道 */
    @GET("v5.4/channels/{channelsId}/featured_channels")
    fun getFeaturedChannels(
        @Path("channelsId") channelsId: Int
    ): Call<BaseResponse<List<SceneChannelFeaturedChannelsItemInfo>>>

    /** 频道热卖商品 */
    @GET("v5.4/channels/{channelsId}/hot_deals")
    fun getChannelHotDeals(
        @Path("channelsId") channelsId: Int
    ): Call<BaseResponse<List<StandardProduct>>>

    /**
     * Both ids are path segments. page is always sent, and a null perPage is omitted.
     */
    @GET("v5.4/channels/{channelsId}/groups/{groupId}")
    fun getChannelGroupDetail(
        @Path("channelsId") channelsId: Int,
        @Path("groupId") groupId: Int,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int?
    ): Call<BaseResponse<SceneChannelPageGroupDetailInfo>>
}
