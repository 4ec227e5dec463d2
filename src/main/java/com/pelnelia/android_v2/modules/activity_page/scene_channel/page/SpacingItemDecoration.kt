/*
 * Adds grid spacing around rows by view type. Brand cards get side gaps that mirror by column,
 * plus top and bottom gaps, and banner and load-more rows get only a top gap. Any
 * SceneChannelGroupView gets a larger top gap that overrides the type rule. Each dp size is
 * converted to pixels once, on first use.
 */
package com.pelnelia.android_v2.modules.activity_page.scene_channel.page

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.group.SceneChannelGroupView
import com.pelnelia.android_v2.modules.share.util.Tools

class SpacingItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * Lazy, so each conversion reads the app context only on the first offset query that needs it.
     */
    private val columnSpacingLazy by lazy { columnSpacingPx() }
    private val groupSpacingLazy by lazy { groupSpacingPx() }
    private val itemSpacingLazy by lazy { smallSpacingPx() }
    private val sceneGroupSpacingLazy by lazy { sceneGroupSpacingPx() }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The base call zeroes outRect, so any side not set below stays 0.
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.adapter != null) {
            val viewHolder = parent.getChildViewHolder(view)
            // Assumes a GridLayoutManager; other layout params make this cast throw.
            val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams

            when(viewHolder.itemViewType) {
                2 -> {
                    val columnSpacing = getColumnSpacing()
                    val itemSpacing = getItemSpacing()

                    // With two columns, span 0 gets 10dp left and 6dp right and span 1 gets 6dp
                    // left and 10dp right, so both outer edges are 10dp and the middle gap is
                    // 12dp.
                    if (layoutParams.spanIndex % 2 == 0) {
                        outRect.left = columnSpacing
                        outRect.right = itemSpacing
                    } else {
                        outRect.left = itemSpacing
                        outRect.right = columnSpacing
                    }

                    outRect.top = itemSpacing
                    outRect.bottom = itemSpacing
                }
                1 -> {
                    val groupSpacing = getGroupSpacing()
                    outRect.top = groupSpacing
                }
                3 -> {
                    val itemSpacing = getItemSpacing()
                    outRect.top = itemSpacing
                }
            }

            // Checked after the type rules, so a group view's 15dp top replaces any top set above.
            if (view is SceneChannelGroupView) {
                outRect.top = getSceneGroupSpacing()
            }
        }
    }

    fun getItemSpacing() = itemSpacingLazy

    fun getColumnSpacing() = columnSpacingLazy

    fun getGroupSpacing() = groupSpacingLazy

    fun getSceneGroupSpacing() = sceneGroupSpacingLazy

    private fun smallSpacingPx(): Int {
        return Tools.dp2px(MyApp.getAppContext(), 6f)
    }

    private fun columnSpacingPx(): Int {
        return Tools.dp2px(MyApp.getAppContext(), 10f)
    }

    private fun groupSpacingPx(): Int {
        return Tools.dp2px(MyApp.getAppContext(), 10f)
    }

    private fun sceneGroupSpacingPx(): Int {
        return Tools.dp2px(MyApp.getAppContext(), 15f)
    }
}
