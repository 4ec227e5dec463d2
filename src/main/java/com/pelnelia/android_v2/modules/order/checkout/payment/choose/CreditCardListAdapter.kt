/*
 * Holds a mixed list for choosing a payment, where CreditCard items appear as card views and Int
 * items (1 or 2) appear as radio options. Selection is kept in selectedCard and selectedType, and
 * type 0 means a card is chosen. selectCard and selectType keep these two values consistent and
 * report each change to listener. updateData matches the previous selection against an incoming
 * list before it refreshes the rows.
 */
package com.pelnelia.android_v2.modules.order.checkout.payment.choose

import android.view.View
import android.view.ViewGroup
import app.ui.binding.RadioOptionBinding2
import app.ui.binding.RadioOptionBinding3
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.CreditCard
import com.pelnelia.android_v2.modules.order.checkout.payment.choose.view.PaymentCreditCardItemView
import com.zenravik.librlrecyclerview.recycler_view.base.BaseRecyclerAdapter
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType

class CreditCardListAdapter :
    BaseRecyclerAdapter<Any>() {

    companion object {
    }

    interface OnCardSelectedListener {
        fun onSelected(card: CreditCard?, type: Int)
    }

    var listener: OnCardSelectedListener? = null

    var selectedCard: CreditCard? = null
        private set
    var selectedType = -1
        private set
    /**
     * An id to select on the next updateData when no card is selected yet; it is read once and
     * then cleared.
     */
    var pendingId: Int? = null

    fun updateData(listData: List<Any>) {
        // The current card's id takes priority over pendingId. With an empty list the selection
        // stays as it is.
        val targetId = selectedCard?.id ?: pendingId
        pendingId = null
        if (!listData.isEmpty()) {
            if (targetId == null) {
                selectType(-1)
            } else {
                // If the selected id is 7 and the new list is [card 5, card 9, 1, 2], no card
                // matches, so card 5 is selected with type 0. If the first item is not a card,
                // selectCard(null) clears the card.
                val firstCard = listData[0] as? CreditCard
                val targetCard = findCardById(targetId, listData)
                // Runs before updateList, so the lookup is given the incoming list.
                selectCard(targetCard ?: firstCard)
            }
        }
        updateList(ListUpdate(UpdateType.REFRESH_LIST, listData))
    }

    // 信用卡条目类型为 0，其余条目本身就是类型值（1 或 2）
    override fun getItemViewTypeNew(position: Int): Int {
        // Any item that is not a CreditCard must be an Int, or the cast fails.
        return if (listData[position] is CreditCard) 0
               else listData[position] as Int
    }

    override fun onCreateViewHolderNew(
        parent: ViewGroup,
        itemType: Int
    ): ContentViewHolder {
        // Every type other than 0 and 1 gets the radio_option_2 layout.
        return when (itemType) {
            0 -> ContentViewHolder.FACTORY.fromView(PaymentCreditCardItemView(parent.context))
            1 -> ContentViewHolder.FACTORY.create(parent.context, parent, R.layout.radio_option_3)
            else -> ContentViewHolder.FACTORY.create(parent.context, parent, R.layout.radio_option_2)
        }
    }

    override fun onBindViewHolderNew(holder: ContentViewHolder, position: Int) {
        val type = getItemViewTypeNew(position)
        when (type) {
            0 -> {
                val card = listData[position] as CreditCard
                (holder.contentView as PaymentCreditCardItemView).apply {
                    bindCard(card, selectedCard?.id == card.id)
                    setOnClickListener {
                        selectCard(card)
                        // The whole list is redrawn so that the previously selected row loses its
                        // highlight.
                        notifyDataSetChanged()
                    }
                }
            }
            1 -> {
                with(RadioOptionBinding3.bind(holder.contentView)) {
                    // A checked option gets the pink background and an unchecked one gets white.
                    radioButton.isChecked = selectedType == 1
                    root.setBackgroundResource(
                        if (radioButton.isChecked) R.drawable.fill_pink else R.drawable.fill_white
                    )
                    root.setOnClickListener {
                        selectType(1)
                        notifyDataSetChanged()
                    }
                }
            }
            2 -> {
                with(RadioOptionBinding2.bind(holder.contentView)) {
                    radioButton.isChecked = selectedType == 2
                    root.setBackgroundResource(
                        if (radioButton.isChecked) R.drawable.fill_pink else R.drawable.fill_white
                    )
                    root.setOnClickListener {
                        selectType(2)
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    fun findCardById(id: Int, items: List<Any>): CreditCard? {
        for (item in items) {
            if (item is CreditCard && id == item.id) {
                return item
            }
        }
        return null
    }

    /**
     * A non-null card first sets type 0 through selectType, so the listener is called twice: once
     * with the old card and type 0, then again with the new card.
     */
    fun selectCard(card: CreditCard?) {
        if (card != null) {
            selectType(0)
        }
        selectedCard = card
        listener?.onSelected(selectedCard, selectedType)
    }

    fun selectType(type: Int) {
        // Any non-card type drops pendingId and the card, which fires the listener with a null
        // card before the new type is stored and reported again; selectType(0) leaves the card
        // untouched.
        if (type != 0) {
            pendingId = null
            selectCard(null)
        }
        selectedType = type
        listener?.onSelected(selectedCard, selectedType)
    }
}
