/*
 * Loads two paged lists for one screen, a recommendation waterfall and the wishlist, and publishes
 * them as LiveData of AdapterItem. A refresh raises the shared loading flag, which
 * dismissLoadingIfReady clears only once both waterfallRefreshDone and favoritesRefreshDone are
 * true, while load-more requests use waterfallLoading or favoritesLoading instead. The waterfall
 * advances a page counter on success, while favorites page by an offset taken from the size of the
 * list already held. Removing a favorite edits the held list in place and may pull in another
 * page.
 */
package com.pelnelia.android_v2.modules.main.just_for_you

import app.recycler.module.AdapterItem
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.MyFavoriteItemInfo
import com.pelnelia.android_v2.model.WaterfallsListInfo
import com.pelnelia.android_v2.modules.share.util.AddToCartViewModelHelper
import com.pelnelia.android_v2.modules.share.util.ToastUtils
import app.http.ApiCallbacks
import app.api2.ApiUrls
import viewmodel.BaseViewModel

class JustForYouViewModel(application: Application) : BaseViewModel(application) {

    val addToCartHelper by lazy {
        AddToCartViewModelHelper(
            this, message, loading,
            createErrorListener(true, true, false),
            createErrorListener()
        )
    }
    val waterfallList by lazy { MutableLiveData<MutableList<AdapterItem>>() }
    val waterfallLoading by lazy { MutableLiveData<Boolean>() }
    val favoritesLoading by lazy { MutableLiveData<Boolean>() }
    val favoritesList by lazy { MutableLiveData<MutableList<AdapterItem>>() }

    /**
     * Both start false, so after a refresh the loading flag stays up until each list's callback
     * has set its own flag.
     */
    private var waterfallRefreshDone = false
    private var favoritesRefreshDone = false
    /**
     * Set from pagination.left of the latest page: true only when left equals 0, false when it is
     * missing.
     */
    var waterfallLastPage = false
        private set
    var favoritesLastPage = false
        private set

    var waterfallTotal = 0
        private set
    var favoritesCount = 0
        private set

    /**
     * Last waterfall page that returned data; 0 means none, so the next request asks for page 1.
     */
    private var waterfallPage = 0

    // ---- Waterfall ----

    fun loadWaterfall(refresh: Boolean) {
        if (refresh) {
            loading.value = true
            waterfallRefreshDone = false
            waterfallPage = 0
        } else {
            waterfallLoading.value = true
        }

        // The counter moves only in the success callback and only when data is non-null, so a
        // failed load retries the same page; after pages 1 and 2, nextPage is 3.
        val nextPage = waterfallPage + 1
        RequestRegistry.productRepository.fetchWaterfalls(
            this, ApiUrls.recommendUrl(),
            null, null, nextPage, 24,
            { resp ->
                if (resp?.data != null) waterfallPage = nextPage
                onWaterfallLoaded(refresh, resp)
            },
            { err -> onWaterfallError(refresh, err) },
        )
    }

    private fun onWaterfallLoaded(refresh: Boolean, baseResponse: BaseResponse<WaterfallsListInfo>?) {
        waterfallLoading.value = false
        val data = baseResponse?.data
        if (data != null) {
            val current = waterfallList.value ?: ArrayList()
            if (refresh) current.clear()
            data.standardProducts.forEach { current.add(AdapterItem(it, 2, 1)) }
            val meta = baseResponse?.meta
            // The total is read only on refresh, so later pages don't overwrite it.
            if (refresh) waterfallTotal = meta?.pagination?.total ?: 0
            val left = meta?.pagination?.left
            waterfallLastPage = (left == 0)
            waterfallList.value = current
        }
        // Runs even when data is null, so a refresh that returns nothing still lets loading be
        // cleared.
        if (refresh) {
            waterfallRefreshDone = true
            dismissLoadingIfReady()
        }
    }

