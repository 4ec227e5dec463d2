/*
 * Shows a four-column vertical grid of topic entrances that starts with eight empty placeholder
 * slots and swaps them for content items when data arrives. setData clears the adapter's items and
 * refills them from the list, or with placeholders again when the list is null, and then redraws.
 */
package com.pelnelia.android_v2.modules.main.home.item.topic_entrance

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.model.home.HomePageContent
import com.pelnelia.android_v2.modules.share.util.Tools
import app.home.adapter2.BannerAdapter

class TopicEntranceView : RecyclerView {

    private lateinit var topicEntranceAdapter: BannerAdapter

    constructor(context: Context) : super(context) {
        setupView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setupView()
    }

    private fun setupView() {
        // Nested scrolling is turned off below, so this grid, which wraps its content, scrolls
        // with its parent.
        layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        topicEntranceAdapter = BannerAdapter()

        addPlaceholderItems()
        adapter = topicEntranceAdapter
        isNestedScrollingEnabled = false

        val marginStart = Tools.dp2px(context, 5f)
        setPadding(marginStart, 0, marginStart, Tools.dp2px(context, 4f))
    }

    fun addPlaceholderItems() {
        // Eight null entries fill two rows of four; it appends without clearing, so calling it on
        // a filled list adds eight more.
        topicEntranceAdapter.items.addAll(listOf(null, null, null, null, null, null, null, null))
    }

    /**
     * An empty list is used as given and shows no items; only null brings the placeholders back.
     */
    fun setData(list: List<HomePageContent.ContentItem>?) {
        topicEntranceAdapter.items.clear()
        if (list == null) {
            addPlaceholderItems()
        } else {
            topicEntranceAdapter.items.addAll(list)
        }
        topicEntranceAdapter.notifyDataSetChanged()
    }
}
