package com.pelnelia.saleapp.search

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.IntentNavigator
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.product.list.simple.SimpleProductListActivity
import com.pelnelia.android_v2.modules.share.waterfall.list_view.model.ProductWaterfallGroupLoadMoreInfo
import com.pelnelia.android_v2.modules.share.waterfall.list_view.view.ProductWaterfallLoadMoreView
import com.pelnelia.saleapp.AppTestKit
import com.zenravik.librlrecyclerview.recycler_view.base.BaseRecyclerAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A product list loaded from a server api_url, page after page to the last one. */
@RunWith(RobolectricTestRunner::class)
class SimpleProductListTest {
    @After
    fun tearDown() {
        AppTestKit.signOut()
    }

    private fun open(title: String, apiUrl: String): SimpleProductListActivity {
        // Only the server is needed. The first test opens the list signed out.
        AppTestKit.server()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        IntentNavigator(host).openSimpleProductList(title, apiUrl, true, true)
        val screen = Robolectric.buildActivity(SimpleProductListActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        AppTestKit.settle()
        return screen
    }

    @Test
    fun listsTheProductsOfTheApiUrl() {
        val screen = open("Ink & Toner", "/api/v5.9/catalogs/22/products")
        // Item texts hold more after " - ", so only the part before it is compared.
        val names = texts(screen.binding.waterfall.recyclerView).filter { it.startsWith("Printaro 62") }.map { it.substringBefore(" - ") }
        assertEquals(texts(screen.window.decorView).toString(), listOf("Printaro 62 Black Ink Cartridge", "Printaro 62 Colour Ink Cartridge"), names)
    }

    @Test
    fun showMoreAppendsTheLastPage() {
        AppTestKit.signIn() // a new customer: no recently viewed products under the list
        val screen = open("Paper", "/api/v5.9/catalogs/23/products")
        val list = screen.binding.waterfall.recyclerView
        assertEquals(24, listed(list).size)
        assertEquals("24 of 30 items loaded", showMore(list))
        // After Show more, all 30 products are listed in the PAPER order.
        assertEquals(PAPER, listed(list))
        assertTrue(atLastPage(list))
    }

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}

/** The stub catalog's Paper department (catalog 23, the products a "copy paper" search finds), best sellers first. */
internal val PAPER = (1..30).map { "Deskly Copy Paper, ${100 * it} Sheets" }

/** The product names a waterfall list holds, in order. */
internal fun listed(list: RecyclerView) = (list.adapter as BaseRecyclerAdapter<*>).listData
    .filterIsInstance<StandardProduct>().map { it.products.first().skuName.substringBefore(" - ") }

/** Scrolls [list] to its "Show more" row as a user would and taps it; answers the row's tip as it showed. */
internal fun showMore(list: RecyclerView): String {
    val adapter = list.adapter as BaseRecyclerAdapter<*>
    // listData indices leave out the headers, so headersCount is added to get the adapter position
    // of the Show more row.
    list.scrollToPosition(adapter.headersCount + adapter.listData.indexOfFirst { it is ProductWaterfallGroupLoadMoreInfo })
    AppTestKit.settle(2)
    // The row must be laid out on screen exactly once. single() throws otherwise.
    val row = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<ProductWaterfallLoadMoreView>().single()
    // The tip is read before the tap, because a loaded last page removes the row.
    val tip = row.binding.textView.text.toString()
    row.binding.button.performClick()
    AppTestKit.settle()
    return tip
}

/** True once the list has no "Show more" row left: the group has loaded its last page. */
internal fun atLastPage(list: RecyclerView) =
    (list.adapter as BaseRecyclerAdapter<*>).listData.none { it is ProductWaterfallGroupLoadMoreInfo }
