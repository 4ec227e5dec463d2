/*
 * Drives the brand screens through ScreenKit: opens the list by route, reads its letter groups,
 * taps a brand, then taps a product, Sort and Filter on the brand page as a finger would. A second
 * test points the app at an address where nothing answers to reach the error state, restores the
 * address, and retries.
 */
package com.pelnelia.android_v2.modules.brands

import androidx.drawerlayout.widget.DrawerLayout
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.brands.brands_list.view.ShopByBrandsGroupView
import com.pelnelia.saleapp.AppTestKit
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A fixed screen size in the qualifiers keeps the on-screen positions that ScreenKit.tap hit-tests
 * the same on every run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ShopByBrandsTest {

    /** pelnelia://brands opens the A–Z brand list from the server; a brand's tile opens its page. */
    @Test
    fun brandsRouteListsBrandsByLetterAndOpensABrand() {
        val brands = ScreenKit.openRoute("pelnelia://brands")
        val groups = ScreenKit.all(brands.window.decorView) { it is ShopByBrandsGroupView }
        // Each group gives its letter and then its brands, so three groups flatten to D, Deskly,
        // N, Norvik, P, Printaro.
        assertEquals(listOf("D", "Deskly", "N", "Norvik", "P", "Printaro"), groups.flatMap { ScreenKit.texts(it) })

        // click searches only under groups[2], the third group, and climbs from the "Printaro"
        // text to the nearest ancestor with a click listener.
        ScreenKit.click(groups[2], "Printaro")
        val page = ScreenKit.openNext(brands)
        assertEquals("com.pelnelia.android_v2.modules.brands.detail.BrandsDetailActivity", page.javaClass.name)
        val texts = ScreenKit.texts(page.window.decorView)
        // The last condition makes sure another brand's product is not listed; the text list is
        // the failure message.
        assertTrue(texts.toString(), texts.containsAll(listOf("Printaro", "Items: 3", "Printaro Jet 300 All-in-One Printer", "Printaro 62 Colour Ink Cartridge")) && "Norvik Air 14 Laptop" !in texts)

        // A finger on a product card opens it; on Sort it opens the sort menu, on Filter the filter drawer.
        val root = page.window.decorView
        // A real touch at the card's middle, so a view lying over the card would take it instead.
        ScreenKit.tap(root, "Printaro 62 Colour Ink Cartridge")
        assertEquals("com.pelnelia.android_v2.modules.product.detail.ProductDetailActivity", shadowOf(page).nextStartedActivity.component!!.className)
        ScreenKit.tap(root, page.getString(R.string.app_sort))
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(menu.isShowing)
        // Closed so the menu does not stay open across the taps that follow.
        menu.dismiss()
        val drawer = ScreenKit.all(root) { it is DrawerLayout }.single() as DrawerLayout
        // Set once the drawer reports settling and never reset, so a drawer that ends idle still
        // passes.
        var opening = false
        drawer.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerStateChanged(newState: Int) { opening = opening || newState == DrawerLayout.STATE_SETTLING }
        })
        ScreenKit.tap(root, page.getString(R.string.new_filter_head))
        assertTrue("a finger on Filter opens the filter drawer", opening)
    }

    /** When the server can't be reached the page says so and offers a retry; the retry loads the brands. */
    @Test
    fun failedLoadShowsRetryThatReloads() {
        // server() runs before the property is read, so the value saved is the one in effect after
        // it.
        val url = AppTestKit.server().let { System.getProperty("pelnelia.api.url") }
        // Points the app elsewhere so the load fails; finally restores it even if following the
        // route throws, so the retry and later tests reach the stub server.
        System.setProperty("pelnelia.api.url", "http://127.0.0.1:9")
        val brands = try {
            ScreenKit.followRoute("pelnelia://brands")
        } finally {
            System.setProperty("pelnelia.api.url", url)
        }
        val root = brands.window.decorView
        val failed = brands.getString(R.string.error_network_req_failed)
        val retry = brands.getString(R.string.error_network_try_again)
        assertTrue(ScreenKit.texts(root).toString(), ScreenKit.texts(root).containsAll(listOf(failed, retry)))

        // click settles after the tap; with the address restored the reload reaches the stub
        // server.
        ScreenKit.click(root, retry)
        AppTestKit.settle()
        val texts = ScreenKit.texts(root)
        assertTrue(texts.toString(), texts.contains("Norvik") && !texts.contains(failed))
    }
}
