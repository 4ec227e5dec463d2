/*
 * Shows a promotional free-gift entry in the cart as a rounded white card labelled with the
 * uppercased free-item string. setInfo fills the card with the gift's image, name and a quantity
 * badge, and tapping the card opens that product's detail page.
 */
package com.pelnelia.android_v2.modules.main.cart.module.product

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import app.navigation.IntentNavigator
import app.ui.binding.SummaryBinding

import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.CartItem

import java.util.Locale

import app.image.ImageLoader2

class CartPromotionGiftItemView : ConstraintLayout {
    private lateinit var binding: SummaryBinding

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        binding = SummaryBinding.inflate(LayoutInflater.from(context), this)
        binding.root.setBackgroundResource(R.drawable.single_radius_white_background)

        // Locale.ROOT keeps the uppercasing independent of the device language.
        binding.subtitleText.text = context.getString(R.string.free_item).uppercase(Locale.ROOT)
    }

    fun setInfo(itemInfo: CartItem) {
        ImageLoader2.getInstance().with(binding.iconImage).load(itemInfo.productImageUrl, binding.iconImage)
        binding.valueText.text = itemInfo.name

        // The badge appears only for more than one unit: quantity 3 shows ×3, while quantity 1
        // hides it.
        if (itemInfo.quantity > 1 ) {
            binding.titleText.setText(String.format("\u00d7%d", itemInfo.quantity))
            binding.titleText.setVisibility(VISIBLE)
        } else {
            binding.titleText.setVisibility(GONE)
        }

        // Each setInfo call replaces this listener, so a tap always targets the item bound last.
        binding.contentLayout.setOnClickListener {
            IntentNavigator(context).openProductDetail(itemInfo.standardProductId, itemInfo.productId)
        }
    }
}
