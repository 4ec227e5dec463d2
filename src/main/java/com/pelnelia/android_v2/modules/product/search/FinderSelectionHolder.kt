/*
 * Holds the current finder brand and model selection and the printer info fetched for it, both
 * exposed as read-only LiveData. applySelection publishes the selection, clears the old printer
 * info and requests new info. clearSelection resets both values.
 */
package com.pelnelia.android_v2.modules.product.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.modules.product.search.module.finder.FinderSelectResult
import com.pelnelia.android_v2.modules.product.search.module.finder.info.FinderPrinterInfo
import viewmodel.BaseViewModel

class FinderSelectionHolder(private val viewModel: BaseViewModel) {
    private val selectResultLiveData by lazy {
        MutableLiveData<FinderSelectResult?>()
    }

    private val printerInfoLiveData by lazy {
        MutableLiveData<FinderPrinterInfo?>()
    }

    fun selectResultLiveData(): LiveData<FinderSelectResult?> = selectResultLiveData

    fun printerInfoLiveData(): LiveData<FinderPrinterInfo?> = printerInfoLiveData

    fun applySelection(selectResult: FinderSelectResult) {
        selectResultLiveData.value = selectResult
        printerInfoLiveData.value = null
        loadPrinterInfo()
    }

    fun clearSelection() {
        selectResultLiveData.value = null
        printerInfoLiveData.value = null
    }

    private fun loadPrinterInfo() {
        // No request is made when there is no selection or the selected model has no ids.
        val selectModelId = selectResultLiveData.value?.selectModel?.ids ?: return
        RequestRegistry.searchRepository.loadFinderPrinter(viewModel, selectModelId, {
            viewModel.loading.value = false
            // A reply is kept only if the same model ids are still selected, so a late answer for
            // an earlier selection never replaces the current info.
            if (selectResultLiveData.value?.selectModel?.ids == selectModelId) {
                printerInfoLiveData.value = it?.data
            }
        }, viewModel.createErrorListener())
    }
}
