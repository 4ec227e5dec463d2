/*
 * Fetches scene channel page content. Each method maps to one call on
 * ApiServices.sceneChannelApi(), wraps it with the success listener and optional error listener in
 * an ApiRequest, and registers it with RequestManager under requestTag. Most calls are keyed by
 * pageId, but getFeaturedChannels takes an offset instead, getBarItems takes no key, and
 * getPageGroupDetail adds groupId, offset and an optional limit. Nothing is cached or shared
 * between calls, so each result reaches the caller only through its listener.
 */
package app.api

import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.group.info.SceneChannelFeaturedChannelsItemInfo
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.info.FeaturedBrandsItemInfo
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.info.SceneChannelPageGroupDetailInfo
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.info.SceneChannelPageInfo
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.view.featured_space.FeaturedSpaceInfo
import com.pelnelia.android_v2.modules.main.catalog.item.SceneChannelBarItemInfo
import app.http.ApiCallbacks.ErrorListener
import app.http.ApiCallbacks.SuccessListener
import app.http.ApiRequest
import app.http.RequestManager
import app.network.error.ApiServices

class SceneChannelApiRequest : BaseRequests() {

    fun getFeaturedBrands(requestTag: Any, pageId: Int, l: SuccessListener<BaseResponse<List<FeaturedBrandsItemInfo>>>, e: ErrorListener?) {
        val call = ApiServices.sceneChannelApi().getFeaturedBrands(pageId)
        val r = ApiRequest(call, l, e)
        RequestManager.addRequest(r, requestTag)
    }

    fun getFeaturedChannels(requestTag: Any, offset: Int, l: SuccessListener<BaseResponse<List<SceneChannelFeaturedChannelsItemInfo>>>, e: ErrorListener?) {
        // offset goes to the service unchanged, and this method does no page counting of its own.
        val call = ApiServices.sceneChannelApi().getFeaturedChannels(offset)
        val r = ApiRequest(call, l, e)
        RequestManager.addRequest(r, requestTag)
    }

    fun getFeaturedSpace(requestTag: Any, pageId: Int, l: SuccessListener<BaseResponse<FeaturedSpaceInfo>>, e: ErrorListener?) {
        val call = ApiServices.sceneChannelApi().getFeaturedSpace(pageId)
        val r = ApiRequest(call, l, e)
        RequestManager.addRequest(r, requestTag)
    }

    fun getBarItems(requestTag: Any, l: SuccessListener<BaseResponse<List<SceneChannelBarItemInfo>>>, e: ErrorListener?) {
        // Returns the sidebar navigation items from getSidebarNavItems, with no page or group id
        // involved.
        val call = ApiServices.sceneChannelApi().getSidebarNavItems()
        val r = ApiRequest(call, l, e)
        RequestManager.addRequest(r, requestTag)
    }

    fun getPageGroupDetail(requestTag: Any, pageId: Int, groupId: Int, offset: Int, limit: Int?, l: SuccessListener<BaseResponse<SceneChannelPageGroupDetailInfo>>, e: ErrorListener?) {
        // limit may be null and is passed through as null, and offset is passed as given.
        val call = ApiServices.sceneChannelApi().getChannelGroupDetail(pageId, groupId, offset, limit)
        val r = ApiRequest(call, l, e)
        RequestManager.addRequest(r, requestTag)
    }

    fun getPageInfo(requestTag: Any, pageId: Int, l: SuccessListener<BaseResponse<SceneChannelPageInfo>>, e: ErrorListener?) {
        // Fetches the page-level info for pageId; group detail for the same page is a separate
        // request through getPageGroupDetail.
        val call = ApiServices.sceneChannelApi().getChannelPage(pageId)
        val r = ApiRequest(call, l, e)
        RequestManager.addRequest(r, requestTag)
    }

    fun getSceneProducts(requestTag: Any, pageId: Int, l: SuccessListener<BaseResponse<List<StandardProduct>>>, e: ErrorListener?) {
        // The product list comes from the channel's hot deals call, typed as StandardProduct
        // entries.
        val call = ApiServices.sceneChannelApi().getChannelHotDeals(pageId)
        val r = ApiRequest(call, l, e)
        RequestManager.addRequest(r, requestTag)
    }
}
