/*
 * Renders one calendar cell per DailyBonusCalendarInfo in items, styling each cell as already
 * checked, checkable today, or inactive. The day that counts as today comes from setCurrentDay.
 * Only a cell whose day matches it and that is not yet checked forwards taps to the listener given
 * to setOnCheckInListener. Callers fill items directly and must notify the adapter themselves,
 * since neither setter triggers a rebind.
 */
package com.pelnelia.android_v2.modules.day_bonus

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.day_bonus.model.DailyBonusCalendarInfo
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

import androidx.core.content.ContextCompat

class CalendarAdapter : RecyclerView.Adapter<ContentViewHolder>() {

    /**
     * Starts empty on first access; the adapter only reads it, and its size is the item count.
     */
    val items: MutableList<DailyBonusCalendarInfo> by lazy { createItemList() }
    /**
     * Compared with each item's day during binding; a change shows only on rows bound afterwards.
     */
    private var currentDay: Int = 1

    private var checkInListener: View.OnClickListener? = null

    private fun onItemClick(view: View) {
        checkInListener?.onClick(view)
    }

    private fun createItemList(): ArrayList<DailyBonusCalendarInfo> {
        return ArrayList()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setCurrentDay(currentDay: Int) {
        this.currentDay = currentDay
    }

    fun setOnCheckInListener(listener: View.OnClickListener?) {
        this.checkInListener = listener
    }

    /**
     * Checked wins over current day. With currentDay 3, a day-3 item that is already checked gets
     * the current style and no click handler, while an unchecked day-3 item gets the checkable
     * style and the click handler.
     */
    override fun onBindViewHolder(holder: ContentViewHolder, i: Int) {
        val info = items.get(i)
        val context = holder.contentView.getContext()
        val dayOfWeekTextView = holder.findView<TextView>(R.id.dayOfWeek)
        val dayIndicator = holder.findView<TextView>(R.id.dayIndicator)
        val checkInIndicator = holder.findView<ImageView>(R.id.checkInIndicator)
        dayOfWeekTextView.text = info.weekday
        dayIndicator.text = "" + info.day
        // INVISIBLE rather than GONE keeps the cell layout the same whether or not the reward icon
        // is shown.
        checkInIndicator.visibility = if (info.rewardable) View.VISIBLE else View.INVISIBLE
        if (info.checked) {
            dayIndicator.setBackgroundResource(R.drawable.day_bg_current)
            dayIndicator.setTextColor(ContextCompat.getColor(context, R.color.textWhite))
            dayOfWeekTextView.setTextColor(ContextCompat.getColor(context, R.color.textDark))
            // Listeners are cleared in the non-clickable branches because holders are recycled and
            // would otherwise keep a handler from an earlier checkable row.
            holder.contentView.setOnClickListener(null)
        } else if (info.day == currentDay) {
            dayIndicator.setBackgroundResource(R.drawable.day_bg_checkable)
            dayIndicator.setTextColor(ContextCompat.getColor(context, R.color.textDark))
            dayOfWeekTextView.setTextColor(ContextCompat.getColor(context, R.color.textDark))
            holder.contentView.setOnClickListener { view: View -> this.onItemClick(view) }
        } else {
            dayIndicator.setBackgroundResource(R.drawable.day_bg_unchecked)
            dayIndicator.setTextColor(ContextCompat.getColor(context, R.color.textGray))
            dayOfWeekTextView.setTextColor(ContextCompat.getColor(context, R.color.textGray))
            holder.contentView.setOnClickListener(null)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ContentViewHolder {
        val context = viewGroup.getContext()
        // The view type is ignored, so every cell uses calendar_view_item.
        return ContentViewHolder.FACTORY.create(context, viewGroup, R.layout.calendar_view_item)
    }
}
