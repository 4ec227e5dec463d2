/*
 * Builds a home-page section that lays out category tiles in a grid of three per row and opens a
 * catalog screen when a tile is tapped. Each constructor calls init, which inflates and binds the
 * layout and collapses the view to zero height. setContentInfo expands the view when a non-empty
 * category list arrives, clears the container and rebuilds the rows. It fills the last row with
 * invisible placeholder tiles so that every tile keeps a third of the width. The emptyView flag
 * records the collapsed state so that setEmptyView can skip repeated changes.
 */
package com.pelnelia.android_v2.modules.main.home.item.department

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.analytics.DataCollectionManager
import app.navigation.IntentNavigator
import app.ui.binding.ItemShopByDepartmentCategoryBinding
import app.ui.binding.SimpleItemBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.CatalogPageInfo
import com.pelnelia.android_v2.model.CategoryInfo
import com.pelnelia.android_v2.model.home.HomePageContent
import com.pelnelia.android_v2.modules.share.util.Tools
import app.image.ImageLoader2
import java.math.BigDecimal

class ShopByDepartmentView : RelativeLayout {
    /**
     * Set in init, which every constructor calls, so it is ready before setInfo or setContentInfo
     * runs.
     */
    lateinit var binding: SimpleItemBinding
    /**
     * Starts false, so the first setEmptyView(true) in init actually applies the zero height.
     */
    private var emptyView = false
    /**
     * The margin around each tile: 5 dp converted to pixels on first use, once context is
     * available.
     */
    private val itemMargin by lazy { Tools.dp2px(context, 5f) }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Changes the height only when the requested state differs from emptyView. If layoutParams is
     * null, only the flag is updated.
     */
    private fun setEmptyView(isEmptyView: Boolean) {
        if (emptyView == isEmptyView) return
        if (isEmptyView) {
            layoutParams?.height = 0
        } else {
            layoutParams?.height = LayoutParams.WRAP_CONTENT
        }
        emptyView = isEmptyView
    }

    /**
     * Writes only the flag without touching the height, so a later setEmptyView call with the same
     * value returns early.
     */
    fun setEmptyViewShow(show: Boolean) {
        emptyView = show
    }

    /**
     * Unlike setEmptyView, this also toggles visibility, and it reads layoutParams without a null
     * check.
     */
    private fun setRecyclerViewItemGone(gone: Boolean) {
        if (gone) {
            layoutParams.height = 0
            visibility = INVISIBLE
        } else {
            layoutParams.height = LayoutParams.WRAP_CONTENT
            visibility = VISIBLE
        }
    }

    fun setInfo(data: HomePageContent) {
        binding.messageText.text = data.title
    }

    fun createCategoryView(info: CategoryInfo?): View {
        val layout = LinearLayout(context)
        // View.inflate with a root attaches the tile to that root and returns the root, so view is
        // the LinearLayout itself. Its zero width with weight 1 gives each of the three tiles an
        // equal share of the row.
        val view = View.inflate(context, R.layout.item_shop_by_department_category, layout)
        val binding = ItemShopByDepartmentCategoryBinding.bind(view)
        view.let {
            layout.orientation = LinearLayout.VERTICAL
            layout.setBackgroundResource(R.color.white)
            val lp = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)
            lp.weight = 1f
            lp.setMargins(itemMargin, itemMargin, itemMargin, itemMargin)
            it.layoutParams = lp
            // A null info or a missing id gives an invisible placeholder that still takes its
            // weighted slot, which keeps the columns aligned.
            if (info?.id == null) {
                it.visibility = INVISIBLE
                return@let
            }
            val image = info.image
            if (image != null) {
                ImageLoader2.getInstance()
                    .with(binding.icon)
                    .load(image.medium, binding.icon)
            } else {
                ImageLoader2.getInstance().with(binding.icon)
                    .load("", binding.icon)
            }
            binding.label.text = info.name
            it.setOnClickListener {
                onCategoryClick(info)
            }
        }
        return view
    }

    fun init() {
        val view = View.inflate(context, R.layout.item_shop_by_department, this)
        binding = SimpleItemBinding.bind(view)
        setBackgroundResource(R.drawable.bg_home_item)
        // Starts full width with zero height, so the section stays hidden until content arrives.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        setEmptyView(true)
    }

    fun setContentInfo(info: CatalogPageInfo?) {
        // A null info, a null list and an empty list all collapse the section.
        if (info == null || info.categoryInfoList == null || info.categoryInfoList.isEmpty()) {
            setEmptyView(true)
        } else {
            setEmptyView(false)
            val itemList: MutableList<CategoryInfo> = ArrayList()
            itemList.addAll(info.categoryInfoList)
            // Removing the old rows first makes repeated calls replace the grid instead of
            // appending to it.
            binding.container.removeAllViews()
            setRecyclerViewItemGone(itemList.isEmpty())
            //3 items per row, Calculate how many rows
            val rows =
                BigDecimal(itemList.size).divide(BigDecimal(3), 0, BigDecimal.ROUND_UP).toInt()
            // dataPosition walks the list across rows. For example, 7 categories give rows = 3
            // (7/3 rounded up), and the last row holds the seventh category plus two placeholders.
            var dataPosition = 0
            for (i in 0 until rows) {
                val layout = LinearLayout(context)
                layout.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layout.orientation = LinearLayout.HORIZONTAL
                // Always adds exactly three tiles, real or placeholder, to each row.
                for (j in 0..2) {
                    if (dataPosition < itemList.size) {
                        layout.addView(createCategoryView(itemList[dataPosition]))
                        dataPosition++
                    } else {
                        layout.addView(createCategoryView(null))
                    }
                }
                binding.container.addView(layout)
            }
        }
    }

    /**
     * Logs the tap with the id as an Int, then opens the product list for a leaf category and the
     * catalog view otherwise.
     */
    private fun onCategoryClick(info: CategoryInfo) {
        info.id.let {
            DataCollectionManager.getInstance().trackHomeDepartmentsClick(it.toInt())
        }
        if (info.isLeaf) {
            IntentNavigator(context).openCatalogProductList(info.id, info.name, 1)
        } else {
            IntentNavigator(context).openCatalog(info.id, info.name)
        }
    }
}
