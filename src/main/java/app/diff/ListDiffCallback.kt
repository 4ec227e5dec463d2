package app.diff

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import app.sparsearray.j_2

class ListDiffCallback(
    private val oldList:j_2<View>,
    private val newList:j_2<View>
):DiffUtil.Callback() {
    /**
     * Equality via ==. The same check also serves areItemsTheSame, so identity and content are
     * never told apart.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val obj1 = oldList.w(oldItemPosition)
        val obj2 = newList.w(newItemPosition)
        return obj1 == obj2
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areContentsTheSame(oldItemPosition, newItemPosition)
    }

    /**
     * Both sizes come from v() on each container.
     */
    override fun getNewListSize(): Int {
        return newList.v()
    }

    override fun getOldListSize(): Int {
        return oldList.v()
    }

}
