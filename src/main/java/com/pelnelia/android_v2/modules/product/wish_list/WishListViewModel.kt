/*
 * Keeps the wish list as one flat list in which a date title object comes before each run of
 * entries sharing a date, and publishes it through LiveData for list updates, footer state and the
 * empty hint. loadWishList fetches pages of pageSize entries and either replaces or appends them,
 * with buildItemsWithTitles adding the titles. removeWishItem asks the repository to delete an
 * entry; on success, removeLocalWishItem drops the row, drops its title when the group empties,
 * and loads more when fewer than pageSize rows remain.
 */
package com.pelnelia.android_v2.modules.product.wish_list

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.model.MyFavoriteItemInfo
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.product.wish_list.model.MyFavoriteGroupTitleInfo
import com.pelnelia.android_v2.modules.share.util.AddToCartViewModelHelper
import com.pelnelia.android_v2.modules.share.util.ToastUtils
import app.http.ApiCallbacks
import app.recyclerview.loadmore.FooterState
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType
import app.network.error.ApiException2
import viewmodel.BaseViewModel
import viewmodel.SingleLiveEvent

class WishListViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 是否加载失败
     */
    var hasLoadError = false
        private set
    
    /**
     * Index given to the next title; it resets to 0 when a build starts with no previous date and
     * otherwise increases once per new date.
     */
    private var groupIndex:Int  = 0


    /**
     * 是否正在加载更多
     */
    private var isLoadingMore = false

    /**
     * 商品列表
     */
    private val dataList by lazy {
        ArrayList<Any>()
    }

    /**
     * 列表更新事件
     */
    private val updateListLiveData by lazy { MutableLiveData<ListUpdate<Any>>() }

    /**
     * 加载更多状态
     */
    private val loadMoreStateLiveData by lazy { MutableLiveData<FooterState>() }

    /**
     * 是否显示空列表提示
     */
    private val emptyStateLiveData by lazy { SingleLiveEvent<Boolean>() }

    /**
     * 添加到购物车帮助类
     */
    private val addToCartViewModelHelper by lazy {
        AddToCartViewModelHelper(
            this,
            message,
            loading,
            createErrorListener(
                showToast = true
            ),
            createErrorListener()
        )
    }

    fun getAddToCartHelper(): AddToCartViewModelHelper {
        return addToCartViewModelHelper
    }

    fun getLoadMoreState(): MutableLiveData<FooterState> {
        return loadMoreStateLiveData
    }

    fun getUpdateList(): LiveData<ListUpdate<Any>> {
        return updateListLiveData
    }

    /**
     * 计算当前数据中的 MyFavoriteItemInfo 数量
     */
    private fun countWishItems(): Int {
        // Titles are excluded, so the count is the server offset of the next page: 24 entries in 3
        // date groups make 27 rows but give offset 24.
        return dataList.toList().count { it is MyFavoriteItemInfo }
    }

    fun getEmptyState(): LiveData<Boolean> {
        return emptyStateLiveData
    }

    // 每页加载数量
    private val pageSize = 24
    
    /**
     * 移除本地收藏项并触发列表更新
     */
    fun removeLocalWishItem(productId: Int, date: String?) {
        // One pass finds the entry whose wishProduct.id equals productId, counts the other entries
        // with the same date and finds that date's title; it stops at the next title after that
        // one.
        val dataIterator = dataList.iterator()
        var groupTitleInfo: MyFavoriteGroupTitleInfo? = null
        var favoriteCount = 0
        var removeTarget: MyFavoriteItemInfo? = null
        while (dataIterator.hasNext()) {
            val dataItem = dataIterator.next()
            if (dataItem !is MyFavoriteGroupTitleInfo) {
                if (dataItem is MyFavoriteItemInfo) {
                    if (dataItem.wishProduct.id == productId) {
                        removeTarget = dataItem
                    } else if (dataItem.wishProduct.date == date) {
                        favoriteCount += 1
                    }
                }
            } else if (dataItem.date == date) {
                groupTitleInfo = dataItem
            } else if (groupTitleInfo != null) {
                break
            }
        }

        removeTarget?.let {
            dataList.remove(it)
        }

        // For example, removing A from rows [T(d1), A(d1), B(d1), T(d2)] gives a count of 1, so
        // T(d1) stays; had A been alone, the count would be 0 and T(d1) would go too.
        if (favoriteCount == 0 && groupTitleInfo != null) {
            dataList.remove(groupTitleInfo)
        }

        (getUpdateList() as MutableLiveData<ListUpdate<Any>>).setValue(ListUpdate(UpdateType.CHANGE_LIST, dataList))

        // The size includes title rows, and the load is skipped while another load-more is already
        // in flight.
        if (dataList.size < pageSize) {
            if (!isLoadingMore) {
                loadWishList(true)
            }
        }
    }

    /**
     * 加载收藏列表
     * @param segment 是否为加载更多
     */
    fun loadWishList(segment: Boolean) {
        // A segmented load sets isLoadingMore before the request; the third callback clears it
        // again.
        val offset = if (segment) {
            // 计算下一页起始位置
            isLoadingMore = true
            countWishItems()
        } else {
            0
        }

        RequestRegistry.wishListRepository.fetchWishList(this ,offset, pageSize, ApiCallbacks(
            { response ->
                if (response == null || response.data == null) {
                    // A missing body is raised as ApiException2 from inside the success callback.
                    throw ApiException2()
                } else if (!TextUtils.isEmpty(response.getErrors())) {
                    message.value = response.getErrors()
                } else {
                    hasLoadError = false

                    // 设置列表数据
                    if (!segment) {
                        // A refresh clears the list first, so buildItemsWithTitles starts with no
                        // previous date and restarts groupIndex.
                        dataList.clear()
                        dataList.addAll(buildItemsWithTitles(response.data!!, false))
                        (getUpdateList() as MutableLiveData<ListUpdate<Any>>).setValue(ListUpdate(UpdateType.REFRESH_LIST, dataList))
                    } else {
                        dataList.addAll(buildItemsWithTitles(response.data!!, true))
                        (getUpdateList() as MutableLiveData<ListUpdate<Any>>).setValue(ListUpdate(UpdateType.INSERT_DATA, dataList))
                    }

                    // 设置加载更多状态
                    val pagination = response.meta?.pagination
                    // Only an explicit left of 0 marks the last page; missing pagination keeps the
                    // footer NORMAL.
                    if (pagination?.left != null && pagination.left == 0) {
                        getLoadMoreState().value = FooterState.LOAD_MORE_LAST_PAGE
                    } else {
                        getLoadMoreState().value = FooterState.NORMAL
                    }

                    // 刷新空列表提示
                    (getEmptyState() as MutableLiveData<Boolean>).value = dataList.isEmpty()
                    
                    // 预加载数据到缓存
                    val preImportResponse: ArrayList<StandardProduct> = ArrayList<StandardProduct>()
                    // The data is copied into a StandardProduct list before it is handed to
                    // checkSpus.
                    preImportResponse.addAll(response.data!!)
                    RequestRegistry.wishListRepository.checkSpus(preImportResponse)
                }
            },
            { it ->
                if (!segment) {
                    // A failed first load sets the error flag and shows the empty hint; a failed
                    // load-more only changes the footer.
                    hasLoadError = true
                    (getEmptyState() as MutableLiveData<Boolean>).value = true
                } else {
                    getLoadMoreState().value = FooterState.LOAD_MORE_ERROR
                }

                createErrorListener(
                    showToast = false
                ).onError(it)
            },
            {
                loading.value = false
                isLoadingMore = false
            }
        ))
    }

    private fun buildItemsWithTitles(
        dataList: List<MyFavoriteItemInfo>,
        append: Boolean
    ): List<Any> {
        // When appending, the date of the last existing row is carried over, so a page that
        // continues the same day gets no second title; if the last row is a title, this is null.
        var lastDate = if (append && this.dataList.isNotEmpty()) {
            val lastItem = this.dataList.last()
            if (lastItem is MyFavoriteItemInfo) {
                lastItem.wishProduct.date
            } else {
                null
            }
        } else {
            null
        }
        val results = ArrayList<Any>()
        dataList.forEach { item ->
            val date = item.wishProduct.date
            // Entries with a null date get no title and join the current group.
            if (date != null && (lastDate == null || date != lastDate)) {
                if (lastDate == null) {
                    groupIndex = 0
                }else{
                    groupIndex += 1
                }
                // For example, if the list ends with d2 at groupIndex 1 and a page [d2, d2, d3]
                // arrives, the d2 entries join the old group and one title (2, d3) is added.
                results.add(MyFavoriteGroupTitleInfo(groupIndex, date))
                lastDate = date
            }
            results.add(item)
        }
        return results
    }
    
    /**
     * 移除收藏
     */
    fun removeWishItem(productId: Int, wishId: Int, date: String) {
        // 显示加载中
        loading.value = true
        RequestRegistry.wishListRepository.removeFromWishList(this, wishId, productId, {
            loading.value = false
            // 成功后，移除本地数据
            if (it?.getErrors().isNullOrEmpty()) {
                // wishId is passed as the id to match, because removeLocalWishItem compares
                // against wishProduct.id.
                removeLocalWishItem(wishId, date)
            } else {
                // Any error text in the response is shown as a toast, and the local list is left
                // unchanged.
                ToastUtils.showShortToast(it?.getErrors())
            }
        }, createErrorListener())
    }
}
