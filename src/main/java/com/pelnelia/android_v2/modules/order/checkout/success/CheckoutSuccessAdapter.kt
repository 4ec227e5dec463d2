/*
 * Adapter for the recommended products grid, drawn as BigProductListItemView cards below the
 * header views. Every item uses one view type. refreshItem maps a product back to its adapter
 * position to redraw just that card after add-to-cart changes.
 */
package com.pelnelia.android_v2.modules.order.checkout.success

import android.view.ViewGroup
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.product.list.item.BigProductListItemView
import com.pelnelia.android_v2.modules.share.util.IProductItemList
import com.zenravik.librlrecyclerview.recycler_view.base.BaseRecyclerAdapter
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

/**
 * 下单成功页推荐列表适配器。
 */
class CheckoutSuccessAdapter : BaseRecyclerAdapter<StandardProduct>(), IProductItemList {

    private var addToCartClickListener: BigProductListItemView.ProductClickListener? = null

    override fun getItemViewTypeNew(position: Int): Int = 0

    override fun onBindViewHolderNew(holder: ContentViewHolder, position: Int) {
        // The cast holds because onCreateViewHolderNew only creates BigProductListItemView.
        val itemView = holder.contentView as BigProductListItemView
        // position indexes getListData directly, while refreshItem adds headersCount, so the two
        // use different position bases.
        itemView.setData(getListData()[position])
        // The listener may still be null if setAddToCartClickListener was not called before
        // binding.
        itemView.setSecondImageAction(true, addToCartClickListener)
    }

    override fun onCreateViewHolderNew(parent: ViewGroup, viewType: Int): ContentViewHolder =
        ContentViewHolder.FACTORY.fromView(BigProductListItemView(parent.context))

    /**
     * 局部刷新指定商品。
     */
    override fun refreshItem(spu: StandardProduct) {
        // indexOf matches by equals and finds only the first match. A product not in the list
        // gives -1, and nothing is redrawn.
        val index = getListData().indexOf(spu)
        if (index != -1) {
            // Headers come first in the adapter: with 1 header, data index 2 is adapter position
            // 3.
            notifyItemChanged(index + headersCount)
        }
    }

    fun setAddToCartClickListener(listener: BigProductListItemView.ProductClickListener?) {
        addToCartClickListener = listener
    }
}
