/*
 * Feeds a horizontal grid of brand images followed by a single "see more" button. Positions below
 * items.size are image cells (view type 0), and the one extra position at the end is the button
 * (type 1). onAttachedToRecyclerView makes that button span a full column of a GridLayoutManager.
 * Image cells load the item's image and, on click, hand its link to ZalmeLin.parseUri, while null
 * items are cleared and may show a grey placeholder. The button opens the shop-by-brands screen
 * and is kept in footerView so getViewAllView can return it.
 */
package ixtevex

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader2
import app.navigation.IntentNavigator
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.home.HomePageContent
import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLin
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import viewall.ViewAllListAdapter

class BrandAdapter : RecyclerView.Adapter<ContentViewHolder>(), ViewAllListAdapter {

    /**
     * Starts empty and is filled by callers. Nothing in this class notifies the RecyclerView when
     * the list changes, and null entries are allowed and bound as empty cells.
     */
    val items: ArrayList<HomePageContent.ContentItem?> by lazy { createItems() }
    /**
     * Set each time a button holder is created, so it holds the latest button; it stays null until
     * the first one is built.
     */
    private var footerView: View? = null
    private var showPlaceholder = false

    /**
     * While on, a cell with no item yet shows a grey square instead of staying empty.
     */
    fun setShowPlaceholder(show: Boolean) {
        showPlaceholder = show
    }

    // One extra slot for the trailing "view all" button
    override fun getItemCount(): Int {
        return items.size + 1
    }

    override fun onViewAllStateChanged(isIn: Boolean) {}

    override fun hasViewAll(): Boolean {
        return true
    }

    override fun getViewAllView(): View? {
        return footerView
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager

        if (layoutManager is GridLayoutManager) {
            val gridLayoutManager = layoutManager as GridLayoutManager
            val spanSizeLookup = gridLayoutManager.spanSizeLookup

            // Wraps the lookup captured above, so brand cells keep their old span sizes while the
            // button takes every span; with spanCount 2 and 5 items, position 5 spans 2. Nothing
            // is installed if the layout manager is not a GridLayoutManager at attach time.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    if (getItemViewType(position) == 1) {
                        return layoutManager.spanCount
                    } else {
                        return when(spanSizeLookup) {
                            null -> 1
                            else -> spanSizeLookup.getSpanSize(position)
                        }
                    }
                }
            }
        }
    }

    // 0 = brand item, 1 = "view all" button
    override fun getItemViewType(position: Int): Int {
        // Example: with 3 items, positions 0 to 2 give 0 and position 3 gives 1. With no items,
        // the button is the only cell.
        return if (position >= items.size) {
            1
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        if (viewType == 0) {
            val itemView = ImageView(parent.context)
            val width = Tools.getDimens(parent.context, R.dimen.brand_stores_item_height)
            // The same dimension is used for width and height, which gives square cells.
            val params = RecyclerView.LayoutParams(width, width)
            itemView.layoutParams = params
            return ContentViewHolder.FACTORY.fromView(itemView)
        } else {
            val itemView = Button(parent.context)
            val width = Tools.getDimens(parent.context, R.dimen.brand_stores_view_all_width)
            itemView.setBackgroundResource(R.color.bg_brand_stores_view_all)
            val params = RecyclerView.LayoutParams(width, RecyclerView.LayoutParams.MATCH_PARENT)
            itemView.layoutParams = params
            itemView.setText(R.string.home_see_more)
            itemView.setTextSize(18f)
            itemView.gravity = Gravity.CENTER_VERTICAL
            val padding = Tools.dp2px(parent.context, 22f)
            itemView.setPadding(padding, 0, 0, 0)
            itemView.setTextColor(ContextCompat.getColor(parent.context, R.color.home_brand_stores_view_all))
            // The clicked view is not used; navigation runs from the parent's context.
            itemView.setOnClickListener({ v -> onMoreClick(parent, v) })
            footerView = itemView
            return ContentViewHolder.FACTORY.fromView(itemView)
        }
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            val itemView = holder.contentView as ImageView
            val data = items[position]
            if (data != null) {
                ImageLoader2.getInstance()
                    .with(itemView)
                    .load(data.image, itemView)
                // Listeners are set or cleared on every bind because holders are recycled and
                // could otherwise keep the previous item's click.
                holder.contentView.setOnClickListener({ v -> onItemClick(data, v) })
            } else {
                holder.contentView.setOnClickListener(null)
                // Clears any image left over from the cell's previous use.
                itemView.setImageDrawable(null)
                if (showPlaceholder) {
                    itemView.setBackgroundResource(R.color.colorSearchBg)
                }
            }
        }
    }

    companion object {
        fun createItems(): ArrayList<HomePageContent.ContentItem?> {
            return ArrayList<HomePageContent.ContentItem?>()
        }

        fun onItemClick(data: HomePageContent.ContentItem, v: View) {
            ZalmeLin.parseUri(v.context, data.link)
        }

        fun onMoreClick(parent: ViewGroup, v: View) {
            IntentNavigator(parent.context)
                .openShopByBrands()
        }
    }
}
