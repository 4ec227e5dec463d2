/*
 * Tests RLRecyclerView's automatic load-more paging, its footer view and BaseRecyclerAdapter's
 * header rows, using a plain text adapter inside a Robolectric activity. showList sets the layout
 * manager and adapter, shows the list and idles the main looper so layout runs before any
 * assertion, and scrollToEnd and list changes idle again for the same reason. Tests count calls to
 * the load-more listener and read the footer's state and text to check when a page is asked for.
 */
package com.zenravik.librlrecyclerview

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.recyclerview.loadmore.FooterState
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.LoadMoreState
import app.recyclerview.loadmore.UpdateType
import com.zenravik.librlrecyclerview.recycler_view.RLRecyclerView
import com.zenravik.librlrecyclerview.recycler_view.SimpleLoadMoreFooter
import com.zenravik.librlrecyclerview.recycler_view.base.BaseRecyclerAdapter
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RLRecyclerViewTest {
    /**
     * JUnit builds a new test instance per test, so each test gets its own activity and no views
     * carry over.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Each string is shown in a TextView 100 pixels high, so positions and scroll distances are
     * predictable.
     */
    private class TextAdapter : BaseRecyclerAdapter<String>() {
        override fun getItemViewTypeNew(position: Int) = 0
        override fun onCreateViewHolderNew(parent: ViewGroup, viewType: Int) =
            ContentViewHolder.FACTORY.fromView(TextView(parent.context).apply { height = 100 })
        override fun onBindViewHolderNew(holder: ContentViewHolder, position: Int) {
            (holder.contentView as TextView).text = listData[position]
        }
    }

    private fun items(count: Int) = (0 until count).map { "item $it" }

    private fun showList(adapter: TextAdapter): RLRecyclerView {
        val list = RLRecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()
        return list
    }

    /**
     * Jumps to the last adapter position, which is the footer once load more is on, then idles so
     * the scroll is handled.
     */
    private fun RLRecyclerView.scrollToEnd() {
        scrollToPosition(adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun loadMoreFiresOnceAtTheEndAndNotWhileLoading() {
        val adapter = TextAdapter().apply { updateList(ListUpdate(UpdateType.REFRESH_LIST, items(30))) }
        val list = showList(adapter)
        var loads = 0
        list.setOnLoadMoreListener { loads++ }
        list.setAutoLoadMoreEnable(true, 2)
        // With 30 rows of 100 pixels, a 10-pixel scroll from the top is far from the end, so
        // nothing is asked.
        list.scrollBy(0, 10)
        assertEquals("the top of the list asks for nothing", 0, loads)

        list.scrollToEnd()
        // Moving up and back down after the jump makes a scroll at the end reach the listener; the
        // count stays at 1 despite the extra scrolls.
        list.scrollBy(0, -50)
        list.scrollBy(0, 50)
        assertEquals(1, loads)
        assertEquals(LoadMoreState.START_LOAD_MORE, list.loadMoreFooter.getState())

        // the page arrives: the next end of the list asks again, the last page never does
        adapter.updateList(ListUpdate(UpdateType.INSERT_DATA, items(60)))
        // The state is set back to NORMAL, as after a finished page, before scrolling to the new
        // end.
        list.rlState = FooterState.NORMAL
        list.scrollToEnd()
        assertEquals(2, loads)
        // Once LOAD_MORE_LAST_PAGE is set, the same scroll up and down leaves the count at 2.
        list.setRLState(FooterState.LOAD_MORE_LAST_PAGE)
        list.scrollBy(0, -50)
        list.scrollBy(0, 50)
        assertEquals(2, loads)
    }

    @Test
    fun footerShowsLoadingErrorWithRetryAndNoMore() {
        val footer = SimpleLoadMoreFooter(activity)
        var loads = 0
        footer.onLoadMoreListener = com.zenravik.librlrecyclerview.loadmore.OnLoadMoreListener { loads++ }
        val res = activity.resources

        footer.markLoading()
        assertEquals(View.VISIBLE, footer.binding.progressBar.visibility)
        assertEquals(res.getString(R.string.load_more_loading), footer.binding.messageText.text.toString())
        // The first tap is made while loading, when a tap must not start a load.
        footer.binding.contentLayout.performClick()
        assertEquals("a tap while loading does nothing", 0, loads)

        footer.markError()
        assertEquals(View.GONE, footer.binding.progressBar.visibility)
        assertEquals(res.getString(R.string.load_more_error_click), footer.binding.messageText.text.toString())
        footer.binding.contentLayout.performClick()
        // A tap after an error counts one load and brings the spinner back.
        assertEquals("a tap after an error retries", 1, loads)
        assertEquals(View.VISIBLE, footer.binding.progressBar.visibility)

        footer.markLastPage()
        assertEquals(res.getString(R.string.load_more_no_more), footer.binding.messageText.text.toString())
        // On the last page a tap asks for nothing, so loads stays at 1.
        footer.binding.contentLayout.performClick()
        assertEquals(1, loads)
    }

    @Test
    fun headersShiftItemPositions() {
        val adapter = TextAdapter().apply { updateList(ListUpdate(UpdateType.REFRESH_LIST, items(3))) }
        adapter.addHeaderView(TextView(activity).apply { text = "head 1" })
        adapter.addHeaderView(TextView(activity).apply { text = "head 2" })
        val list = showList(adapter)
        // Enabling load more adds the footer row, the final 1 in the item count below.
        list.setAutoLoadMoreEnable(true, 0)
        shadowOf(Looper.getMainLooper()).idle()

        // 2 headers + 3 items + 1 footer = 6, so positions 0 and 1 are headers, 2 to 4 are items
        // at position minus 2, and 5 is the footer.
        assertEquals(2 + 3 + 1, adapter.itemCount)
        assertTrue(adapter.isHeaderViewPos(1))
        assertTrue(adapter.isFooterViewPos(5))
        val text = { position: Int -> (list.findViewHolderForAdapterPosition(position)!!.itemView as TextView).text.toString() }
        assertEquals("head 2", text(1))
        assertEquals("item 0", text(2))
        assertEquals("item 2", text(4))
        // The footer row holds the list's own loadMoreFooter view rather than a new one.
        assertTrue(list.findViewHolderForAdapterPosition(5)!!.itemView === list.loadMoreFooter)
    }

    @Test
    fun aHeaderAddedAfterTheLastWasRemovedShowsItsOwnView() {
        val adapter = TextAdapter().apply { updateList(ListUpdate(UpdateType.REFRESH_LIST, items(3))) }
        val old = TextView(activity).apply { text = "old head" }
        adapter.addHeaderView(old)
        // With no item animator, the header's removal takes effect without a running animation
        // before the next header is added.
        val list = showList(adapter).apply { itemAnimator = null }
        adapter.removeHeaderView(old)
        shadowOf(Looper.getMainLooper()).idle()
        adapter.addHeaderView(TextView(activity).apply { text = "new head" })
        shadowOf(Looper.getMainLooper()).idle()

        // Position 0 must show the new header's own view rather than one reused from the removed
        // header.
        assertEquals("new head", (list.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text.toString())
    }
}
