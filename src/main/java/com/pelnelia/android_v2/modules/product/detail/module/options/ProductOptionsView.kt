/*
 * Lays out one product option row and fills it from a product's master product: image, selling
 * price, optional tax text, a struck-through former price with discount and sale end, an optional
 * plus price, plus the quantity and special-offer child views. bindProduct sets taxShown and fills
 * two tax text views; onMeasure then picks which one stays visible on each measure pass. Variant
 * selections from the quantity view go to the view model, and by default a tap on the close image
 * or the row hides the row. Every constructor runs initViews first, so binding exists before any
 * setter that uses it.
 */
package com.pelnelia.android_v2.modules.product.detail.module.options

import android.content.Context
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.product.detail.ProductDetailViewModel
import com.pelnelia.android_v2.modules.share.util.MoneyTools
import com.pelnelia.android_v2.modules.share.util.TimeFormatUtils
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.ProductOptionItemBinding
import app.navigation.IntentNavigator
import app.image.ImageLoader2
import app.spans.SpanBuilder
import java.text.ParseException

class ProductOptionsView : RelativeLayout {
    private lateinit var binding: ProductOptionItemBinding
    var optionVisibleChangeListener: OptionVisibleChangeListener?
        get() = null
        set(value) {}
    var viewModel: ProductDetailViewModel? = null

