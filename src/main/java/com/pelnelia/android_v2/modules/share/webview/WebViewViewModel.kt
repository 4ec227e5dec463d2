/*
 * Holds the page inputs that WebViewActivity reads and runs the cart checkout, whose outcome it
 * publishes once through paymentResult for the activity to observe.
 */
package com.pelnelia.android_v2.modules.share.webview

import android.app.Application
import app.checkout.CartCheckout
import com.pelnelia.android_v2.modules.main.cart.model.CartInfo
import com.pelnelia.android_v2.modules.share.util.ToolsKT
import viewmodel.BaseViewModel
import viewmodel.SingleLiveEvent

class WebViewViewModel(application: Application) : BaseViewModel(application) {
    var url: String? = null
        set(value) {
            // Non-null URLs are stored as rewritten by ToolsKT.getCheckLanguageUrl, and null is
            // stored unchanged.
            if (value != null) {
                field = ToolsKT.getCheckLanguageUrl(value)
                return
            }
            field = value
        }
    var htmlString: String? = null
    var isPayment = false
    var isAuthorization = false

    val paymentResult: SingleLiveEvent<Boolean> by lazy {
        SingleLiveEvent<Boolean>()
    }

    /**
     * Built lazily on the first saveCart and given this view model's paymentResult, loading,
     * message and error listener, so checkout results flow back through them.
     */
    private val repository: CartCheckout by lazy {
        CartCheckout(
            this,
            paymentResult,
            loading,
            message,
            createErrorListener()
        )
    }

    fun saveCart(cart: CartInfo) {
        repository.checkout(cart)
    }
}
