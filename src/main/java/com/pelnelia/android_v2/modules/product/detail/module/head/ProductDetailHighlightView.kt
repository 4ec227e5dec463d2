/*
 * Fills a product header block from a StandardProduct: an image, competitive-factor label,
 * highlight bullets, a note row, ship time and warranty. setDataInfo drives it: it sets the image,
 * calls setHighlightData, then sets the ship-time and warranty rows, and last decides whether the
 * whole view is shown, judged from the visibility of the child views set earlier. setHighlightData
 * must run before that final check because it decides the visibility of valueText and thirdRow.
 * Every constructor inflates the layout and binds it, so binding is ready before any data call.
 */
package com.pelnelia.android_v2.modules.product.detail.module.head

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.StandardProduct
import app.ui.binding.MenuItemBinding
import app.image.ImageLoader2

class ProductDetailHighlightView : LinearLayout {
    lateinit var binding: MenuItemBinding

    constructor(context: Context) : super(context) {
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateLayout()
    }

    private fun setHighlightData(product: StandardProduct) {
        val hasFactors = !TextUtils.isEmpty(product.competitiveFactors)
        if (hasFactors) {
            binding.labelText.visibility = View.VISIBLE
            binding.labelText.text = product.competitiveFactors
        } else {
            binding.labelText.visibility = View.GONE
        }

        // Clearing first keeps repeated calls from stacking duplicate bullets.
        binding.firstRow.removeAllViews()
        val productHighlights = product.productHighlights
        if (productHighlights.isNullOrEmpty()) {
            binding.firstRow.visibility = View.GONE
        } else {
            for (i in 0 until productHighlights.size) {
                // One bullet row per highlight string, in list order, each written into the row's
                // text1 view.
                val bullet = inflate(context, R.layout.item_highlight, null)
                val textView = bullet.findViewById<TextView>(R.id.text1)
                textView.text = productHighlights[i]
                binding.firstRow.addView(bullet)
            }
            binding.firstRow.visibility = View.VISIBLE
        }
        // The note row appears when either the label or the bullets are shown, e.g. no factors but
        // two highlights still shows it.
        if (binding.labelText.visibility == View.GONE && binding.firstRow.visibility == View.GONE) {
            binding.valueText.visibility = View.GONE
            binding.thirdRow.visibility = View.GONE
        } else {
            binding.valueText.setText(R.string.product_unit_note)
            binding.valueText.visibility = View.VISIBLE
            binding.thirdRow.visibility = View.VISIBLE
        }
    }

    private fun inflateLayout() {
        inflate(context, R.layout.menu_item, this)
        // The binding is taken from this view after the layout has been inflated into it, so its
        // fields point at the children just added.
        binding = MenuItemBinding.bind(this)
        orientation = VERTICAL
    }

    fun setDataInfo(standardProduct: StandardProduct) {
        // Without a master product the method returns before touching any view, leaving whatever
        // the previous call displayed.
        val masterProduct = standardProduct.masterProduct ?: return

        val featuredPicture = standardProduct.featuredPicture
        if (featuredPicture != null && featuredPicture.image != null) {
            ImageLoader2.getInstance()
                .with(binding.icon)
                .load(featuredPicture.image, binding.icon)
            binding.icon.visibility = View.VISIBLE
        } else {
            binding.icon.visibility = View.GONE
        }

        setHighlightData(standardProduct)

        if (masterProduct.shipTime.isNullOrEmpty()) {
            binding.secondRow.visibility = View.GONE
        } else {
            binding.secondRow.visibility = View.VISIBLE
            binding.hintText.text = masterProduct.shipTime
        }

        if (!TextUtils.isEmpty(masterProduct.warranty)) {
            binding.fifthRow.visibility = View.VISIBLE
            binding.extraText.text = masterProduct.warranty
        } else {
            binding.fifthRow.visibility = View.GONE
        }

        // The fourth row is shown if ship time or warranty is shown, and hidden only when both are
        // gone.
        binding.fourthRow.visibility =
            if (binding.fifthRow.visibility == View.VISIBLE || binding.secondRow.visibility == View.VISIBLE) View.VISIBLE else View.GONE

        // The label and bullets are not checked here, because valueText and thirdRow are hidden
        // exactly when both of those are hidden; so the view disappears only when there is no
        // image, no factors, no highlights, no ship time and no warranty.
        visibility = if (binding.icon.visibility == View.GONE &&
            binding.valueText.visibility == View.GONE &&
            binding.thirdRow.visibility == View.GONE &&
            binding.fourthRow.visibility == View.GONE
        )
            View.GONE
        else
            View.VISIBLE
    }
}