    /**
     * The setter attaches the listener to both the close image and the whole row, so a new value
     * replaces both click targets at once.
     */
    var onCloseListener: View.OnClickListener? = null
        set(value) {
            field = value
            binding.imageView.setOnClickListener(value)
            this.setOnClickListener(value)
        }
    /**
     * The setter passes the listener into the quantity view, because that is where selections
     * start.
     */
    var onVariantSelectListener: VariantSelectRelativeLayout.OnSelectListener? = null
        set(value) {
            field = value
            binding.qtyView.onVariantSelectListener = field
        }
    fun getQty() = binding.qtyView.quantity
    /**
     * These pixel sizes come from 27, 19 and 5 dp in initViews, converted with the device density.
     */
    var largeIconPx: Int = 0
    var smallIconPx: Int = 0
    var smallMarginPx = 0
    /**
     * bindProduct sets this to true only when tax text exists; onMeasure reads it to choose
     * between the inline and the own-line tax view.
     */
    var taxShown = false

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attributeSet: AttributeSet?): super(context, attributeSet) {
        initViews()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defAttrStyle: Int) : super(context, attributeSet, defAttrStyle) {
        initViews()
    }

    private fun initViews() {
        // inflate adds the layout as child 0, and bind depends on that; binding has to be set
        // before the onCloseListener assignment below, because its setter uses binding.
        View.inflate(context, R.layout.product_option_item, this)
        binding = ProductOptionItemBinding.bind(getChildAt(0))

        gravity = Gravity.BOTTOM

        largeIconPx = Tools.dp2px(context, 27f)
        smallIconPx = Tools.dp2px(context, 19f)
        smallMarginPx = Tools.dp2px(context, 5f)

        // The default close action hides the row; going through the property also wires it to the
        // close image.
        this.onCloseListener = View.OnClickListener { _ ->
            this.visibility = GONE
        }
        // No listener has been set yet during construction, so the default is installed and sends
        // selections to onVariantSelected.
        if (onVariantSelectListener == null) {
            onVariantSelectListener = VariantSelectRelativeLayout.OnSelectListener { view: VariantSelectRelativeLayout ->
                this.onVariantSelected(view)
            }
            binding.qtyView.onVariantSelectListener = this.onVariantSelectListener
        }
        // Both tax views open the same tip dialog when tapped.
        binding.shippingText.setOnClickListener { view: View ->
            this.showUnavailableDialog(view)
        }
        binding.noteText.setOnClickListener { view: View ->
            this.showSoldOutDialog(view)
        }

    }
    fun bindProduct(product: StandardProduct) {
        // With no master product nothing is rebound, so the row keeps whatever it showed before.
        val masterProduct = product.masterProduct ?: return

        ImageLoader2.getInstance().with(this).load(masterProduct.image.medium, binding.badgeView)

        val price = MoneyTools.getSellingPrice(masterProduct)
        binding.originalPriceText.text = MoneyTools.getMoneyStr(price)
        val ehfText = MoneyTools.getEhfText(context, masterProduct)
        // shippingText starts INVISIBLE rather than GONE, so it still takes space in layout and
        // gets a line count for onMeasure. A trailing space keeps the text apart from the image
        // appended after it.
        if (ehfText != null) {
            taxShown = true
            binding.shippingText.visibility = View.INVISIBLE
            binding.shippingText.text = String.format("%s ", ehfText)
            SpanBuilder.appendImage(context, binding.shippingText, R.drawable.radio)

            binding.noteText.visibility = GONE
            binding.noteText.text = String.format("%s ", ehfText)
            SpanBuilder.appendImage(context, binding.noteText, R.drawable.radio)
        } else {
            taxShown = false
            binding.shippingText.visibility = GONE
            binding.noteText.visibility = View.GONE
        }
        val formerPrice = MoneyTools.getFormerPrice(masterProduct)
        // The former price shows only when it is strictly greater than the selling price; for
        // example, a former price equal to the price hides the name, price layout and stock views.
        if (formerPrice != null && formerPrice.compareTo(price) > 0) {
            binding.nameText.visibility = View.VISIBLE
            binding.nameText.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            binding.nameText.text = MoneyTools.getMoneyStr(formerPrice)
            val discount = MoneyTools.getDiscount(formerPrice, price)
            binding.stockText.text = String.format(context.getString(R.string.precent_off), "$discount")
            binding.stockText.visibility = View.VISIBLE
            // If the sale end time fails to parse, or formats to an empty string, the discount
            // text and price layout are hidden while the struck-through price stays.
            try {
                val endDate = TimeFormatUtils.apiStrTimeToDate(masterProduct.onSaleEndAt)
                val endTime = TimeFormatUtils.stringTime6(endDate)
                if (endTime.isEmpty()) {
                    binding.discountText.visibility = GONE
                    binding.priceLayout.visibility = GONE
                } else {
                    binding.discountText.text = String.format("%s %s",
                            context.getString(R.string.txt_product_with_discount), endTime)
                    binding.discountText.visibility = View.VISIBLE
                    binding.priceLayout.visibility = View.VISIBLE
                }
            } catch (e: ParseException) {
                e.printStackTrace()
                binding.discountText.visibility = GONE
                binding.priceLayout.visibility = GONE
            }
        } else {
            binding.nameText.visibility = GONE
            binding.priceLayout.visibility = GONE
            binding.stockText.visibility = GONE
        }
        // With no plus price the whole right layout is hidden; otherwise it shows the formatted
        // amount.
        if (masterProduct.plusPrice == null) {
            binding.rightLayout.visibility = GONE
        } else {
            binding.rightLayout.visibility = View.VISIBLE
            binding.brandText.text = MoneyTools.getMoneyStr(masterProduct.plusPrice!!)
        }
        binding.qtyView.bindProductInfo(product)
        binding.specialOfferView.setSpecialOfferInfo(masterProduct.specialOfferInfos)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // When the tax text wraps beside the price, show it on its own line instead
        if (taxShown) {
            // More than one line means the tax text wraps beside the price, so it moves to
            // noteText on its own line; this check runs again on every measure while taxShown is
            // true.
            if (binding.shippingText.lineCount > 1) {
                binding.shippingText.visibility = GONE
                binding.noteText.visibility = View.VISIBLE
            } else {
                binding.shippingText.visibility = View.VISIBLE
                binding.noteText.visibility = GONE
            }
        }
    }

    fun setIsFlexBoxLayout(flexBoxLayout: Boolean) {
        binding.qtyView.setFlexBoxLayout(flexBoxLayout)
    }

    fun setOnQtyChangeListener(listener: ((Int) -> Unit)?) {
        binding.qtyView.onQtyChangeListener = listener
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
    }

    /**
     * Passes the product straight to the quantity view, which holds the variant choices.
     */
    fun setVariantData(standardProduct: StandardProduct) = binding.qtyView.setVariantData(standardProduct)

    private fun onVariantSelected(view: VariantSelectRelativeLayout) {
        // A selection whose view has no variant data is ignored, and nothing happens until
        // viewModel is set.
        view.variantData?.let {
            viewModel?.selectVariant(it)
        }
    }

    private fun showUnavailableDialog(view: View) {
        AlertDialogUtil.tipDialog(context, null, context.getString(R.string.product_status_unavailable), null)
    }

    private fun showSoldOutDialog(view: View) {
        AlertDialogUtil.tipDialog(context, null, context.getString(R.string.product_status_unavailable), null)
    }

    interface OptionVisibleChangeListener
}
