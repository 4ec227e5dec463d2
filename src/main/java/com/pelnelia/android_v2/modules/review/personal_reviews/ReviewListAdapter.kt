/*
 * Renders each Review as a ReviewsWroteItemView, with a single view type for every row. The rows
 * come from listData, which the activity fills through updateList.
 */
package com.pelnelia.android_v2.modules.review.personal_reviews

import android.view.ViewGroup
import com.pelnelia.android_v2.model.Review
import com.zenravik.librlrecyclerview.recycler_view.base.BaseRLAdapter
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

class ReviewListAdapter : BaseRLAdapter<Review>() {

    override fun getItemViewTypeNew(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolderNew(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val view = ReviewsWroteItemView(parent.context)
        return ContentViewHolder.FACTORY.create(view)
    }

    override fun onBindViewHolderNew(holder: ContentViewHolder, position: Int) {
        // This cast holds because onCreateViewHolderNew builds every holder around a
        // ReviewsWroteItemView.
        val itemView = holder.contentView as ReviewsWroteItemView
        itemView.setData(listData[position])
    }
}
