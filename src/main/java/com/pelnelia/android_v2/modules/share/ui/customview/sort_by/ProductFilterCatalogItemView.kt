/*
 * A catalog option row for the filter list. It inflates TitleOnlyBinding into itself, shows the
 * given text, colors it primary when checked and gray when not, and indents it by nesting level.
 * The adapter sets the text, check state and level on every bind.
 */
package com.pelnelia.android_v2.modules.share.ui.customview.sort_by

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.saleapp.R
import app.ui.binding.TitleOnlyBinding

// 类目子选项 view
class ProductFilterCatalogItemView : RelativeLayout {
    private lateinit var binding: TitleOnlyBinding
    /**
     * One indent step of 10dp, computed on first use.
     */
    private val nestingChildPaddingStart: Int by lazy {
        Tools.dp2px(MyApp.getContext(), 10f)
    }

    /**
     * refreshUI runs only when the value actually changes. Because initView already calls
     * refreshUI, the initial unchecked state is drawn gray.
     */
    var isChecked = false
        set(value) {
            if (field != value) {
                field = value
                refreshUI()
            }
        }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        binding = TitleOnlyBinding.inflate(LayoutInflater.from(context), this)
        refreshUI()
    }

    private fun refreshUI() {
        // The text color is the only visual sign of the checked state in this row.
        val textColorId = if (isChecked) R.color.primary else R.color.gray_ff999999
        binding.titleText.setTextColor(ContextCompat.getColor(context, textColorId))
    }

    /**
     * The start padding is level times 10dp, so level 2 gives 20dp. Level 0 removes the indent,
     * which matters when a row is recycled. The other paddings keep their current values.
     */
    fun setNestingLevel(level: Int) {
        binding.titleText.setPadding(
            level * nestingChildPaddingStart,
            binding.titleText.paddingTop,
            binding.titleText.paddingEnd,
            binding.titleText.paddingBottom
        )
    }

    fun setText(text: String) {
        binding.titleText.text = text
    }
}
