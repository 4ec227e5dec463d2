/*
 * Wraps one sort-by menu row: setInfo fills the title and hides the divider for the last row,
 * setSelectState shows or removes the check icon, and clicks are taken on the inner content
 * layout.
 */
package com.pelnelia.android_v2.modules.share.ui.customview.sort_by

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.ui.binding.ListItemBinding3

class SortByMenuItem : RelativeLayout {

    private lateinit var binding: ListItemBinding3

    init {
        initView()
    }

    private fun initView() {
        binding = ListItemBinding3.inflate(LayoutInflater.from(context), this)
    }

    fun setInfo(text: String, lastItem: Boolean) {
        binding.titleText.text = text
        if (lastItem) {
            // INVISIBLE keeps the space the divider takes up, whereas the selection icon uses GONE
            // and gives its space back.
            binding.dividerView.visibility = View.INVISIBLE
        } else {
            binding.dividerView.visibility = View.VISIBLE
        }
    }

    fun setItemOnclickListener(listener: OnClickListener) {
        binding.contentLayout.setOnClickListener(listener)
    }

    fun setSelectState(isSelected: Boolean) {
        binding.iconImage.visibility = if (isSelected) View.VISIBLE else View.GONE
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

}
