/*
 * Links scrolling between an outer list and an inner RecyclerView. scrollVerticallyBy lets the
 * inner list take upward scrolls first, and lets it take downward scrolls the outer list did not
 * fully consume. Until setRecyclerView supplies the inner list, all scrolling goes to the outer
 * list.
 */
package nestedscroll

import androidx.recyclerview.widget.RecyclerView

/**
 * 1. 滚动到顶部 [CartPopupHelper.Companion.resetToTop]
 * 2. 双RecyclerView联动滚动 [CartPopupHelper.scrollVerticallyBy]
 */
class CartPopupHelper {
    private var recyclerView: RecyclerView? = null

    companion object {
        fun resetToTop(parentList: RecyclerView, innerList: CartPopupListener) {
            //父布局内容不滚动
            parentList.stopScroll()
            //内容区回到顶部
            innerList.resetScroll()
            //父布局滚动到第一项
            parentList.smoothScrollToPosition(0)
        }
    }

    /**
     * Returns false without scrolling when no list is set or the list cannot move in dy's
     * direction.
     */
    fun tryScrollVertically(dy: Int): Boolean {
        val view = this.recyclerView
        if (view == null || !view.canScrollVertically(dy)) {
            return false
        }
        view.scrollBy(0, dy)
        return true
    }


    fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?,
        onSuperScrollVerticallyByListener: Function0<Int>
    ): Int {
        // 向上滚动时先交给目标列表处理
        if (dy < 0) {
            if (tryScrollVertically(dy)) {
                return dy
            }
        }
        // 父类实际消耗的滚动值
        val orginDy = onSuperScrollVerticallyByListener()
        // 父类未消耗完时交给目标列表处理
        if (orginDy < dy) {
            // The inner list scrolls by the full dy, not the remainder. For example, dy 30 with 12
            // consumed scrolls the inner list by 30 and returns 30.
            if (tryScrollVertically(dy)) {
                return dy
            }
        }
        return orginDy
    }

    fun setRecyclerView(list: RecyclerView?) {
        this.recyclerView = list
    }
}
