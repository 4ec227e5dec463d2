/*
 * Adapter base that shrinks and hides the footer while listData is empty and shows it at
 * wrap-content height otherwise. The check reruns after every updateList.
 */
package app.loadmore

import android.view.View
import android.view.ViewGroup
import app.recyclerview.loadmore.ListUpdate
import com.zenravik.librlrecyclerview.recycler_view.base.BaseRecyclerAdapter

abstract class AutoHideFootAdapter<T>:  BaseRecyclerAdapter<T>() {
    /**
     * If nothing is stored under the footer key when this runs, the check returns without changes.
     */
    init {
        updateFootViewVisibility()
    }

    fun updateFootViewVisibility() {
        // 1200000 is the key the footer view is stored under
        val footViewView = mFootViews.get(1200000)?:return
        if (listData.isEmpty()) {
            footViewView.layoutParams.height = 1
            footViewView.visibility = View.INVISIBLE
        } else {
            footViewView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            footViewView.visibility = View.VISIBLE
        }
    }

    override fun updateList(updateList: ListUpdate<T>) {
        // The visibility check runs after super, so it reads the updated listData.
        super.updateList(updateList)
        updateFootViewVisibility()
    }
}
