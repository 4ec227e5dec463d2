/*
 * Tests the recently viewed screen against the stub shop. The test seeds the shop's recentlyViewed
 * list for a signed-in customer, has IntentNavigator start the screen from a host activity, and
 * builds a real activity from the intent it started. It then checks the visible texts of the list
 * and deletes the day, checking both the stub's stored list and the fail layout.
 */
package com.pelnelia.saleapp.search

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.navigation.IntentNavigator
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.product.list.recently_viewed.RecentlyViewedActivity
import com.pelnelia.saleapp.AppTestKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The recently viewed screen against the stub server: products viewed today, and deleting the day. */
@RunWith(RobolectricTestRunner::class)
class RecentlyViewedTest {
    @After
    fun tearDown() {
        // Signing out after each test means no customer carries over into the next one.
        AppTestKit.signOut()
    }

    @Test
    fun viewedProductsAreListedByDayAndADayIsDeleted() {
        val customer = AppTestKit.signIn()
        val shop = AppTestKit.shop
        // The shop's map is written while holding the shop object's own lock.
        synchronized(shop) { shop.recentlyViewed[customer.id] = mutableListOf(202, 101) }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        IntentNavigator(host).openRecentlyViewed()
        // The intent the navigator started is taken from the host's shadow, so the screen gets the
        // extras that openRecentlyViewed put in it.
        val screen = Robolectric.buildActivity(RecentlyViewedActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        AppTestKit.settle()
        assertTrue("the list is on screen", screen.binding.recyclerView.isShown)
        val shown = texts(screen.binding.recyclerView)
        assertTrue(shown.toString(), shown.any { it.startsWith("Printaro 62 Black Ink Cartridge") })
        assertTrue(shown.toString(), shown.any { it.startsWith("Norvik Air 14 Laptop") })
        // With no loading text, the list has no further page to fetch.
        assertTrue("no more pages to load", screen.getString(R.string.load_more_loading) !in shown)

        // R.id.first inside the list is the control that deletes the day.
        screen.binding.recyclerView.findViewById<View>(R.id.first).performClick()
        AppTestKit.settle()
        assertTrue(shop.recentlyViewed[customer.id].isNullOrEmpty())
        // Once the day is gone the screen shows its fail layout.
        assertEquals(View.VISIBLE, screen.binding.failLayout.visibility)
    }

    /**
     * Collects text only from views marked VISIBLE and skips the whole subtree of a hidden parent.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
