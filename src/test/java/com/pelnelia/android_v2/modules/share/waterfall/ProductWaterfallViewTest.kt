/*
 * Builds the waterfall as a list screen would. It uses a bare AppCompatActivity, a view model with
 * one group keyed 3 whose loader records requested page numbers, and a ProductWaterfallPresenter
 * that attaches the model to a ProductWaterfallView and a WaterfallAdapter. After one page arrives
 * and loading is set to NORMAL, the main looper is idled so the model's LiveData reaches the list.
 * The test then scrolls to the load-more row and taps its button, expecting the group to ask for
 * page 2.
 */
package com.pelnelia.android_v2.modules.share.waterfall

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import app.paging.WaterfallCallback
import app.recyclerview.loadmore.ListState
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallPresenter
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallView
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallViewModel
import com.pelnelia.android_v2.modules.share.waterfall.list_view.WaterfallAdapter
import com.pelnelia.android_v2.modules.share.waterfall.list_view.model.ProductWaterfallGroupLoadMoreInfo
import com.pelnelia.android_v2.modules.share.waterfall.list_view.model.SimpleWaterfallGroupTitleInfo
import com.pelnelia.android_v2.modules.share.waterfall.list_view.view.ProductWaterfallLoadMoreView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import viewmodel.BaseViewModel

/** The waterfall view as a list screen shows it: the presenter hands the model's rows to the list. */
@RunWith(RobolectricTestRunner::class)
class ProductWaterfallViewTest {
    @Test
    fun aPageShowsInTheListAndItsLoadMoreRowAsksForTheNextPage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Views inflated after this use a MaterialComponents theme rather than the activity's
        // default one.
        activity.setTheme(com.pelnelia.saleapp.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val noError = app.http.ApiCallbacks.ErrorListener { }
        val model = ProductWaterfallViewModel(object : BaseViewModel(activity.application) {},
            MutableLiveData(), MutableLiveData(), noError, noError)
        val requests = mutableListOf<Int>()
        val group = model.createHelper(3, 2, SimpleWaterfallGroupTitleInfo("Deals"), ProductWaterfallGroupLoadMoreInfo(),
            object : WaterfallCallback.LoadMoreCallback {
                override fun request(requestCount: Int, perPage: Int, offset: Int?) { requests += requestCount }
            }, synchronized = false, selected = true, hasNotLoadedMoreProducts = false)
        val view = ProductWaterfallView(activity)
        activity.setContentView(view)
        val adapter = WaterfallAdapter()
        ProductWaterfallPresenter(activity, activity).attach(model, adapter, view)

        model.setHelpers(listOf(group))
        group.onLoadResult(listOf(StandardProduct(), StandardProduct()), false)
        // Sets the list state to NORMAL, as a list screen does once a page is in.
        model.loading.value = ListState.NORMAL
        // Runs the posted LiveData and adapter updates so the list reflects the model.
        shadowOf(Looper.getMainLooper()).idle()

        // title, two products, the load-more row, then the list's own bottom spacer row
        assertEquals(5, view.recyclerView.adapter!!.itemCount)
        // Delivering page 1 does not by itself ask for page 2.
        assertEquals(listOf(1), requests)
        // Position 3 is the load-more row: the title is 0 and the products are 1 and 2. The row is
        // scrolled into view because findViewHolderForAdapterPosition returns null for a position
        // with no bound holder.
        view.recyclerView.scrollToPosition(3)
        shadowOf(Looper.getMainLooper()).idle()
        val loadMore = view.recyclerView.findViewHolderForAdapterPosition(3)!!.itemView as ProductWaterfallLoadMoreView
        loadMore.binding.button.performClick()
        // The tap reaches the group's loader and asks for page 2.
        assertEquals(listOf(1, 2), requests)
    }
}
