package com.pelnelia.android_v2.modules.product.wish_list

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.google.gson.JsonParser
import java.time.LocalDate
import org.robolectric.Robolectric
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.brands.ScreenKit
import com.pelnelia.android_v2.modules.product.list.item.BigProductListItemView
import com.pelnelia.saleapp.AppTestKit
import app.navigation.IntentNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The wish list: the detail page's heart adds the product; My favourites lists and removes it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class WishListTest {

    @Test
    fun heartAddsToTheWishListAndMyFavouritesRemovesIt() {
        val customer = AppTestKit.signIn()
        val detail = ScreenKit.openRoute("pelnelia://products/104")

        detail.findViewById<View>(R.id.iv_wishList).performClick()
        AppTestKit.settle()
        // One wish is stored for this customer, for 1041, the SKU shown on product 104.
        assertEquals(listOf(1041), AppTestKit.shop.wishLists[customer.id]!!.map { it.get("sku_id").asInt })

        // The first wish shows the "added" note, once.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The "added" note is started as its own activity.
        assertEquals(WishListAddedDialogActivity::class.java.name, app.nextStartedActivity.component!!.className)
        ScreenKit.openRoute("pelnelia://products/103").findViewById<View>(R.id.iv_wishList).performClick()
        AppTestKit.settle()
        // The second wish starts nothing, so the note shows only on the first.
        assertEquals(null, app.nextStartedActivity)
        // Sorted, since only the set of wished SKUs is checked, not the store's order.
        assertEquals(listOf(1031, 1041), AppTestKit.shop.wishLists[customer.id]!!.map { it.get("sku_id").asInt }.sorted())

        // My favourites (the account page's entry) lists them; a card's remove button takes one off.
        IntentNavigator(detail).openMyFavorites()
        val favourites = ScreenKit.openNext(detail)
        assertTrue(ScreenKit.texts(favourites.window.decorView).containsAll(listOf("My favorites", "Norvik View 24 Monitor")))

        val card = ScreenKit.all(favourites.window.decorView) {
            it is BigProductListItemView && ScreenKit.texts(it).contains("Norvik View 24 Monitor")
        }.single()
        tapRemove(card)
        AppTestKit.settle()
        assertEquals(listOf(1031), AppTestKit.shop.wishLists[customer.id]!!.map { it.get("sku_id").asInt })
        assertTrue(!ScreenKit.texts(favourites.window.decorView).contains("Norvik View 24 Monitor"))
    }

    /**
     * Removing one wish reloads the list without repeating the wish that stays.
     */
    @Test
    fun removingAWishLeavesEachOtherWishListedOnceAsTheSkuWished() {
        val customer = AppTestKit.signIn()
        // Two wishes of today, newest first: the ink's XL size and the 24" monitor.
        AppTestKit.shop.wishLists[customer.id] = mutableListOf(2022, 1041).mapIndexed { i, sku ->
            JsonParser.parseString("""{"id":${990000 + customer.id * 10 + i},"sku_id":$sku,"date":"${LocalDate.now()}"}""").asJsonObject
        }.toMutableList()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        IntentNavigator(host).openMyFavorites()
        val favourites = ScreenKit.openNext(host)
        fun cards() = ScreenKit.all(favourites.window.decorView) { it is BigProductListItemView }

        // The card is picked by its product name, not its position in the list.
        tapRemove(cards().single { ScreenKit.texts(it).contains("Norvik View 24 Monitor") })
        AppTestKit.settle()
        // The list asks for the wishes after the one it still holds: none, so nothing is listed twice.
        assertEquals(listOf("Printaro 62 Black Ink Cartridge - XL"),
            cards().flatMap { ScreenKit.texts(it) }.filter { "Cartridge" in it || "Monitor" in it })
    }

    /** Taps the card's remove button, which a finger can reach: it has a size and shows its picture. */
    private fun tapRemove(card: View) {
        // The check below fails if the button is laid out with no size or has no image.
        val remove = card.findViewById<ImageView>(R.id.iv_close)
        assertTrue(remove.width > 0 && remove.height > 0 && remove.drawable != null)
        remove.performClick()
    }

    @Test
    fun signedOutHeartAsksToSignIn() {
        // Signed out before the page opens, so the heart sees no customer.
        AppTestKit.signOut()
        val detail = ScreenKit.openRoute("pelnelia://products/104")

        detail.findViewById<View>(R.id.iv_wishList).performClick()

        // Signing in is asked for in a dialog, not on a new screen.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(ScreenKit.texts(dialog.window!!.decorView).containsAll(listOf(detail.getString(R.string.st_login_wish_list_too), "Cancel")))
        ScreenKit.click(dialog.window!!.decorView, "Sign in")
        // Sign in starts the login screen, named by its class.
        assertEquals("com.pelnelia.android_v2.modules.main.account.login.login.LoginActivityKT", shadowOf(detail).nextStartedActivity.component!!.className)
    }
}
