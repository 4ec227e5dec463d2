/*
 * Renders one cart line item inside a rounded white card and turns taps on it into cart actions.
 * Construction inflates the panel binding. setInfo then fills every field from a CartItem and a
 * coupon flag, hides views whose data is absent, and installs click handlers that report removal,
 * save-for-later and quantity changes through the CartProductItemListener callbacks.
 * Plus-membership products take a separate path: the quantity controls lose their handlers, and
 * tapping the card opens the membership web page instead of the product detail.
 */
package com.pelnelia.android_v2.modules.main.cart.module.product

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import app.navigation.IntentNavigator
import app.ui.binding.DetailPanelBinding
import app.ui.binding.PropertyTagBinding

import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.CartItem
import com.pelnelia.android_v2.modules.share.plus_member.PlusMemberUrls
import com.pelnelia.android_v2.modules.share.util.MoneyTools

import java.math.BigDecimal

import dialog.QuantityDialog

import app.image.ImageLoader2

import com.pelnelia.android_v2.modules.product.detail.ProductDetailPropertyTagHolder

class CartProductItemView : ConstraintLayout {
    /**
     * Set by initView, which every constructor calls, so it is ready before setInfo runs.
     */
    private lateinit var binding: DetailPanelBinding
    /**
     * Read only when a click happens, so it may be assigned before or after setInfo; while it is
     * null, taps do nothing.
     */
    var listener: CartProductItemListener? = null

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
        binding = DetailPanelBinding.inflate(
            LayoutInflater.from(context),
            this
        )

