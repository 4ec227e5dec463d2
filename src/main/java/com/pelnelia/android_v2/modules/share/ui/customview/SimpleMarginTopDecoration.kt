/*
 * Gives each ordinary item of a RecyclerView the same top offset, converted once from a dp value,
 * and skips the header and footer rows of an RLRecyclerAdapter; adapters of any other type give no
 * item an offset.
 */
package com.pelnelia.android_v2.modules.share.ui.customview

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.RLRecyclerAdapter

/**
 * 需要配合 RecyclerView 使用
 * (为 item 设置同样的 margin top)
 */
class SimpleMarginTopDecoration(val context: Context, top: Float) : RecyclerView.ItemDecoration() {

    private val marginTopPX = Tools.dp2px(context, top)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        if (parent.adapter != null) {
            val position = parent.getChildAdapterPosition(view)
            val baseAdapter = parent.adapter
            if (baseAdapter is RLRecyclerAdapter<*>) {
                // A view with no adapter position gets NO_POSITION here, so it keeps a zero
                // offset, as do header and footer rows.
                if (position != RecyclerView.NO_POSITION && !baseAdapter.isHeaderViewPos(position) && !baseAdapter.isFooterViewPos(position)) {
                    outRect.top = marginTopPX
                }
            }
        }
    }
}
