/*
 * Sets spacing around home list rows, giving group views a fixed top gap and letting HomeAdapter's
 * modules set the rest.
 */
package com.pelnelia.android_v2.modules.main.home

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.modules.main.home.group_list.HomeGroupView
import com.pelnelia.android_v2.modules.share.util.Tools

internal class HomeItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val innerSpacing: Int = Tools.dp2px(context, 2.5f)
    private val outerSpacing: Int = Tools.dp2px(context, 10f)
    /**
     * Derived as 10 dp minus the 2.5 dp inner spacing, for example 20 − 5 = 15 px where 1 dp is 2
     * px.
     */
    private val innerGap: Int = Tools.dp2px(context, 10f) - innerSpacing
    private val groupTopOffset: Int = Tools.dp2px(context, 10f)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Assumes the list's adapter is a HomeAdapter; the cast throws otherwise.
        val adapter = parent.adapter as HomeAdapter
        // Group views get a fixed 10 dp top offset. All other rows are passed by their view type
        // to HomeAdapter.applyItemOffsets.
        if (view is HomeGroupView) {
            outRect.top = groupTopOffset
        } else {
            val holder = parent.getChildViewHolder(view)
            val itemPosition = holder.itemViewType
            adapter.applyItemOffsets(view, itemPosition, outRect)
        }
    }
}
