/*
 * Hands out items in caller-sized batches from a buffer that is filled page by page. sourceList
 * collects every fetched item, items holds what has been handed out, and loadItems moves the next
 * slice from one to the other. When the buffer is short, loadItems records the shortfall and asks
 * the request listener for the next page. The caller must then report back through onLoadSuccess
 * or onLoadFailed, and success retries the waiting batch. The callback gets each slice with the
 * item that was last before it.
 */
package app.home.group2

/**
 * 分页加载数据
 */
class PagedDataLoader<T> {

    interface PageRequestListener {
        fun requestPage(pageIndex: Int, pageSize: Int)
    }

    interface PagingCallback<T> {
        fun onItemsAppended(lastItemInList: T?, list: List<T>)
        fun onAllLoaded()
        fun setLoading(isLoading: Boolean)
    }

    private val sourceList: MutableList<T> by lazy { createSourceList() }
    private val items: MutableList<T> by lazy { createItemList() }
    private var requestListener: PageRequestListener? = null
    private var callback: PagingCallback<T>? = null
    private var pageIndex = 0
    private var pageSize = 8
    private var noMore = false
    /**
     * Set while a page request is outstanding, so repeated loadItems calls do not send duplicate
     * requests.
     */
    private var loading = false
    private var pendingOffset = 0

    val sourceListData: List<T>
        get() = sourceList

    val itemListData: List<T>
        get() = items

    private fun createSourceList(): MutableList<T> = mutableListOf()

    private fun createItemList(): MutableList<T> = mutableListOf()

    /**
     * 加载新项目
     */
    fun loadItems(count: Int) {
        // Example with pageSize 8: with 5 buffered and 0 handed out, loadItems(8) is short, so
        // pendingOffset becomes 8 and page 1 is requested. A success with 8 more items gives 13
        // buffered, and the retried loadItems(8) hands out 8.
        if (hasEnoughItems(count)) {
            val items = sourceListData.subList(itemListData.size, itemListData.size + count)
            val lastItem = if (itemListData.isNotEmpty()) itemListData[itemListData.size -1] else null
            this.items.addAll(items)
            callback?.onItemsAppended(lastItem, items)
            callback?.setLoading(false)
            pendingOffset = 0
            if (noMore && this.items.size == sourceList.size) {
                callback?.onAllLoaded()
            }
        } else {
            if (noMore) {
                val items = sourceListData.subList(itemListData.size, sourceListData.size)
                val lastItem = if (itemListData.isNotEmpty()) itemListData[itemListData.size -1] else null
                this.items.addAll(items)
                callback?.onItemsAppended(lastItem, items)
                callback?.setLoading(false)
                callback?.onAllLoaded()
                pendingOffset = 0
                return
            } else {
                callback?.setLoading(true)
                pendingOffset = count
            }
        }
        // Also runs after a delivered batch, so if fewer than count items remain buffered, the
        // next page is fetched ahead of time.
        if (!loading && !noMore && !hasEnoughItems(count)) {
            loading = true
            //请求新加载
            pageIndex ++
            requestListener?.requestPage(pageIndex, pageSize)
        }
    }

    /**
     * 检查是否有足够的项目
     */
    fun hasEnoughItems(count: Int): Boolean {
        return sourceListData.size - itemListData.size >= count
    }

    /**
     * 设置每页大小
     */
    fun setPageSize(pageSize: Int) {
        this.pageSize = pageSize
    }

    /**
     * 获取失败
     */
    fun onLoadFailed() {
        loading = false
        // Steps the page back, so the next request repeats the page that failed.
        pageIndex--
        callback?.setLoading(false)
    }

    /**
     * 获取成功
     */
    fun onLoadSuccess(responseInfo: List<T>, noMore: Boolean, additionExpectingCount: Int = 0) {
        loading = false
        sourceList.addAll(responseInfo)
        this.noMore = noMore
        // The waiting batch is lowered by additionExpectingCount and clamped at 0. A positive
        // remainder re-enters loadItems, which delivers it or, once noMore is set, flushes the
        // rest.
        pendingOffset -= additionExpectingCount
        if (pendingOffset < 0) {
            pendingOffset = 0
        }
        if (pendingOffset > 0) {
            loadItems(pendingOffset)
        }
    }

    /**
     * 设置分页请求变化监听功能
     */
    fun setRequestListener(listener: PageRequestListener?) {
        requestListener = listener
    }

    /**
     * 设置分页回调
     */
    fun setCallback(callback: PagingCallback<T>?) {
        this.callback = callback
        // Resets the loading state of a newly attached callback.
        this.callback?.setLoading(false)
    }

}
