/*
 * Binds each OrderItem to a WriteReviewListItemView with its price text and optional bonus text,
 * using one view type. Row taps and star-rating changes are both reported through one
 * ItemClickListener, with a null rating for a tap and the chosen star count for a rating.
 */
package com.pelnelia.android_v2.modules.review.list

import android.view.View
import android.view.ViewGroup
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.OrderItem
import com.pelnelia.android_v2.modules.share.util.MoneyTools
import com.zenravik.librlrecyclerview.recycler_view.base.BaseRLAdapter
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

class WriteReviewListAdapter : BaseRLAdapter<OrderItem>() {
    private var clickListener: ItemClickListener? = null
    override fun onCreateViewHolderNew(parent: ViewGroup, viewType: Int): ContentViewHolder  {
        val itemView = WriteReviewListItemView(parent.context)
        return ContentViewHolder.create(itemView)
    }

    override fun getItemViewTypeNew(position: Int): Int {
        return 0
    }

    /**
     * Listeners are set again on every bind, so a recycled view always reports the item bound
     * last.
     */
    override fun onBindViewHolderNew(holder: ContentViewHolder, position: Int) {
        val itemView = holder.contentView as WriteReviewListItemView
        val itemData = listData[position]
        val context = itemView.context
        val price = MoneyTools.getMoneyStrHasType(context, itemData.unitPrice, itemData.isUsedUsd)
        // Bonus text is only shown when the item grants review bonus points
        val bonus = itemData.reviewBonusPoints?.takeIf { it > 0 }?.run {
            String.format(context.getString(R.string.write_review_bouns_txt), itemData.reviewBonusPoints.toString())
        }
        itemView.bindItem(itemData, price, bonus)
        itemView.setOnClickListener { view -> dispatchClick(this, itemData, price, bonus, view) }
        itemView.setOnRatingChangeListener { starNum: Int ->
            dispatchRatingChange(
                itemView,
                this,
                itemData,
                price,
                bonus,
                starNum
            )
        }
    }

    fun setOnClickListener(clickListener: ItemClickListener?) {
        this.clickListener = clickListener
    }

    interface ItemClickListener {
        fun onWriteReview(rating: Float?, itemData: OrderItem, price: String, bonus: String?)
    }

    companion object {
        private fun dispatchClick(
            adapter: WriteReviewListAdapter,
            itemData: OrderItem,
            price: String,
            bonus: String?,
            view: View?
        ) {
            // Nothing happens when no listener has been set.
            adapter.clickListener?.onWriteReview(null, itemData, price, bonus)
        }

        private fun dispatchRatingChange(
            itemView: WriteReviewListItemView,
            adapter: WriteReviewListAdapter,
            itemData: OrderItem,
            price: String,
            bonus: String?,
            starNum: Int
        ) {
            // Stars are cleared before dispatching, so the row shows no rating when the user comes
            // back from the review screen.
            itemView.setStarNum(0f)
            adapter.clickListener?.onWriteReview(starNum.toFloat(), itemData, price, bonus)
        }
    }
}
