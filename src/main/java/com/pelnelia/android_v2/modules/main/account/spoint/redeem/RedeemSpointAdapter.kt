/*
 * Binds the rows of the redeem list, using one of three layouts chosen for the whole list rather
 * than per row. updateItems sets that layout type and then refreshes the data, and both view
 * creation and binding read the type. Types 0 and 1 show SpointReward rows, and any other type
 * shows GiftProductRedeemItemInfo rows. A row's button passes its model to onRedeemClickListener,
 * with the argument for the other kind left null.
 */
package com.pelnelia.android_v2.modules.main.account.spoint.redeem

import android.content.Context
import android.view.ViewGroup
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.SpointReward
import com.pelnelia.android_v2.modules.main.account.spoint.redeem.gift_product.GiftProductRedeemItemInfo
import com.zenravik.librlrecyclerview.recycler_view.base.BaseRecyclerAdapter
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import app.ui.binding.ButtonImageTextBinding2
import app.ui.binding.ConstraintActionBinding
import app.ui.binding.ConstraintButtonBinding
import app.image.ImageLoader2
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType

/**
 * The listener gets a SpointReward for types 0 and 1, or a GiftProductRedeemItemInfo for other
 * types, and never both.
 */
class RedeemSpointAdapter(
    private val context: Context,
    private val onRedeemClickListener: (SpointReward?, GiftProductRedeemItemInfo?) -> Unit
) :
    BaseRecyclerAdapter<Any>() {

    // All rows of the current page share one view type
    var itemType = 0
        private set

    /**
     * Position is ignored, so the list given to updateItems must hold only the model kind this
     * type expects, because binding casts each row without checking.
     */
    override fun getItemViewTypeNew(position: Int): Int {
        return itemType
    }

    override fun onBindViewHolderNew(holder: ContentViewHolder, position: Int) {
        when (getItemViewTypeNew(position)) {
            0 -> {
                val model = listData[position] as SpointReward
                val binding = ButtonImageTextBinding2.bind(holder.contentView)
                // Type 0 shows only the price, put into the format_coupon_price_each string, and
                // never the reward name or image.
                binding.titleText.text = String.format(context.getString(R.string.format_coupon_price_each), model.price)
                // Points and the per-offer label are joined by a space, so points 500 shows as
                // "500 " followed by the label text.
                binding.subtitleText.text = String.format("%s %s", model.points, context.getString(R.string.redeem_spoints_per_offer))
                // An inactive reward keeps its click listener, but the button is disabled, so a
                // tap does not fire it.
                binding.button.isEnabled = model.isActive
                binding.button.setOnClickListener { onRedeemClickListener.invoke(model, null) }
            }
            1 -> {
                val model = listData[position] as SpointReward
                val binding = ConstraintActionBinding.bind(holder.contentView)
                // Type 1 loads the reward's medium image into the icon, using the primary image
                // preset.
                ImageLoader2.getPrimaryPreset().forView(binding.icon).load(model.image.medium, binding.icon)
                // The name and price are joined with one space, so name "Voucher" and price "$5"
                // give "Voucher $5".
                binding.title.text = String.format("%s %s", model.name, model.price)
                binding.subtitle.text = String.format("%s %s", model.points, context.getString(R.string.redeem_spoints_per_offer))
                binding.actionButton.isEnabled = model.isActive
                binding.actionButton.setOnClickListener { onRedeemClickListener.invoke(model, null) }
            }
            else -> {
                // Any type other than 0 or 1 lands here, and this cast fails if the list holds
                // SpointReward objects.
                val model = listData[position] as GiftProductRedeemItemInfo
                val binding = ConstraintButtonBinding.bind(holder.contentView)
                ImageLoader2.getPrimaryPreset().forView(binding.image1).load(model.image, binding.image1)
                binding.text.text = model.productName
                binding.text2.text = String.format("%s %s", model.points, context.getString(R.string.redeem_spoints_per_offer))
                binding.button1.isEnabled = model.active
                // A null first argument marks this click as coming from a gift product.
                binding.button1.setOnClickListener { onRedeemClickListener.invoke(null, model) }
            }
        }
    }

    /**
     * The layout choice follows the same rule as binding: 0, 1 and then everything else, so the
     * two must change together.
     */
    override fun onCreateViewHolderNew(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return when (viewType) {
            0 -> ContentViewHolder.FACTORY.create(context, parent, R.layout.additional_button_image_text)
            1 -> ContentViewHolder.FACTORY.create(context, parent, R.layout.additional_constraint_action)
            else -> ContentViewHolder.FACTORY.create(context, parent, R.layout.additional_constraint_button)
        }
    }

    /**
     * itemType is set before the refresh so the new rows are created and bound with the matching
     * layout.
     */
    fun updateItems(type: Int, dateList: List<Any>) {
        itemType = type
        updateList(ListUpdate(UpdateType.REFRESH_LIST, dateList))
    }
}
