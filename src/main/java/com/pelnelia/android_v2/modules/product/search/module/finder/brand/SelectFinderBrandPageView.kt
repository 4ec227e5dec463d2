package com.pelnelia.android_v2.modules.product.search.module.finder.brand

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType
import app.ui.binding.ListActionBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.product.search.module.finder.info.FinderInfo
import com.pelnelia.android_v2.modules.share.util.ToastUtils
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.android_v2.modules.product.search.module.finder.model.FinderAdapter

/**
 * Displays a page for selecting a printer brand.
 *
 * Shows a list of printer brands that users can select from.
 *
 * @param context The context for creating the view
 * @param attrs The attribute set from XML
 * @param defStyleAttr The default style attribute
 */
class SelectFinderBrandPageView constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * This 24dp margin is applied to both sides of every item, above the first item and below the
     * last one.
     */
    private val itemMarginEdge: Int by lazy {
        Tools.dp2px(context, 24f)
    }

    /** Listener for page interaction events */
    var pageClickListener: PageClickListener? = null

    private lateinit var binding: ListActionBinding
    private lateinit var brandAdapter: FinderAdapter

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        binding = ListActionBinding.inflate(LayoutInflater.from(context), this)

        // 设置标题
        binding.statusBinding.chips_tag.text = context.getString(R.string.select_finder_brand_title)

        // Hide the header's right view
        binding.statusBinding.chips_tag_right.visibility = View.INVISIBLE

        // Configure back button in header
        binding.statusBinding.chips_tag_left.setOnClickListener {
            (context as Activity).finish()
        }

        // Initialize brand list adapter
        brandAdapter = FinderAdapter()
        binding.recyclerView.adapter = brandAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // Add spacing decoration around items
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)

                val position = parent.getChildLayoutPosition(view)

                outRect.left = itemMarginEdge
                outRect.right = itemMarginEdge

                // Only the first item gets a top offset. Items in between have no vertical spacing
                // from this decoration.
                if (position == 0) {
                    outRect.top = itemMarginEdge
                }

                if (position == state.itemCount) {
                    outRect.bottom = itemMarginEdge
                }
            }
        })

        // Confirming with nothing selected shows a toast and never reaches pageClickListener.
        binding.actionButton.setOnClickListener {
            val finderInfo = brandAdapter.getSelectedItem()

            if (finderInfo == null) {
                ToastUtils.showShortToast(context.getString(R.string.finder_brand_item_no_selected))
                return@setOnClickListener
            }

            pageClickListener?.onBrandConfirmed(finderInfo)
        }
    }

    /**
     * Pre-selects a brand in the list.
     */
    fun setSelectItem(selectItem: FinderInfo?) {
        brandAdapter.setSelectedItem(selectItem)
    }

    /**
     * Updates the brand list with new data.
     */
    fun setViewData(viewData: List<FinderInfo>) {
        // Each call hands the full list to the adapter as a single update.
        val listUpdate = ListUpdate(UpdateType.CHANGE_LIST, viewData)
        brandAdapter.updateList(listUpdate)
    }

    /**
     * Callback for brand selection.
     */
    interface PageClickListener {
        /** Called when a selected brand is confirmed */
        fun onBrandConfirmed(finderInfo: FinderInfo)
    }
}
