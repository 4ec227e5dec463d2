/*
 * Forwards brand requests to a single ProductRequests instance and returns nothing; results reach
 * callers only through the supplied success and error listeners. fetchBrandDetail and
 * fetchBrandFilter take identical paging and option arguments but call different service methods
 * and expect different response types. A caller therefore chooses the payload by choosing the
 * method, not by changing the arguments. release is empty because nothing is held apart from the
 * service.
 */
package app.api.facade

import app.api.ProductRequests
import app.http.ApiCallbacks
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.modules.brands.brands_list.info.ShopByBrandsPageInfo
import com.pelnelia.android_v2.modules.brands.detail.BrandsDetailInfo
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterInfo

class BrandRepository : Releasable {
    private val service = ProductRequests()

    fun fetchShopByBrandsPage(
        requestTag: Any,
        listener: ApiCallbacks.SuccessListener<BaseResponse<ShopByBrandsPageInfo>>,
        errorListener: ApiCallbacks.ErrorListener?) {
        service.requestShopByBrands(requestTag, listener, errorListener)
    }

    /**
     * dir, productOptions and itemPerPage may be null and are passed on unchanged; page and
     * brandId are required.
     */
    fun fetchBrandDetail(
        requestTag: Any,
        brandId: Int,
        dir: String?,
        productOptions: Map<String, MutableList<String>>?,
        page: Int,
        itemPerPage: Int?,
        listener: ApiCallbacks.SuccessListener<BaseResponse<BrandsDetailInfo>>,
        errorListener: ApiCallbacks.ErrorListener?) {
        service.requestBrandDetails(requestTag, brandId, dir, productOptions, page, itemPerPage, listener, errorListener)
    }

    /**
     * Same arguments as fetchBrandDetail, sent through requestProductList, with the response typed
     * as FilterInfo.
     */
    fun fetchBrandFilter(
        requestTag: Any,
        brandId: Int,
        dir: String?,
        productOptions: Map<String, MutableList<String>>?,
        page: Int,
        itemPerPage: Int?,
        listener: ApiCallbacks.SuccessListener<BaseResponse<FilterInfo>>,
        errorListener: ApiCallbacks.ErrorListener?) {
        service.requestProductList(requestTag, brandId, dir, productOptions, page, itemPerPage, listener, errorListener)
    }

    override fun release() {
    }

}
