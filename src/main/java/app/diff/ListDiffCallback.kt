/*
 * DiffUtil callback over two SparseArrayCompat<View> containers, where positions are indices into
 * the values, not keys. Identity and content use the same test, equality of the two View values,
 * so any pair is either unchanged or treated as a different item.
 */
package app.diff

import android.view.View
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.DiffUtil

class ListDiffCallback(
    private val oldList:SparseArrayCompat<View>,
    private val newList:SparseArrayCompat<View>
):DiffUtil.Callback() {
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList.valueAt(oldItemPosition)
        val newItem = newList.valueAt(newItemPosition)
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areContentsTheSame(oldItemPosition, newItemPosition)
    }

    /**
     * Both sizes come from size() on each container.
     */
    override fun getNewListSize(): Int {
        return newList.size()
    }

    override fun getOldListSize(): Int {
        return oldList.size()
    }

}
