/*
 * Header with two tabs, three price-filter slots and a load-failure panel. A click only reports a
 * requested change through OnFilterChangeListener and changes nothing itself. The owner confirms
 * the change by calling setIsBestSellersCheck or setting priceFilter, which restyles the tabs or
 * slots. The tab highlight is the filterBackground view, resized and moved under the checked tab
 * text, so the texts must already be laid out.
 */
package com.pelnelia.android_v2.modules.main.cart.add_item_to_free_ship.head

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.pelnelia.saleapp.R
import androidx.core.content.ContextCompat
import app.ui.binding.IncludedSectionsBinding
import app.ui.binding.ItemSlotBinding
import app.freeship.PriceFilter

class AddToFreeShipTopicFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding: IncludedSectionsBinding = IncludedSectionsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Starts true, so the first tab is highlighted after the first layout.
     */
    private var bestSellersChecked = true

    /**
     * The starting value goes straight into the backing field, so slot colors are set only on the
     * first assignment.
     */
    var priceFilter: PriceFilter = PriceFilter.TYPE_0_9
        set(filter) {
            field = filter
            for (i in 0..<binding.secondLayout.getChildCount()) {
                val slot = ItemSlotBinding.bind(binding.secondLayout.getChildAt(i))
                // Slot i counts as selected when the filter's position in PriceFilter.entries
                // equals i. The child order in secondLayout must therefore match the enum order.
                val selected = PriceFilter.entries.indexOf(filter) == i
                setTabTextColor(selected, slot.root)
            }
        }

    var listener: OnFilterChangeListener? = null

    init {
        // Labels only the first three entries, and each slot click below sends its matching entry.
        binding.firstSlot.root.setText(PriceFilter.entries[0].getDisplayText(context))
        binding.secondSlot.root.setText(PriceFilter.entries[1].getDisplayText(context))
        binding.thirdSlot.root.setText(PriceFilter.entries[2].getDisplayText(context))

        binding.firstText.setOnClickListener { v ->
            if (!bestSellersChecked) {
                listener?.let { it.onBestSellersChecked(true) }
            }
        }
        binding.secondText.setOnClickListener { v ->
            if (bestSellersChecked) {
                listener?.let { it.onBestSellersChecked(false) }
            }
        }
        binding.firstSlot.root.setOnClickListener { v ->
            if (priceFilter != PriceFilter.entries[0]) {
                listener?.let { it.onPriceFilterChanged(PriceFilter.entries[0]) }
            }
        }
        binding.secondSlot.root.setOnClickListener { v ->
            if (priceFilter != PriceFilter.entries[1]) {
                listener?.let { it.onPriceFilterChanged(PriceFilter.entries[1]) }
            }
        }
        binding.thirdSlot.root.setOnClickListener { v ->
            if (priceFilter != PriceFilter.entries[2]) {
                listener?.let { it.onPriceFilterChanged(PriceFilter.entries[2]) }
            }
        }
        // Deferred until after layout, when the text widths and positions that the highlight needs
        // are known.
        post { updateTabStyles() }
    }

    fun setIsBestSellersCheck(isBestSellersCheck: Boolean) {
        this.bestSellersChecked = isBestSellersCheck
        updateTabStyles()
    }

    fun hideLoadFailView() {
        binding.failLayout.setVisibility(GONE)
    }

    fun showLoadFailView() {
        binding.failLayout.setVisibility(VISIBLE)
        binding.failLayout.showLoadFailView()
    }

    fun setOnErrorButtonClickListener(onErrorButtonClickListener: OnClickListener) {
        binding.failLayout.setOnErrorButtonClickListener(onErrorButtonClickListener)
    }

    private fun updateTabStyles() {
        styleTab(bestSellersChecked, binding.firstText)
        styleTab(!bestSellersChecked, binding.secondText)
    }

    /**
     * Price slots turn white when selected and grey otherwise.
     */
    fun setTabTextColor(checked: Boolean, textView: TextView) {
        if (checked) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff))
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_a6a8ab))
        }
    }

    interface OnFilterChangeListener {
        fun onBestSellersChecked(isChecked: Boolean)

        fun onPriceFilterChanged(priceFilter: PriceFilter?)
    }

    private fun styleTab(checked: Boolean, textView: TextView) {
        if (checked) {
            val layoutParams = binding.filterBackground.getLayoutParams() as LayoutParams
            // The width covers the text plus the blur margin on both sides. For example, 200px of
            // text with a 45px radius gives 290px.
            layoutParams.width = textView.getMeasuredWidth() + binding.filterBackground.shaderRadius.toInt() * 2
            // The margin is set to the text's left position, which is measured relative to its
            // parent.
            layoutParams.leftMargin = textView.getLeft()
            binding.filterBackground.setLayoutParams(layoutParams)
        }

        // The checked tab text is red on the white background, and the unchecked one is white.
        if (checked) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_f01131))
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff))
        }
    }
}
