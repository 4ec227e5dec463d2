/*
 * A horizontal list of price filter items, driven by one PriceFilterAdapter that the view creates
 * and keeps for its whole life. setDataInfo passes the whole list to that adapter as a CHANGE_LIST
 * update, and setOnSelectedListener gives it the selection callback and then rebinds every row.
 */
package com.pelnelia.android_v2.modules.activity_page.clearance.view.price_filter

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType
import app.pricefilter.ApiFormType
import app.pricefilter.PriceFilterAdapter
import app.pricefilter.PriceFilterItem

class ClearancePriceFilterView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RecyclerView(context, attrs, defStyle) {

    private val adapter = PriceFilterAdapter()

    init {
        setAdapter(adapter)
        this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun setDataInfo(info: List<PriceFilterItem>) {
        adapter.updateList(ListUpdate(UpdateType.CHANGE_LIST, info))
    }


    fun setOnSelectedListener(listener: ((type: ApiFormType?) -> Unit)?) {
        // A null listener becomes an empty lambda, so the adapter never receives a null callback.
        adapter.setSelectionListener(listener ?: {})
        adapter.notifyDataSetChanged()
    }
}
