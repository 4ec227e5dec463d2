/*
 * Keeps one product group of a waterfall list as three lists: header (title and total count),
 * content (products) and footer (load-more info). getAllItems and getItemCount expose them merged.
 * A WaterfallCallback pager fetches pages, and its listener object rebuilds or extends these
 * lists, then reports each change through ProductWaterfallGroupCallback.onDataChanged.
 * bindTitleAndLoadMore must run before loading so that a pager exists.
 */
package app.product.waterfall

import app.paging.WaterfallCallback
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.android_v2.modules.share.waterfall.list_view.model.EmptyOrErrorInfo
import com.pelnelia.android_v2.modules.share.waterfall.list_view.model.IProductWaterfallGroupTitleInfo
import com.pelnelia.android_v2.modules.share.waterfall.list_view.model.ProductWaterfallGroupLoadMoreInfo
import com.pelnelia.android_v2.modules.share.waterfall.list_view.model.TotalNumWaterfallGroupTitleInfo

open class ProductListHelper(
	private val sourceId: Int,
	private val groupId: Int,
	private val hasTitle: Boolean = false,
	private val showTotalNum: Boolean = true,
	private val loadMoreEnabled: Boolean = true,
	private val showLoadMoreFooter: Boolean = true,
) {
	val headerItems: MutableList<Any> by lazy {
		ArrayList<Any>()
	}
	val contentItems: MutableList<Any> by lazy {
		ArrayList<Any>()
	}
	val footerItems: MutableList<Any> by lazy {
		ArrayList<Any>()
	}
	private var titleInfo: IProductWaterfallGroupTitleInfo? = null
	private var loadMoreInfo: ProductWaterfallGroupLoadMoreInfo? = null
	private var totalNumTitleInfo: TotalNumWaterfallGroupTitleInfo? = null
	private var showEmptyInfo = false
	private var totalNum = 0
	/**
	 * The default placeholder is in its non-error state, and its action refreshes the group;
	 * setEmptyOrError replaces it with the same action.
	 */
	private var emptyInfo = EmptyOrErrorInfo(false, groupId) { refreshGroup() }
	private var productPager: WaterfallCallback<StandardProduct>? = null
	private var callback: ProductWaterfallGroupCallback? = null
	private var loaderCallback: WaterfallCallback.LoadMoreCallback? = null
	
	/**
	 * createPager reads loaderCallback at this moment, so setLoaderCallback must come first; a
	 * later change does not reach an existing pager.
	 */
	fun bindTitleAndLoadMore(title: IProductWaterfallGroupTitleInfo?, loadMore: ProductWaterfallGroupLoadMoreInfo?) {
		titleInfo = title
		loadMoreInfo = loadMore
		loadMoreInfo?.groupId = groupId
		productPager = createPager()
	}
	
	fun setEmptyOrError(value: Boolean) {
		emptyInfo = EmptyOrErrorInfo(value, groupId) { refreshGroup() }
	}
	
	fun refreshGroup(
		overrideSourceId: Int? = null,
	) {
		// The old pager's requester and callback are detached first, so it can no longer request
		// pages or write into these lists; then a new pager is built and asked for a page.
		productPager?.setRequester(null)
		productPager?.setCallback(null)
		bindTitleAndLoadMore(titleInfo, loadMoreInfo)
		loadNextPage(overrideSourceId)
	}
	
	fun onLoadError(throwable: Throwable?) {
		// Results arriving from outside go to the current pager; they are dropped while no pager
		// exists.
		productPager?.onError(throwable)
	}
	
	fun onLoadResult(result: List<StandardProduct>, isAppend: Boolean) {
		productPager?.onResponse(result, isAppend)
	}
	
	fun setCallback(callback: ProductWaterfallGroupCallback?) {
		this.callback = callback
	}
	
	fun setLoaderCallback(loaderCallback: WaterfallCallback.LoadMoreCallback?) {
		this.loaderCallback = loaderCallback
	}
	
	fun setShowEmptyInfo(show: Boolean) {
		showEmptyInfo = show
	}
	
	/**
	 * A new total-count header is built on each rebuild, filled from the stored totalNum, and kept
	 * in totalNumTitleInfo so setTotalNum can update it in place.
	 */
	private fun rebuildItems() {
		headerItems.clear()
		contentItems.clear()
		footerItems.clear()
		if (titleInfo != null) {
			headerItems.add(titleInfo!!)
		}
		if (showTotalNum) {
			totalNumTitleInfo = TotalNumWaterfallGroupTitleInfo()
			totalNumTitleInfo!!.totalNum = totalNum
			headerItems.add(totalNumTitleInfo!!)
		}
		if (loadMoreInfo != null) {
			footerItems.add(loadMoreInfo!!)
		}
	}
	
	fun setTotalNum(totalNum: Int) {
		// Stored for the next rebuild; listeners are notified only once a count header exists,
		// which happens after the first data set when showTotalNum is on.
		this.totalNum = totalNum
		if (totalNumTitleInfo != null) {
			totalNumTitleInfo!!.totalNum = totalNum
			callback?.onDataChanged()
		}
	}
	
	fun reset() {
		// Clears the lists and notifies at once, then binds a fresh pager without loading;
		// loadNextPage must follow to fetch data.
		productPager?.setRequester(null)
		productPager?.setCallback(null)
		headerItems.clear()
		contentItems.clear()
		footerItems.clear()
		callback?.onDataChanged()
		bindTitleAndLoadMore(titleInfo, loadMoreInfo)
	}
	
	fun hasTitleEnabled(): Boolean {
		return hasTitle
	}
	
	fun getAllItems(): List<Any> {
		val result = ArrayList<Any>()
		// Headers and footers show only alongside products. For example, a title, a count, 10
		// products and a footer give 13 items; zero products give only the placeholder, or
		// nothing.
		if (contentItems.isNotEmpty()) {
			result.addAll(headerItems)
			result.addAll(contentItems)
			result.addAll(footerItems)
			return result
		}
		// Without products only the empty/error placeholder can be shown
		if (showEmptyInfo) {
			result.add(emptyInfo)
		}
		return result
	}
	
	fun getItemCount(): Int {
		// Mirrors getAllItems case by case, so the count always equals that list's size.
		if (contentItems.isNotEmpty()) {
			return headerItems.size + contentItems.size + footerItems.size
		}
		return if (showEmptyInfo) 1 else 0
	}
	
	fun getCallback(): ProductWaterfallGroupCallback? {
		return callback
	}
	
	fun getLoadMoreInfo(): ProductWaterfallGroupLoadMoreInfo? {
		return loadMoreInfo
	}
	
	fun isShowLoadMoreFooter(): Boolean {
		return showLoadMoreFooter
	}
	
	/**
	 * True until the pager has handed out the last page's items: more pages can still load.
	 */
	fun hasMorePages(): Boolean = productPager?.let { !it.isComplete } ?: false
	
	fun getGroupId(): Int {
		return groupId
	}
	
	fun getTotalNum(): Int {
		return totalNum
	}
	
	fun loadNextPage(
		overrideSourceId: Int? = null,
	) {
		// The group's own sourceId is always passed; the nullable override goes alongside it.
		productPager?.getNextItems(sourceId, overrideSourceId)
	}
	
	open fun createPager(): WaterfallCallback<StandardProduct> {
		val pager = WaterfallCallback<StandardProduct>(sourceId, loadMoreEnabled)
		pager.setRequester(loaderCallback)
		pager.setCallback(createPagerListener())
		return pager
	}
	
	open fun createPagerListener(): WaterfallCallback.ProductPagerListener<StandardProduct> {
		return object : WaterfallCallback.ProductPagerListener<StandardProduct> {
			/**
			 * Removes the footer once the last page has loaded, notifying only if a footer
			 * existed.
			 */
			override fun onLoadComplete() {
				val loadMoreInfo = getLoadMoreInfo()
				if (loadMoreInfo != null) {
					footerItems.remove(loadMoreInfo)
					getCallback()?.onDataChanged()
				}
			}
			
			override fun setLoading(loading: Boolean) {
				val loadMoreInfo = getLoadMoreInfo()
				if (loadMoreInfo != null) {
					val pager = productPager
					// Tips stay empty until the pager holds items; then they are formatted with
					// the loaded count and the total, e.g. 20 and 57.
					var tips = ""
					if (pager != null && pager.loadedItems.isNotEmpty()) {
						tips = String.format(Tools.getString(R.string.shopping_cart_loaded_items_tips),
							pager.loadedItems.size,
							getTotalNum())
					}
					// Skips the update when neither flag nor text changed, avoiding a redundant
					// onDataChanged.
					if (loadMoreInfo.isLoading == loading && loadMoreInfo.tipsStr == tips) {
						return
					}
					// A new info object replaces the old one, keeping textRes and groupId. It is
					// swapped in at the same footer index; if the footer was already removed, only
					// the field is updated and no one is notified.
					val newInfo = ProductWaterfallGroupLoadMoreInfo(
						loadMoreInfo.textRes,
						tips,
						loading,
						loadMoreInfo.groupId
					)
					this@ProductListHelper.loadMoreInfo = newInfo
					val index = footerItems.indexOf(loadMoreInfo)
					if (index != -1) {
						footerItems.remove(loadMoreInfo)
						footerItems.add(index, newInfo)
						getCallback()?.onDataChanged()
					}
				}
			}
			
			override fun onLoadFailed(t: Throwable?) {
				val loadMoreInfo = getLoadMoreInfo()
				// Failures reach the callback only while the footer shows loading; otherwise they
				// are not reported.
				if (loadMoreInfo?.isLoading == true) {
					getCallback()?.onError(t)
				}
			}
			
			override fun onItemsAppended(startItem: StandardProduct, result: List<StandardProduct>) {
				// A startItem at index 9 inserts the new products from index 10. If startItem is
				// absent, indexOf gives -1, and they go to the front.
				val index = contentItems.indexOf(startItem) + 1
				val items = ArrayList<Any>()
				items.addAll(result)
				contentItems.addAll(index, items)
				getCallback()?.onDataChanged()
			}
			
			override fun onDataSet(result: List<StandardProduct>) {
				getAllItems()
				// rebuildItems empties contentItems, so each data set replaces the products rather
				// than adding to them.
				rebuildItems()
				val items = ArrayList<Any>()
				items.addAll(result)
				contentItems.addAll(items)
				getCallback()?.onDataChanged()
			}
		}
	}
	
	fun getTitleInfo(): IProductWaterfallGroupTitleInfo? {
		return titleInfo
	}
	
	/**
	 * onDataChanged follows every change to the three lists; onError carries a failure raised
	 * while loading more.
	 */
	interface ProductWaterfallGroupCallback {
		fun onDataChanged()
		
		fun onError(throwable: Throwable?)
	}
}
