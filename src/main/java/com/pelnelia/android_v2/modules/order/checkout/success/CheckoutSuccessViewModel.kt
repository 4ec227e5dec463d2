/*
 * Backs the screen shown after a successful checkout. The caller fills in the pay amount, coupon
 * and source page, then calls loadProducts. A successful response adds at most four products to
 * products and publishes them as one list update with a last-page footer state. A null body or a
 * failed request publishes an error footer state instead. The observable streams are created
 * lazily by companion factories as MutableLiveData and are cast back to that type whenever a value
 * is posted.
 */
package com.pelnelia.android_v2.modules.order.checkout.success

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.AfterOrderCouponInfo
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.share.util.AddToCartViewModelHelper
import app.recyclerview.loadmore.FooterState
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType
import viewmodel.BaseViewModel
import java.math.BigDecimal

class CheckoutSuccessViewModel(application: Application) : BaseViewModel(application) {

    var payAmount: BigDecimal? = null
    var coupon: AfterOrderCouponInfo? = null
    var fromPage: String = ""

    val products: MutableList<StandardProduct> by lazy { createProductList() }
    val productsLiveData: LiveData<ListUpdate<StandardProduct>> by lazy { createProductsLiveData() }
    val stateLiveData: LiveData<FooterState> by lazy { createStateLiveData() }
    /**
     * The helper is built on first access and reuses this view model's message and loading
     * streams, together with two differently configured error listeners.
     */
    val addToCartHelper by lazy { createAddToCartHelper(this) }

    companion object {
        fun createAddToCartHelper(viewModel: CheckoutSuccessViewModel) = AddToCartViewModelHelper(
            viewModel,
            viewModel.message,
            viewModel.loading,
            viewModel.createErrorListener(true, true, false),
            viewModel.createErrorListener()
        )

        private fun createStateLiveData() = MutableLiveData<FooterState>()
        fun createProductList() = ArrayList<StandardProduct>()

        private fun createProductsLiveData() = MutableLiveData<ListUpdate<StandardProduct>>()
    }

    /**
     * Results arrive through the two callbacks, so each request ends by updating either the
     * product list or the footer state.
     */
    fun loadProducts() {
        RequestRegistry.searchRepository.loadSearchProducts(
            this,
            { onProductsLoaded(it) },
            { onLoadError(it) }
        )
    }

    /**
     * A response without data is handled like a failed request, except that no error listener is
     * called. Products are appended, not replaced, so every successful load adds to the existing
     * list.
     */
    private fun onProductsLoaded(r: BaseResponse<List<StandardProduct>>?) {
        val newData = r?.data
        if (newData != null) {
            // Show at most four recommended products
            if (newData.size > 4) {
                // For example, seven results keep indices 0 to 3, while three results are all kept
                // by the else branch.
                products.addAll(newData.subList(0, 4))
            } else {
                products.addAll(newData)
            }
            (productsLiveData as MutableLiveData<ListUpdate<StandardProduct>>).value = ListUpdate(UpdateType.CHANGE_LIST, products)
            (stateLiveData as MutableLiveData<FooterState>).value = FooterState.LOAD_MORE_LAST_PAGE
        } else {
            (stateLiveData as MutableLiveData<FooterState>).value = FooterState.LOAD_MORE_ERROR
        }
    }

    private fun onLoadError(error: Throwable) {
        (stateLiveData as MutableLiveData<FooterState>).value = FooterState.LOAD_MORE_ERROR
        // Unlike a null response, a thrown error is also passed to a separately configured error
        // listener after the footer state changes.
        createErrorListener(false, false, false).onError(error)
    }

}
