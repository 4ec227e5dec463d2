/*
 * Builds catalog and store requests. Each method picks one call from ApiServices.storeApi(), wraps
 * it with the caller's success listener and optional error listener in an ApiRequest, and hands it
 * to RequestManager under the caller's requestTag. No method keeps state, so calls can be made in
 * any order, and results arrive only through the listeners. The product listing and filter methods
 * first flatten the nested filter map into a string map with the inherited toFilterQueryMap; they
 * use an empty map when no filter is given.
 */
package app.api

import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.CategoryInfo
import com.pelnelia.android_v2.model.ProductCategoryData
import com.pelnelia.android_v2.model.WaterfallsListInfo
import com.pelnelia.android_v2.modules.main.home.item.banner.model.BannerItemInfo2
import com.pelnelia.android_v2.modules.product.detail.module.related_brands.BrandsInfo
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterInfo
import com.pelnelia.android_v2.modules.store.model.StoreHomeInfo
import app.http.ApiCallbacks.ErrorListener
import app.http.ApiCallbacks.SuccessListener
import app.http.ApiRequest
import app.http.RequestManager
import app.network.error.ApiServices

class CategoryApi : BaseRequests() {
    fun getBanners(requestTag: Any, id: Int, l: SuccessListener<BaseResponse<List<BannerItemInfo2>>>, e: ErrorListener?) {
        val call = ApiServices.storeApi().getPromotionBanners(id)
        val r = ApiRequest(call, l, e)
        RequestManager.addRequest(r, requestTag)
    }

    fun getBrandDetail(requestTag: Any, id: Int, l: SuccessListener<BaseResponse<BrandsInfo>>, e: ErrorListener?) {
        val call = ApiServices.storeApi().getRelatedBrands(id)
        val r = ApiRequest(call, l, e)
        RequestManager.addRequest(r, requestTag)
    }

    /**
     * A null parentId selects the top-level catalogs for the type, and any other value, including
     * 0, asks for that parent's child categories. For example, getCategories(tag, null, 2, …)
     * calls getCatalogs(2), while getCategories(tag, 5, 2, …) calls getCatalogCategories(2, 5).
     */
    fun getCategories(requestTag: Any, parentId: Int?, type: Int, l: SuccessListener<BaseResponse<List<CategoryInfo>>>, e: ErrorListener?) {
        val call = if (parentId != null) {
            ApiServices.storeApi().getCatalogCategories(type, parentId)
        } else {
            ApiServices.storeApi().getCatalogs(type)
        }
        val r = ApiRequest(call, l, e)
        RequestManager.addRequest(r, requestTag)
    }

    fun getStoreHome(requestTag: Any, brandId: Int, l: SuccessListener<BaseResponse<StoreHomeInfo>>, e: ErrorListener?) {
        val call = ApiServices.storeApi().getStoreHome(brandId)
        val r = ApiRequest(call, l, e)
        RequestManager.addRequest(r, requestTag)
    }

    fun getProductCategory(requestTag: Any, id: Int?, page: Int, pageSize: Int, sortBy: Int?, orderBy: String?, filter: Map<out String?, List<String?>?>?, l: SuccessListener<BaseResponse<ProductCategoryData>>, e: ErrorListener?) {
        // A null filter becomes an empty HashMap, so the service always receives a non-null map.
        // In the service call, page comes before id, unlike this method's own parameter order.
        val filterStr: Map<String, String> = filter?.let { toFilterQueryMap(it) } ?: HashMap()
        val call = ApiServices.storeApi().getProducts(page, id, pageSize, sortBy, orderBy, filterStr)
        val r = ApiRequest(call, l, e)
        RequestManager.addRequest(r, requestTag)
    }

    fun getWaterfalls(requestTag: Any, id: Int?, type: Int, l: SuccessListener<BaseResponse<WaterfallsListInfo>>, e: ErrorListener?) {
        val call = ApiServices.storeApi().getRelatedProducts(type, id)
        val r = ApiRequest(call, l, e)
        RequestManager.addRequest(r, requestTag)
    }

    fun getFilteredProducts(requestTag: Any, id: Int?, type: Int, perPage: Int, sortBy: Int?, orderBy: String?, filter: Map<out String?, List<String?>?>?, l: SuccessListener<BaseResponse<FilterInfo>>, e: ErrorListener?) {
        val filterStr: Map<String, String> = filter?.let { toFilterQueryMap(it) } ?: HashMap()
        // The filter is handled as in getProductCategory, but the response is FilterInfo and type
        // leads the service arguments.
        val call = ApiServices.storeApi().getProductFilters(type, id, perPage, sortBy, orderBy, filterStr)
        val r = ApiRequest(call, l, e)
        RequestManager.addRequest(r, requestTag)
    }
}
