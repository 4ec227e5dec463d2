/*
 * Every position reports view type 0, binding does nothing, and each holder wraps a new empty View
 * built from the parent's context, so the rows carry no content of their own.
 */
package com.pelnelia.android_v2.modules.activity_page.new_arrival

import android.view.View
import android.view.ViewGroup
import com.zenravik.librlrecyclerview.recycler_view.base.BaseRecyclerAdapter
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

class NewArrivalAdapter : BaseRecyclerAdapter<Any?>() {
    override fun getItemViewTypeNew(position: Int): Int {
        return 0
    }

    override fun onBindViewHolderNew(holder: ContentViewHolder, position: Int) {

    }

    override fun onCreateViewHolderNew(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return ContentViewHolder.FACTORY.create(View(parent.context))
    }
}
