/*
 * Lays out a home-page section of categories as rows of three icon-and-label cells, preceded by a
 * title row; while collapsed, it is cut to three rows plus a "more" button row. setCatalogPage
 * groups the category list into rows held in items2, and setContent supplies the title header.
 * Both call rebuildItems, which refills the base class's items list from them. Pressing the more
 * button clears collapsed and rebuilds, and nothing in this class sets it back to true. Row,
 * header and more entries use three distinct view types, so createViewHolder and bindViewHolder
 * can build and fill each kind.
 */
package app.home

import app.analytics.DataCollectionManager
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ButtonBinding3
import app.ui.binding.IconTextBinding
import app.ui.binding.TextOnlyBinding
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.CatalogPageInfo
import com.pelnelia.android_v2.model.CategoryInfo
import com.pelnelia.android_v2.model.home.HomePageContent
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import app.image.ImageLoader2
import app.navigation.IntentNavigator
import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem
import java.math.BigDecimal
import java.math.RoundingMode

class HomeCategoryAdapter(viewType: Int = 0x0000) : BaseAdapterItem<HomePageContent>(viewType) {

    private var content: HomePageContent? = null
    private var header: AdapterItem? = null

    private val spacing by lazy { computeSpacing() }
    /**
     * Holds every category row whatever the collapse state; items is the visible subset rebuilt
     * from it.
     */
    val items2: MutableList<AdapterItem> by lazy { createItemList2() }

    /**
     * Starts collapsed, but rebuildItems clears it whenever it shows all rows, so false also means
     * every row is visible.
     */
    internal var collapsed = true

    /**
     * These offsets keep the header and more types apart from the row type and from each other, so
     * handlesType and createViewHolder can tell the three kinds apart.
     */
    private val headerType = viewType + 0x2710
    private val moreType = viewType + 0x4E20

    /**
     * Without content or at least one row, the section shows nothing at all, not even the header.
     */
    private val isContentEmpty get() = content == null || items2.isEmpty()

    private fun rebuildItems() {
        if (items.isNotEmpty()) {
            items.clear()
        }

        if (isContentEmpty) {
            return
        }

        // header is non-null after any setContent call, even with null content, but that case has
        // already returned through isContentEmpty.
        header?.also(items::add)

        // While collapsed, only the first three rows are shown, followed by a "more" row.
        if (collapsed && items2.size > 3) {
            // With 5 rows collapsed, items becomes the header, rows 0 to 2 and the more row, 5
            // entries in all.
            items.addAll(items2.subList(0, 3))
            items.add(AdapterItem(null, moreType))
            return
        }

        // Reached when the section is already expanded or has three rows or fewer; no more row is
        // needed then, so the section counts as expanded.
        collapsed = false
        items.addAll(items2)
    }

    private fun onMoreClick(view: View) {
        collapsed = false
        rebuildItems()
        // Reports the expansion to the base class's listener, passing this section's row view
        // type.
        positionClickListener?.invoke(viewType)
    }

    override fun handlesType(type: Int): Boolean {
        return type == headerType || type == moreType || super.handlesType(type)
    }