        binding.root.setBackgroundResource(R.drawable.single_radius_white_background)
    }

    fun setInfo(itemInfo: CartProductItemInfo) {
        val item = itemInfo.itemInfo

        ImageLoader2.getInstance().with(binding.title3).load(item.productImageUrl, binding.title3)
        binding.value6.setText(item.name)

        // Tags are appended below, so clearing first stops a repeated setInfo on the same view
        // from stacking tags left from an earlier item.
        binding.tags.removeAllViews()


        item.propertyTags?.takeIf { it.isNotEmpty() }?.let {
            item.propertyTags.forEach { tag ->
                val tagBinding = PropertyTagBinding.inflate(LayoutInflater.from(context), binding.tags, true)
                val holder = ProductDetailPropertyTagHolder(tagBinding.root)
                holder.bind(tag)
            }

            binding.tags.setVisibility(VISIBLE)
        } ?: run {
            binding.tags.setVisibility(GONE)
        }

        item.discountTag?.takeIf { it.isNotEmpty() }?.let {
            binding.value2.setVisibility(VISIBLE)
            binding.value2.setText(item.discountTag)
        } ?: run {
            binding.value2.setVisibility(GONE)
        }

        item.stockLimit?.takeIf { it.isNotEmpty() }?.let {
            binding.value9.setText(item.stockLimit)
            binding.value9.setVisibility(VISIBLE)
        } ?: run {
            binding.value9.setVisibility(GONE)
        }

        // The line total is unit price times quantity: for example, 12.50 × 3 gives 37.50, which
        // getMoneyStr then formats.
        val price = MoneyTools.getCartItemPrice(item)
        val quantity = item.quantity
        val amount = price.multiply(BigDecimal(quantity))

        binding.value5.setText(MoneyTools.getMoneyStr(amount, true))

        if(item.isPlusPrice) {
            binding.title.root.setVisibility(VISIBLE)
        } else {
            binding.title.root.setVisibility(GONE)
        }

        item.plusMembershipSaved?.takeIf { it.isNotEmpty() }?.let {
            binding.value4.setText(item.plusMembershipSaved)
            binding.value4.setVisibility(VISIBLE)
        } ?: run {
            binding.value4.setVisibility(GONE)
        }

        MoneyTools.getCartItemPriceDescText(item)?.let {
            binding.value.setVisibility(VISIBLE)
            binding.value.setText(it)
        } ?: run {
            binding.value.setVisibility(GONE)
        }

        // The discount row needs both the coupon flag and a positive amount, so a discount of 0,
        // or any discount with withCoupon false, hides it.
        item.discount?.takeIf { itemInfo.withCoupon && it > BigDecimal.ZERO}?.let {
            binding.value1.setVisibility(VISIBLE)
            binding.value1.setText(String.format(context.getString(R.string.cart_coupon_quantity_discount_with_quantity), MoneyTools.getMoneyStr(it)))
        } ?: run {
            binding.value1.setVisibility(GONE)
        }

        // A missing or non-positive limit uses INVISIBLE rather than GONE, so the row keeps its
        // space; a limit of 5 reads as the cart_limit text followed by 5.
        item.quantityLimited?.takeIf { it > 0 }?.let {
            binding.value3.setVisibility(VISIBLE)
            binding.value3.setText(String.format("%s %d", context.getString(R.string.cart_limit), it))
        } ?: run {
            binding.value3.setVisibility(INVISIBLE)
        }

        binding.value7.setText(item.quantity.toString())

        // Removal and save-for-later pass the whole CartItem; the remove button stays wired for
        // plus products too, only dimmed.
        binding.buttonRemove.setOnClickListener {
            listener?.removeClickListener?.invoke(item)
        }
        binding.buttonMain.setOnClickListener {
            listener?.saveForLaterListener?.invoke(item)
        }

        // Because a view may be rebound to another item, each branch sets every shared control
        // explicitly; the plus branch clears the quantity handlers so that ones left from an
        // earlier non-plus item cannot fire.
        item.isPlusProduct.let {
            if (it) {
                binding.buttonMain.setVisibility(INVISIBLE)
                binding.layoutRemove.setAlpha(0.5f)
                binding.title2.setOnClickListener(null)
                binding.title1.setOnClickListener(null)
                binding.value7.setOnClickListener(null)
                binding.value8.setVisibility(GONE)
                binding.layoutMain.setOnClickListener {
                    val url = PlusMemberUrls.getPageUrl(context)
                    IntentNavigator(context).openWebView(url, false)
                }
            } else {
                binding.buttonMain.setVisibility(VISIBLE)
                binding.layoutRemove.setAlpha(1.0f)
                // At quantity 1 a decrement removes the item instead of requesting quantity 0; at
                // quantity 3 it requests 2.
                binding.title2.setOnClickListener {
                    if (item.quantity > 1) {
                        listener?.modifyQtyListener?.invoke(item.productId, item.quantity - 1)
                    } else {
                        listener?.removeClickListener?.invoke(item)
                    }
                }
                // With a limit of 5 and quantity 5, takeIf passes, let yields Unit and the elvis
                // branch is skipped; with quantity 4 or no limit, takeIf gives null and quantity 5
                // is requested.
                binding.title1.setOnClickListener {
                    // Only increase while below the quantity limit, if one is set
                    item.quantityLimited?.takeIf { it <= item.quantity }?.let {

                    } ?: listener?.modifyQtyListener?.invoke(item.productId, item.quantity + 1)
                }

                binding.value7.setOnClickListener {
                    // A picked value of 0 or less removes the item, any other value becomes the
                    // new quantity, and the dialog is dismissed in both cases.
                    showQuantityDialog(item.quantityLimited) { dialog, integer ->
                        if (integer <= 0) {
                            listener?.removeClickListener?.invoke(item)
                        } else {
                            listener?.modifyQtyListener?.invoke(item.productId, integer)
                        }

                        dialog.dismiss()
                    }
                }


                // Processing time is shown only for non-plus products; the plus branch always
                // hides it.
                if (!TextUtils.isEmpty(item.processingTime)){
                    binding.value8.setVisibility(VISIBLE)
                    binding.value8.setText(item.processingTime)
                }else binding.value8.setVisibility(GONE)
                binding.layoutMain.setOnClickListener {
                    IntentNavigator(context)
                        .openProductDetail(item.getStandardProductId(), item.getProductId())
                }
            }
        }
    }

    /**
     * Caps the picker only for limits of 1 or more, so a null, 0 or negative limit leaves the
     * dialog's own maximum. The context must be an Activity or the cast throws; when that activity
     * is finishing, the dialog is not shown and onPicked never runs.
     */
    fun showQuantityDialog(quantityLimit: Int?, onPicked: (AlertDialog, Int) -> Unit) {
        val dialog = QuantityDialog(context, R.style.full_screen_dialog)
        quantityLimit?.takeIf { it >= 1 }?.let {
            dialog.setMaxValue(it)
        }
        dialog.setConfirmListener(onPicked)
        if (!((context as Activity).isFinishing)) {
            dialog.show()
        }
    }

    data class CartProductItemInfo(val itemInfo: CartItem, val withCoupon: Boolean)

    /**
     * modifyQtyListener receives the product id and the requested new quantity.
     */
    class CartProductItemListener(
        val removeClickListener: (CartItem) -> Unit,
        val saveForLaterListener: (CartItem) -> Unit,
        val modifyQtyListener: (Int, Int) -> Unit
    )
}
