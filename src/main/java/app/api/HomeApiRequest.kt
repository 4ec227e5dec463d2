/*
 * Builds home-screen calls from ApiServices.homeApi() and queues each one through the inherited
 * enqueueRequest. Each call is keyed by the caller's tag and carries the caller's success listener
 * and optional error listener. No method keeps state or returns a value, so results arrive only
 * through the listeners. Most listeners are typed as BaseResponse of a model, but the high-line ad
 * listener is typed with HighLineAd directly.
 */
package app.api

import app.http.ApiCallbacks
import app.http.ApiRequest
import app.network.error.ApiServices
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.CatalogPageInfo
import com.pelnelia.android_v2.model.HighLineAd
import com.pelnelia.android_v2.model.ProductCategoryData
import com.pelnelia.android_v2.model.WaterfallsListInfo
import com.pelnelia.android_v2.model.home.HomePageData
import com.pelnelia.android_v2.modules.main.home.item.banner_hold_product.HomeBannerInfo
import com.pelnelia.android_v2.modules.main.home.item.banner_hold_product.HomeBannerProductInfo
import com.pelnelia.android_v2.modules.main.home.item.daily_deal.DailyDealsBannerInfo
import java.util.HashMap

class HomeApiRequest : BaseRequests() {

    fun getDailyDealsBanner(requestTag: Any,responseListener: ApiCallbacks.SuccessListener<BaseResponse<DailyDealsBannerInfo>>,
                            errorListener: ApiCallbacks.ErrorListener?){
        val call = ApiServices.homeApi().getDailyDeals();
        enqueueRequest(ApiRequest(call,responseListener,errorListener),requestTag);
    }

    /**
     * The listener type is HighLineAd itself rather than BaseResponse<HighLineAd>, unlike every
     * other method in this class.
     */
    fun getHighLineAd(requestTag: Any,responseListener: ApiCallbacks.SuccessListener<HighLineAd>,
                      errorListener: ApiCallbacks.ErrorListener?){
        val call = ApiServices.homeApi().getHighlineAd();
        enqueueRequest(ApiRequest(call,responseListener,errorListener),requestTag);
    }


    fun getHomeBanners(requestTag: Any,responseListener: ApiCallbacks.SuccessListener<BaseResponse<List<HomeBannerInfo>>>,
                       errorListener: ApiCallbacks.ErrorListener?){
        val call = ApiServices.homeApi().getHomeBanners();
        enqueueRequest(ApiRequest(call,responseListener,errorListener),requestTag);
    }

    fun getHomeBannerProduct(requestTag: Any,id: Int,responseListener: ApiCallbacks.SuccessListener<BaseResponse<HomeBannerProductInfo>>,
                             errorListener: ApiCallbacks.ErrorListener?){
        val call = ApiServices.homeApi().getHomeBannerProducts(id);
        enqueueRequest(ApiRequest(call,responseListener,errorListener),requestTag);
    }

    fun getProductCategory(requestTag: Any,parentId: Int?,childId: Int?,q: String?,
                           attrs: Map<out String?, List<String?>?>?,
                           responseListener: ApiCallbacks.SuccessListener<BaseResponse<ProductCategoryData>>,
                           errorListener: ApiCallbacks.ErrorListener?){

        // Despite its name, this calls getBestSellers. A null attrs becomes an empty HashMap, so
        // the endpoint never receives a null filter map. A non-null attrs is reshaped by the
        // inherited toFilterQueryMap. The last argument is the fixed literal "1" on every call.
        val call = ApiServices.homeApi().getBestSellers(parentId,childId,q,if(attrs !=null) toFilterQueryMap(attrs) else HashMap(),"1");
        enqueueRequest(ApiRequest(call,responseListener,errorListener),requestTag);
    }

    fun getCatalogPage(requestTag: Any,responseListener: ApiCallbacks.SuccessListener<BaseResponse<CatalogPageInfo>>,
                             errorListener: ApiCallbacks.ErrorListener?){
        // Calls getHomepage, which is a different endpoint from the getHomepageTemplates call in
        // getHomePageData. The two results are also typed with different models.
        val call = ApiServices.homeApi().getHomepage();
        enqueueRequest(ApiRequest(call,responseListener,errorListener),requestTag);
    }

    fun getWaterfallsList(requestTag: Any,
                          page: Int,
                          pageSize: Int,
                          responseListener: ApiCallbacks.SuccessListener<BaseResponse<WaterfallsListInfo>>,
                          errorListener: ApiCallbacks.ErrorListener?){
        // page and pageSize pass through unchanged, followed by the same fixed "1" literal that
        // getProductCategory sends.
        val call = ApiServices.homeApi().getHomeNewArrivals(page,pageSize,"1");
        enqueueRequest(ApiRequest(call,responseListener,errorListener),requestTag);
    }


    fun getHomePageData(requestTag: Any, responseListener: ApiCallbacks.SuccessListener<BaseResponse<HomePageData>>, errorListener: ApiCallbacks.ErrorListener?){
        val call = ApiServices.homeApi().getHomepageTemplates();
        enqueueRequest(ApiRequest(call,responseListener,errorListener),requestTag);
    }

}
