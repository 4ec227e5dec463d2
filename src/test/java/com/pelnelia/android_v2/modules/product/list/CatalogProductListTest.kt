package com.pelnelia.android_v2.modules.product.list

import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.brands.ScreenKit
import app.navigation.IntentNavigator
import com.pelnelia.saleapp.AppTestKit
import com.pelnelia.saleapp.search.PAPER
import com.pelnelia.saleapp.search.atLastPage
import com.pelnelia.saleapp.search.listed
import com.pelnelia.saleapp.search.showMore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Category product lists, opened by route, from their on-sale strip and from the catalog tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CatalogProductListTest {

    /**
     * pelnelia://catalogs/1 lists the category's products (its sub-categories' too) under its on-sale strip;
     * the short list (fewer products than a page, all on screen) sorts with a finger on Sort, then on Highest price,
     * and after that again on Sort, then on Lowest price.
     */
    @Test
    @Config(qualifiers = "w411dp-h2400dp")
    fun catalogRouteListsTheCategoryProductsUnderItsOnSaleStrip() {
        val list = ScreenKit.openRoute("pelnelia://catalogs/1")
        assertEquals(CatalogProductListActivity::class.java, list.javaClass)
        val texts = ScreenKit.texts(list.window.decorView)
        // The printer is outside category 1, so its absence shows the list keeps to the category
        // and its sub-categories.
        assertTrue(texts.toString(), texts.containsAll(listOf(list.getString(R.string.on_sale),
            "Norvik Pro 16 Laptop", "Norvik View 24 Monitor")) && "Printaro Jet 300 All-in-One Printer" !in texts)

        ScreenKit.tap(list.window.decorView, list.getString(R.string.app_sort))
        // The sort choices live in a popup window outside the activity's views, so they are found
        // through the application's latest popup.
        ScreenKit.tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, list.getString(R.string.highest_price))
        // The tall screen of this test keeps all four products laid out, so listed sees the whole
        // list in its sorted order.
        assertEquals(listOf("Norvik Pro 16 Laptop", "Norvik Air 14 Laptop", "Norvik View 27 Monitor", "Norvik View 24 Monitor"),
            listed((list as CatalogProductListActivity).binding.waterfallView.recyclerView))
        ScreenKit.tap(list.window.decorView, list.getString(R.string.app_sort))
        ScreenKit.tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, list.getString(R.string.lowest_price))
        assertEquals(listOf("Norvik View 24 Monitor", "Norvik View 27 Monitor", "Norvik Air 14 Laptop", "Norvik Pro 16 Laptop"),
            listed(list.binding.waterfallView.recyclerView))
    }

    /** The Paper catalog's 30 products come 24 to a page: Show more appends the last page, and no row is left after it. */
    @Test
    fun showMoreAppendsTheLastPage() {
        AppTestKit.signIn() // a new customer: no recently viewed products under the list
        val list = (ScreenKit.openRoute("pelnelia://catalogs/23") as CatalogProductListActivity).binding.waterfallView.recyclerView
        assertEquals(24, listed(list).size)
        // The footer counts 24 of 30; Show more then brings the remaining 6.
        assertEquals("24 of 30 items loaded", showMore(list))
        // PAPER is the whole catalog in list order, so nothing is repeated or lost across the two
        // pages.
        assertEquals(PAPER, listed(list))
        assertTrue(atLastPage(list))
    }

    /** The on-sale strip's title opens the category's on-sale products only. */
    @Test
    fun onSaleStripOpensTheCategoryOnSaleList() {
        AppTestKit.signIn() // a new customer: no other test's recently viewed strip under the list
        val list = ScreenKit.openRoute("pelnelia://catalogs/1")
        ScreenKit.click(list.window.decorView, list.getString(R.string.on_sale))
        val onSale = ScreenKit.openNext(list)
        // The opened list is asked for type 2; its texts then hold only the category's on-sale
        // products.
        assertEquals(2, onSale.intent.getIntExtra("type", 0))
        val texts = ScreenKit.texts(onSale.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Norvik View 27 Monitor", "Norvik View 24 Monitor"))
            && "Norvik Pro 16 Laptop" !in texts)
    }

    /** A leaf sub-category of the catalog tab opens its product list under its name (a signed-in customer stays on it). */
    @Test
    fun subCategoryTapOpensItsProductList() {
        AppTestKit.signIn()
        // A bare activity as the start, so the catalog screen is the next activity it starts.
        val start = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        IntentNavigator(start).openCatalog(1, "Computers")
        val catalog = ScreenKit.openNext(start)
        ScreenKit.click(catalog.window.decorView, "Monitors")
        val list = ScreenKit.openNext(catalog)
        val texts = ScreenKit.texts(list.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Monitors", "Norvik View 27 Monitor", "Norvik View 24 Monitor"))
            && "Norvik Air 14 Laptop" !in texts)
        // Nothing further is started: a signed-in customer is not sent to sign in.
        assertNull(shadowOf(list).nextStartedActivity)
    }
}
