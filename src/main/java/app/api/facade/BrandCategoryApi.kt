/*
 * Passes category, brand, banner, store-home, filter and waterfall requests to a single
 * CategoryApi instance. Every method forwards its arguments and both listeners in the same order
 * and does nothing else. Results go only to the caller's listeners, and the class holds no state
 * of its own. Some names differ from the call they make: loadBrands calls getBrandDetail, and
 * loadFilters calls getFilteredProducts.
 */
package app.api.facade

import app.api.CategoryApi
import app.http.ApiCallbacks.ErrorListener
import app.http.ApiCallbacks.SuccessListener
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.CategoryInfo
import com.pelnelia.android_v2.model.ProductCategoryData
import com.pelnelia.android_v2.model.WaterfallsListInfo
import com.pelnelia.android_v2.modules.main.home.item.banner.model.BannerItemInfo2
import com.pelnelia.android_v2.modules.product.detail.module.related_brands.BrandsInfo
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterInfo
import com.pelnelia.android_v2.modules.store.model.StoreHomeInfo

class BrandCategoryApi : Releasable {

    /**
     * The only field here; every method below uses it.
     */
    private val api = CategoryApi()

    /**
     * Same success type as HomeApi.loadBannerItemsSecond, but this version is keyed by activityId
     * and goes through the category request.
     */
    fun loadBannerItemsSecond(
        requestTag: Any,
        activityId: Int,
        listener: SuccessListener<BaseResponse<List<BannerItemInfo2>>>,
        errorListener: ErrorListener?
    ) {
        api.getBanners(requestTag, activityId, listener, errorListener)
    }

    fun loadBrands(
        requestTag: Any,
        brandId: Int,
        listener: SuccessListener<BaseResponse<BrandsInfo>>,
        errorListener: ErrorListener?
    ) {
        api.getBrandDetail(requestTag, brandId, listener, errorListener)
    }

    /**
     * A null parentId is passed on as null; no default parent is put in its place here.
     */
    fun loadCategories(
        requestTag: Any,
        parentId: Int?,
        ecomId: Int,
        listener: SuccessListener<BaseResponse<List<CategoryInfo>>>,
        errorListener: ErrorListener?
    ) {
        api.getCategories(requestTag, parentId, ecomId, listener, errorListener)
    }

    fun loadStoreHome(
        requestTag: Any,
        categoryId: Int,
        listener: SuccessListener<BaseResponse<StoreHomeInfo>>,
        errorListener: ErrorListener?
    ) {
        api.getStoreHome(requestTag, categoryId, listener, errorListener)
    }

    /**
     * brandId is a String here, and lookUp is forwarded as given, including null; neither is
     * checked or changed by this method.
     */
    fun loadProductCategories(
        requestTag: Any,
        ecomId: Int?,
        page: Int,
        pack: Int,
        channelId: Int?,
        brandId: String?,
        lookUp: Map<String, List<String>>?,
        listener: SuccessListener<BaseResponse<ProductCategoryData>>,
        errorListener: ErrorListener?
    ) {
        api.getProductCategory(requestTag, ecomId, page, pack, channelId, brandId, lookUp, listener, errorListener)
    }

    /**
     * filtersJson is passed through as a raw string. This method does not build, validate or
     * encode it, so the caller must supply it in the form the request expects.
     */
    fun loadFilters(
        requestTag: Any,
        ecomId: Int?,
        page: Int,
        pack: Int,
        channelId: Int?,
        filtersJson: String?,
        lookUp: Map<String, List<String>>?,
        listener: SuccessListener<BaseResponse<FilterInfo>>,
        errorListener: ErrorListener?
    ) {
        api.getFilteredProducts(requestTag, ecomId, page, pack, channelId, filtersJson, lookUp, listener, errorListener)
    }

    /**
     * Only ecomId and page select the results; no page size is passed from here.
     */
    fun loadWaterfalls(
        requestTag: Any,
        ecomId: Int?,
        page: Int,
        listener: SuccessListener<BaseResponse<WaterfallsListInfo>>,
        errorListener: ErrorListener?
    ) {
        api.getWaterfalls(requestTag, ecomId, page, listener, errorListener)
    }

    /**
     * Nothing to release, because this class caches no results.
     */
    override fun release() {
    }
}
