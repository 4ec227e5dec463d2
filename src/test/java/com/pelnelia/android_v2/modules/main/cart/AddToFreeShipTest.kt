/*
 * A Robolectric test of the add-ons screen that IntentNavigator.openAddToFreeShip starts, checking
 * how much more the cart needs for free shipping before and after one product is added from it.
 * The test signs in, puts one unit of SKU 3011 in the cart, and starts the screen from a bare
 * Activity. It then searches all shown text for the remaining amount and finds product cards with
 * the CartTestKit helpers.
 */
package com.pelnelia.android_v2.modules.main.cart

import android.app.Activity
import android.widget.TextView
import app.api.facade.RequestRegistry
import app.navigation.IntentNavigator
import app.ui.binding.ProductCardBinding
import com.pelnelia.android_v2.modules.main.cart.CartTestKit.add
import com.pelnelia.android_v2.modules.main.cart.CartTestKit.all
import com.pelnelia.android_v2.modules.main.cart.CartTestKit.shown
import com.pelnelia.android_v2.modules.main.cart.add_item_to_free_ship.AddToFreeShipActivity
import com.pelnelia.android_v2.modules.product.list.item.BigProductListItemView
import com.pelnelia.saleapp.AppTestKit
import com.pelnelia.saleapp.AppTestKit.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The add-ons screen the cart's free-shipping row opens: how far the cart is from free shipping, and products to add. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class AddToFreeShipTest {
    @Test
    fun addOnGoesIntoTheCartAndTheProgressFollows() {
        AppTestKit.server()
        settle(2)
        AppTestKit.signIn()
        add(3011, 1)
        // A plain Activity is enough to run the navigation. openNext then builds the screen the
        // navigator started.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        IntentNavigator(from).openAddToFreeShip()
        val addOns = CartTestKit.openNext(from)
        assertEquals(AddToFreeShipActivity::class.java, addOns.javaClass)
        // 49.00 - 9.99
        assertTrue(shown(addOns.window.decorView).any { it.contains("39.01") })

        // Finds the first product card whose text views include the pen pack's name, then clicks
        // its secondImage.
        val pens = addOns.window.decorView.all(BigProductListItemView::class.java)
            .first { card -> card.all(TextView::class.java).any { it.text.toString() == "Deskly Gel Pens, 12 Pack" } }
        ProductCardBinding.bind(pens).secondImage.performClick()
        settle()
        // totalQty of 2 is the one unit of 3011 plus the pack. The amount left falls from 39.01 to
        // 29.02, so the pack counts 9.99 toward free shipping.
        assertEquals(2, RequestRegistry.cartRepository.totalQty)
        assertTrue(shown(addOns.window.decorView).any { it.contains("29.02") })
    }
}
