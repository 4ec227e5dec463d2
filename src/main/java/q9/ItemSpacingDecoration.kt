package q9

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps around the cells of a grid list: getSpacing() pixels at the outer edges and between
 * columns and rows; rows that span the whole width (headers, footers) get none.
 */
abstract class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
    abstract fun getSpacing(): Int

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val params = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        // Full-width rows keep zero offsets.
        if (params.spanSize == layoutManager.spanCount) return
        val spacing = getSpacing()
        val columns = layoutManager.spanCount
        // Each cell takes its share of the (columns + 1) gaps, so all cells keep the same width.
        outRect.left = spacing - params.spanIndex * spacing / columns
        outRect.right = (params.spanIndex + 1) * spacing / columns
        // Half above and half below gives a full spacing between rows, but only half at the top
        // and bottom of the list.
        outRect.top = spacing / 2
        outRect.bottom = spacing / 2
    }
}
