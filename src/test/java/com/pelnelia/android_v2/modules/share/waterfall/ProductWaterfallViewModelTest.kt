/*
 * Drives one waterfall group by hand, with the test standing in for the server. The fields build a
 * view model on an empty owner with no-op error listeners and create a helper whose loader only
 * records each request. Tests answer with onLoadResult or onLoadError. JUnit builds a new instance
 * per test, so requests starts empty. shown() maps list rows back to the names given in page(), so
 * asserts read as row sequences.
 */
package com.pelnelia.android_v2.modules.share.waterfall

import androidx.lifecycle.MutableLiveData
import app.paging.WaterfallCallback
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallViewModel
import com.pelnelia.android_v2.modules.share.waterfall.list_view.model.ProductWaterfallGroupLoadMoreInfo
import com.pelnelia.android_v2.modules.share.waterfall.list_view.model.SimpleWaterfallGroupTitleInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import viewmodel.BaseViewModel

/** The product waterfall's paging, as the list screens drive it: one group, pages asked through its loader. */
@RunWith(RobolectricTestRunner::class)
class ProductWaterfallViewModelTest {
    private val owner = object : BaseViewModel(RuntimeEnvironment.getApplication()) {}
    private val noError = app.http.ApiCallbacks.ErrorListener { }
    private val model = ProductWaterfallViewModel(owner, MutableLiveData(), MutableLiveData(), noError, noError)
    private val requests = mutableListOf<Int>()
    private val title = SimpleWaterfallGroupTitleInfo("Deals")
    /**
     * 7 is the key later passed to loadPage to ask this group for its next page.
     */
    private val group = model.createHelper(7, 2, title, ProductWaterfallGroupLoadMoreInfo(),
        object : WaterfallCallback.LoadMoreCallback {
            // Records only requestCount, which the asserts read as the page number: 1, then 2,
            // then 2 again on retry.
            override fun request(requestCount: Int, perPage: Int, offset: Int?) { requests += requestCount }
        }, synchronized = false, selected = true, loadMoreProductsByScrolling = true, hasNotLoadedMoreProducts = false)

    private val names = HashMap<StandardProduct, String>()
    private fun page(vararg name: String) = name.map { n -> StandardProduct().also { names[it] = n } }
    /**
     * Rows that are not named products, such as the title and load-more rows, appear as their
     * class's simple name.
     */
    private fun shown() = model.listLiveData.value!!.map { names[it] ?: it.javaClass.simpleName }
    /**
     * single() also asserts that the list holds exactly one load-more row.
     */
    private fun loadMoreRow() = model.listLiveData.value!!.filterIsInstance<ProductWaterfallGroupLoadMoreInfo>().single()

    @Test
    fun pagesComeOneRequestAtATimeAndTheLastPageDropsTheLoadMoreRow() {
        // Installing the group asks for its first page at once, without any loadPage call.
        model.setHelpers(listOf(group))
        assertEquals("the first page is asked for at once", listOf(1), requests)
        model.loadPage(7)
        assertEquals("no second request while the first is out", listOf(1), requests)

        // false marks this as not the last page, so the load-more row stays after the products.
        group.onLoadResult(page("a", "b"), false)
        assertEquals(listOf("SimpleWaterfallGroupTitleInfo", "a", "b", "ProductWaterfallGroupLoadMoreInfo"), shown())
        assertTrue(!loadMoreRow().isLoading)

        model.loadPage(7)
        assertEquals(listOf(1, 2), requests)
        assertTrue("the row shows loading while the page is out", loadMoreRow().isLoading)
        // An error clears the loading flag but does not advance the page, so the next loadPage
        // repeats page 2.
        group.onLoadError(null)
        assertTrue(!loadMoreRow().isLoading)
        model.loadPage(7)
        assertEquals("a retry asks for the same page again", listOf(1, 2, 2), requests)

        // true marks the last page. The load-more row is removed, and later loadPage calls ask for
        // nothing.
        group.onLoadResult(page("c"), true)
        assertEquals(listOf("SimpleWaterfallGroupTitleInfo", "a", "b", "c"), shown())
        model.loadPage(7)
        assertEquals("nothing is asked for after the last page", listOf(1, 2, 2), requests)
    }
}
