/*
 * Bridges a web page in WebViewActivity to native screens. The page passes a JSON string to
 * postMessage, which reads its action and optional params object, dispatches to a private helper
 * or to the activity, and returns whether the message was handled. Most helpers open screens
 * through IntentNavigator. Those that need a signed-in user go through checkAndShowLogin first,
 * and the paid-order actions hand a result back to the activity.
 */
package com.pelnelia.android_v2.modules.share.webview

import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.base.INotProguard
import com.pelnelia.android_v2.modules.share.util.ContactUsUtils
import com.pelnelia.android_v2.modules.share.util.LogUtil
import kotlinx.coroutines.launch
import app.navigation.IntentNavigator
import org.json.JSONException
import org.json.JSONObject
import app.api.facade.RequestRegistry

class JsInterface constructor(
    val activity: WebViewActivity,
    val viewModel: WebViewViewModel
) : INotProguard {

    // viewAccount
    private fun viewAccount() {
        // Methods exposed with @JavascriptInterface are called on a WebView background thread, so
        // this switches to the UI thread before checking login and navigating.
        activity.runOnUiThread {
            if (checkAndShowLogin()) {
                IntentNavigator(activity).openAccount()
            }
        }
    }

    // search
    private fun search() {
        IntentNavigator(activity).openSearchProduct(null)
    }

    // viewCatalog
    private fun viewCatalog(categoryId: Int, title: String) {
        IntentNavigator(activity).openCatalogProductList(categoryId, title, 1)
    }

    // liveChat
    private fun liveChat() {
        activity.let { ContactUsUtils.liveChat(it) }
    }

    // viewShoppingCart
    private fun viewShoppingCart() {
        IntentNavigator(activity).openCart()
    }

    // viewOrders
    private fun viewOrders() {
        if (checkAndShowLogin()) {
            IntentNavigator(activity).openOrderList()
        }
    }

    // login
    private fun login() {
        IntentNavigator(activity).openLogin(false)
    }

    // writeReview
    private fun writeReview(productId: Int) {
        if (checkAndShowLogin()) {
            IntentNavigator(activity).openWriteReview(productId, null, null, null, null, null, null, 0f)
        }
    }

    // viewProduct
    private fun viewProduct(productId: Int, skuId: Int?) {
        IntentNavigator(activity).openProductDetail(productId, skuId)
    }

    // checkout
    private fun checkout() {
        // The coroutine runs in the activity's lifecycle scope, so it is cancelled if the activity
        // is destroyed. If the cart LiveData has no value yet, nothing is saved.
        activity.runOnUiThread {
            if (checkAndShowLogin()) {
                activity.lifecycleScope.launch {
                    RequestRegistry.cartRepository.cartInfoLiveData.value?.let {
                        viewModel.saveCart(it)
                    }
                }
            }
        }
    }

    /**
     * Returns true if the user is already logged in. Otherwise it opens the login screen and
     * returns false, so the caller drops the action and the page must send it again.
     */
    private fun checkAndShowLogin(): Boolean {
        if (RequestRegistry.profileRepository.isLoggedIn) {
            return true
        }

        IntentNavigator(activity).openLogin(false)
        return false
    }

    /**
     * Returns true only when a branch handles the message. All of these fall through to false: an
     * unknown action, params without an id, or a JSONException from a missing action, from params
     * that is not an object, or from an id that is not an integer. Other exception types are not
     * caught here.
     */
    @JavascriptInterface
    fun postMessage(json: String): Boolean {
        try {
            LogUtil.i(TAG, "postMessage: $json")
            val messageObj = JSONObject(json)
            val action = messageObj.getString(KEY_ACTION)
            // params is optional at this level, and only the id-based actions below need it.
            val paramsObj: JSONObject? = if (messageObj.has(KEY_PARAMS)) {
                messageObj.getJSONObject(KEY_PARAMS)
            } else {
                null
            }
            when (action) {
                ACTION_SEARCH -> {
                    search()
                    return true
                }
                ACTION_LOGIN -> {
                    login()
                    return true
                }
                ACTION_LIVE_CHAT -> {
                    liveChat()
                    return true
                }
                ACTION_CHECKOUT -> {
                    checkout()
                    return true
                }
                ACTION_VIEW_ORDERS -> {
                    viewOrders()
                    return true
                }
                ACTION_VIEW_ACCOUNT -> {
                    viewAccount()
                    return true
                }
                ACTION_VIEWSHOPPING_CART -> {
                    viewShoppingCart()
                    return true
                }
                ACTION_WRITE_REVIEW -> {
                    if (paramsObj != null && paramsObj.has(KEY_ID)) {
                        val productId: Int = paramsObj.getInt(KEY_ID)
                        writeReview(productId)
                        return true
                    }
                }
                ACTION_VIEW_PRODUCT -> {
                    if (paramsObj != null && paramsObj.has(KEY_ID)) {
                        val productId: Int = paramsObj.getInt(KEY_ID)
                        // skuId is optional, and a missing value reads as -1 and is passed on as
                        // null. For example, {"id":12} opens product 12 with no SKU, while
                        // {"id":12,"skuId":5} passes SKU 5.
                        val skuId = paramsObj.optInt(KEY_SKU_ID, -1)
                        viewProduct(productId, if (skuId != -1) skuId else null)
                        return true
                    }
                }
                ACTION_VIEW_CATALOG -> {
                    if (paramsObj != null && paramsObj.has(KEY_ID)) {
                        val categoryId: Int = paramsObj.getInt(KEY_ID)
                        // The title is always the generic catalog string, because the page cannot
                        // supply one.
                        val categoryTitle = activity.getString(R.string.catalog)
                        viewCatalog(categoryId, categoryTitle)
                        return true
                    }
                }
                ACTION_VIEW_PAID_ORDER -> {
                    if (paramsObj != null && paramsObj.has(KEY_ID)) {
                        val checkoutId: Int = paramsObj.getInt(KEY_ID)
                        // Hands the checkout id back to the activity as a success with no error
                        // messages.
                        activity.finishWithResult(checkoutId, true, null)
                        return true
                    }
                }
                ACTION_VIEW_PAID_ORDER_ERRORS -> {
                    if (paramsObj != null && paramsObj.has(KEY_ID)) {
                        val checkoutId: Int = paramsObj.getInt(KEY_ID)
                        // Same as viewPaidOrder but flagged as failed. Here messages is optional
                        // and read with optString rather than required.
                        activity.finishWithResult(
                            checkoutId,
                            isSuccess = false,
                            errorMessages = paramsObj.optString(KEY_MESSAGES)
                        )
                        return true
                    }
                }
                ACTION_REFRESH_SHOPPING_CART -> {
                    // Starts a cart refresh with an empty callback. This branch has no return, so
                    // the page still gets false.
                    RequestRegistry.cartRepository.refreshCart(activity, { }, null)
                }
            }
        } catch (e: JSONException) {
            // Malformed JSON is only logged, and the method then returns false.
            e.printStackTrace()
        }
        return false
    }

    companion object {
        private const val TAG = "JsInterface"

        // js 交互所用的 Key
        private const val KEY_ACTION = "action"
        private const val KEY_PARAMS = "params"
        private const val KEY_ID = "id"
        private const val KEY_SKU_ID = "skuId"
        private const val KEY_MESSAGES = "messages"

        // js 交互所用的 action
        private const val ACTION_VIEW_ACCOUNT = "viewAccount"
        private const val ACTION_SEARCH = "search"
        private const val ACTION_LOGIN = "login"
        private const val ACTION_WRITE_REVIEW = "writeReview"
        private const val ACTION_REFRESH_SHOPPING_CART = "refreshShoppingCart"
        private const val ACTION_LIVE_CHAT = "liveChat"
        private const val ACTION_VIEW_PRODUCT = "viewProduct"
        private const val ACTION_VIEW_ORDERS = "viewOrders"
        private const val ACTION_VIEW_CATALOG = "viewCatalog"
        private const val ACTION_VIEWSHOPPING_CART = "viewShoppingCart"
        private const val ACTION_VIEW_PAID_ORDER_ERRORS = "viewPaidOrderErrors"
        private const val ACTION_VIEW_PAID_ORDER = "viewPaidOrder"
        private const val ACTION_CHECKOUT = "checkout"

    }

}
