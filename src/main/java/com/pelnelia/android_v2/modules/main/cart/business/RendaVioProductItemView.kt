/*
 * Renders one cart gift-product row. The bound layout is inflated into this ConstraintLayout, and
 * setInfo fills the image, name, line total, optional price description, reduce point and
 * quantity. It also wires two taps: the remove button hands the item id to the owner through
 * onRemoveClick, and the top area opens product detail.
 */
package com.pelnelia.android_v2.modules.main.cart.business

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.navigation.IntentNavigator
import app.ui.binding.OrderDetailBinding3
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.main.cart.business.model.CartProductGiftInfo
import com.pelnelia.android_v2.modules.share.util.MoneyTools
import app.image.ImageLoader2
import java.math.BigDecimal

class RendaVioProductItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val binding = OrderDetailBinding3.inflate(LayoutInflater.from(context), this)

    /**
     * Read only when the button is tapped, so it can be set before or after setInfo; while null,
     * remove taps do nothing.
     */
    var onRemoveClick: ((cartItemId: Long) -> Unit)? = null

    init {
        // Item background resource
        binding.root.setBackgroundResource(R.color.section_card_background)
    }

    fun setInfo(itemInfo: CartProductGiftInfo) {
        ImageLoader2.getInstance().with(binding.imageThree)
            .load(itemInfo.productImageUrl, binding.imageThree)
        binding.thirdText.text = itemInfo.name
        // Line total is the unit price from getCartItemPrice times quantity, e.g. 2.50 × 3 = 7.50,
        // then formatted by getMoneyStr.
        binding.firstText.text = MoneyTools.getMoneyStr(
            MoneyTools.getCartItemPrice(itemInfo).multiply(BigDecimal(itemInfo.quantity)), true
        )
        // The let block yields Unit, never null, so run executes only when there is no
        // description; GONE leaves no empty gap.
        MoneyTools.getCartItemPriceDescText(itemInfo)?.let {
            binding.secondText.visibility = VISIBLE
            binding.secondText.text = it
        } ?: run {
            binding.secondText.visibility = GONE
        }
        binding.fifthText.text = itemInfo.reducePoint
        binding.fourthText.text = itemInfo.quantity.toString()
        // Listeners are replaced on every setInfo call, so a reused view acts on the last item
        // bound.
        binding.actionButton.setOnClickListener {
            onRemoveClick?.invoke(itemInfo.id)
        }
        binding.topLayout.setOnClickListener {
            IntentNavigator(context).openProductDetail(
                itemInfo.spuId.toInt(), itemInfo.productId.toInt()
            )
        }
    }
}
