/*
 * Shows price-filter items as ClearancePriceFilterItemView rows and keeps at most one of them
 * selected. A tap toggles the tapped item, clears every other item in listData, reports the result
 * to the listener set through setSelectionListener, and then redraws all rows.
 */
package app.pricefilter

import android.view.View
import android.view.ViewGroup
import com.pelnelia.android_v2.modules.activity_page.clearance.view.price_filter.ClearancePriceFilterItemView
import com.zenravik.librlrecyclerview.recycler_view.base.BaseAdapter
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

class PriceFilterAdapter : BaseAdapter<PriceFilterItem>() {

    private var selectionListener: ((ApiFormType?) -> Unit)? = null

    private fun handleItemClick(position: Int, view: View) {
        // Stays null unless the tapped item ends up selected. For example, with item 2 selected,
        // tapping item 2 again passes null, while tapping item 4 clears item 2 and passes item 4's
        // type.
        var selectedType: ApiFormType? = null
        for ((index, item) in listData.withIndex()) {
            if (index == position) {
                item.selected = !item.selected
                if (item.selected) {
                    selectedType = item.type
                }
            } else {
                item.selected = false
            }
        }
        // The listener runs after listData is updated but before the redraw.
        selectionListener?.invoke(selectedType)
        notifyDataSetChanged()
    }

    /**
     * There is a single view type, so every row is created the same way.
     */
    override fun getItemViewTypeNew(position: Int): Int {
        return 0
    }

    fun setSelectionListener(listener: (ApiFormType?) -> Unit) {
        selectionListener = listener
    }

    override fun onBindViewHolderNew(holder: ContentViewHolder, position: Int) {
        val priceFilterView = holder.contentView as ClearancePriceFilterItemView
        val priceFilterItem = listData[position]
        priceFilterView.apply {
            setType(priceFilterItem.type)
            setSelect(priceFilterItem.selected)
            // Each rebind replaces the click handler with one that captures the newly bound
            // position.
            setOnClickListener { view ->
                handleItemClick(position, view)
            }
        }
    }

    override fun onCreateViewHolderNew(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val itemView = ClearancePriceFilterItemView(parent.context)
        return ContentViewHolder.FACTORY.fromView(itemView)
    }
}
