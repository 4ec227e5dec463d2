package com.pelnelia.android_v2.modules.product.wish_list

import android.view.View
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
        assertEquals(listOf(1041), AppTestKit.shop.wishLists[customer.id]!!.map { it.get("sku_id").asInt })

        // The first wish shows the "added" note, once.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertEquals(WishListAddedDialogActivity::class.java.name, app.nextStartedActivity.component!!.className)
        ScreenKit.openRoute("pelnelia://products/103").findViewById<View>(R.id.iv_wishList).performClick()
        AppTestKit.settle()
        assertEquals(null, app.nextStartedActivity)
        assertEquals(listOf(1031, 1041), AppTestKit.shop.wishLists[customer.id]!!.map { it.get("sku_id").asInt }.sorted())

        // My favourites (the account page's entry) lists them; a card's remove button takes one off.
        IntentNavigator(detail).openMyFavorites()
        val favourites = ScreenKit.openNext(detail)
        assertTrue(ScreenKit.texts(favourites.window.decorView).contains("Norvik View 24 Monitor"))

        val card = ScreenKit.all(favourites.window.decorView) {
            it is BigProductListItemView && ScreenKit.texts(it).contains("Norvik View 24 Monitor")
        }.single()
        card.findViewById<View>(R.id.iv_close).performClick()
        AppTestKit.settle()
        assertEquals(listOf(1031), AppTestKit.shop.wishLists[customer.id]!!.map { it.get("sku_id").asInt })
        assertTrue(!ScreenKit.texts(favourites.window.decorView).contains("Norvik View 24 Monitor"))
    }

    @Test
    fun signedOutHeartAsksToSignIn() {
        AppTestKit.signOut()
        val detail = ScreenKit.openRoute("pelnelia://products/104")

        detail.findViewById<View>(R.id.iv_wishList).performClick()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(ScreenKit.texts(dialog.window!!.decorView).contains(detail.getString(R.string.st_login_wish_list_too)))
    }
}
