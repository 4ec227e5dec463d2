/*
 * A custom RelativeLayout that inflates item_view_order_list_product into itself when constructed,
 * so any constructor path yields the same child views.
 */
package com.pelnelia.android_v2.modules.order.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.pelnelia.saleapp.R

class OrderProductItemViewKT constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {

    init {
        LayoutInflater.from(context).inflate(R.layout.item_view_order_list_product, this, true)

    }


}
