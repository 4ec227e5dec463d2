/*
 * Renders a mixed list of return/replace entries. ReturnReplaceTitleInfo objects become header
 * rows, and every other element becomes a ReturnReplaceItemView row. setItems tags each element
 * with titleType or viewType, and handlesType accepts both. createViewHolder and bindViewHolder
 * branch on that same type to build and fill the matching view. Tapping an item row opens the
 * return history for its order.
 */
package order.returns

import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.navigation.IntentNavigator
import app.ui.binding.DualTextBinding
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.order.order_return.list.ReturnReplaceItemView
import com.pelnelia.android_v2.modules.order.order_return.list.module.return_replace.ReturnReplaceItemInfo
import com.pelnelia.android_v2.modules.order.order_return.list.module.return_replace.ReturnReplaceTitleInfo
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

class ReturnReplaceAdapter(type: Int) : BaseAdapterItem<List<Any>>(type) {

    companion object {

        fun computeSmallSpacing(): Int {
            val context = MyApp.getContext()
            return Tools.dp2px(context, 2f)
        }

        fun computeLargeSpacing(): Int {
            val context = MyApp.getContext()
            return Tools.dp2px(context, 10f)
        }

        fun submitReplace(context: Context, info: ReturnReplaceItemInfo, v: View) {
            // The return id is converted with toInt before it is passed along with the order id.
            IntentNavigator(context).openReturnHistory(info.orderId,info.returnInfo.id.toInt())
        }
    }

    /**
     * Both spacings are converted from dp only once; the small one is 2dp (4px at density 2) and
     * the large one is 10dp (20px).
     */
    private val smallSpacing : Int by lazy { computeSmallSpacing() }

    private val largeSpacing : Int by lazy { computeLargeSpacing() }

    /**
     * 标题的view type
     */
    val titleType = type + 10000


    /**
     * Also claims titleType, so header rows are routed here too; the 10000 offset keeps it
     * distinct from the item type, e.g. type 3 gives 10003.
     */
    override fun handlesType(type: Int): Boolean {
        return super.handlesType(type) || type == titleType
    }

    override fun bindViewHolder(holder: ContentViewHolder, info: AdapterItem) {
        if (info.viewType == titleType){
            // The header uses the list_item_dual_text layout, and only its secondText is filled.
            val binding = DualTextBinding.bind(holder.contentView)
            val titleInfo = info.data as ReturnReplaceTitleInfo
            binding.secondText.text = titleInfo.title
        } else {
            val context = holder.itemView.context
            val view = holder.itemView as ReturnReplaceItemView
            val data = info.data as ReturnReplaceItemInfo
            view.setData(data.returnInfo)

            // The listener is set again on every bind, so a recycled view opens the entry
            // currently bound to it.
            view.setOnClickListener {
                submitReplace(context, data, it)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        if (viewType == titleType){
            return ContentViewHolder.FACTORY.create(parent.context, parent, R.layout.list_item_dual_text)
        } else {
            return ContentViewHolder.FACTORY.fromView(ReturnReplaceItemView(parent.context ))
        }
    }

    override fun getItemOffsets(child: View, pos: Int, outRect: Rect) {
        // Item rows get the small top gap and anything else, i.e. a header, gets the large one,
        // which separates sections more than items.
        outRect.top = if (child is ReturnReplaceItemView) smallSpacing else largeSpacing
    }

    /**
     * List order is kept, and non-title elements must be ReturnReplaceItemInfo, because
     * bindViewHolder casts them to that type.
     */
    fun setItems(list: List<Any>) {
        items.clear()
        list.forEach {
            if (it is ReturnReplaceTitleInfo){
                items.add(AdapterItem(it, titleType))
            } else {
                items.add(AdapterItem(it, viewType))
            }
        }
    }

}
