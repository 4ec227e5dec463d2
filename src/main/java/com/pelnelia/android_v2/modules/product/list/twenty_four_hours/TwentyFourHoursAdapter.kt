/*
 * Adapts a mixed list for the deal grid. Int entries become title rows, String entries become text
 * rows, StandardProduct entries become product cells, and anything else becomes an empty view. The
 * type numbers from getItemViewTypeNew drive view creation and binding. The span lookup and
 * GridSpacingDecoration read the same numbers, so a change to them has to be made in all three
 * places.
 */
package com.pelnelia.android_v2.modules.product.list.twenty_four_hours

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.product.list.item.BigProductListItemView
import com.pelnelia.android_v2.modules.share.util.IProductItemList
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import com.zenravik.librlrecyclerview.recycler_view.base.RLBaseAdapter

class TwentyFourHoursAdapter : RLBaseAdapter<Any>(), IProductItemList {

    var viewModel: TwentyFourHoursViewModel? = null

    var addToCartClickListener: BigProductListItemView.ProductClickListener? = null

    override fun getItemViewTypeNew(position: Int): Int {

        return when (val data = listData[position]) {
            is Int -> {
                0
            }
            is StandardProduct -> {
                2
            }
            is String -> {
                1
            }
            else -> {
                -1
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        val layoutManager = recyclerView.layoutManager
        if (layoutManager !is GridLayoutManager) {
            return
        }

        // The previous lookup is kept so that product cells still get the span size it gave, or 1
        // when it is absent.
        val originalLookup = layoutManager.spanSizeLookup

        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {

                // Title, text and unknown rows fill every span, so only product cells sit two to a
                // row.
                return when (getItemViewType(position)) {
                    -1, 0, 1 -> {
                        layoutManager.spanCount
                    }
                    else -> originalLookup?.getSpanSize(position) ?: 1
                }
            }
        }
    }

    override fun onBindViewHolderNew(holder: ContentViewHolder, position: Int) {

        when (getItemViewTypeNew(position)) {

            -1, 0 -> {
            }

            1 -> {
                // Type 1 views come from createFooterView as a plain TextView, so this cast holds.
                val textView = holder.contentView as TextView

                val headText = listData[position] as String
                textView.text = headText
            }

            2 -> {
                // 产品 item
                val productView = holder.contentView as BigProductListItemView

                val spuInfo = listData[position] as StandardProduct
                productView.setData(spuInfo)

                // Turns on the cell's second image action and wires it to the listener the
                // activity supplied.
                productView.setSecondImageAction(true, addToCartClickListener)

            }

        }
    }

    override fun onCreateViewHolderNew(parent: ViewGroup, viewType: Int): ContentViewHolder {

        when (viewType) {
            -1 -> {
                return ContentViewHolder.FACTORY.fromView(
                    View(
                        parent.context
                    )
                )
            }

            0 -> {
                val textView = createTitleView(parent.context)

                return ContentViewHolder.FACTORY.fromView(textView)
            }

            1 -> {
                val footerView = createFooterView(parent.context)

                return ContentViewHolder.FACTORY.fromView(footerView)
            }

            2 -> {
                val productItemView = BigProductListItemView(parent.context)
                return ContentViewHolder.FACTORY.fromView(productItemView)
            }

        }

        // Any type number not handled above gets an empty view, so an unexpected type renders as
        // nothing.
        return ContentViewHolder.FACTORY.fromView(View(parent.context))
    }


    override fun refreshItem(spu: StandardProduct) {
        // The position is a list index, so the header count is added to get the adapter position.
        // With one header, the entry at index 3 is adapter position 4. Products not in the list
        // are ignored.
        val position = listData.indexOf(spu)
        if (position != -1) {
            this.notifyItemChanged(position + headersCount)
        }
    }

    fun createTitleView(context: Context): View {

        val textView = TextView(context)
        textView.setBackgroundResource(R.drawable.sku_list_top_bg)

        val padH = Tools.dp2px(context, 12f)
        val padV = Tools.dp2px(context, 10f)
        // Left and right padding come from padV (10dp), and top and bottom come from padH (12dp).
        textView.setPadding(padV, padH, padV, padH)

        textView.typeface = ResourcesCompat.getFont(context, R.font.font_main_bold)

        textView.textSize = 20f

        textView.setTextColor(ContextCompat.getColor(context, R.color.color_111))

        textView.setText(R.string.home_product_twenty_four_hours_deals_title)

        return textView

    }

    fun createFooterView(context: Context): View {

        val textView = TextView(context)
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_80))
        textView.textSize = 18f
        val pad = Tools.dp2px(context, 10f)
        // Only horizontal padding is set here. The text itself is set for each row in
        // onBindViewHolderNew.
        textView.setPadding(pad, 0, pad, 0)

        textView.typeface = ResourcesCompat.getFont(context, R.font.font_main_bold_italic)

        return textView
    }

    companion object

}
