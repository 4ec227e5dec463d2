/*
 * A vertical GridLayoutManager whose scrolling runs through a CartPopupHelper. Each scroll request
 * hands the default grid scroll to the helper as a lambda, and the helper's return value is
 * reported as the distance consumed. The RecyclerView reaches the helper only through
 * attachToRecyclerView.
 */
package com.pelnelia.android_v2.modules.share.list

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import nestedscroll.CartPopupHelper

class MyNestedVerGridLayoutManager(context: Context,spanCount: Int,isReverseLayout: Boolean) : GridLayoutManager(context,spanCount,VERTICAL,isReverseLayout) {

    private val scrollHelper = CartPopupHelper()

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        scrollHelper.setRecyclerView(recyclerView)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        return scrollHelper.scrollVerticallyBy(dy, recycler, state) {
            super.scrollVerticallyBy(dy, recycler, state)
        }
    }
}
