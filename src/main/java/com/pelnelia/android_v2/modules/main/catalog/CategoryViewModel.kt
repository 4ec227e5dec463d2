/*
 * Holds catalog screen state in a ViewModel. Category selections are delivered through a
 * single-event LiveData; flagLiveData, categoryId and enabled hang on the model for callers to
 * read and write.
 */
package com.pelnelia.android_v2.modules.main.catalog

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pelnelia.android_v2.model.CategoryInfo
import viewmodel.BaseViewModel
import viewmodel.SingleLiveEvent

class CategoryViewModel(application: Application) : BaseViewModel(application) {
    val flagLiveData: MutableLiveData<Boolean> by lazy { newBooleanLiveData() }

    /**
     * Exposed as read-only LiveData but built as a SingleLiveEvent, so outside code can observe it
     * but not set it.
     */
    val categoryLiveData: LiveData<CategoryInfo> by lazy { newCategoryLiveData() }

    var categoryId :Int?= null
    var enabled = true

    /**
     * The cast relies on the lazy value being the SingleLiveEvent made below; setting value must
     * happen on the main thread.
     */
    fun postCategory(categoryInfo: CategoryInfo) {
        (categoryLiveData as MutableLiveData<CategoryInfo>).value = categoryInfo
    }

    companion object {
        private fun newBooleanLiveData() = MutableLiveData<Boolean>()

        private fun newCategoryLiveData() = SingleLiveEvent<CategoryInfo>()

    }
}
