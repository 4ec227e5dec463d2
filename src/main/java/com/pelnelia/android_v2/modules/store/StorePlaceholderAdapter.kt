/*
 * Supplies a RecyclerView adapter that ignores its String items. Each holder wraps a new plain
 * View with no content and binding does nothing. Every position reports view type 0, so only the
 * item count shapes the list.
 */
package com.pelnelia.android_v2.modules.store

import android.view.View
import android.view.ViewGroup
import com.zenravik.librlrecyclerview.recycler_view.base.BaseRecyclerAdapter
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

// Every item is rendered as an empty placeholder view.
class StorePlaceholderAdapter : BaseRecyclerAdapter<String>() {
  override fun onCreateViewHolderNew(parent: ViewGroup, viewType: Int): ContentViewHolder {
    return ContentViewHolder.FACTORY.create(View(parent.context))
  }

  override fun onBindViewHolderNew(holder: ContentViewHolder, position: Int) {

  }

  override fun getItemViewTypeNew(position: Int): Int {
    return 0
  }

}
