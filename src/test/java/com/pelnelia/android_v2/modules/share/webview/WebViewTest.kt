/*
 * Opens WebViewActivity as a payment page on a local URL and calls the JsInterface registered as
 * "APP_INTERFACE" directly with JSON messages, as the page's script would. Each case uses a fresh
 * activity. The result code and extras that the activity sets tell the caller how the payment
 * ended.
 */
package com.pelnelia.android_v2.modules.share.webview

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The payment page in the web view tells the app how the payment ended through its JavaScript bridge. */
@RunWith(RobolectricTestRunner::class)
class WebViewTest {

    private fun paymentPage(): WebViewActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, WebViewActivity::class.java).putExtra("url", "http://127.0.0.1:9/pay").putExtra("is_payment", true)
        return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
    }

    private fun WebViewActivity.post(json: String): Boolean {
        val web = shadowOf(binding.headerBlock.webView)
        // Confirms the url extra was loaded before the bridge is used.
        assertEquals("http://127.0.0.1:9/pay", web.lastLoadedUrl)
        // Returns postMessage's Boolean: true when the message was acted on.
        return (web.getJavascriptInterface("APP_INTERFACE") as JsInterface).postMessage(json)
    }

    @Test
    fun paidOrderAndPaymentErrorsEndThePage() {
        val paid = paymentPage()
        assertTrue(paid.post("""{"action":"viewPaidOrder","params":{"id":42}}"""))
        assertTrue(paid.isFinishing)
        // A paid order ends with RESULT_OK and carries the order id from params back in the
        // result.
        assertEquals(Activity.RESULT_OK, shadowOf(paid).resultCode)
        assertEquals(42, shadowOf(paid).resultIntent.getIntExtra("id", 0))

        val failed = paymentPage()
        assertTrue(failed.post("""{"action":"viewPaidOrderErrors","params":{"id":43,"messages":"Card declined"}}"""))
        // Payment errors use result code 1, not RESULT_OK, and pass the messages string back as
        // "errors".
        assertEquals(1, shadowOf(failed).resultCode)
        assertEquals("Card declined", shadowOf(failed).resultIntent.getStringExtra("errors"))

        // Without the order id the page's message does nothing.
        val open = paymentPage()
        // With no params there is no id, so postMessage returns false and the page stays open.
        assertFalse(open.post("""{"action":"viewPaidOrder"}"""))
        assertFalse(open.isFinishing)
    }
}
