/*
 * Adapts an OrderListFilterInfo to an expandable list with an order-status group and, only when
 * dataRange is non-empty, a date-range group. Group 0 maps to orderStatus and any other group maps
 * to dataRange, in counts, children and views alike. Each row view is inflated once and then
 * reused through a holder kept in its tag. A check icon and primary text colour mark chosen
 * options, and divider lines follow position and expansion. Assigning filterInfo redraws the whole
 * list.
 */
package order.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.order.list.filter.model.OrderListFilterInfo

class OrderListFilterAdapter : BaseExpandableListAdapter() {

    var filterInfo: OrderListFilterInfo = OrderListFilterInfo()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The !! turns a null entry into an exception instead of returning null.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return if (groupPosition == 0) {
            filterInfo.orderStatus[childPosition]
        } else {
            filterInfo.dataRange[childPosition]
        }!!
    }

    /**
     * Ids are plain positions that shift when filterInfo changes, matching hasStableIds returning
     * false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val holder: ChildViewHolder
        val view: View
        // A recycled view already carries its ChildViewHolder in tag, so findViewById runs only
        // when a view is first inflated.
        if (null == convertView) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.order_list_filter_leaf_layout, parent, false)
            holder = ChildViewHolder()
            holder.iv_filter_check = view.findViewById(R.id.check_icon)
            holder.tv_leaf_name = view.findViewById(R.id.leaf_name)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ChildViewHolder
        }

        val listData = when (groupPosition) {
            0 -> filterInfo.orderStatus
            else -> filterInfo.dataRange
        }
        holder.tv_leaf_name.text = listData[childPosition].title
        // Both branches set visibility and colour, because a reused view may still show the state
        // of the option it held before.
        if (listData[childPosition].isCheck) {
            holder.iv_filter_check.visibility = View.VISIBLE
            holder.tv_leaf_name.setTextColor(ContextCompat.getColor(parent.context, R.color.colorPrimary))
        } else {
            holder.iv_filter_check.visibility = View.GONE
            holder.tv_leaf_name.setTextColor(ContextCompat.getColor(parent.context, R.color.black))
        }

        return view
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return when (groupPosition) {
            0 -> filterInfo.orderStatus.size
            else -> filterInfo.dataRange.size
        }
    }

    override fun getGroup(groupPosition: Int): Any? {
        return groupPosition
    }

    /**
     * The date-range group and its header vanish when dataRange is empty; the order-status group
     * stays even with no options.
     */
    override fun getGroupCount(): Int {
        return if (filterInfo.dataRange.isEmpty()) {
            1
        } else {
            2
        }
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val holder: GroupViewHolder
        val view: View
        if (null == convertView) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.order_list_filter_group_layout, parent, false)
            holder = GroupViewHolder()
            holder.iv_category = view.findViewById(R.id.category_icon)
            holder.tv_category = view.findViewById(R.id.category_name)
            holder.v_bottom_line = view.findViewById(R.id.bottom_line)
            holder.v_top_line = view.findViewById(R.id.top_line)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as GroupViewHolder
        }
        holder.tv_category.text = if (groupPosition == 0) {
            parent.context.getString(R.string.order_status)
        } else {
            parent.context.getString(R.string.date_range)
        }
        // Up arrow when expanded, selection icon when collapsed.
        if (isExpanded) {
            holder.iv_category.setImageDrawable(ContextCompat.getDrawable(parent.context, R.drawable.activity_up))
        } else {
            holder.iv_category.setImageDrawable(ContextCompat.getDrawable(parent.context, R.drawable.common_select))
        }
        // Only the first group hides its top divider, so the list does not open with a line.
        if (groupPosition == 0) {
            holder.v_top_line.visibility = View.GONE
        } else {
            holder.v_top_line.visibility = View.VISIBLE
        }
        // The last group always closes with a bottom line, and an expanded group gets one above
        // its children. A collapsed inner group shows none and relies on the next group's top
        // line; with two collapsed groups, group 0 has no bottom line and group 1 has a top line.
        if (groupPosition == groupCount - 1) {
            holder.v_bottom_line.visibility = View.VISIBLE
        } else if (isExpanded) {
            holder.v_bottom_line.visibility = View.VISIBLE
        } else {
            holder.v_bottom_line.visibility = View.GONE
        }

        return view
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Every option is tappable; this adapter only reads isCheck and never changes it.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Caches the header's view lookups so a recycled header skips findViewById.
     */
    class GroupViewHolder {
        lateinit var iv_category: ImageView
        lateinit var tv_category: TextView
        lateinit var v_bottom_line: View
        lateinit var v_top_line: View
    }

    class ChildViewHolder {
        lateinit var iv_filter_check: ImageView
        lateinit var tv_leaf_name: TextView
    }
}
