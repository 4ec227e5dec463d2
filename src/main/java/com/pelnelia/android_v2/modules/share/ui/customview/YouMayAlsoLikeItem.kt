/*
 * Inflates the item_list_commodity_product_2 layout into itself during construction and asks to
 * fill its parent's width while wrapping its height.
 */
package com.pelnelia.android_v2.modules.share.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.pelnelia.saleapp.R

class YouMayAlsoLikeItem (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): RelativeLayout(context, attrs, defStyleAttr) {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null)
            : this(context, attrs, 0)

    init {
        initView()
    }

    private fun initView() {
        layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)

        // Passing this as the root attaches the inflated views as children of this RelativeLayout.
        View.inflate(context, R.layout.item_list_commodity_product_2, this)
    }
}
