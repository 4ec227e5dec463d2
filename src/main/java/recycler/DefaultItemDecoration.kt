package recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.modules.share.util.Tools

/**
 * The product waterfall's default spacing: in its two-column grid each product cell gets 5dp
 * around it and 10dp on the screen edge side; full-width rows (titles, load-more, empty) get none.
 */
class DefaultItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val params = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        if (params.spanSize == layoutManager.spanCount) return
        val small = Tools.dp2px(view.context, 5f)
        val large = Tools.dp2px(view.context, 10f)
        // This assumes two columns: any spanIndex other than 0 is treated as the right column.
        if (params.spanIndex == 0) {
            outRect.left = large
            outRect.right = small
        } else {
            outRect.left = small
            outRect.right = large
        }
        // 5dp above and 5dp below give 10dp between rows, the same as the 5 + 5 between columns
        // and the 10 at each edge.
        outRect.top = small
        outRect.bottom = small
    }
}
