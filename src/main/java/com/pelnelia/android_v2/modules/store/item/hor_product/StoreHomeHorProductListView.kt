/*
 * Shows a rounded card holding a titled, horizontally scrolling product list in one of two kinds,
 * new arrivals or best sellers. setup must run before any other call: it inflates the layout,
 * fills the lateinit binding and adapter, sets the title for the chosen kind and starts the card
 * collapsed. After that, bindBanner sets the header image and the corner colour, and
 * setStanderProductList swaps the adapter's products. It also shows or hides the card through
 * setEmptyView, which remembers the last state in emptyState.
 */
package com.pelnelia.android_v2.modules.store.item.hor_product

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FilletListBinding
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.share.ui.customview.FilletLayout
import com.pelnelia.android_v2.modules.share.util.Tools
import app.image.ImageLoader2
import app.adapter.HorProductAdapter
import app.adapter.SpacingItemDecoration

class StoreHomeHorProductListView : FilletLayout {
    private var listType = ListType.TYPE_NEW_ARRIVALS
    private lateinit var adapter: HorProductAdapter
    private lateinit var binding: FilletListBinding
    private var emptyState = false

    // Collapses the view to zero height while there are no products
    private fun setEmptyView(empty: Boolean) {
        // Repeated calls with the same state do nothing. Because emptyState starts false, the
        // setEmptyView(true) call in setup is the one that really collapses the view.
        if (emptyState == empty) {
            return
        }
        if (empty) {
            // layoutParams stays null until the view is added to a parent, so in that case only
            // the visibility changes.
            if (layoutParams != null) {
                layoutParams.height = 0
            }
            visibility = GONE
        } else {
            if (layoutParams != null) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            visibility = VISIBLE
        }
        emptyState = empty
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Uses the listType argument for the title because the field is only assigned partway through.
     * The card ends collapsed until a non-empty product list arrives.
     */
    fun setup(listType: ListType) {
        View.inflate(context, R.layout.fillet_list, this)
        binding = FilletListBinding.bind(this)
        setRoundMode(1)
        setCornerRadius(Tools.dp2px(context, 5f))
        val splitNum: Int = if (listType === ListType.TYPE_NEW_ARRIVALS) {
            Tools.getDimens(MyApp.getInstance(), R.dimen.column_4)
        } else {
            Tools.getDimens(MyApp.getInstance(), R.dimen.column_5)
        }
        this.listType = listType
        if (listType === ListType.TYPE_NEW_ARRIVALS) {
            binding.titleTv.setText(R.string.store_new_arrivals)
        } else {
            binding.titleTv.setText(R.string.store_best_seller)
        }
        adapter = HorProductAdapter()
        binding.lv.setLayoutManager(
            LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )
        )
        binding.lv.setAdapter(adapter)
        binding.lv.addItemDecoration(SpacingItemDecoration())
        setBackgroundResource(R.color.white)
        setEmptyView(true)
    }

    /**
     * A null or empty image URL hides the image. The corner colour comes from the colour string
     * only for new arrivals; best sellers always get white.
     */
    fun bindBanner(imageView: String?, color: String?) {
        val bEmpty = TextUtils.isEmpty(imageView)
        if (!bEmpty) {
            binding.im.visibility = VISIBLE
            ImageLoader2.getInstance().with(binding.im).load(imageView, binding.im)
        } else {
            binding.im.visibility = GONE
        }
        if (listType === ListType.TYPE_NEW_ARRIVALS) {
            val parseU = color
            val c = Tools.getColorByStr(parseU)
            // A null result from getColorByStr, for example from an unparsable string, falls back
            // to white.
            if (c != null) {
                binding.leftTopFillet.setBackgroundColor(c)
            } else {
                binding.leftTopFillet.setBackgroundResource(R.color.white)
            }
        } else {
            binding.leftTopFillet.setBackgroundResource(R.color.white)
        }
    }

    enum class ListType {
        TYPE_NEW_ARRIVALS, TYPE_BEST_SELLERS
    }

    fun getListType(): ListType {
        return listType
    }

    /**
     * Replaces the adapter's contents rather than appending. A null list is treated like an empty
     * one, so the card collapses: null gives 0 products, so setEmptyView(true) runs.
     */
    fun setStanderProductList(standardProductList: List<StandardProduct>?) {
        adapter.products.clear()
        if (standardProductList != null) {
            adapter.products.addAll(standardProductList)
        }
        setEmptyView(adapter.products.isEmpty())
        // Runs after setEmptyView so the whole list is rebound with the new contents.
        adapter.notifyDataSetChanged()
    }
}
