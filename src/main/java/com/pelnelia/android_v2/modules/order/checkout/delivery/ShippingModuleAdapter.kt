/*
 * Lists shipping modules as selectable radio cards, with an optional note header at the top.
 * listData mixes element types: the Int 0 marks the header, view type 0, and each ShippingModule
 * is a card, view type 1. setModules and setShowHeader both rebuild the list through refreshList.
 * refreshList also moves selectedId to the first module when the current id matches none. A card
 * click sets selectedId and redraws, so only that card is checked and outlined in red.
 */
package com.pelnelia.android_v2.modules.order.checkout.delivery

import android.text.Html
import android.view.View
import android.view.ViewGroup
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.ShippingModule
import com.pelnelia.android_v2.modules.share.util.MoneyTools
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import com.zenravik.librlrecyclerview.recycler_view.base.BaseRecyclerAdapter
import app.ui.binding.RadioOptionItemBinding
import app.ui.binding.SingleTextBinding2
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType
import java.math.BigDecimal

/**
 * shippingModuleId seeds selectedId; it may match no module, for example -1, until refreshList
 * resets it.
 */
class ShippingModuleAdapter(shippingModuleId: Int) : BaseRecyclerAdapter<Any>() {

    /**
     * Source list for listData, which refreshList rebuilds from it; replace its contents through
     * setModules.
     */
    val modules: MutableList<ShippingModule> by lazy { createModuleList() }
    private var showHeader = false

    /**
     * Changed only by refreshList and by a card click, so callers read the choice from here.
     */
    var selectedId = shippingModuleId
        private set

    override fun getItemViewTypeNew(position: Int): Int {
        // The type is chosen by class, not by value, so any Int is treated as the header.
        return if (listData[position] is Int) {
            0
        } else {
            1
        }
    }

    private fun createModuleList() = arrayListOf<ShippingModule>()

    fun refreshList() {
        val moduleList = arrayListOf<Any>()
        if (showHeader) {
            moduleList.add(0)
        }
        moduleList.addAll(modules)

        // An empty list keeps the old selectedId. For example, selectedId -1 with module ids 7 and
        // 9 becomes 7, while selectedId 9 stays 9.
        if (modules.isNotEmpty()) {
            // If selected Id is invalid, use the first one
            val validSelectedId = modules.any { it.id == selectedId }
            if (!validSelectedId) {
                selectedId = modules[0].id
            }
        }

        notifyDataSetChanged()
        updateList(ListUpdate(UpdateType.CHANGE_LIST, moduleList))
    }

    fun setModules(newModules: List<ShippingModule>) {
        modules.clear()
        modules.addAll(newModules)
        refreshList()
    }

    fun setShowHeader(showHeader: Boolean) {
        this.showHeader = showHeader
        refreshList()
    }

    override fun onCreateViewHolderNew(parent: ViewGroup, viewType: Int): ContentViewHolder {
        if (viewType == 0) {
            val holder =
                ContentViewHolder.FACTORY.create(parent.context, parent, R.layout.single_text_2)
            val b = SingleTextBinding2.bind(holder.contentView)
            // The header text is set once, when the holder is created, because onBindViewHolderNew
            // does nothing for type 0; flag 0 is the legacy HTML mode.
            b.root.text = Html.fromHtml(Tools.getString(R.string.note_text), 0)

            return holder
        }

        return ContentViewHolder.FACTORY.create(parent.context, parent, R.layout.radio_option_item)
    }

    /**
     * The whole list is redrawn so the card selected before is unchecked too; no callback leaves
     * the adapter.
     */
    private fun onModuleClick(module: ShippingModule, sender: View) {
        selectedId = module.id
        notifyDataSetChanged()
    }

    override fun onBindViewHolderNew(holder: ContentViewHolder, position: Int) {
        val viewType = getItemViewTypeNew(position)
        if (viewType == 1) {
            val b = RadioOptionItemBinding.bind(holder.contentView)

            val context = holder.contentView.context

            val module = listData[position] as ShippingModule
            b.subtitleText.text = module.name ?: ""
            b.detailText.text = module.eta ?: ""

            //0.00显示为free
            val price = if (module.price > BigDecimal.ZERO) {
                MoneyTools.getMoneyStr(module.price)
            } else {
                context.getString(R.string.free_shipping)
            }
            b.titleText.text = price

            //已选择的模块
            b.radioButton.isChecked = module.id == selectedId

            b.root.setBackgroundResource(
                if (b.radioButton.isChecked) {
                    R.drawable.card_bg_red_stroke
                } else {
                    R.drawable.card_bg_without_stroke
                }
            )

            // Set on every bind, so the listener holds the module now bound at this position.
            b.root.setOnClickListener { sender -> onModuleClick(module, sender) }
        }
    }

    companion object
}
