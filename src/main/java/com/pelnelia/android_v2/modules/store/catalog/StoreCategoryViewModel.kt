/*
 * Holds the state of a drill-down through a store's categories: the current CatalogPageInfo, a
 * stack of earlier pages, page mode, source id and store info. setParentCategory creates a page
 * for a category, and loadCurrentPage fetches its children through brandCategoryRepository. The
 * callbacks store the list and raise refreshSignal or loadFailed for the fragment. pushPage stacks
 * the current page and clears it, and popPage restores the most recent one. pushPage has to run
 * before setParentCategory, because setParentCategory overwrites pageInfo without stacking it.
 */
package com.pelnelia.android_v2.modules.store.catalog

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.CatalogPageInfo
import com.pelnelia.android_v2.model.CategoryInfo
import com.pelnelia.android_v2.modules.store.model.StoreHomeInfo
import app.api.facade.RequestRegistry
import viewmodel.BaseViewModel

class StoreCategoryViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Ordered oldest first; popPage takes from the end, so the last element is the page most
     * recently left.
     */
    val pageStack: MutableList<CatalogPageInfo> by lazy { createPageStack() }
    private var pageInfo: CatalogPageInfo? = null
    private var isReloading: Boolean = false
    private var sourceId: Int? = null
    /**
     * -1 until setPageMode is called; it is passed to loadCategories and to the product-list
     * navigation.
     */
    private var pageMode: Int = -1

    private var storeInfo: StoreHomeInfo? = null

    private fun createPageStack(): MutableList<CatalogPageInfo> {
        return mutableListOf()
    }
    val categorySelected: MutableLiveData<CategoryInfo> by lazy { createCategoryLiveData() }
    val refreshSignal: MutableLiveData<Boolean> by lazy { createRefreshLiveData() }
    val loadFailed: MutableLiveData<Boolean> by lazy { createLoadFailedLiveData() }
    val backNavigated: MutableLiveData<Boolean> by lazy { createBackLiveData() }

    private fun createLoadFailedLiveData(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }

    private fun createCategoryLiveData(): MutableLiveData<CategoryInfo> {
        return MutableLiveData()
    }

    private fun createRefreshLiveData(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }

    private fun createBackLiveData(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }

    fun getPageInfo(): CatalogPageInfo? {
        return pageInfo
    }

    fun clearPageInfo() {
        pageInfo = null
    }

    fun getSourceId(): Int? {
        return sourceId
    }

    fun setSourceId(sourceId: Int?) {
        this.sourceId = sourceId
    }

    fun setReloading(reloading: Boolean) {
        isReloading = reloading
    }

    fun setPageMode(pageMode: Int) {
        this.pageMode = pageMode
    }

    fun setStoreInfo(storeInfo: StoreHomeInfo?) {
        this.storeInfo = storeInfo
    }

    fun getStoreInfo(): StoreHomeInfo? {
        return storeInfo
    }

    fun getPageMode(): Int {
        return pageMode
    }

    /**
     * A no-op when there is no current page. The page is captured so onPageLoaded can discard a
     * response that arrives after the current page has changed.
     */
    fun loadCurrentPage() {
        val currentPageInfo = pageInfo ?: return

        loading.value = true
        RequestRegistry.brandCategoryRepository
            .loadCategories(
                this,
                currentPageInfo.getId(),
                pageMode,
                { response -> onPageLoaded(currentPageInfo, this, response) },
                { throwable -> onPageLoadError(this, throwable) }
            )
    }

    /**
     * On an empty stack, returns false and leaves pageInfo unchanged. Otherwise it restores the
     * last page, clears loading and signals backNavigated.
     */
    fun popPage(): Boolean {
        if (pageStack.isEmpty()) {
            return false
        }

        pageInfo = pageStack.removeAt(pageStack.size - 1)
        loading.value = false
        backNavigated.value = true

        return true
    }

    /**
     * Does nothing without a current page. Clearing pageInfo makes any late response for the
     * stacked page fail the check in onPageLoaded, because pageInfo is then null.
     */
    fun pushPage() {
        pageInfo?.let {
            loading.value = false
            pageStack.add(it)
            clearPageInfo()
        }
    }

    /**
     * The new page takes the parent's id and has no categories until loadCurrentPage completes.
     */
    fun setParentCategory(parentInfo: CategoryInfo) {
        pageInfo = CatalogPageInfo()
        pageInfo!!.setId(parentInfo.id)
        pageInfo!!.setParentInfo(parentInfo)
    }


    private fun onPageLoaded(
        requestedPage: CatalogPageInfo,
        viewModel: StoreCategoryViewModel,
        response: BaseResponse<List<CategoryInfo>>?
    ) {
        // Stale responses are dropped without touching loading or any signal.
        if (requestedPage != viewModel.pageInfo) {
            return
        }

        viewModel.loading.value = false

        // A null response or null data counts as a failure.
        if (response != null && response.data != null) {
            // Create "All Categories" category info
            val allCategories = CategoryInfo()
            allCategories.setLeaf(true)
            allCategories.id = requestedPage.getId()
            allCategories.setName(MyApp.getInstance().getString(R.string.all_categories))

            // Add the "All Categories" category to the beginning of the response data
            (response.data as? MutableList<CategoryInfo>)?.add(0, allCategories)

            viewModel.pageInfo?.setCategoryInfoList(response.data)
            // Raising refreshSignal makes the fragment's observer read the stored list into the
            // adapter.
            viewModel.refreshSignal.value = true
            viewModel.loadFailed.value = false
        } else {
            viewModel.loadFailed.value = true
        }
    }

    /**
     * Unlike onPageLoaded, this makes no current-page check, so any failed request clears loading
     * and raises loadFailed.
     */
    private fun onPageLoadError(viewModel: StoreCategoryViewModel, throwable: Throwable) {
        viewModel.loading.value = false
        viewModel.loadFailed.value = true
    }
}
