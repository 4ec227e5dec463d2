/*
 * Shows one store credit history entry as a row: the view inflates the price_row layout into
 * itself during construction, and setData later fills its three text fields from a StoreCredit.
 */
package com.pelnelia.android_v2.modules.main.account.spoint.store_credit

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.StoreCredit
import app.ui.binding.PriceRowBinding

class StoreCreditItemViewKT : RelativeLayout {
    private lateinit var binding: PriceRowBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Every constructor calls this, so binding exists before setData runs; inflate attaches the
     * layout to this view, which makes the inflated root child 0.
     */
    private fun init() {
        inflate(context, R.layout.price_row, this)
        binding = PriceRowBinding.bind(getChildAt(0))
    }

    @SuppressLint("SetTextI18n")
    fun setData(storeCredit: StoreCredit) {
        // set info
        if (storeCredit.historyType != null && storeCredit.historyType == 1) {
            // For historyType 1 the order id is moved to the end after a '#': info "Refund 123"
            // with orderId 123 becomes "Refund #123". Any other type, including null, shows info
            // unchanged.
            binding.countText.text =
                storeCredit.info.replace(storeCredit.orderId.toString(),
                    "") + "#" + storeCredit.orderId
        } else
            binding.countText.text = storeCredit.info
        binding.titleText.text = storeCredit.getAmountMoney(
            context
        )
        binding.priceText.text = storeCredit.createdAtStr
    }
}
