package com.pelnelia.saleapp.search

import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.SearchHistory
import com.pelnelia.android_v2.modules.product.search.SearchResponse
import com.pelnelia.saleapp.AppTestKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The search screen's requests through the app's search repository against the stub server:
 * suggestions while typing, a search's results, and the signed-in customer's history.
 */
@RunWith(RobolectricTestRunner::class)
class SearchRequestsTest {
    private val search get() = RequestRegistry.searchRepository

    @Before
    fun setUp() {
        AppTestKit.server()
    }

    @After
    fun tearDown() {
        AppTestKit.signOut()
    }

    @Test
    fun typingSuggestsCatalogNames() {
        var suggestions: List<String>? = null
        search.loadSuggestions(this, "print", { suggestions = it?.data }, null)
        AppTestKit.settle()
        assertEquals(listOf("Printaro", "Printers & Ink", "Printers"), suggestions?.take(3))
    }

    @Test
    fun searchShowsMatchingProductsAndIsRemembered() {
        AppTestKit.signIn()
        var result: SearchResponse? = null
        search.searchProducts(this, "ink cartridge", null, null, null, 1, 20, { result = it }, null)
        AppTestKit.settle()
        assertEquals(listOf("Printaro 62 Black Ink Cartridge", "Printaro 62 Colour Ink Cartridge"),
                result?.data?.map { it!!.products.first().skuName.substringBefore(" - ") }?.sorted())
        assertTrue(result!!.showInkTonerFinder)

        var history: List<SearchHistory>? = null
        search.fetchHistory(this, 1, 10, { history = it?.data }, null)
        AppTestKit.settle()
        assertEquals(listOf("ink cartridge"), history?.map { it.content })

        var cleared: BaseResponse<Any>? = null
        search.clearHistory(this, { cleared = it }, null)
        AppTestKit.settle()
        search.fetchHistory(this, 1, 10, { history = it?.data }, null)
        AppTestKit.settle()
        assertTrue(cleared != null && history!!.isEmpty())
    }
}
