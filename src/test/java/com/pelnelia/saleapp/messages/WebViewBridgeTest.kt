/*
 * Routes a shop web URL into WebViewActivity, then drives the bridge from page to app by calling
 * the JsInterface registered as APP_INTERFACE with the JSON a page would post. openPage builds the
 * host, routes the URL, builds the web view screen from the started intent and returns it together
 * with its one WebView. After each message, next reads the class of the activity the web screen
 * started. The tests cover navigation when signed in, the sign-in redirect and refusals when
 * signed out, and the live chat action against the Freshchat instance.
 */
package com.pelnelia.saleapp.messages

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import app.api.facade.RequestRegistry
import com.freshchat.consumer.sdk.Freshchat
import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLin
import com.pelnelia.android_v2.modules.share.webview.JsInterface
import com.pelnelia.android_v2.modules.share.webview.WebViewActivity
import com.pelnelia.saleapp.AppTestKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A shop web page opens in the web view with the session cookie; what the page's script posts to
 * APP_INTERFACE opens the app's screens and the live chat. (Robolectric's WebView runs no script,
 * so the test posts the page's messages itself.)
 */
@RunWith(RobolectricTestRunner::class)
class WebViewBridgeTest {

    /**
     * An https URL, so parseUri hands it to the web view screen; the cookie check also looks the
     * cookie up by this URL.
     */
    private val page = "https://www.alpha-store.example/promotions/spring"

    @Test
    fun aWebLinkOpensInTheWebViewWhoseBridgeOpensTheAppsScreens() {
        AppTestKit.signIn()
        val (screen, webView) = openPage()
        assertEquals(page, shadowOf(webView).lastLoadedUrl)
        // The cookie for this page must carry the current user token under app_token.
        assertTrue(CookieManager.getInstance().getCookie(page).contains("app_token=" + RequestRegistry.profileRepository.getUserToken()))

        val bridge = shadowOf(webView).getJavascriptInterface("APP_INTERFACE") as JsInterface
        // postMessage returns a Boolean: true here, for a well-formed action with its params.
        assertTrue(bridge.postMessage("""{"action":"viewProduct","params":{"id":1011}}"""))
        assertEquals("com.pelnelia.android_v2.modules.product.detail.ProductDetailActivity", next(screen))
        // The return value is not checked for these two messages; only the started screen is.
        bridge.postMessage("""{"action":"viewShoppingCart"}""")
        assertEquals("com.pelnelia.android_v2.modules.main.cart.CartActivity", next(screen))
        bridge.postMessage("""{"action":"viewOrders"}""")
        assertEquals("com.pelnelia.android_v2.modules.order.list.OrderListActivityKT", next(screen))
    }

    @Test
    fun actionsThatNeedTheCustomerAskForASignInAndUnknownMessagesAreRefused() {
        // Signed out first: viewOrders needs the customer, so it leads to the login screen instead
        // of the order list.
        AppTestKit.signOut()
        val (screen, webView) = openPage()
        val bridge = shadowOf(webView).getJavascriptInterface("APP_INTERFACE") as JsInterface
        bridge.postMessage("""{"action":"viewOrders"}""")
        assertEquals("com.pelnelia.android_v2.modules.main.account.login.login.LoginActivityKT", next(screen))
        // viewProduct without its params, and a string that is not JSON, must both return false.
        assertFalse(bridge.postMessage("""{"action":"viewProduct"}"""))
        assertFalse(bridge.postMessage("not json"))
    }

    @Test
    fun theLiveChatActionOpensTheChatWithTheCustomersName() {
        val customer = AppTestKit.signIn()
        RequestRegistry.profileRepository.refreshCustomer(this, null, null) // as the account tab does
        val (_, webView) = openPage()
        val chat = Freshchat.getInstance(webView.context)
        // The count is read before the post, so the check measures only this message's effect on
        // the instance.
        val shown = chat.conversationsShown
        (shadowOf(webView).getJavascriptInterface("APP_INTERFACE") as JsInterface).postMessage("""{"action":"liveChat"}""")
        assertEquals(shown + 1, chat.conversationsShown)
        // The chat user's email must be the signed-in customer's, which is in the profile
        // refreshed above.
        assertEquals(customer.email, chat.user.email)
    }

    private fun openPage(): Pair<Activity, WebView> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ZalmeLin.parseUri(host, page, null, null)
        // Built from the intent that parseUri started on the host; reading nextStartedActivity
        // consumes it.
        val screen = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        AppTestKit.settle(2)
        // single() fails if the screen has no WebView or more than one.
        return screen to all(screen.window.decorView).filterIsInstance<WebView>().single()
    }

    /**
     * Consumes the next recorded start and throws if there is none, so each assert sees exactly
     * the start caused by the message before it.
     */
    private fun next(screen: Activity) = shadowOf(screen).nextStartedActivity.component!!.className

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
}
