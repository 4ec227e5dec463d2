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
        AppTestKit.server()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppTestKit.settle()
        main.binding.fourthLinearLayout.performClick()
        AppTestKit.settle()

        val fragment = main.supportFragmentManager.findFragmentByTag(JustForYouFragment::class.java.name) as JustForYouFragment
        assertTrue(fragment.isVisible)
        val body = URL(AppTestKit.server().baseUrl() + "/v4.0/products/recommend?page=1&per_page=24").readText()
        val expected = JsonParser.parseString(body).asJsonObject.getAsJsonObject("data")
            .getAsJsonArray("standard_products").map { it.asJsonObject.get("id").asInt }
        val adapter = fragment.binding.recyclerView.adapter as JustForYouAdapter
        val shown = adapter.listData.mapNotNull { it.content as? StandardProduct }.map { it.id }
        assertEquals(expected, shown)
    }

    @Test
    fun loadingMoreRecommendationsAsksForTheNextPage() {
        AppTestKit.server()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppTestKit.settle()
        main.binding.fourthLinearLayout.performClick()
        AppTestKit.settle()
        val fragment = main.supportFragmentManager.findFragmentByTag(JustForYouFragment::class.java.name) as JustForYouFragment

        // What the list's load-more button does.
        ViewModelProvider(fragment)[JustForYouViewModel::class.java].loadWaterfall(false)
        AppTestKit.settle()

        val expected = (1..2).flatMap { page ->
            val body = URL(AppTestKit.server().baseUrl() + "/v4.0/products/recommend?page=$page&per_page=24").readText()
            JsonParser.parseString(body).asJsonObject.getAsJsonObject("data")
                .getAsJsonArray("standard_products").map { it.asJsonObject.get("id").asInt }
        }
        val adapter = fragment.binding.recyclerView.adapter as JustForYouAdapter
        assertEquals(expected, adapter.listData.mapNotNull { it.content as? StandardProduct }.map { it.id })
    }
}