    private fun onWaterfallError(refresh: Boolean, err: Throwable) {
        if (refresh) {
            waterfallRefreshDone = true
            dismissLoadingIfReady()
        }
        waterfallLoading.value = false
    }

    // ---- Favorites ----

    fun loadFavorites(refresh: Boolean) {
        val registry = RequestRegistry
        // Logged out: no request is sent and favorites count as done, so a waterfall refresh alone
        // can clear loading.
        if (!registry.profileRepository.isLoggedIn) {
            favoritesRefreshDone = true
            dismissLoadingIfReady()
            return
        }
        if (refresh) {
            loading.value = true
        } else {
            favoritesLoading.value = true
        }

        favoritesRefreshDone = false
        // Load-more continues from the items held: with 48 items the request asks for offset 48
        // and 24 more.
        val offset = if (refresh) 0 else (favoritesList.value?.size ?: 0)

        registry.wishListRepository.fetchWishList(
            this, offset, 24,
            ApiCallbacks(
                { resp -> onFavoritesLoaded(refresh, resp) },
                { err -> onFavoritesError(refresh, err) },
                { onFavoritesComplete(refresh) },
            )
        )
    }

    private fun onFavoritesLoaded(refresh: Boolean, baseResponse: BaseResponse<List<MyFavoriteItemInfo>>?) {
        // Null data leaves the list untouched; the flags are reset in onFavoritesComplete, not
        // here.
        val list = baseResponse?.data ?: return
        val current = favoritesList.value ?: ArrayList()
        if (refresh) current.clear()
        list.forEach { current.add(AdapterItem(it, 1, 1)) }
        RequestRegistry.wishListRepository.checkSpus(list)
        val meta = baseResponse.meta
        if (refresh) favoritesCount = meta?.pagination?.total ?: 0
        val left = meta?.pagination?.left
        favoritesLastPage = (left == 0)
        favoritesList.value = current
    }

    private fun onFavoritesError(refresh: Boolean, err: Throwable) {
        // Refresh errors are not reported; only load-more errors reach the error listener.
        if (!refresh) {
            createErrorListener().onError(err)
        }
    }

    private fun onFavoritesComplete(refresh: Boolean) {
        favoritesRefreshDone = true
        dismissLoadingIfReady()
        favoritesLoading.value = false
    }

    fun removeFavorite(id: Int, productId: Int) {
        loading.value = true
        RequestRegistry.wishListRepository.removeFromWishList(
            this, productId, id,
            { resp -> onRemoveFavoriteResponse(productId, resp) },
            createErrorListener(),
        )
    }

    private fun onRemoveFavoriteResponse(productId: Int, baseResponse: BaseResponse<Any>?) {
        loading.value = false
        val errorMsg = baseResponse?.getErrors()
        if (!errorMsg.isNullOrEmpty()) {
            ToastUtils.showShortToast(errorMsg)
        } else {
            removeFavoriteFromList(productId)
        }
    }

    fun dismissLoadingIfReady() {
        if (favoritesRefreshDone && waterfallRefreshDone) {
            loading.value = false
        }
    }

    fun clearLists() {
        favoritesList.value = ArrayList()
        waterfallList.value = ArrayList()
    }

    /**
     * Drops every entry whose wishProduct.id matches, casting each item's data to
     * MyFavoriteItemInfo, then lowers favoritesCount by one per call, floored at 0. If more pages
     * exist and fewer than 2 items remain, it loads more from the remaining size, so 1 item left
     * gives offset 1.
     */
    fun removeFavoriteFromList(productId: Int) {
        var canLoadMore = false
        val list = favoritesList.value ?: return
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val info = iterator.next().data as MyFavoriteItemInfo
            if (productId == info.wishProduct.id) {
                iterator.remove()
            }
        }
        favoritesCount--
        if (favoritesCount < 0) favoritesCount = 0
        if (!favoritesLastPage) {
            val size = list.size
            if (size < 2) canLoadMore = true
        }
        favoritesList.value = list
        if (canLoadMore) {
            loadFavorites(false)
        }
    }
}
