/*
 * Combines a quantity stepper with selectable product variant groups. Every change to quantity,
 * whether from the plus/minus buttons or from typing, passes through its setter. The setter clamps
 * the value to the range 1..quantityLimit, notifies onQtyChangeListener and writes the result back
 * to the edit text with the text watcher detached. bindProductInfo shows the limit and inventory
 * labels and stores the limit that the setter uses. setVariantData rebuilds one group per variant
 * type, laid out as wrapping tags or as a horizontal scroller depending on flexBoxLayout, which
 * must be set before that call.
 */
package com.pelnelia.android_v2.modules.product.detail.module.options

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.EditItemBinding
import app.ui.binding.FlexTagsBinding

class ProductOptionQtyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Out-of-range values are clamped only once a limit is known: with limit 5, 0 becomes 1 and 8
     * becomes 5. With no limit, a value below 1 returns early and leaves the field, the listener
     * and the text untouched.
     */
    var quantity: Int = 1
        set(value) {
            if (isValidQuantity(value)) {
                field = value
            } else {
                val quantityLimitLocal = quantityLimit ?: return
                if (value < 1) {
                    field = 1
                } else if (value > quantityLimitLocal) {
                    field = quantityLimitLocal
                }
            }

            // Called on every assignment, even when the stored value does not change, for example
            // 8 clamped to an existing 5.
            onQtyChangeListener?.invoke(field)

            // The watcher is detached so that setText does not re-enter this setter; the cursor is
            // then moved to the end of the rewritten number.
            binding.editText.removeTextChangedListener(quantityWatcher)
            binding.editText.setText("$field")
            binding.editText.setSelection(binding.editText.text.length)
            binding.editText.addTextChangedListener(quantityWatcher)

        }

    /**
     * Valid means 1 through quantityLimit inclusive, with no upper bound while the limit is null:
     * with limit 5, 5 passes and 6 fails.
     */
    fun isValidQuantity(value: Int): Boolean {
        if (value < 1) {
            return false
        }
        if (quantityLimit != null) {
            val quantityLimitLocal = quantityLimit ?: return false
            if (value > quantityLimitLocal) {
                return false
            }
        }
        return true
    }

    fun bindProductInfo(product: StandardProduct) {
        // A product without master data leaves the labels, variant views and limit exactly as they
        // were.
        val productData = product.masterProduct ?: return

        if (productData.quantityLimitedString.isNullOrEmpty().not()) {
            binding.txtLabel.visibility = View.VISIBLE
            binding.txtLabel.text = productData.quantityLimitedString
        } else {
            binding.txtLabel.visibility = View.GONE
        }

        if (productData.displayInventory.isNullOrEmpty().not()) {
            binding.txtError.visibility = View.VISIBLE
            binding.txtError.text = productData.displayInventory
        } else {
            binding.txtError.visibility = View.GONE
        }

        // 重新校正SKU
        refreshVariantSelectViews()

        // The new limit applies from the next quantity assignment onward; the value already shown
        // is not re-clamped here.
        quantityLimit = productData.quantityLimited
    }

    private var quantityLimit: Int? = null

    private val binding = EditItemBinding.inflate(LayoutInflater.from(context), this)

    // 卡片变体
    private val variantSelectViewList: MutableList<VariantSelectRelativeLayout> = createVariantSelectViewList()

    private val scrollVariantItemMarginLeft: Int by lazy { getTitleMarginPx(context) }
    private val variantItemMarginHor: Int by lazy { getGroupMarginPx(context) }
    private val variantItemMarginVer: Int by lazy { getItemMarginSmallPx(context) }
    private val variantGroupMarginTop by lazy { getGroupPaddingPx(context) }
    /**
     * Read only while setVariantData builds views, so changing it affects only later rebuilds.
     */
    private var flexBoxLayout = true // true 为换行排列，false 为横向滑动

    /**
     * Receives the stored, already clamped quantity, not the raw value that was typed or
     * requested.
     */
    var onQtyChangeListener: ((Int) -> Unit)? = null
    var onVariantSelectListener: VariantSelectRelativeLayout.OnSelectListener? = null

    fun setFlexBoxLayout(flexBoxLayout: Boolean) {
        this.flexBoxLayout = flexBoxLayout
    }

    private val quantityWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        override fun afterTextChanged(s: Editable) {
            try {
                // Typed text goes through the setter, so "12" with a limit of 5 is rewritten to 5.
                quantity = binding.editText.text.toString().toInt()
            } catch (ex: NumberFormatException) {
                // Empty text, non-digits, or a number too large for Int all throw here and reset
                // the quantity to 1.
                quantity = 1
            }

        }
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block must stay
     * after binding, quantityLimit and quantityWatcher. Its setText("1") fires the watcher, which
     * goes through the quantity setter.
     */
    init {
        binding.imgRightSymbol.setOnClickListener {
            // Both buttons go through the setter, so stepping past either end is clamped once a
            // limit is set.
            quantity -= 1
        }
        binding.imgLeftSymbol.setOnClickListener {
            quantity += 1
        }
        binding.editText.addTextChangedListener(quantityWatcher)
        binding.editText.setText("1")
    }

    fun setVariantData(product: StandardProduct) {
        // Clearing both the container and the tracking list keeps refreshVariantSelectViews from
        // touching views of an earlier product.
        binding.linearLayoutEditRow2.removeAllViews()
        variantSelectViewList.clear()

        var variantGroupCount = 0
        // Without a display option no groups are built, and the container ends up hidden below.
        if (product.variantDisplayOption != null) {
            for ((typeIndex, variantType) in product.variantTypes.withIndex()) {
                val variantTypeLayoutBinding = FlexTagsBinding.inflate(LayoutInflater.from(this@ProductOptionQtyView.context), null, false)
                if (typeIndex != 0) {
                    // Only groups after the first get top padding, which spaces groups apart
                    // without a leading gap.
                    variantTypeLayoutBinding.root.setPadding(0, variantGroupMarginTop, 0, 0)
                }

                val rowView: ViewGroup
                // Wrapping mode adds values to the tag container; scrolling mode adds them to the
                // panel inside the horizontal scroll view.
                if (flexBoxLayout) {
                    variantTypeLayoutBinding.tagContainer.visibility = View.VISIBLE
                    variantTypeLayoutBinding.scrollView.visibility = View.GONE
                    rowView = variantTypeLayoutBinding.tagContainer
                } else {
                    variantTypeLayoutBinding.tagContainer.visibility = View.GONE
                    variantTypeLayoutBinding.scrollView.visibility = View.VISIBLE
                    rowView = variantTypeLayoutBinding.leftPanel
                }

                variantTypeLayoutBinding.moreText.text = String.format("%s:", variantType.name)
                var selectedView: VariantSelectRelativeLayout? = null
                for ((valueIndex, variantValue) in variantType.variantValues.withIndex()) {
                    val variantView = VariantSelectRelativeLayout(this@ProductOptionQtyView.context)
                    variantView.bind((product.variantDisplayOption ?: "text"), variantValue)
                    variantView.setOnSelectListener { selectView ->
                        updateVariantSelection(this@ProductOptionQtyView, variantTypeLayoutBinding, selectView)
                    }
                    // If several values are marked selected, the last one wins for both the title
                    // and the scroll target.
                    if (variantValue.isSelect) {
                        variantTypeLayoutBinding.titleText.text = variantValue.name ?: ""
                        selectedView = variantView
                    }

                    // Counts values across all types, not groups: two types with three values each
                    // give 6.
                    variantGroupCount += 1

                    val variantLayoutParams = variantView.layoutParams as ViewGroup.MarginLayoutParams
                    if (flexBoxLayout) {
                        // Wrapping tags get 6dp on each side and 4dp above and below; scrolled
                        // items get 12dp only to the left of every item after the first.
                        variantLayoutParams.setMargins(variantItemMarginHor, variantItemMarginVer, variantItemMarginHor, variantItemMarginVer)
                    } else {
                        variantLayoutParams.setMargins(if (valueIndex == 0) 0 else scrollVariantItemMarginLeft, variantItemMarginVer, 0, variantItemMarginVer)
                    }

                    variantSelectViewList.add(variantView)
                    rowView.addView(variantView)
                }
                if (selectedView != null && variantTypeLayoutBinding.scrollView.visibility == View.VISIBLE) {
                    // Posting defers the scroll until after layout, when the selected view's left
                    // edge is known; before layout it would still be 0.
                    variantTypeLayoutBinding.scrollView.post {
                        scrollToSelectedVariant(variantTypeLayoutBinding, selectedView)
                    }
                }
                binding.linearLayoutEditRow2.addView(variantTypeLayoutBinding.root)
            }
        }

        // Shown only when at least one group exists and there is more than one value in total, so
        // a single type with a single value stays hidden.
        if ((binding.linearLayoutEditRow2.childCount > 0) && (variantGroupCount > 1)) {
            binding.linearLayoutEditRow2.visibility = View.VISIBLE
        } else {
            binding.linearLayoutEditRow2.visibility = View.GONE
        }
    }

    fun refreshVariantSelectViews() {
        for (variantSelectView in variantSelectViewList) {
            variantSelectView.refreshState()
        }
    }

    companion object {
        private fun createVariantSelectViewList(): MutableList<VariantSelectRelativeLayout> = mutableListOf()
        private fun getTitleMarginPx(context: Context) = Tools.dp2px(context, 12f)
        private fun getGroupPaddingPx(context: Context) = Tools.dp2px(context, 20f)
        private fun getGroupMarginPx(context: Context) = Tools.dp2px(context, 6f)
        private fun getItemMarginSmallPx(context: Context) = Tools.dp2px(context, 4f)
        private fun updateVariantSelection(view: ProductOptionQtyView, variantTypeLayoutBinding: FlexTagsBinding, selectView: VariantSelectRelativeLayout) {
            // The outer listener is told first; the title then shows the value's name only if the
            // view reports itself selected, otherwise it is cleared.
            view.onVariantSelectListener?.onSelected(selectView)

            val data = selectView.variantData
            variantTypeLayoutBinding.titleText.text = if (data.isSelect) {
                selectView.variantData.name ?: ""
            } else {
                ""
            }
        }
        private fun scrollToSelectedVariant(variantTypeLayoutBinding: FlexTagsBinding, selectedView: VariantSelectRelativeLayout) {
            // The scroll view scrolls so that the selected value's left edge aligns with its own
            // left edge.
            variantTypeLayoutBinding.scrollView.scrollTo(selectedView.left, 0)
        }
    }
}
