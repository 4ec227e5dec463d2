/*
 * Binds each saved card to a row that shows its brand logo and name, a masked number ending in its
 * last four characters, the holder name, and labels for default and expired cards. Tapping the
 * title opens the card editor for that card. Tapping the subtitle asks for confirmation in a
 * dialog, then passes the card's id to the listener set through setOnCardSelectedListener. Each
 * new list from setCards replaces the whole data set.
 */
package com.pelnelia.android_v2.modules.main.account.user.credit_card

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import com.google.android.flexbox.FlexboxLayout
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.CreditCard
import com.pelnelia.android_v2.modules.main.account.user.address.address_book.ConfirmDialog
import com.pelnelia.android_v2.modules.order.checkout.view.form.label.AddressPaymentItemLabelView
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.BaseRecyclerAdapter
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import app.ui.binding.FlexboxInfoBinding
import app.navigation.IntentNavigator
import app.payment.CardBrand
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType

class CreditCardAdapter : BaseRecyclerAdapter<CreditCard>() {

    /**
     * Converted once from 5dp with the application context, so the value does not depend on any
     * single row's context.
     */
    private val itemPaddingPx by lazy { computeItemPadding() }

    var onCardSelected: ((cardId: Int) -> Unit)? = null

    private fun getItemPadding() = itemPaddingPx

    private fun computeItemPadding() = Tools.dp2px(MyApp.getContext(), 5f)

    private fun createLabelView(context: Context) = AddressPaymentItemLabelView(context).apply {
        layoutParams = FlexboxLayout.LayoutParams(
            FlexboxLayout.LayoutParams.WRAP_CONTENT,
            FlexboxLayout.LayoutParams.WRAP_CONTENT).apply {
            setMargins(
                getItemPadding(),
                getMarginVer(),
                getItemPadding(),
                getMarginVer())
        }
    }

    /**
     * Every card uses the same row layout, so there is only one view type.
     */
    override fun getItemViewTypeNew(item: Int) = 0

    override fun onCreateViewHolderNew(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val context = parent.context
        return ContentViewHolder.create(context, parent, R.layout.item_credit_card)
    }

    override fun onBindViewHolderNew(holder: ContentViewHolder, position: Int) {
        val card = getListData()[position] as CreditCard
        val binding = FlexboxInfoBinding.bind(holder.contentView)
        val context = holder.contentView.context

        val typeInfo = CardBrand.fromApiName(card.cardType)
        // A brand with no logo resource (0) makes the image INVISIBLE, which keeps its space in
        // the layout.
        if (typeInfo.squareLogo != 0) {
            binding.image.visibility = View.VISIBLE
            binding.image.setImageResource(typeInfo.squareLogo)
        } else {
            binding.image.visibility = View.INVISIBLE
        }
        val typeName = if (typeInfo.displayName != 0) {
            context.getString(typeInfo.displayName)
        } else {
            ""
        }
        // Builds the brand name, two spaces, four asterisks separated by spaces, two spaces, and
        // then the last four characters. For example, a 16-digit number is cut from index 12.
        val spanBuilder = SpannableStringBuilder(typeName)
        spanBuilder.append(String.format("  %s %s %s %s  ", "*", "*", "*", "*"))
        val number = card.number
        // Only the last four digits are shown; the asterisks are replaced by dot images
        val stringBuilder = spanBuilder.append(number.substring(card.number.length - 4))
        // The pattern passed is \*, the escaped form of a literal asterisk, so each asterisk is
        // matched and swapped for the dot drawable.
        binding.price.text = Tools.replaceStrWithImg(context, stringBuilder, "\\" + "*", R.drawable.ic_card_number_dot)

        // Rows are reused, so labels from the card bound earlier are cleared before new ones are
        // added. A card that is both default and expired gets both labels.
        binding.flexLayout.removeAllViews()
        binding.note.text = card.cardHoldName

        if (card.asDefault == true) {
            val label = createLabelView(context)
            label.setType(AddressPaymentItemLabelView.LabelType.DEFAULT)
            binding.flexLayout.addView(label)
        }
        if (card.isExpired) {
            val label = createLabelView(context)
            label.setType(AddressPaymentItemLabelView.LabelType.EXPIRED)
            binding.flexLayout.addView(label)
        }
        binding.title.setOnClickListener { onItemNamePartClick(context, card, it) }
        binding.subtitle.setOnClickListener { promptCardDeletion(context, card) }
    }

    private fun onItemNamePartClick(context: Context, card: CreditCard, view: View) {
        IntentNavigator(context).openEditCreditCardAccount(card)
    }

    fun setCards(cards: List<CreditCard>) {
        val update = ListUpdate(UpdateType.REFRESH_LIST, cards)
        updateList(update)
    }

    fun setOnCardSelectedListener(listener: (Int) -> Unit) {
        this.onCardSelected = listener
    }

    fun promptCardDeletion(context: Context, card: CreditCard) {
        val dialog = ConfirmDialog(context)
        val message = context.getString(R.string.card_delete_confirm)
        dialog.message = message
        dialog.onConfirm = { removeCard(card) }
        dialog.show()
    }

    fun removeCard(card: CreditCard) {
        // If no listener has been set, confirming the deletion does nothing.
        onCardSelected?.invoke(card.id)
    }
}
