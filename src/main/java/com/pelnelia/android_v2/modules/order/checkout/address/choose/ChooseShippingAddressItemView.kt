/*
 * Draws one selectable shipping address card by inflating FlexboxCheckBinding into itself. bind
 * fills in the name, the formatted address and an optional phone line, then adds label chips for
 * default and remote addresses. Selection shows as the radio button's checked state and a bordered
 * background. Every constructor runs initView, so binding exists before any other method uses it.
 * setSelect skips the redraw when the state is unchanged.
 */
package com.pelnelia.android_v2.modules.order.checkout.address.choose

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.FlexboxCheckBinding
import com.google.android.flexbox.FlexboxLayout
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Address
import com.pelnelia.android_v2.modules.order.checkout.view.form.label.AddressPaymentItemLabelView
import com.pelnelia.android_v2.modules.share.util.Tools

class ChooseShippingAddressItemView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        initView()
    }

    constructor(
        context: Context, attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * Builds a new chip on each call, because one child view cannot sit in two parents or be added
     * twice. Its margins come from the label's own sizes.
     */
    private fun getLabelView(): AddressPaymentItemLabelView {
        val labelView =
            AddressPaymentItemLabelView(context)
        val lp =
            FlexboxLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
        lp.setMargins(
            labelView.getMarginHor(),
            labelView.getMarginVer(),
            labelView.getMarginHor(),
            labelView.getMarginVer()
        )
        labelView.layoutParams = lp
        return labelView
    }

    /**
     * Set in initView by every constructor; reading it before then throws.
     */
    lateinit var binding:FlexboxCheckBinding

    private fun initView() {
        binding = FlexboxCheckBinding.inflate(LayoutInflater.from(context),this)
        // The card fills the row width and wraps its height.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // This gives 16dp top and bottom padding and 8dp left and right, converted to pixels
        // because setPadding takes pixels.
        val v = Tools.dp2px(
            context,
            16F
        )
        val h = Tools.dp2px(
            context,
            8F
        )
        setPadding(h, v, h, v)
        // Property initializers run before the constructor bodies, so selected is already false
        // here and the unselected look is drawn.
        refreshSelection()
    }

    @JvmField
    var selected: Boolean = false

    fun refreshSelection() {
        binding.radioButton.isChecked = selected
        setBackgroundResource(
            if (selected) R.drawable.shape_border_corner_7dp_bg_edit_select else R.drawable.shape_border_corner_7dp_bg_edit
        )
    }

    @JvmField
    var address: Address? = null

    fun bind(address: Address, select: Boolean) {
        this.address = address
        binding.secondText.text =
            Tools.spliceName(address.firstName, address.lastName)
        binding.firstText.text = address.addressFormat()
        val phone = address.phone
        // A null or empty phone hides the line entirely instead of showing just the label.
        if (!phone.isNullOrEmpty()) {
            binding.thirdText.visibility = VISIBLE
            binding.thirdText.text = String.format(
                "%s %s",
                context.getString(R.string.phone),
                address.phone
            )
        } else {
            binding.thirdText.visibility = GONE
        }
        // Chips are cleared first because a recycled card would still hold the previous address's
        // labels.
        binding.flexbox.removeAllViews()
        if (address.default == true) {
            val labelView =
                getLabelView()
            labelView.setType(AddressPaymentItemLabelView.LabelType.DEFAULT)
            binding.flexbox.addView(labelView)
        }
        // An address can carry both chips, with the default chip added first.
        if (address.isRemote) {
            val labelView =
                getLabelView()
            labelView.setType(AddressPaymentItemLabelView.LabelType.REMOTE_LOCATION)
            binding.flexbox.addView(labelView)
        }
        setSelect(select)
    }

    fun setSelect(select: Boolean) {
        // An early return skips the redraw when the state is unchanged, so binding false to a new
        // card changes nothing, as initView already drew it unselected.
        if (select == selected) {
            return
        }
        selected = select
        refreshSelection()
    }
}
