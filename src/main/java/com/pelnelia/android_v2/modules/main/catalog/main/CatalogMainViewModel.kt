package com.pelnelia.android_v2.modules.main.catalog.main

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.model.CategoryInfo
import com.pelnelia.android_v2.modules.main.catalog.item.SceneChannelBarItemInfo
import viewmodel.BaseViewModel

/**
 * Catalog's view model
 * */
class CatalogMainViewModel(application: Application) : BaseViewModel(application) {
    /** 场景频道Holder */
    private val sceneChannelsHolder by lazy {
        // Created on first access, so observers and writers share one instance for the life of the
        // view model.
        createSceneChannelsLiveData()
    }

    /** 场景频道 */
    val sceneChannels: LiveData<List<SceneChannelBarItemInfo>>
        get() = sceneChannelsHolder

    /** 分类Holder */
    private val categoriesHolder by lazy {
        createCategoriesLiveData()
    }

    /** 分类 */
    val categories: LiveData<List<CategoryInfo>>
        get() = categoriesHolder

    /** 目录加载是否失败Holder */
    private val loadFailedHolder: MutableLiveData<Boolean> by lazy {
        // Holds true when the catalog load failed and false after a successful load; stays unset
        // until the first load finishes.
        createLoadFailedLiveData()
    }

    /** 目录加载是否失败 */
    val loadFailed: LiveData<Boolean>
        get() = loadFailedHolder

    /** category model */
    private fun createCategoriesLiveData(): MutableLiveData<List<CategoryInfo>> {
        return MutableLiveData<List<CategoryInfo>>()
    }

    private fun createSceneChannelsLiveData(): MutableLiveData<List<SceneChannelBarItemInfo>> {
        return MutableLiveData<List<SceneChannelBarItemInfo>>()
    }

    private fun createLoadFailedLiveData(): MutableLiveData<Boolean> {
        return MutableLiveData<Boolean>()
    }

    /**
     * Load category list
     * */
    fun loadCategories() {
        // The shared loading flag is set before the request and cleared in the success callback;
        // loadFailed separately records whether the catalog load failed.
        loading.value = true
        RequestRegistry.categoryRepository.fetchCategories(
            this,
            null,
            {response ->
                this.loading.value = false
                // A null response or null data counts as a failure, so loadFailed is set true and
                // categories keeps its previous value.
                val categoryList = response?.data
                if (categoryList != null) {
                    (this.loadFailed as MutableLiveData<Boolean>).value = false
                    (this.categories as MutableLiveData<MutableList<CategoryInfo>>).value = categoryList.toMutableList()
                } else {
                    (this.loadFailed as MutableLiveData<Boolean>).value = true
                }
            },
            { e ->
                (this.loadFailed as MutableLiveData<Boolean>).value = true
                // On error the failure flag is set before the error listener runs, so observers
                // see the failed state first.
                createErrorListener(false, true, true).onError(e)
            }
        )
    }

    /**
     * Load scene channels
     * */
    fun loadSceneChannels() {
        // Only a success callback is passed; on error nothing in this view model changes.
        RequestRegistry.sceneChannelRepository.loadBarItems(this,
            { response ->
                val items = response?.data
                // Null data is ignored, so sceneChannels keeps the last list; no failure state is
                // recorded for scene channels.
                if (items != null) {
                    (this.sceneChannels as MutableLiveData<List<SceneChannelBarItemInfo>>).value = items
                }
            },null)
    }
}
