/*
 * Exercises MainActivity's home tab against the test server. It checks the adapter's module order
 * and the texts on the page, navigation from "See more", the search box, the sign-in tip and the
 * cart icon, and the product group's paging and pull-to-refresh. The private helpers walk the view
 * tree depth-first: shown collects visible non-blank TextViews, find returns the first view of a
 * type, left reads a view's x in the window, and pullDown sends a synthetic drag.
 */
package com.pelnelia.android_v2.modules.main.home

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.home.group2.GroupAdapter
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.main.home.group_list.HomeGroupView
import com.pelnelia.android_v2.modules.main.home.group_list.item.HomeGroupLoadMoreView
import com.pelnelia.android_v2.modules.main.home.group_list.model.HomeGroupLoadMoreInfo
import com.pelnelia.android_v2.modules.main.MainActivity
import com.pelnelia.android_v2.modules.brands.ScreenKit
import com.pelnelia.saleapp.AppTestKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home tab (MainActivity's first tab): its sections come from the server's home page layout. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp")
class HomeFragmentTest {

    private fun shown(view: View, out: MutableList<TextView>) {
        // Returns at any view that is not VISIBLE, so text under an invisible or gone parent is
        // skipped even when the TextView itself is VISIBLE.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && !view.text.isNullOrBlank()) out.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) shown(view.getChildAt(i), out)
    }

    /**
     * Collects the texts in depth-first order, parent before children.
     */
    private fun texts(view: View) = ArrayList<TextView>().also { shown(view, it) }

    @Test
    fun homeShowsTheServersSectionsAndOpensTheirPages() {
        AppTestKit.server()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppTestKit.settle()
        // The fragment is found by its class name used as the tag; the cast fails the test if that
        // tag holds another fragment.
        val fragment = activity.supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name) as HomeFragment
        assertTrue(fragment.isVisible)

        // The server's layout: banner, channels, deal of the day, best sellers, new arrivals,
        // brand stores, then the departments block.
        val adapter = fragment.binding.recyclerView.adapter as HomeAdapter
        assertEquals(listOf(6, 1, 7, 8, 5, 3, 9), adapter.getModules().map { it.viewType })
        val shown = texts(fragment.requireView()).map { it.text.toString() }
        assertTrue(shown.contains("Search ink, laptops, printers"))
        assertTrue(shown.containsAll(listOf("Best sellers", "New arrivals", "Shop by department")))

        // The brand stores' "See more" opens the shop-by-brands page.
        texts(fragment.requireView()).first { it.text == "See more" }.performClick()
        assertEquals("com.pelnelia.android_v2.modules.brands.brands_list.ShopByBrandsActivity",
            shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theSearchBoxOpensSearchAndTheSignInTipOpensSignIn() {
        AppTestKit.server()
        // Signed out before the activity is built, so the home shows the Sign in tip.
        AppTestKit.signOut()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppTestKit.settle()
        val home = activity.supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name)!!.requireView()
        // The box's words, and the cart icon at its end with its picture, beside the words.
        val words = ScreenKit.all(home) { it is TextView && it.text == "Search ink, laptops, printers" }.single()
        val cart = home.findViewById<ImageView>(R.id.iv_toolbar_search_left)
        // The icon must have a size and a drawable so a finger can reach it and it is seen.
        assertTrue(cart.width > 0 && cart.height > 0 && cart.drawable != null)
        // The words must end at or before the icon's left edge in window coordinates: text at
        // x=100 with width 200 ends at 300, so the icon must start at 300 or more.
        assertTrue(left(words) + words.width <= left(cart))
        ScreenKit.tap(words)
        assertEquals("com.pelnelia.android_v2.modules.product.search.SearchProductActivity",
            shadowOf(activity).nextStartedActivity.component!!.className)
        ScreenKit.click(home, "Sign in")
        assertEquals("com.pelnelia.android_v2.modules.main.account.login.login.LoginActivityKT",
            shadowOf(activity).nextStartedActivity.component!!.className)
        // The cart icon is tapped only after signing in.
        AppTestKit.signIn()
        ScreenKit.tap(cart)
        assertEquals("com.pelnelia.android_v2.modules.main.cart.CartActivity",
            shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /**
     * getLocationInWindow fills x then y; only x is returned.
     */
    private fun left(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[0]

    /**
     * Returns the view itself if it matches, otherwise the first match among its children in
     * order, or null when none matches.
     */
    private fun <V : View> find(view: View, type: Class<V>): V? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    private fun pullDown(view: View) {
        // A drag at x=200 from y=100 down to y=900 over 150 ms: a down event, two moves and an up,
        // all sharing down time t and sent straight to the view's dispatchTouchEvent.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200f, 100f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200f, 400f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 200f, 900f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 200f, 900f, 0))
    }

    @Test
    fun homeWaterfallLoadsMoreAndPullToRefreshReloadsThePage() {
        AppTestKit.server()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppTestKit.settle()
        val fragment = activity.supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name) as HomeFragment
        // The first HomeGroupView in the tree; its adapter's listData mixes products and load-more
        // rows, which the two local functions separate by type.
        val group = find(fragment.requireView(), HomeGroupView::class.java)!!
        fun products() = (group.recyclerView.adapter as GroupAdapter).listData.filterIsInstance<StandardProduct>()
        fun loadMoreRows() = (group.recyclerView.adapter as GroupAdapter).listData.filterIsInstance<HomeGroupLoadMoreInfo>()

        // The server's product group shows its first eight products, then its "load more" row adds the next eight.
        assertEquals(8, products().size)
        // The Button inside the load-more row asks for the next page.
        find(find(group, HomeGroupLoadMoreView::class.java)!!, Button::class.java)!!.performClick()
        AppTestKit.settle()
        // 8 + 8 = 16 products, still with a single load-more row at the end.
        assertEquals(16, products().size)
        assertEquals(1, loadMoreRows().size)

        // Pulling the page down loads it again from the server: the group starts over at its first page.
        pullDown(fragment.binding.refreshLayout)
        AppTestKit.settle()
        assertEquals(8, products().size)
        assertEquals(1, loadMoreRows().size)
    }
}
