/*
 * Loads recommended tags into a LiveData that the activity observes, and forwards profile saves to
 * the repository while keeping no state about a save, since its callbacks go straight to the
 * caller.
 */
package com.pelnelia.android_v2.modules.main.account.login.choose_interest

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.facade.RequestRegistry
import app.http.ApiCallbacks
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.MsgResponse
import viewmodel.BaseViewModel

class ChooseInterestViewModel(application: Application) : BaseViewModel(application) {
    private val tagsLiveData = MutableLiveData<List<RecommendTagMode>>()

    /**
     * 获取标签列表 LiveData（供 Activity 观察）
     */
    fun getTagsLiveData(): MutableLiveData<List<RecommendTagMode>> {
        return tagsLiveData
    }

    /**
     * 启动标签加载请求
     */
    fun loadTags() {
        RequestRegistry.profileRepository
            .getRecommendTags(this,
                { response -> onTagsLoaded(response) },
                { throwable -> onTagsLoadError(throwable) })
    }

    private fun onTagsLoaded(it: BaseResponse<List<RecommendTagMode>>?) {
        // 处理 BaseResponse<List<RecommendTagMode>> -> List<RecommendTagMode>
        val data = it?.data
        // A null response or null data becomes an empty list, as does a load error below, so
        // observers never get null from this class; toMutableList copies the list but keeps the
        // same tag objects.
        tagsLiveData.value = data?.toMutableList() ?: mutableListOf()
    }

    private fun onTagsLoadError(throwable: Throwable) {
        tagsLiveData.value = mutableListOf()
    }

    fun saveInterests(
        firstName: String,
        lastName: String,
        tagIds: List<Int>,
        listener: ApiCallbacks.Listener<MsgResponse>,
        errorListener: ApiCallbacks.ErrorListener
    ) {
        RequestRegistry.profileRepository
            .updateProfile(this, firstName, lastName, tagIds, listener, errorListener)
    }
}
