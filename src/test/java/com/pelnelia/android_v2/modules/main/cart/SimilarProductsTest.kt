/*
 * Checks that an out-of-stock cart line's primary button opens the similar-products screen, which
 * lists another product from the same category. The class has no @Before, so the test starts the
 * server, settles and signs in itself, in the same order CartTest uses. It makes SKU 1052 short by
 * setting the shop's stock below the cart quantity and restores the saved value in finally.
 */
package com.pelnelia.android_v2.modules.main.cart

import app.ui.binding.FooterButtonsBinding
import com.pelnelia.android_v2.modules.main.cart.CartTestKit.add
import com.pelnelia.android_v2.modules.main.cart.CartTestKit.all
import com.pelnelia.android_v2.modules.main.cart.CartTestKit.openCart
import com.pelnelia.android_v2.modules.main.cart.CartTestKit.shown
import com.pelnelia.android_v2.modules.main.cart.module.out_of_stock.CartOutOfStockItemView
import com.pelnelia.android_v2.modules.main.cart.similar_product.FindSimilarProductsActivity
import com.pelnelia.saleapp.AppTestKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An out-of-stock cart line's "find similar" lists the other products of its category. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class SimilarProductsTest {
    @Test
    fun outOfStockLineFindsSimilarProducts() {
        AppTestKit.server()
        AppTestKit.settle(2)
        AppTestKit.signIn()
        // 1052 (a laptop sleeve) runs short; the gel pens share its category.
        add(1052, 2)
        val shop = AppTestKit.shop
        val stock = shop.stock[1052]!!
        // Stock 1 against a cart quantity of 2 places the line among the out-of-stock views.
        shop.stock[1052] = 1
        try {
            val cart = openCart()
            // single fails unless exactly one out-of-stock line is shown.
            val line = cart.window.decorView.all(CartOutOfStockItemView::class.java).single()
            // The line binds as FooterButtonsBinding; its primaryButton starts the
            // similar-products screen, which openNext builds and settles.
            FooterButtonsBinding.bind(line).primaryButton.performClick()
            val similar = CartTestKit.openNext(cart)
            assertEquals(FindSimilarProductsActivity::class.java, similar.javaClass)
            assertTrue(shown(similar.window.decorView).contains("Deskly Gel Pens, 12 Pack"))
        } finally {
            // Restored even when an assertion fails, so later tests see the original stock.
            shop.stock[1052] = stock
        }
    }
}
