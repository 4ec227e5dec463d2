/*
 * Supplies the review rows of a list: every position reports view type 0, and each created holder
 * wraps a new ProductReviewItemView. Its helpful-button callback passes the review id to the
 * shared view model's sendThanks, and binding hands the review at that position in listData to the
 * row.
 */
package com.pelnelia.android_v2.modules.product.detail.review

import com.zenravik.librlrecyclerview.recycler_view.base.BaseRecyclerAdapter
import android.view.ViewGroup
import com.pelnelia.android_v2.model.Review
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

class ProductReviewAdapter(
    val viewModel: ProductReviewViewModel
) : BaseRecyclerAdapter<Review>() {
    override fun getItemViewTypeNew(position: Int): Int = 0

    override fun onCreateViewHolderNew(
        parent: ViewGroup,
        viewType: Int
    ): ContentViewHolder {
        val view = ProductReviewItemView(parent.context).apply {
            onReviewHelpfulBtnCheckListener = object : ProductReviewItemView.ReviewHelpfulListener {
                override fun onCheckChanged(reviewId: String, selected: Boolean) {
                    viewModel.sendThanks(reviewId)
                }
            }
        }
        return ContentViewHolder.FACTORY.create(view)
    }

    override fun onBindViewHolderNew(
        holder: ContentViewHolder,
        position: Int
    ) {
        val view = holder.contentView
        // Content views of any other type are left unbound.
        if (view is ProductReviewItemView) {
            view.setDataInfo(listData[position])
        }
    }
}
