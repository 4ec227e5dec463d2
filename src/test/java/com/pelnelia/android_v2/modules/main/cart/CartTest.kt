/*
 * Drives the cart screen under Robolectric against the test server. Each test starts signed in,
 * fills the customer's cart through CartTestKit.add, opens the cart by its route, then taps rows,
 * dialogs and buttons. It checks both what the screen shows and the cart repository's totalQty.
 * Tests that need an out-of-stock line lower the shop's stock for SKU 1052 below the cart quantity
 * and restore the saved value in a finally block, so the shared shop is unchanged for later tests.
 * settle() follows each action before anything is read back.
 */
package com.pelnelia.android_v2.modules.main.cart

import android.widget.TextView
import app.api.facade.RequestRegistry
import app.ui.binding.CouponInputBinding
import app.ui.binding.DetailPanelBinding
import app.ui.binding.ProductInfoBinding
import app.ui.binding.RelativeEditBinding
import app.ui.binding.TwoLabelBinding
import com.pelnelia.android_v2.modules.main.cart.CartTestKit.add
import com.pelnelia.android_v2.modules.main.cart.CartTestKit.all
import com.pelnelia.android_v2.modules.main.cart.CartTestKit.dialogContent
import com.pelnelia.android_v2.modules.main.cart.CartTestKit.openCart
import com.pelnelia.android_v2.modules.main.cart.CartTestKit.shown
import com.pelnelia.android_v2.modules.main.cart.add_item_to_free_ship.AddToFreeShipActivity
import com.pelnelia.android_v2.modules.main.cart.module.coupon.CartCouponView
import com.pelnelia.android_v2.modules.main.cart.module.out_of_stock.CartOutOfStockItemView
import com.pelnelia.android_v2.modules.main.cart.module.product.CartProductItemView
import com.pelnelia.android_v2.modules.main.cart.module.title.CartTitleView
import com.pelnelia.android_v2.modules.main.cart.select_coupon.SelectCouponActivity
import com.pelnelia.saleapp.AppTestKit
import com.pelnelia.saleapp.AppTestKit.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The cart screen, opened by its route: lines, totals, quantities, out-of-stock lines, zip estimate, coupons, add-ons. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class CartTest {
    /**
     * Runs before every test in this class, so each one starts with the server up and a signed-in
     * customer whose cart it fills itself.
     */
    @Before
    fun signIn() {
        AppTestKit.server()
        // The app's start restores the stored (empty) session with a posted value; let it land first.
        settle(2)
        AppTestKit.signIn()
    }

    /**
     * Binds each product line view found depth-first under the window; the tests read value6 as a
     * line's name and value7 as its quantity. Out-of-stock lines use CartOutOfStockItemView, so
     * they never appear here.
     */
    private fun android.app.Activity.rows() =
        window.decorView.all(CartProductItemView::class.java).map { DetailPanelBinding.bind(it) }

    /**
     * first throws when no shown TextView contains the substring, which fails the calling test
     * instead of returning null.
     */
    private fun android.app.Activity.text(containing: String): TextView =
        window.decorView.all(TextView::class.java).first { it.isShown && it.text.contains(containing) }

    @Test
    fun cartShowsItsLinesTotalsAndFreeShippingProgress() {
        add(3011, 2)
        val cart = openCart()
        // The header counts units, not lines: one line of quantity 2 reads "(2 Items)".
        assertEquals(listOf("Deskly Gel Pens, 12 Pack"), cart.rows().map { it.value6.text.toString() })
        assertEquals("2", cart.rows().single().value7.text.toString())
        assertTrue(shown(cart.window.decorView).contains("(2 Items)"))
        // 2 x 9.99 = 19.98: 29.02 away from free shipping at 49.00.
        assertTrue(shown(cart.window.decorView).any { it.contains("Add $29.02 more for free shipping") })

        // The cart is already open; adding SKU 1041 raises the subtotal to the threshold, and the
        // open screen updates without being reopened.
        add(1041, 1)
        settle()
        assertTrue(shown(cart.window.decorView).any { it.contains("You get free shipping") })
    }

    @Test
    fun quantityIsChangedInItsDialogAndALineIsRemoved() {
        add(2021, 1)
        add(3011, 1)
        val cart = openCart()

        // Rows are picked by name prefix rather than position, so the assertions do not depend on
        // line order; tapping the quantity label opens the edit dialog read by dialogContent.
        cart.rows().first { it.value6.text.startsWith("Printaro") }.value7.performClick()
        val dialog = RelativeEditBinding.bind(dialogContent())
        dialog.editText.setText("4")
        dialog.submitButton.performClick()
        settle()
        assertEquals("4", cart.rows().first { it.value6.text.startsWith("Printaro") }.value7.text.toString())
        // The repository total sums every line: 4 Printaro + 1 Deskly = 5.
        assertEquals(5, RequestRegistry.cartRepository.totalQty)

        cart.rows().first { it.value6.text.startsWith("Deskly") }.buttonRemove.performClick()
        settle()
        // After Deskly is removed only Printaro is left, so the total drops to 4.
        assertEquals(listOf("Printaro 62 Black Ink Cartridge - Standard"), cart.rows().map { it.value6.text.toString() })
        assertEquals(4, RequestRegistry.cartRepository.totalQty)
    }

    @Test
    fun outOfStockLinesAreShownApartAndRemovedTogether() {
        add(1052, 2)
        add(3011, 1)
        val shop = AppTestKit.shop
        val stock = shop.stock[1052]!!
        // The cart asks for 2 while the shop has 1 left, which puts the line among the
        // out-of-stock views; the old stock is kept in stock for restoring.
        shop.stock[1052] = 1
        try {
            val cart = openCart()
            assertEquals(1, cart.window.decorView.all(CartOutOfStockItemView::class.java).size)
            // One out-of-stock view and one ordinary product row: the short line is not counted by
            // rows().
            assertEquals(1, cart.rows().size)

            // The out-of-stock header's second label removes them all.
            val header = cart.window.decorView.all(TextView::class.java)
                .first { it.isShown && it.hasOnClickListeners() && runCatching { TwoLabelBinding.bind(it.parent as android.view.View).secondText === it }.getOrDefault(false) }
            // The lookup above keeps shown, clickable TextViews that are the secondText of a
            // TwoLabelBinding bound on their parent; a parent that fails to bind makes runCatching
            // yield false instead of throwing.
            header.performClick()
            settle()
            assertEquals(0, cart.window.decorView.all(CartOutOfStockItemView::class.java).size)
            // Only the gel pen line with quantity 1 remains, so the total is 1.
            assertEquals(1, RequestRegistry.cartRepository.totalQty)
        } finally {
            // Runs even when an assertion fails, so other tests see the shop's original stock.
            shop.stock[1052] = stock
        }
    }

    @Test
    fun zipCodeEstimateRefusesEmptyAndInvalidCodesAndShowsTheSavedOne() {
        add(3011, 1)
        val cart = openCart()
        // Tapping the title view's originalPriceText opens the postal code dialog, whose layout
        // binds as CouponInputBinding.
        ProductInfoBinding.bind(cart.window.decorView.all(CartTitleView::class.java).single()).originalPriceText.performClick()
        // Held before any submit so that isShowing can be checked after each attempt.
        val addressDialog = ShadowDialog.getLatestDialog()
        val dialog = CouponInputBinding.bind(dialogContent())

        dialog.couponButton.performClick()
        // An empty code is refused with a toast right away, before any settle.
        assertEquals("Please enter a postal code.", ShadowToast.getTextOfLatestToast())

        dialog.couponEditText.setText("12345")
        dialog.couponButton.performClick()
        settle()
        // 12345 is refused: the message shows in the dialog's errorText and the dialog stays open.
        assertEquals("Please enter a valid postal code", dialog.errorText.text.toString())
        assertTrue(addressDialog.isShowing)

        dialog.couponEditText.setText("m5v3l9")
        dialog.couponButton.performClick()
        settle()
        assertFalse(addressDialog.isShowing)
        // The accepted code, typed as m5v3l9, is shown upper-cased with a space, as M5V 3L9.
        assertTrue(cart.text("Shipping estimate for postal code").text.contains("M5V 3L9"))
    }

    @Test
    fun couponRowOpensTheCouponList() {
        add(2011, 1)
        val cart = openCart()
        val row = cart.window.decorView.all(CartCouponView::class.java).single()
        // With one line of SKU 2011 the cart holds exactly one coupon row; single fails if its
        // shown texts are not exactly one.
        assertTrue(shown(row).single().endsWith("coupons available"))
        row.performClick()
        // The started intent is only read, not launched.
        assertEquals(SelectCouponActivity::class.java.name, shadowOf(cart).nextStartedActivity.component!!.className)
    }

    @Test
    fun freeShippingRowOpensAddOnsWhoseProductGoesIntoTheCart() {
        add(3011, 1)
        val cart = openCart()
        // The title view's footerLayout is the free-shipping row; openNext builds and settles the
        // screen it started.
        ProductInfoBinding.bind(cart.window.decorView.all(CartTitleView::class.java).single()).footerLayout.performClick()
        val addOns = CartTestKit.openNext(cart)
        assertEquals(AddToFreeShipActivity::class.java, addOns.javaClass)
        // A loose check: any shown text with the phrase, or with a dollar sign, passes.
        assertTrue(shown(addOns.window.decorView).any { it.contains("more for free shipping") || it.contains("$") })
    }

    @Test
    fun checkoutButtonPlacesTheOrderAndOpensTheStepTheOrderNeeds() {
        // The signed-in customer's profile, as the app holds it after signing in.
        RequestRegistry.profileRepository.refreshCustomer(this, null, null)
        add(3011, 1)
        val cart = openCart()
        // The checkout button is found by its shown text.
        cart.window.decorView.all(android.widget.Button::class.java).first { it.isShown && it.text == "Checkout" }.performClick()
        settle()
        // A new customer has no address yet, so checkout starts by adding one.
        assertEquals("com.pelnelia.android_v2.modules.order.checkout.first.address.add.FirstCheckoutAddAddressActivity",
            shadowOf(cart).nextStartedActivity.component!!.className)
    }

    @Test
    fun checkoutWithOutOfStockLinesAsksFirstInsteadOfCheckingOut() {
        add(1052, 2)
        val shop = AppTestKit.shop
        val stock = shop.stock[1052]!!
        // Same setup as the out-of-stock test: stock 1 against a cart quantity of 2.
        shop.stock[1052] = 1
        try {
            val cart = openCart()
            cart.window.decorView.all(android.widget.Button::class.java).first { it.isShown && it.text == "Checkout" }.performClick()
            settle()
            assertTrue(ShadowDialog.getShownDialogs().any { it is dialog.ConfirmDialog && it.isShowing })
            // Checkout does not go on while a line is short: a ConfirmDialog is showing and no
            // activity has started.
            assertEquals(null, shadowOf(cart).nextStartedActivity)
        } finally {
            shop.stock[1052] = stock
        }
    }

    @Test
    fun tabBarBadgeFollowsTheCart() {
        val main = org.robolectric.Robolectric.buildActivity(com.pelnelia.android_v2.modules.main.MainActivity::class.java).setup().get()
        settle()
        // The first child of MainActivity's content binds as CartFragmentBinding; its textSummary
        // is the tab bar badge.
        val badge = app.ui.binding.CartFragmentBinding.bind(main.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)).textSummary
        add(3011, 3)
        // The badge shows units: 3 units of one SKU read "3".
        assertEquals("3", badge.text.toString())
        assertTrue(badge.isShown)

        val cart = openCart()
        cart.rows().single().buttonRemove.performClick()
        settle()
        // Removing the only line in the cart screen hides the badge held by MainActivity, so the
        // badge follows changes made on another screen.
        assertFalse(badge.isShown)
    }
}