    override fun bindViewHolder(holder: ContentViewHolder, info: AdapterItem) {
        val context = holder.contentView.context

        when (info.itemType) {
            headerType -> {
                val binding = TextOnlyBinding.bind(holder.contentView)
                binding.primaryText.text = content?.title ?: ""
            }

            moreType -> {
                val binding = ButtonBinding3.bind(holder.contentView)
                binding.button.setOnClickListener { onMoreClick(it) }
            }

            viewType -> {
                // Each row's data is the three-slot array built in setCatalogPage, and the last
                // row may hold nulls.
                val items = info.itemData as Array<CategoryInfo?>
                val view = holder.contentView as LinearLayout
                val count = if (items.size <= 3) items.size else 3
                val lastItemIndex = items2.size - 1

                // Only the final row of an expanded section gets the bg_coordinate background;
                // while collapsed, the last row is not in items, so every shown row uses the group
                // color.
                if (!collapsed && items2.indexOf(info) == lastItemIndex) {
                    view.setBackgroundResource(R.drawable.bg_coordinate)
                } else {
                    view.setBackgroundResource(R.color.colorPrimaryGroup)
                }

                // Cell i of the row view matches slot i of the array because createViewHolder adds
                // the three cells in that order.
                for (i in 0 until count) {
                    val split = view.getChildAt(i) as ConstraintLayout
                    val bind = IconTextBinding.bind(split)
                    val item = items[i]

                    if (item == null) {
                        // An empty slot is hidden and gets no click listener.
                        bind.root.visibility = View.INVISIBLE
                        continue
                    }

                    bind.root.visibility = View.VISIBLE
                    ImageLoader2.getPrimaryPreset()
                        .forView(bind.icon)
                        .loadString(item.image?.medium ?: "", bind.icon)

                    bind.label.text = item.name
                    // The listener is replaced on each bind, so a recycled cell opens the category
                    // it currently shows.
                    bind.root.setOnClickListener { onCategoryClick(item, context, it) }
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        if (viewType == headerType) {
            return ContentViewHolder.FACTORY.create(parent.context, parent, R.layout.widget_text_only)
        }

        if (viewType == moreType) {
            return ContentViewHolder.FACTORY.create(parent.context, parent, R.layout.widget_button_3)
        }

        val context = parent.context

        val view = LinearLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            orientation = LinearLayout.HORIZONTAL
        }

        val margin = Tools.dp2px(context, 5f)

        // Builds the three cells once per holder; they stay INVISIBLE until bindViewHolder fills
        // them.
        for (i in 0 until 3) {
            val parent = ConstraintLayout(context)
            val bind = IconTextBinding.inflate(LayoutInflater.from(context), parent)

            bind.root.layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT).apply {
                weight = 1f
                setMargins(margin, margin, margin, margin)
            }

            bind.root.visibility = View.INVISIBLE
            view.addView(parent)
        }

        return ContentViewHolder.FACTORY.fromView(view)
    }

    override fun getItemOffsets(view: View, viewType: Int, outRect: Rect) {
        if (viewType == headerType) {
            // Only the header gets top spacing, which separates the section from what is above it;
            // every entry gets 10dp side insets.
            outRect.top = spacing
        }

        outRect.left = spacing
        outRect.right = spacing
    }

    fun setCatalogPage(page: CatalogPageInfo?) {
        items2.clear()

        // A null page or an empty list still rebuilds, which empties the visible items because
        // items2 was just cleared.
        if (page == null || page.categoryInfoList.isNullOrEmpty()) {
            rebuildItems()
            return
        }

        // The row count is the category count divided by three, rounded up: 7 categories give 3
        // rows, and the last row holds the seventh category and two nulls.
        val rows = BigDecimal(page.categoryInfoList.size)
            .divide(BigDecimal(3), 0, RoundingMode.UP)
            .toInt()

        val items = ArrayList<AdapterItem>()

        var index = 0

        for (i in 0 until rows) {
            val data = arrayOfNulls<CategoryInfo>(3)

            for (j in 0 until 3) {
                val item: CategoryInfo?

                if (index < page.categoryInfoList.size) {
                    item = page.categoryInfoList[index++]
                } else {
                    item = null
                }

                data[j] = item
            }

            items.add(AdapterItem(data, viewType))
        }

        items2.addAll(items)
        rebuildItems()
    }

    fun setContent(pageContent: HomePageContent?) {
        content = pageContent
        // The header wraps content even when it is null; rebuildItems then shows nothing because
        // isContentEmpty is true.
        header = AdapterItem(content, headerType)
        rebuildItems()
    }

    companion object {
        private fun computeSpacing(): Int {
            return Tools.dp2px(MyApp.getAppContext(), 10f)
        }

        private fun createItemList2(): ArrayList<AdapterItem> {
            return ArrayList()
        }

        private fun onCategoryClick(info: CategoryInfo, context: Context, view: View) {
            // Records the click with the id narrowed to Int before navigating.
            DataCollectionManager.getInstance().trackHomeDepartmentsClick(info.id.toInt())

            // Leaf categories open the product list directly, starting at 1; other categories open
            // the catalog to go one level deeper.
            if (info.isLeaf) {
                IntentNavigator(context).openCatalogProductList(info.id, info.name, 1)
                return
            }

            IntentNavigator(context).openCatalog(info.id, info.name)
        }
    }

}
