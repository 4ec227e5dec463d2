/*
 * Shows a vertical list of gift cart items, and the whole group stays hidden until setGiftInfo
 * receives a non-empty list. Each call clears the container and rebuilds one row per gift. Every
 * row is inflated from ConstraintBarrierBinding and filled with the gift's image, name and an
 * optional quantity label. Tapping a row opens that gift's product detail screen.
 */
package com.pelnelia.android_v2.modules.main.cart.module.gift

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.ImageLoader2
import app.navigation.IntentNavigator
import app.ui.binding.ConstraintBarrierBinding
import app.ui.binding.GroupedListBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.CartItem
import com.pelnelia.android_v2.modules.share.util.Tools

class RendaVioView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The group starts GONE, so only the 16dp top and bottom padding shows before any gifts are
     * set.
     */
    private val binding = GroupedListBinding.inflate(LayoutInflater.from(context), this).also {
        val px16f = Tools.dp2px(context, 16f)
        setPadding(0, px16f, 0, px16f)
        setBackgroundResource(R.drawable.containerFillBg_800)
        it.group.visibility = View.GONE
    }

    fun setGiftInfo(giftsList: List<CartItem>?) {
        // Old rows are removed first, so repeated calls do not stack duplicate rows.
        binding.listContainer.removeAllViews()

        // A null list and an empty list are treated the same: the group is hidden and no rows are
        // created.
        if (giftsList.isNullOrEmpty()) {
            binding.group.visibility = View.GONE
        } else {
            binding.group.visibility = View.VISIBLE

            giftsList.forEach { gift ->
                ConstraintBarrierBinding.inflate(LayoutInflater.from(context), null, false)
                        .also {
                            // The loader is tied to the root view rather than to each row, and it
                            // loads into the row's own image view.
                            ImageLoader2.getPrimaryPreset().forView(binding.root).load(gift.productImageUrl, it.image)

                            // A quantity of 3 shows "×3", while a quantity of 1 or less hides the
                            // label.
                            if (gift.quantity > 1) {
                                it.secondText.text = String.format("\u00d7%d", gift.quantity)
                                it.secondText.visibility = View.VISIBLE
                            } else {
                                it.secondText.visibility = View.GONE
                            }

                            it.firstText.text = gift.name
                            // Each click creates a new IntentNavigator and passes both the
                            // standard product id and the product id of that gift.
                            it.root.setOnClickListener { IntentNavigator(context).openProductDetail(gift.standardProductId, gift.productId) }

                            // Rows are inflated without a parent and attached here explicitly, in
                            // the order of the list.
                            binding.listContainer.addView(it.root)
                        }

            }
        }
    }

}
