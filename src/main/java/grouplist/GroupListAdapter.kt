/*
 * Backs the home group list, which mixes product cards, group titles and load-more buttons in one
 * list. Each row's view type comes from the runtime class of its data object. On attach to a
 * GridLayoutManager, the adapter installs a span lookup so titles and load-more rows take the full
 * width while products take one span. onCreateViewHolderNew and onBindViewHolderNew both branch on
 * the same type codes, and their view and data casts depend on those codes matching. refreshItem
 * rebinds a single product row.
 */
package grouplist

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.group2.ItemViewType
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.main.home.group_list.item.HomeGroupLoadMoreView
import com.pelnelia.android_v2.modules.main.home.group_list.item.HomeGroupTitleView
import com.pelnelia.android_v2.modules.main.home.group_list.model.HomeGroupLoadMoreInfo
import com.pelnelia.android_v2.modules.main.home.group_list.model.HomeGroupTitleInfo
import com.pelnelia.android_v2.modules.product.list.item.BigProductListItemView
import com.pelnelia.android_v2.modules.share.util.IProductItemList
import com.zenravik.librlrecyclerview.recycler_view.base.BaseRecyclerAdapter
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

class GroupListAdapter : BaseRecyclerAdapter<Any?>(), IProductItemList {
    /**
     * The listener is handed to product cards at bind time. Setting it later affects only cards
     * bound after the change.
     */
    private var addToCartClickListener: BigProductListItemView.ProductClickListener? = null

    override fun getItemViewTypeNew(position: Int): Int {
        // Null entries or objects of any other class fall through to UNKNOWN.
        val data: Any? = this.listData.get(position)
        if (data is StandardProduct) {
            return ItemViewType.PRODUCT_ITEM.code
        } else if (data is HomeGroupTitleInfo) {
            return ItemViewType.GROUP_TITLE.code
        } else if (data is HomeGroupLoadMoreInfo) {
            return ItemViewType.LOAD_MORE_BTN.code
        } else {
            return ItemViewType.UNKNOWN.code
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.getLayoutManager()
        if (layoutManager is GridLayoutManager) {
            val manager: GridLayoutManager = layoutManager
            // The existing lookup is kept so that unknown types still get its span size.
            val originalLookup = manager.getSpanSizeLookup()

            manager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val type = getItemViewType(position)
                    // With a span count of 2, a title or load-more row gets 2 and a product gets
                    // 1. Other types use the previous lookup's size, and the span count applies
                    // only when there was no previous lookup.
                    return if ((type == ItemViewType.GROUP_TITLE.code) or (type == ItemViewType.LOAD_MORE_BTN.code)) manager.getSpanCount() else if (type == ItemViewType.PRODUCT_ITEM.code) 1 else originalLookup?.getSpanSize(position)
                        ?: manager.getSpanCount() // fallback
                }
            })
        }
    }


    override fun onBindViewHolderNew(holder: ContentViewHolder, position: Int) {
        // The type is recomputed from the data, so the view cast below must match what
        // onCreateViewHolderNew built for that type.
        val type = getItemViewTypeNew(position)

        if (type == ItemViewType.LOAD_MORE_BTN.code) {
            val loadMoreView = holder.contentView as HomeGroupLoadMoreView
            loadMoreView.setDataInfo(this.listData.get(position) as HomeGroupLoadMoreInfo)
        } else if (type == ItemViewType.PRODUCT_ITEM.code) {
            val product = this.listData.get(position) as StandardProduct
            val productView = holder.contentView as BigProductListItemView
            productView.setData(product)
            // The second image action is enabled with whatever listener is current, which may be
            // null.
            productView.setSecondImageAction(true, addToCartClickListener)
        } else if (type == ItemViewType.GROUP_TITLE.code) {
            val view = holder.contentView as HomeGroupTitleView
            view.setText((this.listData.get(position) as HomeGroupTitleInfo).title)
        }
    }

    override fun onCreateViewHolderNew(parent: ViewGroup, viewType: Int): ContentViewHolder {
        if (viewType == ItemViewType.GROUP_TITLE.code) {
            return ContentViewHolder.FACTORY.fromView(HomeGroupTitleView(parent.getContext()))
        } else if (viewType == ItemViewType.LOAD_MORE_BTN.code) {
            return ContentViewHolder.FACTORY.fromView(HomeGroupLoadMoreView(parent.getContext()))
        } else if (viewType == ItemViewType.PRODUCT_ITEM.code) {
            return ContentViewHolder.FACTORY.fromView(BigProductListItemView(parent.getContext()))
        }

        // 未知类型使用占位视图
        val view = View(parent.getContext())
        // -1 is MATCH_PARENT width and 1 is a height of 1 px.
        view.setLayoutParams(RecyclerView.LayoutParams(-1, 1))
        return ContentViewHolder.FACTORY.fromView(view)
    }

    override fun refreshItem(spu: StandardProduct) {
        // indexOf uses equals and returns the first match; when nothing matches, no update is
        // sent.
        val position = listData.indexOf(spu)
        if (position != -1) {
            // headersCount converts the data index to an adapter position. For example, with 2
            // headers, data index 3 notifies position 5.
            notifyItemChanged(position + headersCount)
        }
    }

    fun setAddToCartClickListener(clickListener: BigProductListItemView.ProductClickListener?) {
        this.addToCartClickListener = clickListener
    }
}
