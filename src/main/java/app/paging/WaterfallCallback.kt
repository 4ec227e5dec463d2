/*
 * Buffers items fetched page by page in allItems and hands them out in chunks into loadedItems.
 * getNextItems serves a chunk from the buffer when it can; otherwise it records the shortfall in
 * pendingCount and asks the requester for a page, and onResponse adds that page and replays the
 * pending request. isLoading keeps at most one request in flight. The listener gets onDataSet for
 * the first chunk and onItemsAppended for later ones; without setRequester and setCallback those
 * calls are skipped.
 */
package app.paging

open class WaterfallCallback<T>(
    @JvmField
    var pageSize: Int,
    var prefetchEnabled: Boolean
) {
    private var callback: ProductPagerListener<T>? = null
    private var requester: LoadMoreCallback? = null
    val allItems: MutableList<T> by lazy { mutableListOf() }
    val loadedItems: MutableList<T> by lazy { mutableListOf() }

    var isLoading = false
    var endReached = false
    var pendingCount = 0
    var requestCount = 0
    /**
     * The last page has come and every fetched item is handed out: nothing more to load.
     */
    val isComplete: Boolean
        get() = endReached && loadedItems.size == allItems.size

    /**
     * Example: 20 buffered, 10 loaded, count 10: the items at indexes 10 to 19 are appended, and
     * with prefetch on, the now empty buffer starts a request at once.
     */
    open fun getNextItems(count: Int, offset: Int? = null) {
        if (hasEnoughItems(count)) {
            appendItems(allItems.subList(loadedItems.size, loadedItems.size + count))
            callback?.setLoading(false)
            pendingCount = 0
            if (isComplete) {
                callback?.onLoadComplete()
            }
        } else if (endReached) {
            // After the last page, whatever remains is handed out, even if fewer than count or
            // none.
            appendItems(allItems.subList(loadedItems.size, allItems.size))
            callback?.setLoading(false)
            callback?.onLoadComplete()
            pendingCount = 0
        } else {
            callback?.setLoading(true)
            pendingCount = count
        }
        // Requests only while items are owed, or for prefetch while the buffer is short, and never
        // while one is running or after the end.
        if ((pendingCount > 0 || (prefetchEnabled && !hasEnoughItems(count))) && !isLoading && !endReached) {
            isLoading = true
            // Passed to the requester as the request number; onError takes it back so a retry
            // sends the same number.
            requestCount++
            requester?.request(requestCount, pageSize, offset)
        }
    }

    fun appendItems(items: List<T>) {
        if (loadedItems.isEmpty()) {
            loadedItems.addAll(items)
            callback?.onDataSet(loadedItems)
        } else {
            // Taken before the append so the listener knows which item the new ones follow.
            val lastVisibleItem = loadedItems[loadedItems.size - 1]
            loadedItems.addAll(items)
            callback?.onItemsAppended(lastVisibleItem, items)
        }
    }

    fun hasEnoughItems(count: Int): Boolean {
        return allItems.size - loadedItems.size >= count
    }

    fun onError(error: Throwable?) {
        isLoading = false
        requestCount--
        callback?.onLoadFailed(error)
        callback?.setLoading(false)
    }

    open fun onResponse(responseInfo: List<T>, isLastPage: Boolean) {
        isLoading = false
        allItems += responseInfo
        // An empty first response also ends paging, so an empty list does not loop on requests.
        endReached = isLastPage || allItems.isEmpty()
        if (pendingCount < 0) {
            pendingCount = 0
        }
        if (pendingCount > 0) {
            // Replays the owed count without an offset.
            getNextItems(pendingCount)
        }
    }

    fun setRequester(requester: LoadMoreCallback?) {
        this.requester = requester
    }

    fun setCallback(callback: ProductPagerListener<T>?) {
        this.callback = callback
        // Gives a new listener a non-loading state.
        this.callback?.setLoading(false)
    }

    interface ProductPagerListener<T> {
        /**
         * Called if an error occurs when trying to load new items.
         */
        fun onLoadFailed(error: Throwable?)

        /**
         * Called when the final page loads.
         */
        fun onLoadComplete()

        /**
         * Called when the items are appended to the current list.
         */
        fun onItemsAppended(lastVisibleItem: T, appendedItems: List<T>)

        fun onDataSet(loadedItems: List<T>)

        /**
         * 设置当前的加载状态。
         * 当一页加载开始和结束时被调用。
         */
        fun setLoading(isLoading: Boolean)
    }

    interface LoadMoreCallback {
        fun request(requestCount: Int, perPage: Int, offset: Int?)
    }
}
