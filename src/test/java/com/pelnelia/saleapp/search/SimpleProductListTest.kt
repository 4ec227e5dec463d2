package com.pelnelia.saleapp.search

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.navigation.IntentNavigator
import com.pelnelia.android_v2.modules.product.list.simple.SimpleProductListActivity
import com.pelnelia.saleapp.AppTestKit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A product list loaded from a server api_url, page after page to the last one. */
@RunWith(RobolectricTestRunner::class)
class SimpleProductListTest {
    @Test
    fun listsTheProductsOfTheApiUrl() {
        AppTestKit.server()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        IntentNavigator(host).openSimpleProductList("Ink & Toner", "/api/v5.9/catalogs/22/products", true, true)
        val screen = Robolectric.buildActivity(SimpleProductListActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        AppTestKit.settle()
        val names = texts(screen.binding.waterfall.recyclerView).filter { it.startsWith("Printaro 62") }.map { it.substringBefore(" - ") }
        assertEquals(texts(screen.window.decorView).toString(), listOf("Printaro 62 Black Ink Cartridge", "Printaro 62 Colour Ink Cartridge"), names)
    }

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
