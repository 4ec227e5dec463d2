/*
 * Drives the main screen to its just-for-you tab under Robolectric and compares the product ids
 * its adapter shows with the ids the stub server returns for the same pages. openJustForYouTab
 * gets the server, builds MainActivity, taps the tab and looks the fragment up by its class name.
 * recommendedIds reads a page straight from that server, so the expected ids are whatever it
 * serves at run time.
 */
package com.pelnelia.android_v2.modules.main.just_for_you

import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonParser
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.main.MainActivity
import com.pelnelia.saleapp.AppTestKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.URL

/** The just-for-you tab of the main screen: the server's recommended products. */
@RunWith(RobolectricTestRunner::class)
class JustForYouTest {

    @Test
    fun justForYouTabListsRecommendedProducts() {
        val fragment = openJustForYouTab()
        assertTrue(fragment.isVisible)
        val expected = recommendedIds(1)
        val adapter = fragment.binding.recyclerView.adapter as JustForYouAdapter
        // Only rows whose content is a StandardProduct count, since other row kinds become null
        // through as? and are dropped; the ids are then compared in order.
        val shown = adapter.listData.mapNotNull { it.content as? StandardProduct }.map { it.id }
        assertEquals(expected, shown)
    }

    @Test
    fun loadingMoreRecommendationsAsksForTheNextPage() {
        val fragment = openJustForYouTab()

        // What the list's load-more button does.
        ViewModelProvider(fragment)[JustForYouViewModel::class.java].loadWaterfall(false)
        // Settling lets the request finish and the adapter update before its list is read.
        AppTestKit.settle()

        // Page 1 followed by page 2, in that order, because a loaded page is appended to the list.
        val expected = (1..2).flatMap { recommendedIds(it) }
        val adapter = fragment.binding.recyclerView.adapter as JustForYouAdapter
        assertEquals(expected, adapter.listData.mapNotNull { it.content as? StandardProduct }.map { it.id })
    }

    /** The ids of one page of the server's recommended products. */
    private fun recommendedIds(page: Int): List<Int> {
        // Each call is a real request to the stub server's base url, made with the same page size
        // for both pages.
        val body = URL(AppTestKit.server().baseUrl() + "/v4.0/products/recommend?page=$page&per_page=24").readText()
        return JsonParser.parseString(body).asJsonObject.getAsJsonObject("data")
            .getAsJsonArray("standard_products").map { it.asJsonObject.get("id").asInt }
    }

    /** Starts the launcher and taps the just-for-you tab, as a user does. */
    private fun openJustForYouTab(): JustForYouFragment {
        // Called first so the server exists before MainActivity makes its first requests.
        AppTestKit.server()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppTestKit.settle()
        main.binding.fourthLinearLayout.performClick()
        AppTestKit.settle()
        return main.supportFragmentManager.findFragmentByTag(JustForYouFragment::class.java.name) as JustForYouFragment
    }
}
