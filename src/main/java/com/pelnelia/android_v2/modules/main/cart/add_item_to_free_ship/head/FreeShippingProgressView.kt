/*
 * Shows how close the cart is to free shipping, using a progress bar scaled 0–1000, an icon and
 * two texts, all filled from a CartInfo by setCartInfo. The title shows freeShippingValue. While
 * more shopping is needed, the bar shows subTotal as a share of that value and the subtitle shows
 * awayFromFreeShippingValue. Otherwise the bar is full and the subtitle says free shipping is
 * reached.
 */
package com.pelnelia.android_v2.modules.main.cart.add_item_to_free_ship.head

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelnelia.android_v2.modules.main.cart.model.CartInfo
import com.pelnelia.android_v2.modules.share.util.MoneyTools
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.saleapp.R
import app.ui.binding.ImageProgressRowBinding
import java.math.BigDecimal
import java.math.RoundingMode

class FreeShippingProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ImageProgressRowBinding

    init {
        this.binding = ImageProgressRowBinding.inflate(LayoutInflater.from(context), this)
        // The view fills the parent's width and wraps its content's height.
        setLayoutParams(ViewGroup.LayoutParams(-1, -2))
        setPadding(0, 0, 0, Tools.dp2px(context, 7.0f))
        // A max of 1000 gives progress in tenths of a percent.
        binding.progressBar.setMax(1000)
    }

    fun setCartInfo(cartInfo: CartInfo) {
        val numericLeftDifference = cartInfo.freeShippingValue
        val currentFreeShippingShoppingMoney = cartInfo.awayFromFreeShippingValue
        // With no value, the title is empty instead of showing a formatted amount.
        if (numericLeftDifference == null) {
            binding.titleText.setText("")
        } else {
            binding.titleText.setText(MoneyTools.getMoneyStr(numericLeftDifference, false))
        }
        // Both amounts must be present and nonzero. The check on freeShippingValue also keeps the
        // division below from dividing by zero.
        if (cartInfo.isNeedShopMoreForFreeShipping && currentFreeShippingShoppingMoney != null && currentFreeShippingShoppingMoney.compareTo(BigDecimal.ZERO) != 0 && numericLeftDifference != null && numericLeftDifference.compareTo(BigDecimal.ZERO) != 0) {
            // The ratio is kept to 2 decimals, rounded down, then multiplied by 1000, so the bar
            // moves in steps of 10. For example, subTotal 30 over 49 gives 0.61 and progress 610.
            setProgress(
                cartInfo.subTotal.divide(numericLeftDifference, 2, RoundingMode.DOWN)
                    .multiply(BigDecimal(1000)).toInt()
            )

            binding.subtitleText.setText(
                String.format(
                    getContext().getString(R.string.add_to_free_shipping),
                    MoneyTools.getMoneyStr(currentFreeShippingShoppingMoney, false)
                )
            )
        } else {
            setProgress(1000)
            binding.subtitleText.setText(R.string.already_free_shipping)
        }
    }

    fun setProgress(num: Int) {
        // finalNum only decides the icon. Any value at or above max shows the free-shipping icon,
        // and lower values show the car icon.
        val finalNum = if (num > binding.progressBar.getMax()) binding.progressBar.getMax() else num
        binding.progressBar.setProgress(num)
        if (finalNum == binding.progressBar.getMax()) {
            binding.imageView.setImageResource(R.drawable.icon_already_free_shipping)
        } else {
            binding.imageView.setImageResource(R.drawable.icon_car)
        }
    }
}
