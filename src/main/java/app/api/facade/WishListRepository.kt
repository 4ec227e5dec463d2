/*
 * Keeps an in-memory map from product id to wish-listed state and notifies registered listeners
 * whenever an entry changes. Adding and removing favourites update the map at once, alongside the
 * FavoriteApi call. checkSku queues ids, which are then batched into checkFavoriteSkus requests.
 * Queued ids already in the map are dropped, at most 50 go per request and at most two requests
 * run at once, and each response or error drains the queue again. release resets all of this
 * state.
 */
package app.api.facade

import app.api.FavoriteApi
import app.http.ApiCallbacks
import app.http.RequestManager
import app.navigation.IntentNavigator
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.MyFavoriteItemInfo
import com.pelnelia.android_v2.model.Product
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.share.util.LogUtil

class WishListRepository : Releasable {
    private val service = FavoriteApi()
    /**
     * Absent key means unknown. flushWaitList skips any id present here, and direct writes from
     * outside bypass listener notification.
     */
    val checkCache: HashMap<Int, Boolean> by lazy {
        HashMap<Int, Boolean>()
    }
    private val listeners: MutableList<WishListListener> by lazy {
        ArrayList<WishListListener>()
    }
    /**
     * Ids awaiting a check request, kept free of duplicates by enqueueCheck.
     */
    private val waitList: MutableList<Int> by lazy {
        ArrayList<Int>()
    }
    /**
     * Requests started by requestWishCheck whose callbacks have not yet run; flushWaitList sends
     * only while this is below 2.
     */
    private var requestCount: Int = 0

    override fun release() {
        // This instance is the tag that requestWishCheck uses; add and remove use the caller's tag
        // instead.
        RequestManager.cancelAll(this)
        checkCache.clear()
        listeners.clear()
        waitList.clear()
        requestCount = 0
    }

    fun addToWishList(requestTag: Any, id: Int, isJumpWishListPage:Boolean, listener: ApiCallbacks.SuccessListener<BaseResponse<Any>>?, errorListener: ApiCallbacks.ErrorListener?) {
        // Logged-out calls return silently, and neither listener is invoked.
        if (!RequestRegistry.profileRepository.isLoggedIn) return
        service.addFavorite(requestTag, id, ApiCallbacks.SuccessListener {
            listener?.onSuccess(it)
            // The dialog opens only on success, after the caller's listener has run.
            if (isJumpWishListPage)IntentNavigator(MyApp.getAppContext()).openWishListAddedDialog()
        }, errorListener)
        // Marked checked before the server answers, and not reverted if errorListener fires.
        updateCheckCache(id, true)
    }

    fun removeFromWishList(requestTag: Any, spuId: Int?, skuId: Int?, listener: ApiCallbacks.SuccessListener<BaseResponse<Any>>?, errorListener: ApiCallbacks.ErrorListener?) {
        if (!RequestRegistry.profileRepository.isLoggedIn) return
        // Only the sku id is uncached, so a call that has only spuId leaves the map unchanged.
        skuId?.let {
            updateCheckCache(it, false)
        }
        service.removeFavorite(requestTag, spuId, skuId, listener, errorListener)
    }

    fun checkSku(sku: Product) {
        if (RequestRegistry.profileRepository.isLoggedIn) {
            ArrayList<Int>().apply {
                // A product with a null id queues nothing.
                sku.id?.let {
                    add(it)
                    enqueueCheck(this)
                }
            }
        }
    }

    fun checkSpus(spuList: List<StandardProduct>) {
        if (spuList.isNullOrEmpty()) return
        // Marks each master product as checked with no server call; items without a masterProduct
        // are skipped.
        spuList.forEach {
            it.masterProduct?.let {
                updateCheckCache(it.id.toInt(), true)
            }
        }
    }

    fun addListener(listener: WishListListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: WishListListener) {
        listeners.remove(listener)
    }

    fun fetchWishList(requestTag: Any, page: Int, itemPerPage: Int, responseListener: ApiCallbacks<BaseResponse<List<MyFavoriteItemInfo>>>) {
        service.getFavorites(requestTag, page, itemPerPage, responseListener)
    }

    fun updateCheckCache(pId: Int, isChecked: Boolean) {
        // An absent key reads as null, so the first write always notifies; setting id 7 to true
        // twice fires onChanged once.
        if (checkCache[pId] != isChecked) {
            checkCache[pId] = isChecked
            notifyListeners()
        }
    }

    private fun notifyListeners() {
        // Iterates a copy, so listeners may add or remove listeners inside onChanged.
        val temp :java.util.ArrayList<WishListListener> = java.util.ArrayList<WishListListener>(listeners)
        for (listener in temp){
            listener.onChanged()
        }
    }

    private fun requestWishCheck(productIds: List<Int>) {
        // Decremented in both callbacks, so a request frees its slot whether it succeeds or fails.
        requestCount++
        service.checkFavoriteSkus(this, productIds, ApiCallbacks.SuccessListener { response ->
            val statuses = response?.data
            // A null body still decrements and flushes but caches nothing, so these ids can be
            // queued again later.
            statuses?.let {
                // Ids missing from the response are cached as false, which keeps them out of later
                // batches.
                productIds.forEach { pId ->
                    checkCache[pId] = it.contains(pId)
                }
                notifyListeners()
            }
            requestCount--
            flushWaitList()
        }, ApiCallbacks.ErrorListener {
            requestCount--
            flushWaitList()
        })
        LogUtil.i("WishListRepository", "requestNum:$requestCount\nwishListCheckCache size:${checkCache.size}\nlistenerList size:${listeners.size}\nrequestWaitList size:${waitList.size}")
    }

    private fun enqueueCheck(productIds: List<Int>) {
        // Same lock as flushWaitList; Kotlin's synchronized is reentrant, so the nested call is
        // allowed.
        synchronized(this) {
            if (!RequestRegistry.profileRepository.isLoggedIn) return
            if (productIds.isEmpty()) return
            waitList.addAll(productIds)
            // The LinkedHashSet removes duplicates but keeps first-seen order: [3,5] plus [5,8]
            // gives [3,5,8].
            LinkedHashSet<Int>().let {
                it.addAll(waitList)
                waitList.clear()
                waitList.addAll(it)
            }
            flushWaitList()
        }
    }

    private fun flushWaitList() {
        synchronized(this) {
            // Drops ids already known from earlier checks, adds, removes or checkSpus.
            waitList.iterator().let {
                while (it.hasNext()) {
                    if (checkCache.containsKey(it.next())) {
                        it.remove()
                    }
                }
            }
            if (requestCount < 2
                    && waitList.isNotEmpty()) {
                ArrayList<Int>().let {
                    // With 120 ids queued, the first 50 are sent and 70 wait for a later
                    // callback's flush.
                    if (waitList.size > 50) {
                        waitList.subList(0, 50).let { l ->
                            it.addAll(l)
                            // removeAll uses the copied batch, not the subList view, which
                            // changing the backing list would invalidate.
                            waitList.removeAll(it)
                        }
                    } else {
                        it.addAll(waitList)
                        waitList.removeAll(it)
                    }
                    requestWishCheck(it)
                }
            }
        }
    }

    companion object

    interface WishListListener {
        fun onChanged()
    }

}
