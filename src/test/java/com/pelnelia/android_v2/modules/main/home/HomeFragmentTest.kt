package com.pelnelia.android_v2.modules.main.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelnelia.android_v2.modules.main.MainActivity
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
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && !view.text.isNullOrBlank()) out.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) shown(view.getChildAt(i), out)
    }

    private fun texts(view: View) = ArrayList<TextView>().also { shown(view, it) }

    @Test
    fun homeShowsTheServersSectionsAndOpensTheirPages() {
        AppTestKit.server()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppTestKit.settle()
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
}
