/*
 * Shows the daily bonus calendar as a horizontal RecyclerView backed by CalendarAdapter, with
 * extra edge margins on the first and last day and a scroll indicator decoration. Every
 * constructor builds the list, so the adapter and layout manager exist before any call.
 * bindCalendar replaces the adapter's days and then scrolls the chosen day to the center. Check-in
 * clicks are passed through to the adapter.
 */
package com.pelnelia.android_v2.modules.day_bonus

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.RecyclerListBinding

import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.day_bonus.model.DailyBonusInfo
import com.pelnelia.android_v2.modules.share.util.Tools

class DailyBonusCalendarView : RelativeLayout {

    lateinit var binding: RecyclerListBinding
    lateinit var adapter: CalendarAdapter
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Both margins are read from the application context on first use and reused for every later
     * offset calculation.
     */
    private val itemMarginEdgeLeft by lazy {
        Tools.getDimens(MyApp.getAppContext(), R.dimen.home_banner_margin_edge_left)
    }
    private val itemMarginEdgeRight by lazy {
        Tools.getDimens(MyApp.getAppContext(), R.dimen.home_banner_margin_edge_right)
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.view_recycler_list, this)
        binding = RecyclerListBinding.bind(this)

        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.list.layoutManager = layoutManager

        adapter = CalendarAdapter()
        binding.list.adapter = adapter

        // Extra margin before the first and after the last day
        binding.list.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildLayoutPosition(view)
                // A single-day calendar gets both edge margins on its one item; middle items keep
                // the zero offsets from super.
                if (position == 0) {
                    outRect.left = itemMarginEdgeLeft
                }
                if (position == adapter.getItemCount() - 1) {
                    outRect.right = itemMarginEdgeRight
                }
            }
        })
        binding.list.addItemDecoration(ScrollIndicatorDecoration())
    }

    /**
     * Replaces the whole item list instead of diffing it, so every bound cell shows the new
     * info.today and checked states.
     */
    fun bindCalendar(info: DailyBonusInfo, centerPosition: Int) {
        adapter.setCurrentDay(info.today)
        adapter.items.clear()
        adapter.items.addAll(info.calendar)
        adapter.notifyDataSetChanged()

        // Scrolls the given day to the horizontal center once laid out
        postDelayed({
            // The offset is half the view width minus half an item width. With width 1080 and item
            // width 200, the item's left edge sits at 440, which puts its center at 540.
            layoutManager.scrollToPositionWithOffset(
                centerPosition,
                measuredWidth / 2 - Tools.getDimens(
                    MyApp.getAppContext(),
                    R.dimen.daily_bonus_calendar_item_width
                ) / 2
            )
        }, 200L)

    }

    /**
     * The adapter is assigned in initView from every constructor, so this can be called right
     * after inflation.
     */
    fun setOnCheckInListener(listener: OnClickListener?) {
        adapter.setOnCheckInListener(listener)
    }
}
