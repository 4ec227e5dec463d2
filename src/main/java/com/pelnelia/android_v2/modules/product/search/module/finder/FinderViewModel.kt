/*
 * Holds the finder screen's brand list, model list and current page as LiveData that views
 * observe. loadBrands fetches all brands, while loadModels fetches models for the brand stored in
 * selectedFinder, so a brand must be selected first. Both requests set the shared loading flag
 * before they start and clear it in the success callback. setPage refuses to move to page 1 until
 * a brand is chosen.
 */
package com.pelnelia.android_v2.modules.product.search.module.finder

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.modules.product.search.module.finder.info.FinderInfo
import viewmodel.BaseViewModel

class FinderViewModel(application: Application) : BaseViewModel(application) {
    private val brandsLiveData: MutableLiveData<List<FinderInfo>> by lazy {
        MutableLiveData()
    }

    val brands: LiveData<List<FinderInfo>>
            get() = mutableBrands

    val mutableBrands: MutableLiveData<List<FinderInfo>>
            get() = brandsLiveData

    private val modelsLiveData: MutableLiveData<List<FinderInfo>> by lazy {
        MutableLiveData()
    }

    val models: LiveData<List<FinderInfo>>
            get() = mutableModels

    val mutableModels: MutableLiveData<List<FinderInfo>>
            get() = modelsLiveData

    private val pageLiveData: MutableLiveData<Int> by lazy {
        MutableLiveData()
    }

    val page: LiveData<Int>
            get() = mutablePage

    private val mutablePage: MutableLiveData<Int>
            get() = pageLiveData

    /**
     * Stays null until the caller picks a brand; while it is null, loadModels does nothing and
     * setPage(1) is ignored.
     */
    var selectedFinder: FinderInfo? = null

    fun loadBrands() {
        loading.value = true
        RequestRegistry.searchRepository.loadFinders(
            this,
            { response ->
                loading.value = false

                // A null response or null data keeps the previous list, but loading is still
                // cleared.
                if (response != null) {
                    val loadedBrands: List<FinderInfo>? = response.data

                    if (loadedBrands != null) {
                        mutableBrands.value = loadedBrands.toMutableList()
                    }
                }
            },
            createErrorListener()
        )
    }

    fun loadModels() {
        // A local copy lets the null check smart-cast the mutable property.
        val finderInfo = selectedFinder

        if (finderInfo != null) {
            loading.value = true
            RequestRegistry.searchRepository.loadFindersByBrand(
                this,
                finderInfo.ids,
                { response ->
                    loading.value = false

                    if (response != null) {
                        val loadedModels: List<FinderInfo>? = response.data

                        if (loadedModels != null) {
                            mutableModels.value = loadedModels.toMutableList()
                        }
                    }
                },
                createErrorListener()
            )
        }
    }

    fun clearModels() {
        // Sets an empty list rather than null, so observers receive an empty list.
        mutableModels.value = mutableListOf<FinderInfo>()
    }

    fun setPage(newPage: Int) {
        // For example, setPage(1) with no selection leaves the page unchanged, while setPage(0) is
        // always applied.
        if (newPage == 1) {
            if (selectedFinder == null) {
                return
            }
        }

        mutablePage.value = newPage
    }

    companion object
}
