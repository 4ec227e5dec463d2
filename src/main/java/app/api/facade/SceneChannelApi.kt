/*
 * Forwards scene-channel page requests to a single SceneChannelApiRequest: bar items, page info,
 * featured brands, channels and space, group details and products. Apart from the bar items, every
 * call is keyed by pageId. The group-detail call also takes a channel, a group and an optional
 * category. Each method passes its arguments and both listeners through unchanged, and the class
 * keeps no state.
 */
package app.api.facade

import app.api.SceneChannelApiRequest
import app.http.ApiCallbacks.ErrorListener
import app.http.ApiCallbacks.SuccessListener
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.group.info.SceneChannelFeaturedChannelsItemInfo
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.info.FeaturedBrandsItemInfo
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.info.SceneChannelPageGroupDetailInfo
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.info.SceneChannelPageInfo
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.view.featured_space.FeaturedSpaceInfo
import com.pelnelia.android_v2.modules.main.catalog.item.SceneChannelBarItemInfo

class SceneChannelApi : Releasable {

    /**
     * Every method below uses this instance.
     */
    private val api = SceneChannelApiRequest()

    /**
     * The only call here that needs no page id.
     */
    fun loadBarItems(
        requestTag: Any,
        listener: SuccessListener<BaseResponse<List<SceneChannelBarItemInfo>>>,
        errorListener: ErrorListener?
    ) {
        api.getBarItems(requestTag, listener, errorListener)
    }

    /**
     * categoryId may be null and is forwarded as null. The other three ids are required and passed
     * in the order channel, page, group.
     */
    fun loadPageGroupDetail(
        requestTag: Any,
        channelId: Int,
        pageId: Int,
        groupId: Int,
        categoryId: Int?,
        listener: SuccessListener<BaseResponse<SceneChannelPageGroupDetailInfo>>,
        errorListener: ErrorListener?
    ) {
        api.getPageGroupDetail(requestTag, channelId, pageId, groupId, categoryId, listener, errorListener)
    }

    fun loadFeaturedBrands(
        requestTag: Any,
        pageId: Int,
        listener: SuccessListener<BaseResponse<List<FeaturedBrandsItemInfo>>>,
        errorListener: ErrorListener?
    ) {
        api.getFeaturedBrands(requestTag, pageId, listener, errorListener)
    }

    fun loadFeaturedChannels(
        requestTag: Any,
        pageId: Int,
        listener: SuccessListener<BaseResponse<List<SceneChannelFeaturedChannelsItemInfo>>>,
        errorListener: ErrorListener?
    ) {
        api.getFeaturedChannels(requestTag, pageId, listener, errorListener)
    }

    fun loadPageInfo(
        requestTag: Any,
        pageId: Int,
        listener: SuccessListener<BaseResponse<SceneChannelPageInfo>>,
        errorListener: ErrorListener?
    ) {
        api.getPageInfo(requestTag, pageId, listener, errorListener)
    }

    fun loadFeaturedSpace(
        requestTag: Any,
        pageId: Int,
        listener: SuccessListener<BaseResponse<FeaturedSpaceInfo>>,
        errorListener: ErrorListener?
    ) {
        api.getFeaturedSpace(requestTag, pageId, listener, errorListener)
    }

    /**
     * This calls getSceneProducts, so the products are the ones for this pageId.
     */
    fun loadStandardProducts(
        requestTag: Any,
        pageId: Int,
        listener: SuccessListener<BaseResponse<List<StandardProduct>>>,
        errorListener: ErrorListener?
    ) {
        api.getSceneProducts(requestTag, pageId, listener, errorListener)
    }

    /**
     * Nothing to release, because no results are kept.
     */
    override fun release() {
    }
}
