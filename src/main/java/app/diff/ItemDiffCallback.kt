/*
 * Adapts two lists and a DiffContentComparator to DiffUtil.Callback. Both sizes come straight from
 * the lists. Each old/new position pair is looked up in its own list and handed to the comparator,
 * once for identity and once for content.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback<T>(
    private val oldList:List<T>,
    private val newList:List<T>,
    private var diffCallBack:DiffContentComparator<T>
):DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return diffCallBack.areItemTheSame(oldList[oldItemPosition], newList[newItemPosition])
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return diffCallBack.areContentTheSame(oldList[oldItemPosition], newList[newItemPosition])
    }
}
