/*
 * Bottom-anchored dialog for choosing a product variant and quantity, then adding to cart or
 * asking for a stock email. showProduct feeds the product into a VariantSelector, which turns the
 * current selection into the sku id kept in selectedOption. It also wires the options view and
 * both buttons. updateAvailability picks which action button shows from the master product's flags
 * and re-binds the options view. It runs from showProduct, on each variant selection and from
 * rebindCurrentProduct. The binding is created in onCreate, so showProduct, selectedQty and
 * updateAvailability need the dialog to be created first.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.ui.binding.ProductOptionsBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Product
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.product.detail.module.options.VariantSelectRelativeLayout
import com.pelnelia.android_v2.modules.product.detail.module.options.VariantSelectRelativeLayout.OnSelectListener
import product.variant.VariantSelector

class ProductVariantDialog(context: Context, theme: Int) : Dialog(context, theme) {
    private lateinit var binding: ProductOptionsBinding

    var product: StandardProduct? = null
        private set

    /**
     * Stays -1 until showProduct resolves an sku id.
     */
    var selectedOption: Int = -1

    val presenter: VariantSelector by lazy {
        this.createPresenter()
    }

    private fun createPresenter(): VariantSelector {
        return VariantSelector()
    }

    var addToCartListener: View.OnClickListener? = null
    var notifyEmailClickListener: View.OnClickListener? = null
    var onSelectChange: OnSelectListener? = null
    var onProductReady: ((Product) -> Unit)? = null

    /**
     * Reads the lateinit binding, so it throws if onCreate has not run yet.
     */
    val selectedQty: Int
        get() = binding.optionsView.getQty();

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val loadBinding = ProductOptionsBinding.inflate(layoutInflater)
        binding = loadBinding
        setContentView(loadBinding.root)
        window?.let { it ->
            it.attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
            it.setBackgroundDrawable(null)
            it.decorView.setPadding(0, 0, 0, 0)
        }
    }

    fun showProduct(info: StandardProduct) {
        this.product = info
        presenter.setProduct(info)
        // Resolved from the product handed to the presenter just before; it is re-resolved on each
        // variant selection.
        selectedOption = presenter.resolveSkuId()
        updateAvailability(info)
        binding.buttonTwo.setOnClickListener { v: View? ->
            this.notifyEmailClickListener?.onClick(
                v
            )
        }
        binding.optionsView.onVariantSelectListener = object : OnSelectListener {
            override fun onSelected(layout: VariantSelectRelativeLayout?) {
                // The new id is stored before updateAvailability and the outside listener run, so
                // both see the current selection.
                if (layout != null) {
                    selectedOption = presenter.onValueSelected(layout.getVariantData())
                    updateAvailability(info)
                    onSelectChange?.onSelected(layout)
                }
            }
        }

        binding.optionsView.onCloseListener = View.OnClickListener { v: View? ->
            this.onCloseClick(
                v
            )
        }
        binding.optionsView.setVariantData(info)
        binding.optionsView.bindProduct(info)
        binding.buttonOne.setOnClickListener { v: View? ->
            this.onAddToCartClick(
                v
            )
        }
    }

    fun onCloseClick(view: View?) {
        this.dismiss()
    }

    fun onAddToCartClick(view: View?) {
        addToCartListener?.onClick(view)
    }

    /**
     * Does nothing while no product has been shown.
     */
    fun rebindCurrentProduct() {
        this.product?.let { updateAvailability(it) }
    }

    fun updateAvailability(product: StandardProduct) {
        // With no master product this returns before touching the buttons. They keep their
        // previous state, and onProductReady is not called.
        val masterProduct = product.masterProduct ?: return
        // The flags are checked in order, so a product that is both discontinued and out of stock
        // shows the disabled not-buy label. Only the out-of-stock branch leaves buttonTwo enabled,
        // which routes taps to notifyEmailClickListener.
        when {
            masterProduct.discontinue == true -> {
                binding.buttonOne.visibility = View.GONE
                binding.buttonTwo.visibility = View.VISIBLE
                binding.buttonTwo.setText(R.string.not_buy)
                binding.buttonTwo.isEnabled = false
            }
            masterProduct.outOfStock == true -> {
                binding.buttonOne.visibility = View.GONE
                binding.buttonTwo.visibility = View.VISIBLE
                binding.buttonTwo.setText(R.string.notify_via_email)
                binding.buttonTwo.isEnabled = true
            }
            masterProduct.preOrder == true -> {
                binding.buttonOne.visibility = View.GONE
                binding.buttonTwo.visibility = View.VISIBLE
                binding.buttonTwo.setText(R.string.notify_pre_order)
                binding.buttonTwo.isEnabled = false
            }
            else -> {
                binding.buttonOne.visibility = View.VISIBLE
                binding.buttonTwo.visibility = View.GONE
            }
        }
        binding.optionsView.bindProduct(product)

        // onProductReady receives the master product, not the standard product, and fires only
        // when it has no special offer info.
        if (masterProduct.specialOfferInfos == null) {
            this.onProductReady?.invoke(masterProduct)
        }
    }
}
