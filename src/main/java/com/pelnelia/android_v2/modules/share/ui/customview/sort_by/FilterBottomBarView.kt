/*
 * Bottom button bar for a filter panel. It inflates ButtonBarBinding2 into itself, labels the
 * negative button with the show-items text plus an optional count, and forwards the two button
 * taps to onBtnClickListener. Taps made while no listener is set are ignored.
 */
package com.pelnelia.android_v2.modules.share.ui.customview.sort_by

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.pelnelia.saleapp.R
import app.ui.binding.ButtonBarBinding2

class FilterBottomBarView : RelativeLayout {
    interface OnClickListener {
        fun onClearAllClick()
        fun onShowItemsClick()
    }

    private lateinit var binding: ButtonBarBinding2
    var onBtnClickListener: OnClickListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        binding = ButtonBarBinding2.inflate(LayoutInflater.from(context), this)

        // Runs after inflate because setItemNum writes through binding; it gives the button its
        // label without a count from the start.
        setItemNum()

        // The positive button triggers onClearAllClick, while the negative button, which carries
        // the count label, triggers onShowItemsClick.
        binding.positiveButton.setOnClickListener { v: View? ->
            if (onBtnClickListener != null) {
                onBtnClickListener!!.onClearAllClick()
            }
        }
        binding.negativeButton.setOnClickListener { v: View? ->
            if (onBtnClickListener != null) {
                onBtnClickListener!!.onShowItemsClick()
            }
        }
    }

    /**
     * A num of 0 shows the bare label; any other value, negatives included, is appended. For
     * example, 12 gives "label (12)".
     */
    fun setItemNum(num: Int = 0) {
        var showCount: String = context.getString(R.string.product_filter_show_items)
        if (num != 0) {
            showCount =
                String.format("%s (%s)", showCount, num)
        }
        binding.negativeButton.text = showCount
    }
}
