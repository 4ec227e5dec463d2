/*
 * View model that loads products similar to skuId into a single-group waterfall list.
 * setupProductGroup creates one ProductListHelper whose load-more callback ignores its arguments
 * and calls loadSimilarProducts. That method fetches through the cart repository, and
 * onLoadSuccess or onLoadError update both loading flags and pass the result to the helper. skuId
 * must be set and setupProductGroup called before any load, because productGroupHelper is lateinit
 * and is read in both result handlers.
 */
package com.pelnelia.android_v2.modules.main.cart.similar_product

import android.app.Application
import app.api.facade.RequestRegistry
import app.paging.WaterfallCallback
import app.product.waterfall.ProductListHelper
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallViewModel
import com.pelnelia.android_v2.modules.share.waterfall.list_view.model.ProductWaterfallGroupLoadMoreInfo
import app.recyclerview.loadmore.ListState
import viewmodel.BaseViewModel

class FindSimilarProductsViewModel(application: Application) : BaseViewModel(application)  {
    /**
     * Declared lazy, but the init block reads it, so it is created while the view model is
     * constructed.
     */
    val waterfallHelper:ProductWaterfallViewModel by lazy { newWaterfallHelper() }
    var skuId = -1
    private lateinit var productGroupHelper: ProductListHelper
    init {
        // The list starts in FIRST_LOADING until the first response or error replaces it.
        waterfallHelper.loading.value = ListState.FIRST_LOADING
    }
    private fun newWaterfallHelper() =
        ProductWaterfallViewModel(this, message, loading, createErrorListener(true, true, false), createErrorListener())
    private fun onRetry(){
        loadSimilarProducts()
    }
    fun setupProductGroup(){
        // Page, pageSize and groupId from the callback are not used; each request triggers the
        // same full fetch through onRetry.
        productGroupHelper = waterfallHelper.createHelper(0, 24, null, ProductWaterfallGroupLoadMoreInfo(), object : WaterfallCallback.LoadMoreCallback{
            override fun request(page: Int, pageSize: Int, groupId: Int?) {
                onRetry()
            }
        }, false, true)
        waterfallHelper.setHelpers(arrayListOf<ProductListHelper>(productGroupHelper), false)
    }

    fun loadSimilarProducts(){
        // This is the view model's own loading flag, separate from waterfallHelper.loading, which
        // holds the list state.
        loading.value = true
        val cartRepository = RequestRegistry.cartRepository
        cartRepository.fetchSimilarProducts(this,skuId,::onLoadSuccess,::onLoadError)
    }

    private fun onLoadSuccess(resp: BaseResponse<FindSimilarProductListInfo>?){
        loading.value = false
        val data = resp?.data
        val spuList = data?.spuList
        // A null response, null data or null spuList goes to onLoadError(null). With an empty list
        // the state is EMPTY. For example, a list of 3 items sets NORMAL and is passed to
        // onLoadResult with true.
        if (spuList!=null) {
            if (spuList.isEmpty()){
                waterfallHelper.loading.value = ListState.EMPTY
            }else{
                waterfallHelper.loading.value = ListState.NORMAL
            }
            productGroupHelper.onLoadResult(spuList,true)
        }else{
            productGroupHelper.onLoadError(null)
        }
    }
    /**
     * The screen-level loading flag is cleared before the helper is given the throwable.
     */
    private fun onLoadError(throwable:Throwable){
        loading.value = false
        productGroupHelper.onLoadError(throwable)
    }
}
