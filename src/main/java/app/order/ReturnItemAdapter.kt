/*
 * Shows an order's items as a vertical list of ReturnReplaceItemView rows, all using one view
 * type. setItems fills the base class's items with one entry per OrderItem. bindViewHolder fills
 * each view and makes only returnable items clickable, and a click opens the return input screen
 * for that item.
 */
package app.order

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.model.OrderItem
import com.pelnelia.android_v2.modules.order.order_return.list.ReturnReplaceItemView
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import app.navigation.IntentNavigator
import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem

class ReturnItemAdapter(viewType: Int) : BaseAdapterItem<List<OrderItem>>(viewType) {

    val spacing by lazy { computeSpacing() }

    override fun bindViewHolder(holder: ContentViewHolder, info: AdapterItem) {
        val context = holder.itemView.context
        val view = holder.itemView as ReturnReplaceItemView
        val item = info.itemData as OrderItem

        view.setData(item)

        if (item.canReturn) {
            view.setOnClickListener { onItemClick(context, item, it) }
        } else {
            // Clearing the listener stops a recycled view from keeping the click handler of a
            // returnable item it showed earlier.
            view.setOnClickListener(null)
        }
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val view = ReturnReplaceItemView(parent.context)
        return ContentViewHolder.FACTORY.fromView(view)
    }

    override fun getItemOffsets(view: View, viewType: Int, outRect: Rect) {
        // Adds a 2dp gap above every row, the first one included.
        outRect.top = spacing
    }

    fun setItems(info: List<OrderItem>) {
        // Replaces rather than appends, so calling it twice leaves only the second list.
        items.clear()

        info.map { item ->
            items.add(AdapterItem(item, viewType))
        }
    }

    companion object {
        private fun computeSpacing(): Int {
            return Tools.dp2px(MyApp.getAppContext(), 2f)
        }

        private fun onItemClick(context: Context, item: OrderItem, view: View) {
            val helper = IntentNavigator(context)
            helper.openProductReturnInput(item)
        }
    }

}
