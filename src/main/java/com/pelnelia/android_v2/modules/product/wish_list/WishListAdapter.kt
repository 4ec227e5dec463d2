/*
 * Shows a wish list as a grid in which date title rows (view type 0) span the full width and
 * product rows (view type 1) are BigProductListItemView cards. The view type comes from the class
 * of each listData element, and view creation, binding and span sizing all branch on that number.
 * Product cards send cart clicks to an outside listener and report remove clicks through
 * OnWishRemoveListener. They do not remove the row themselves.
 */
package com.pelnelia.android_v2.modules.product.wish_list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.MyFavoriteItemInfo
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.product.list.item.BigProductListItemView
import com.pelnelia.android_v2.modules.product.wish_list.model.MyFavoriteGroupTitleInfo
import com.pelnelia.android_v2.modules.share.util.IProductItemList
import com.pelnelia.android_v2.modules.share.util.TimeFormatUtils
import com.zenravik.librlrecyclerview.recycler_view.base.BaseRecyclerAdapter
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import app.ui.binding.LabelBinding2

class WishListAdapter : BaseRecyclerAdapter<Any>(), IProductItemList {

    // 列表项类型
    public override fun getItemViewTypeNew(position: Int): Int {
        // Any element that is not a MyFavoriteGroupTitleInfo, whatever its class, is treated as a
        // product row.
        return if (listData[position] is MyFavoriteGroupTitleInfo)
            0
        else
            1
    }

    /**
     * 移除收藏商品回调接口
     */
    interface OnWishRemoveListener {
        fun onWishRemove(productId: Int, wishId: Int, date: String)
    }

    private var removeListener: OnWishRemoveListener? = null
    
    fun setOnWishRemoveListener(l: OnWishRemoveListener?) {
        removeListener = l
    }

    public override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        val layoutManager = recyclerView.layoutManager
        if (layoutManager !is GridLayoutManager) return
        val spanSizeLookup = layoutManager.spanSizeLookup

        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Title rows take every span, so each date starts a new grid line.
                if (getItemViewType(position) == 0) return layoutManager.spanCount

                // With no earlier lookup, a product row takes one span; with spanCount 2, for
                // example, two products share a line.
                return spanSizeLookup?.getSpanSize(position) ?: 1
            }
        }
    }

    public override fun onBindViewHolderNew(holder: ContentViewHolder, position: Int) {
        when (getItemViewTypeNew(position)) {
            0 -> {
                val itemData = listData[position] as MyFavoriteGroupTitleInfo

                val binding = LabelBinding2.bind(holder.contentView)

                binding.labelText.text = TimeFormatUtils.stringTime3(TimeFormatUtils.ymdToDate(itemData.date))
            }
            1 -> {
                // The cast holds because onCreateViewHolderNew builds every type 1 holder from a
                // BigProductListItemView.
                val itemView = holder.contentView as BigProductListItemView
                val itemData = listData[position] as MyFavoriteItemInfo
                
                // The cart button gets whatever listener is set at bind time, so rows that are
                // already bound keep the old one until they are rebound.
                itemView.setData(itemData)
                
                // 显示加入购物车按钮
                itemView.setSecondImageAction(true, cartBtnClickListener)
                
                // 设置喜欢按钮不可点击
                itemView.wishListBtnEnable = false
                
                // 显示删除按钮
                itemView.setThirdImageAction(true) { _ ->
                    // 点击删除时回调
                    itemData.masterProduct?.let { masterProduct ->
                        val wishId = itemData.wishProduct.id.toInt()
                        // No callback fires when the master product or its id is null, so the
                        // remove button on such a row does nothing.
                        val date = itemData.wishProduct.date
                        masterProduct.id?.let { productId ->
                            removeListener?.onWishRemove(productId.toInt(), wishId, date)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared by every product row and read in onBindViewHolderNew.
     */
    private var cartBtnClickListener: BigProductListItemView.ProductClickListener? = null

    fun setOnCartBtnClickListener(l: BigProductListItemView.ProductClickListener?) {
        cartBtnClickListener = l
    }

    public override fun onCreateViewHolderNew(parent: ViewGroup, viewType: Int): ContentViewHolder {
        // Any view type other than 0 or 1 gets an empty plain View.
        return when (viewType) {
            0 -> {
                ContentViewHolder.FACTORY.create(
                    parent.context,
                    parent,
                    R.layout.module_product_recommendation_label
                )
            }
            1 -> {
                val context = parent.context

                val itemView = BigProductListItemView(context)
                itemView.outOfStockViewEnable = true
                ContentViewHolder.FACTORY.fromView(itemView)
            }
            else -> ContentViewHolder.FACTORY.fromView(View(parent.context))
        }
    }

    override fun refreshItem(spu: StandardProduct) {
        val position = listData.indexOf(spu)
        if (position == -1) return
        // listData indices exclude header rows, so headersCount shifts the index to the adapter
        // position; a product that is not in the list is ignored.
        notifyItemChanged(position + headersCount)
    }
    
    companion object
}
