/*
 * Shows reorderable order items in a list. Each row is a ReOrderItemViewKT that gets its OrderItem
 * from listData by position, plus the shared add-to-cart listener held here.
 */
package com.pelnelia.android_v2.modules.order.reorder

import android.view.ViewGroup
import com.pelnelia.android_v2.model.OrderItem
import com.zenravik.librlrecyclerview.recycler_view.base.BaseContentAdapter
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

class ReOrderAdapter : BaseContentAdapter<OrderItem>() {
		private var onAddToCartListener: ReOrderItemViewKT.OnAddToCartListener? = null
		/**
		 * Every row uses the same layout, so the single view type 0 is enough.
		 */
		override fun getItemViewTypeNew(position: Int) = 0

		override fun onCreateViewHolderNew(parent: ViewGroup, viewType: Int): ContentViewHolder {
				return ContentViewHolder.FACTORY.fromView(
						ReOrderItemViewKT(
								parent.context
						)
				)
		}

		override fun onBindViewHolderNew(holder: ContentViewHolder, position: Int) {
				if (holder.contentView is ReOrderItemViewKT) {
						val reOrderItemView = holder.contentView as ReOrderItemViewKT
						// Rows are recycled, so the listener is reassigned on each bind. A
						// listener set after a row was bound only reaches that row at its next
						// bind.
						reOrderItemView.onAddToCartListener = onAddToCartListener
						reOrderItemView.setData(listData!![position])
				}
		}

		internal fun setOnAddToCartListener(onAddToCartListener: ReOrderItemViewKT.OnAddToCartListener) {
				this.onAddToCartListener = onAddToCartListener
		}
}
