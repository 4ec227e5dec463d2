/*
 * Robolectric tests of the coupon list the cart opens: applying a typed code, choosing and
 * unchoosing a listed coupon, and the dialog shown for a refused code. openCoupons signs in, adds
 * one SKU through cartRepository, starts the coupon screen through IntentNavigator, and builds
 * whatever activity class the started intent names into screen. Views are found by type with the
 * recursive all helper rather than by id. The applied coupon is read from the cart repository's
 * live data, so each check compares the rows the screen marks as chosen with the coupon the cart
 * holds.
 */
package com.pelnelia.android_v2.modules.main.cart

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.api.facade.RequestRegistry
import app.navigation.IntentNavigator
import app.ui.binding.CouponItemBinding
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.CouponItemView
import com.pelnelia.saleapp.AppTestKit
import com.pelnelia.saleapp.AppTestKit.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The cart's coupon list: apply a code, choose a listed coupon, remove it; a refused code shows why. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CartCouponTest {
    private lateinit var screen: Activity

    /** A signed-in customer with [skuId] in the cart opens the coupon list the cart's coupon row opens. */
    private fun openCoupons(skuId: Int) {
        AppTestKit.server()
        AppTestKit.signIn()
        // The item is added with an empty callback, and settle(3) runs before the coupon screen is
        // opened.
        RequestRegistry.cartRepository.addToCart(this, skuId, 1, {}, null)
        settle(3)
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        IntentNavigator(from).openSelectCoupon()
        val next = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        settle()
    }

    /**
     * Returns this view if it is a cls, followed by matches among its children, depth first. The
     * cast cannot fail because isInstance was checked first.
     */
    private fun <T : View> View.all(cls: Class<T>): List<T> =
        (if (cls.isInstance(this)) listOf(cls.cast(this)!!) else emptyList()) +
            (if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all(cls) } else emptyList())

    private val root get() = screen.window.decorView

    /**
     * single() requires the screen to have exactly one EditText.
     */
    private fun codeInput() = root.all(EditText::class.java).single()

    /** The button beside the code input: Apply, or Remove once a coupon is applied. */
    private fun codeButton() = (codeInput().parent as ViewGroup).all(TextView::class.java).first { it !is EditText }

    private fun dialogTexts(): List<String> =
        ShadowDialog.getLatestDialog().window!!.decorView.all(TextView::class.java).map { it.text.toString() }

    /**
     * Null when the live data has no value or the cart has no coupon. The tests use null to mean
     * nothing is applied.
     */
    private val cartCoupon get() = RequestRegistry.cartRepository.cartInfoLiveData.value?.coupon

    private fun checkedRows() =
        root.all(CouponItemView::class.java).filter { CouponItemBinding.bind(it.parent as View).radioButton.isChecked }

    @Test
    fun typedCodeIsApplied() {
        openCoupons(3011)
        codeInput().setText("nv5pct")
        codeButton().performClick()
        settle()
        assertEquals("nv5pct", cartCoupon?.couponCode)
        assertTrue(root.all(TextView::class.java).any { it.isShown && it.text.contains("nv5pct") })
        // Exactly one row is marked after the typed code is applied.
        assertEquals(1, checkedRows().size)
    }

    @Test
    fun listedCouponIsChosenByTappingItAndRemovedByTappingAgain() {
        openCoupons(2011)
        // A $149.99 cart can use $3 off $30 and 5% off; $10 off $100 too.
        val rows = root.all(CouponItemView::class.java)
        assertTrue(rows.size >= 3)
        (rows.first().parent as View).performClick()
        settle()
        assertEquals(1, checkedRows().size)
        assertTrue(cartCoupon != null)

        (checkedRows().single().parent as View).performClick()
        settle()
        assertNull(cartCoupon)
        assertEquals(0, checkedRows().size)
    }

    @Test
    fun refusedCodeShowsTheServersReason() {
        openCoupons(3011)
        codeInput().setText("nosuchcode")
        codeButton().performClick()
        settle()
        // The dialog must show the server's reason word for word.
        assertTrue(dialogTexts().any { it == "Coupon code nosuchcode is invalid" })
        assertNull(cartCoupon)

        // A $9.99 cart is under the $100 minimum of nv10off100.
        codeInput().setText("nv10off100")
        codeButton().performClick()
        settle()
        // Only the start of the message is checked.
        assertTrue(dialogTexts().any { it.startsWith("Spend $") })
        assertNull(cartCoupon)
    }
}
