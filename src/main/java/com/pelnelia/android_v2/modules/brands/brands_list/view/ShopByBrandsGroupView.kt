/*
 * Renders a titled card holding a grid of brand cells, three per row. Each call to setDataInfo
 * rebuilds the whole table. It inflates one cell per item and pads the last row with invisible
 * cells, so every column keeps the same width. Tapping a cell that has a link passes that link to
 * ZalmeLin.parseUri.
 */
package com.pelnelia.android_v2.modules.brands.brands_list.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TableRow
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLin
import com.pelnelia.android_v2.modules.brands.brands_list.info.BrandsGroupItemInfo
import com.pelnelia.android_v2.modules.brands.brands_list.info.ShopByBrandsGroupListInfo
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.ConstraintImageBinding
import app.ui.binding.TableSummaryBinding
import app.image.ImageLoader2

class ShopByBrandsGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Cell margin in pixels. It is computed on first use and reused for every cell in every
     * rebuild.
     */
    private val itemMarginLazy = lazy { Tools.dp2px(this.context, 5f) }

    lateinit var binding: TableSummaryBinding

    init {
        initView()
    }

    private fun initView() {
        // Passing this as the parent attaches the inflated layout straight to this view.
        binding = TableSummaryBinding.inflate(LayoutInflater.from(context), this)
        setBackgroundResource(R.drawable.bg_white_radius_10_bottom)
        val hMargin = Tools.dp2px(context, 10f)
        setPadding(hMargin, 0, hMargin, 0)
    }

    fun setDataInfo(dataInfo: ShopByBrandsGroupListInfo) {
        binding.titleText.text = dataInfo.title
        // Drops the rows from any earlier call, so calling setDataInfo again replaces the grid
        // instead of appending to it.
        binding.table.removeAllViews()
        val itemCount = dataInfo.groupInfo.size
        var val3Count = itemCount
        // Pad up to full rows of three cells
        val remainder = itemCount % 3
        // Example: 7 items give a remainder of 1, so val3Count becomes 9, which makes three rows
        // with two padding cells. With 0 items no row is created.
        if (remainder != 0) val3Count += 3 - remainder
        var row: TableRow? = null
        for (index in 0 until val3Count) {
            // Index 0 always starts a row, so row is non-null whenever addView runs below.
            if (index % 3 == 0) {
                row = TableRow(context)
                binding.table.addView(row)
            }
            val item = View.inflate(context, R.layout.constraint_image, null)
            if (index < dataInfo.groupInfo.size) {
                val itemBinding = ConstraintImageBinding.bind(item)
                // The cast throws if any element of groupInfo is not a BrandsGroupItemInfo.
                val itemInfo = dataInfo.groupInfo[index] as BrandsGroupItemInfo
                itemBinding.text.text = itemInfo.name
                ImageLoader2.getInstance().with(itemBinding.image).load(itemInfo.img, itemBinding.image)
                // A cell whose link is null gets no click listener.
                itemInfo.link?.let { link ->
                    itemBinding.root.setOnClickListener {
                        ZalmeLin.parseUri(context, link)
                    }
                }
            } else {
                // INVISIBLE rather than GONE keeps the padding cell's space, so the last row's
                // real cells stay as wide as the cells above them.
                item.visibility = INVISIBLE
            }
            // A width of 0 with weight 1 splits each row evenly among its three cells.
            val lp = TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.weight = 1f
            val m by itemMarginLazy
            lp.setMargins(m, m, m, m)
            row?.addView(item, lp)
        }
    }
}
