/*
 * Renders a small horizontal label, a divider bar next to a title text, styled by one of the
 * LabelType entries. Each constructor inflates the TitleDividerBinding layout into this view and
 * then applies EXPIRED, so a new label shows that style until setType is called again. setType
 * takes the colors and string resource from the chosen entry, shows or hides the divider, and sets
 * only the title's side padding.
 */
package com.pelnelia.android_v2.modules.order.checkout.view.form.label

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.TitleDividerBinding

class AddressPaymentItemLabelView : LinearLayout {
    lateinit var binding: TitleDividerBinding
    /**
     * Converted from 4 dp to pixels by Tools.dp2px on first read and cached after that; returned
     * by getMarginVer.
     */
    private val verticalMargin by lazy { Tools.dp2px(context, 4f) }

    /**
     * Same as verticalMargin but 8 dp; returned by getMarginHor.
     */
    private val horizontalMargin by lazy { Tools.dp2px(context, 8f) }

    fun getMarginHor(): Int = horizontalMargin

    fun getMarginVer(): Int = verticalMargin

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // Inflates with this view as parent so the divider and title become its children; binding
        // must be assigned before the setType call below, which reads both views.
        binding = TitleDividerBinding.inflate(LayoutInflater.from(context), this)
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        setType(AddressPaymentItemLabelView.LabelType.EXPIRED)
    }

    fun setType(type: AddressPaymentItemLabelView.LabelType) {
        // Remote locations hide the highlight bar and use a wider padding
        val padding = if (type == AddressPaymentItemLabelView.LabelType.REMOTE_LOCATION) {
            binding.divider.visibility = View.GONE
            Tools.dp2px(context, 8f)
        } else {
            binding.divider.visibility = View.VISIBLE
            binding.divider.setBackgroundColor(type.highlightColor)
            Tools.dp2px(context, 4f)
        }
        // Top and bottom padding are read back from the view, so repeated setType calls change
        // only the left and right padding.
        binding.titleText.setPadding(
            padding,
            binding.titleText.paddingTop,
            padding,
            binding.titleText.paddingBottom
        )
        binding.titleText.setBackgroundColor(type.backgroundColor)
        binding.titleText.setTextColor(type.textColor)
        binding.titleText.text = context.getString(type.text)
    }

    /**
     * Each entry bundles a text, divider and background color with a string resource id for the
     * title; REMOTE_LOCATION's divider color never shows because setType hides the divider for
     * that entry.
     */
    enum class LabelType(
        @ColorInt val textColor: Int,
        @ColorInt val highlightColor: Int,
        @ColorInt val backgroundColor: Int,
        @StringRes val text: Int
    ) {

        DEFAULT(
            Tools.getColor(R.color.Black),
            Tools.getColor(R.color.Black),
            Tools.getColor(R.color.AppTheme_Basic_Background),
            R.string.anything
        ),
        EXPIRED(
            Tools.getColor(R.color.Red),
            Tools.getColor(R.color.Red),
            Tools.getColor(R.color.Orange_o6w),
            R.string.expired_card
        ),
        REMOTE_LOCATION(
            Tools.getColor(R.color.Blue),
            Tools.getColor(R.color.Grey_o6w),
            Tools.getColor(R.color.Grey_o6w),
            R.string.international_address
        )
    }
}
