package com.pelnelia.android_v2.modules.share.util

import android.content.Context
import com.pelnelia.android_v2.modules.share.util.ToastUtils
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Product
import com.pelnelia.android_v2.model.SKUSpecialOfferListInfo
import com.pelnelia.android_v2.model.StandardProduct
import app.api.facade.RequestRegistry
import app.http.ApiCallbacks
import app.http.RequestManager
import app.navigation.IntentNavigator

/**
 * Helper class for handling cart operations in ViewModels
 */
class AddToCartViewModelHelper(
    private val viewModel: ViewModel,
    val errorMsg: MutableLiveData<String>,
    val isLoading: MutableLiveData<Boolean>,
    addToCartErrorListener: ApiCallbacks.ErrorListener,
    enterEmailErrorListener: ApiCallbacks.ErrorListener
) {
    val isAddToCartLoading: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    
    private val addToCartErrorListener: ApiCallbacks.ErrorListener = addToCartErrorListener
    
    /**
     * Error listener for notify email requests
     */
    private val enterEmailErrorListener: ApiCallbacks.ErrorListener = enterEmailErrorListener
    
    val showDoneToastLiveData: MutableLiveData<String> by lazy { MutableLiveData() }
    
    val showNotifyEmailDoneLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    
    /**
     * Unselected variant name live data
     */
    val variantUnSelectName: MutableLiveData<String> by lazy { MutableLiveData() }
    
    /**
     * Refresh option dialog live data
     */
    val refreshOptionDialogWithSkuID: MutableLiveData<Int> by lazy { MutableLiveData() }

    /**
     * Adds a product to the cart
     *
     * @param context The context
     * @param skuPosition The position of the SKU in the product
     * @param standardProduct The product to add to cart
     * @param quantity The quantity to add
     */
    fun addToCart(context: Context, skuPosition: Int, standardProduct: StandardProduct, quantity: Int) {
        // Guests are stopped here with a toast; no loading state is set and no request is sent.
        if (!RequestRegistry.profileRepository.isLoggedIn) {
            ToastUtils.showShortToast(context.getString(R.string.share_no_login_prompt))
            return
        }

        // -1 marks that no SKU is chosen yet, so nothing is added.
        if (skuPosition == -1) {
            return
        }

        val sku = standardProduct.getSku(skuPosition)
        if (sku == null) {
            return
        }

        // Cleared in both the success and the error callback, so the cart spinner never stays on
        // after a reply.
        isAddToCartLoading.value = true

        RequestRegistry.cartRepository.addItemToCart(
            viewModel, context, sku.id.toInt(), quantity,
            sku.skuName, sku.catalogName, MoneyTools.getSellingPriceAfterExchange(standardProduct),
            ApiCallbacks.Listener { addToCartResponse ->
                isAddToCartLoading.value = false
                // A null response only clears loading; no toast and no error message are shown.
                if (addToCartResponse != null) {
                    // A reply can carry an errors string even on success; if so it goes to
                    // errorMsg and the done toast is skipped.
                    if (!TextUtils.isEmpty(addToCartResponse.getErrors())) {
                        errorMsg.value = addToCartResponse.getErrors()
                        return@Listener
                    }
                    // The toast text comes from the application context, so it does not depend on
                    // the caller's context still being alive.
                    showDoneToastLiveData.value = MyApp.getInstance().getString(R.string.share_added_to_cart_msg)
                }
            },
            ApiCallbacks.ErrorListener { error ->
                isAddToCartLoading.value = false
                // Network failures go to the listener passed in, not to errorMsg, so the owner
                // decides how to show them.
                addToCartErrorListener.onError(error)
            })
    }

    /**
     * Adds a product to cart without saving to collection
     *
     * @param context The context
     * @param skuId The ID of the SKU
     * @param quantity The quantity to add
     * @param successCallback Optional callback on success
     */
    fun addToCartNoCollection(context: Context, skuId: Int, quantity: Int, successCallback: (() -> Unit)? = null) {
        // Same login gate as addToCart, so guests get the prompt instead of a request.
        if (!RequestRegistry.profileRepository.isLoggedIn) {
            ToastUtils.showShortToast(context.getString(R.string.share_no_login_prompt))
            return
        }

        if (skuId == -1) {
            return
        }

        isAddToCartLoading.value = true

        RequestRegistry.cartRepository.addToCart(
            viewModel, skuId, quantity,
            ApiCallbacks.Listener { addToCartResponse ->
                isAddToCartLoading.value = false
                // successCallback runs only when the reply is non-null and has no errors text.
                if (addToCartResponse != null) {
                    if (!TextUtils.isEmpty(addToCartResponse.getErrors())) {
                        errorMsg.value = addToCartResponse.getErrors()
                        return@Listener
                    }
                    showDoneToastLiveData.value = MyApp.getInstance().getString(R.string.share_added_to_cart_msg)
                    successCallback?.invoke()
                }
            },
            ApiCallbacks.ErrorListener { error ->
                isAddToCartLoading.value = false
                addToCartErrorListener.onError(error)
            })
    }

    /**
     * Cancels special offer request
     */
    fun cancelSpecialOfferRequest() {
        // Uses the shared tag, so it cancels every special offer request from any helper instance.
        RequestManager.cancelAll(REQUEST_TAG_SPECIAL_OFFER)
    }

    /**
     * Requests special offer information for a SKU
     *
     * @param sku The SKU to get special offer for
     */
    fun requestSpecialInfo(sku: Product) {
        // Any earlier offer request is cancelled first so a slow reply for another SKU cannot
        // overwrite this one.
        RequestManager.cancelAll(REQUEST_TAG_SPECIAL_OFFER)

        RequestRegistry.productRepository.fetchSpecialOffers(
            REQUEST_TAG_SPECIAL_OFFER,
            sku.id.toInt(),
            ApiCallbacks.Listener { skuSpecialOfferListInfoResponse ->
                if (skuSpecialOfferListInfoResponse != null) {
                    // The offers are written onto the passed Product itself, then the dialog is
                    // told which SKU id to refresh.
                    val skuSpecialOfferListInfo = skuSpecialOfferListInfoResponse.data
                    if (skuSpecialOfferListInfo != null) {
                        skuSpecialOfferListInfo.skuId = sku.id.toInt()

                        sku.specialOfferInfos = skuSpecialOfferListInfo.specialOffers
                        refreshOptionDialogWithSkuID.value = sku.id
                    }
                }
            }, null)
    }

    /**
     * Enters email for back-in-stock notification
     *
     * @param type The notification type
     * @param email The email address
     */
    fun enterEmail(type: Int, email: String) {
        // This uses the shared isLoading, not isAddToCartLoading, so it drives the owner's general
        // spinner.
        isLoading.value = true
        RequestRegistry.productRepository.subscribeEmail(
            viewModel, type, email,
            ApiCallbacks.Listener { response ->
                isLoading.value = false
                if (response == null) {
                    return@Listener
                }
                // A non-empty message counts as success and wins even if errors is also set.
                if (!TextUtils.isEmpty(response.message)) {
                    showNotifyEmailDoneLiveData.value = true
                } else if (!TextUtils.isEmpty(response.getErrors())) {
                    errorMsg.value = response.getErrors()
                }
            },
            enterEmailErrorListener)
    }

    companion object {
        /**
         * Request tag for special offer
         */
        const val REQUEST_TAG_SPECIAL_OFFER = "request_tag_special_offer"
    }
}
