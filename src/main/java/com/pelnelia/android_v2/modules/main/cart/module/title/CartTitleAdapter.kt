/*
 * Supplies one cart title row to a modular recycler list. setTitleInfo replaces the item list with
 * a single item wrapping the given info, and binding hands that info and the stored click listener
 * to a newly created CartTitleView.
 */
package com.pelnelia.android_v2.modules.main.cart.module.title

import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

class CartTitleAdapter(viewType: Int) : BaseAdapterItem<CartTitleView.CartTitleInfo>(viewType) {
    private var listener: CartTitleView.CartTitleClickListener? = null

    override fun bindViewHolder(holder: ContentViewHolder, obj: AdapterItem) {
        val data = obj.data as CartTitleView.CartTitleInfo
        val view = holder.contentView as CartTitleView
        view.setInfo(data)
        // The listener is copied on bind, so one set later with setClickListener reaches the view
        // only when the row is bound again.
        view.listener = listener
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return ContentViewHolder.FACTORY.fromView(CartTitleView(parent.context))
    }
    override fun getItemOffsets(v: View, position: Int, outRect: Rect) {
        // The title row keeps no extra offsets
    }

    fun setTitleInfo(info: CartTitleView.CartTitleInfo) {
        items.clear()
        val adapterItem = AdapterItem(info,viewType)
        items.add(adapterItem)
    }

    fun setClickListener(listener: CartTitleView.CartTitleClickListener?){
        this.listener = listener
    }
}
