package com.pelnelia.android_v2.modules.activity_page

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.activity_page.new_arrival.NewArrivalViewModel
import com.pelnelia.android_v2.modules.activity_page.new_arrival.NewArrivalsActivity
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.click_coupon.ClickableCouponReceiveItemView
import com.pelnelia.android_v2.modules.activity_page.new_arrival.foot.NewArrivalsFootView
import com.pelnelia.android_v2.modules.activity_page.new_arrival.foot.waterfall.NewArrivalWaterfallFragment
import com.pelnelia.android_v2.modules.activity_page.clearance.ClearanceActivity
import com.pelnelia.android_v2.modules.activity_page.clearance.view.price_filter.ClearancePriceFilterItemView
import com.pelnelia.android_v2.modules.product.group.CustomizationActivity
import com.pelnelia.android_v2.modules.product.list.topic_list.TopicProductListActivity
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallView
import com.pelnelia.android_v2.modules.share.waterfall.list_view.WaterfallAdapter
import com.pelnelia.android_v2.modules.brands.ScreenKit
import com.pelnelia.saleapp.AppTestKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** The product lists the home page links to by route: new arrivals, rankings, clearance, groups. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp")
class ProductListPagesTest {

    /**
     * Casts the screen that ScreenKit.openRoute opened, so a route that opens a different activity
     * fails here with a ClassCastException rather than at a later assertion.
     */
    private fun <T : Activity> openRoute(uri: String, type: Class<T>): T = type.cast(ScreenKit.openRoute(uri))!!

    /**
     * Reads the endpoint straight from the stub server over HTTP and returns its "data" object;
     * path is appended after a slash, so callers give it without a leading one.
     */
    private fun serverData(path: String): JsonObject {
        val body = URL(AppTestKit.server().baseUrl() + "/" + path).readText()
        return JsonParser.parseString(body).asJsonObject.getAsJsonObject("data")
    }

    /**
     * Depth-first, parent before children: returns the view itself when it matches, otherwise the
     * first match found in child order, or null when nothing in the subtree matches.
     */
    private fun <V : View> find(view: View, type: Class<V>): V? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    /**
     * Keeps the server's order; the comparisons with shown are order-sensitive, so a screen that
     * reorders products fails.
     */
    private fun ids(data: JsonObject) = data.getAsJsonArray("standard_products").map { it.asJsonObject.get("id").asInt }

    @Test
    fun newArrivalsListTheServersCatalogsAndProducts() {
        val activity = openRoute("pelnelia://new_arrivals", NewArrivalsActivity::class.java)
        val data = serverData("v5.5/new_arrivals_channels/products?catalog_id=&special_prices=&page=1&per_page=24")

        // One tab for everything recently updated, then one per catalog of the new arrivals.
        val tabs = find(activity.window.decorView, NewArrivalsFootView::class.java)!!.findViewById<TabLayout>(R.id.tab_layout)
        // Expected tab titles: the local "recently updated" string first, then catalog names in
        // server order, e.g. catalogs "A" and "B" give [that string, "A", "B"].
        val names = listOf(activity.getString(R.string.recently_update)) +
            data.getAsJsonArray("catalogs").map { it.asJsonObject.get("name").asString }
        assertEquals(names, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // The first tab shows the products that came with the catalogs.
        val first = activity.supportFragmentManager.fragments.filterIsInstance<NewArrivalWaterfallFragment>().first()
        // Only the first waterfall fragment is checked, against the first page the server
        // returned.
        assertEquals(ids(data), shown(first.getRecyclerView().adapter))
    }

    @Test
    fun newArrivalsCouponIsReceivedOnce() {
        // Signs in before the route opens, so both coupon requests below go out for the same
        // signed-in customer.
        AppTestKit.signIn()
        val activity = openRoute("pelnelia://new_arrivals", NewArrivalsActivity::class.java)
        // Taps the first coupon view found; settle lets the receive request and its answer finish
        // before the same coupon is asked for again.
        find(activity.window.decorView, ClickableCouponReceiveItemView::class.java)!!.performClick()
        AppTestKit.settle()

        // The server keeps who took it: asking again is refused with its message.
        ViewModelProvider(activity)[NewArrivalViewModel::class.java].receiveCoupon("new10off100")
        // Lets the second request's refusal come back and raise its toast.
        AppTestKit.settle()
        assertEquals("You have already received this coupon", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Drops adapter entries that are not StandardProduct, so only product ids are compared, in
     * display order.
     */
    private fun shown(adapter: Any?) = (adapter as WaterfallAdapter).listData.filterIsInstance<StandardProduct>().map { it.id }

    private fun shown(view: ProductWaterfallView) = shown(view.recyclerView.adapter)

    @Test
    fun rankingsListTheServersProducts() {
        // Each pair is a route and the endpoint its list is expected to load; every route gets its
        // own activity.
        for ((route, path) in listOf("best_seller" to "v5.9/products/best_seller", "top_reviews" to "v4.0/products/top_reviews",
                "on_sales" to "v5.9/products/on_sales")) {
            val activity = openRoute("pelnelia://$route", TopicProductListActivity::class.java)
            // The route is the assertion message, so a failure names which list differs.
            assertEquals(route, ids(serverData("$path?page=1&per_page=24&sort_by=default")), shown(activity.binding.waterfall))
        }
    }

    @Test
    fun clearanceListsTheServersProductsAndFiltersThemByPrice() {
        val activity = openRoute("pelnelia://clearance", ClearanceActivity::class.java)
        val all = ids(serverData("v7.2/clearance/products?page=1&per_page=24&sort_by=default"))
        assertEquals(all, shown(activity.binding.waterfallView))

        // The price row shows the server's prices that have a badge ($9.99 first); a tap lists only what sells at it.
        find(activity.headBinding.priceFilterView, ClearancePriceFilterItemView::class.java)!!.performClick()
        AppTestKit.settle()
        // The same query plus certain_price=9.99, the price of the filter button tapped above.
        val atPrice = ids(serverData("v7.2/clearance/products?page=1&per_page=24&sort_by=default&certain_price=9.99"))
        // Guards against a vacuous pass: the filtered list must be non-empty and shorter than the
        // full one, so the equality below shows the filter took effect.
        assertTrue(atPrice.isNotEmpty() && atPrice.size < all.size)
        assertEquals(atPrice, shown(activity.binding.waterfallView))
    }

    @Test
    fun customizationListsItsProducts() {
        val activity = openRoute("pelnelia://news_feed_customizations/1", CustomizationActivity::class.java)
        // The customization with id 1 is compared with the server's first page of that same id.
        assertEquals(ids(serverData("v4.0/news_feed_customizations/1?page=1&per_page=24")), shown(activity.binding.productGridView))
    }
}
