/*
 * Keeps a RecyclerView adapter's item list in step with incoming ListUpdate snapshots. applyUpdate
 * either replaces the list and redraws everything, or diffs the old list against the new one with
 * DiffUtil and the supplied comparator. It then swaps in the new list and sends the changes
 * through a callback that shifts each position past the adapter's headers.
 */
package app.recyclerview.loadmore

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.zenravik.librlrecyclerview.recycler_view.base.BaseRecyclerAdapter
import app.diff.DiffContentComparator
import app.diff.ItemDiffCallback

public class ListUpdater <T>(private val adapter: BaseRecyclerAdapter<T>, private val diffCallback: DiffContentComparator<T>){
    val items = mutableListOf<T>()

    /**
     * DiffUtil positions count only data items, and adding getHeadersCount turns them into adapter
     * positions; with 2 headers, an insert at 0 notifies position 2.
     */
    private val listUpdateCallback = object : ListUpdateCallback {
        override fun onMoved(fromPosition: Int, toPosition: Int) {
            adapter.notifyItemMoved(fromPosition + adapter.getHeadersCount(), toPosition + adapter.getHeadersCount())
        }

        override fun onInserted(position: Int, count: Int) {
            adapter.notifyItemRangeInserted(position + adapter.getHeadersCount(), count)
        }

        override fun onRemoved(position: Int, count: Int) {
            adapter.notifyItemRangeRemoved(position + adapter.getHeadersCount(), count)
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            adapter.notifyItemRangeChanged(position + adapter.getHeadersCount(), count, payload)
        }
    }

    interface ItemChangeListener<T>


    fun setItemChangeListener(listener: ItemChangeListener<T>?) {
        // The listener is not kept or used.
    }

    fun applyUpdate(updateList: ListUpdate<T>) {

        when (updateList.updateType) {
            UpdateType.REFRESH_LIST -> {
                items.clear()
                items.addAll(updateList.listData)
                adapter.notifyDataSetChanged()
            }
            UpdateType.INSERT_DATA,UpdateType.CHANGE_LIST -> {
                // The diff is calculated while items still holds the old contents, and the list is
                // swapped before dispatch so the adapter reads the new data when notified.
                val result = DiffUtil.calculateDiff(ItemDiffCallback(items, updateList.listData, diffCallback))
                items.clear()
                items.addAll(updateList.listData)
                result.dispatchUpdatesTo(listUpdateCallback)
            }
        }

    }
}
