/*
 * Opens My Benefits through the account/coupons route and checks what each tab lists. The open
 * helper routes from a plain host activity, then builds MyBenefitsActivity from the intent the
 * host started. texts and all walk the view tree to collect the strings that are shown. The coupon
 * test first binds a coupon with a coupon link, and the gift reward test seeds rewards through
 * BenefitsEndpoints. Both switch tabs by clicking, then read the texts again. The qualifier fixes
 * the screen size the layouts are measured against.
 */
package com.pelnelia.saleapp.messages

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.brands.ScreenKit
import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLin
import com.pelnelia.android_v2.modules.main.account.my_benefits.MyBenefitsActivity
import com.pelnelia.saleapp.AppTestKit
import com.pelnelia.stubserver.BenefitsEndpoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** My Benefits from its route (pelnelia://account/coupons): the customer's coupons, and the gift rewards by status. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MyBenefitsTest {

    @Test
    fun theCouponsRouteListsTheCouponsTheCustomerReceived() {
        AppTestKit.signIn()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ZalmeLin.parseUri(host, "pelnelia://coupon/nv10off100", null, null) // a coupon link binds it
        AppTestKit.settle(3)
        val screen = open(host)
        assertTrue(texts(screen).toString(), texts(screen).contains("$10 off $100"))
        // Matching by text finds the Expired tab label; first() fails if no such view exists.
        ScreenKit.all(screen.window.decorView) { it is TextView && it.text == "Expired" }.first().performClick() // a tab
        AppTestKit.settle()
        // The coupon is current, so after the switch to Expired it must not be shown; texts counts
        // only views where isShown is true.
        assertFalse(texts(screen).contains("$10 off $100"))
    }

    @Test
    fun giftRewardsAreListedByStatus() {
        val customer = AppTestKit.signIn()
        // The last argument is 5 for one reward and -1 for the other. The asserts below expect the
        // first only under the default tab and the second only under Expired.
        BenefitsEndpoints.giveGiftReward(customer, "Free travel mug", 5)
        BenefitsEndpoints.giveGiftReward(customer, "Free pen", -1)
        val screen = open(Robolectric.buildActivity(Activity::class.java).setup().get())
        ScreenKit.all(screen.window.decorView) { it is TextView && it.text == "Gift rewards" }.first().performClick()
        AppTestKit.settle()
        assertTrue(texts(screen).toString(), texts(screen).contains("Free travel mug"))
        assertFalse(texts(screen).contains("Free pen"))

        // The available reward's button opens the gift rewards dialog on its Gift rewards tab; Coupons switches it.
        screen.findViewById<View>(R.id.button).performClick()
        // Read through the dialog window's decor view, because its widgets are looked up by the
        // app's ids.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(dialog.findViewById<RadioButton>(R.id.rb_for_gift_reward).isChecked)
        assertEquals("Points available", dialog.findViewById<TextView>(R.id.tv_desc).text.toString())
        dialog.findViewById<View>(R.id.rb_for_coupon).performClick()
        // The same tv_desc view is relabelled when the radio button changes, so both tabs of the
        // dialog share one description field.
        assertEquals("Points left", dialog.findViewById<TextView>(R.id.tv_desc).text.toString())
        // Closed before the tabs on the screen underneath are switched.
        ShadowDialog.getLatestDialog().dismiss()

        screen.findViewById<View>(R.id.rb_tab_expired).performClick()
        AppTestKit.settle()
        assertTrue(texts(screen).toString(), texts(screen).contains("Free pen"))
        assertFalse(texts(screen).contains("Free travel mug"))
    }

    private fun open(host: Activity): Activity {
        ZalmeLin.parseUri(host, "pelnelia://account/coupons", null, null)
        // parseUri only records a start request on the host. The target activity is built from
        // shadowOf(host).nextStartedActivity, which this read consumes.
        val screen = Robolectric.buildActivity(MyBenefitsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        AppTestKit.settle()
        return screen
    }

    /**
     * Only views where isShown is true count, so text in hidden tabs or gone views is ignored;
     * this is what lets a tab switch change the result.
     */
    private fun texts(screen: Activity) = all(screen.window.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    /**
     * Depth-first, with each parent before its children; the recursion goes as deep as the view
     * tree.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
}
