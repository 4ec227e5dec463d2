package com.pelnelia.android_v2.modules.store

import android.app.Activity
import android.view.View
import android.widget.ExpandableListView
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.FilterBottomBarView
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterItemInfo
import com.pelnelia.android_v2.modules.brands.ScreenKit
import com.pelnelia.saleapp.AppTestKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A fixed phone-sized screen, so that every test lays its screens out the same way and the rows it
 * taps have real sizes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StoreCatalogTest {

    /** A store's catalog shows the server's categories that hold its products; a parent opens its children, a leaf the store's products in it. */
    @Test
    fun storeCatalogDrillsDownToTheStoreProducts() {
        val catalog = openNorvikCatalog()
        val root = catalog.window.decorView
        // The failure message is the list of the screen's texts, so a failed check shows what was
        // actually on screen.
        assertTrue(ScreenKit.texts(root).toString(), ScreenKit.texts(root).contains("Computers"))

        ScreenKit.click(root, "Computers")
        val texts = ScreenKit.texts(root)
        assertTrue(texts.toString(), texts.containsAll(listOf("Laptops", "Monitors")))

        ScreenKit.click(root, "Monitors")
        // The next screen is only read here, without being started. Its extras carry store 1 and
        // the chosen leaf category's id, 12.
        val next = shadowOf(catalog).nextStartedActivity
        assertEquals("com.pelnelia.android_v2.modules.store.product_page.StoreProductActivity", next.component!!.className)
        assertEquals(1, next.getIntExtra("store_id", -1))
        assertEquals(12, next.getIntExtra("category_id", -1))
        val products = ScreenKit.texts(ScreenKit.open(next).window.decorView)
        // The laptop being absent shows that the store's products are narrowed to the chosen
        // category, not all shown.
        assertTrue(products.toString(), products.containsAll(listOf("Norvik View 27 Monitor", "Norvik View 24 Monitor"))
            && "Norvik Pro 16 Laptop" !in products)
    }

    /** Back from a sub-level shows the level above again; back at the top closes the screen. */
    @Test
    fun backStepsUpOneCategoryLevelThenCloses() {
        val catalog = openNorvikCatalog()
        val root = catalog.window.decorView
        ScreenKit.click(root, "Computers")
        assertTrue(ScreenKit.texts(root).contains("Laptops"))

        // The first back pops one level: the screen stays open and shows the top level again once
        // the main looper has run.
        catalog.onBackPressed()
        AppTestKit.settle(3)
        val texts = ScreenKit.texts(root)
        assertTrue(texts.toString(), texts.contains("Computers") && !texts.contains("Laptops"))
        assertFalse(catalog.isFinishing)

        // At the top level nothing is left to pop, so back finishes the screen.
        catalog.onBackPressed()
        assertTrue(catalog.isFinishing)
    }

    /** A store's products of a category ("All Categories" under it) narrow to the sub-category picked in the filter drawer. */
    @Test
    fun storeProductsFilterBySubCategory() {
        val catalog = openNorvikCatalog()
        ScreenKit.click(catalog.window.decorView, "Computers")
        // "All Categories" under Computers opens the products of the whole parent category, so
        // laptops and monitors both show before the filter is used.
        ScreenKit.click(catalog.window.decorView, catalog.getString(R.string.all_categories))
        val products = ScreenKit.openNext(catalog)
        val root = products.window.decorView
        assertTrue(ScreenKit.texts(root).containsAll(listOf("Norvik Pro 16 Laptop", "Norvik View 24 Monitor")))

        root.findViewById<View>(R.id.rl_filter).performClick()
        AppTestKit.settle(3)
        // single() fails the test if the drawer shows no expandable list or more than one.
        val filters = ScreenKit.all(root) { it is ExpandableListView }.single() as ExpandableListView
        // Finds the group and child holding "Monitors" and turns them into a flat list position,
        // because performItemClick takes a position in the flattened list of groups and children,
        // not a child index.
        val monitors = (0 until filters.expandableListAdapter.groupCount).firstNotNullOf { g ->
            (0 until filters.expandableListAdapter.getChildrenCount(g)).firstOrNull { c ->
                (filters.expandableListAdapter.getChild(g, c) as FilterItemInfo).name == "Monitors"
            }?.let { c -> filters.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)) }
        }
        filters.performItemClick(filters, monitors, 0)
        AppTestKit.settle(3)
        // Tapping negative_button on the bottom bar closes the drawer. Afterwards the list shows
        // only the two monitors.
        ScreenKit.all(root) { it is FilterBottomBarView }.single().findViewById<View>(R.id.negative_button).performClick()
        AppTestKit.settle()
        val texts = ScreenKit.texts(root)
        assertTrue(texts.toString(), texts.containsAll(listOf("Norvik View 27 Monitor", "Norvik View 24 Monitor"))
            && "Norvik Pro 16 Laptop" !in texts)
    }

    /** A product's store row opens the store home: the store's name at the top, under a back arrow that closes it. */
    @Test
    fun productStoreRowOpensTheStoreHome() {
        // The route opens the product's detail page straight away, without going through a store
        // screen.
        val detail = ScreenKit.openRoute("pelnelia://products/104")
        // The store row is further down the page: scroll to it as a user would.
        val page = detail.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        (0 until page.adapter!!.itemCount).first { page.scrollToPosition(it); AppTestKit.settle(); "Printers and genuine ink." in ScreenKit.texts(page) }
        ScreenKit.click(detail.window.decorView, "Printers and genuine ink.")
        val store = ScreenKit.open(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity) as StoreHomeActivity
        val top = store.binding
        assertEquals("Printaro Official Store", top.textTwo.text.toString())
        // The header is laid out with a real height, and the store name sits above the list, not
        // over it.
        assertTrue(top.imageFour.height > 0 && top.textTwo.top < top.recyclerView.top)
        // imageFour is the back arrow: one tap finishes the store home.
        top.imageFour.performClick()
        assertTrue(store.isFinishing)
    }

    /** The store home's "Shop <store>" row opens the store's catalog. */
    private fun openNorvikCatalog(): Activity {
        val store = ScreenKit.openRoute("pelnelia://stores/1")
        ScreenKit.click(store.window.decorView, "Shop Norvik")
        return ScreenKit.openNext(store)
    }
}
