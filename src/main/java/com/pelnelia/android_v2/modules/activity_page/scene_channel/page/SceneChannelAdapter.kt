/*
 * Lays out a grid that mixes brand cards, a banner row and a load-more row. Each listData entry is
 * either a FeaturedBrandsItemInfo, shown as view type 2, or an Int that is its own view type. That
 * type picks the layout at creation, the binding, and the span size installed on a
 * GridLayoutManager when the adapter is attached.
 */
package com.pelnelia.android_v2.modules.activity_page.scene_channel.page

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader2
import app.ui.binding.FilletCardBinding2
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.info.FeaturedBrandsItemInfo
import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLin
import com.pelnelia.android_v2.modules.main.home.group_list.item.HomeGroupLoadMoreView
import com.pelnelia.android_v2.modules.main.home.group_list.model.HomeGroupLoadMoreInfo
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.BaseRecyclerAdapter
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

class SceneChannelAdapter : BaseRecyclerAdapter<Any>() {

    /**
     * Kept across binds and read only when a load-more click happens; while it is null, such
     * clicks do nothing.
     */
    private var onLoadMoreClickListener: View.OnClickListener? = null

    /**
     * Any entry that is not a brand item must be an Int such as 1 or 3, or the cast throws.
     */
    override fun getItemViewTypeNew(position: Int): Int {
        return when(val item = listData[position]) {
            is FeaturedBrandsItemInfo -> 2
            else -> item as Int
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        when(val layoutManager = recyclerView.layoutManager) {
            is GridLayoutManager -> {
                // Captured before it is replaced so that types other than 1, 2 and 3 keep their
                // earlier sizing; if it is null they take the full span count.
                val oldLookup = layoutManager.spanSizeLookup
                // Brand cards take one span; other known types fill the row, the rest use the previous lookup
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return when(getItemViewType(position)) {
                            1, 3 -> layoutManager.spanCount
                            2 -> 1
                            else -> oldLookup?.getSpanSize(position) ?: layoutManager.spanCount
                        }
                    }
                }
            }
        }
    }

    override fun onBindViewHolderNew(holder: ContentViewHolder, position: Int) {
        val c = holder.contentView.context

        // Only types 2 and 3 bind data here; the banner type and any other Int get a layout but no
        // binding.
        when(getItemViewTypeNew(position)) {
            2 -> {
                val data = listData[position] as FeaturedBrandsItemInfo
                val ui = FilletCardBinding2.bind(holder.contentView)

                ui.secondText.text = data.name
                ui.firstText.text = data.description
                ImageLoader2.getSecondaryPreset().forView(ui.firstImage).load(data.logo, ui.firstImage)

                Tools.setBackgroundByStrColor(data.backgroundColor, ui.root)

                ui.root.setOnClickListener { openItemLink(c, data, it) }
                // With no SKU image the view is cleared, so a recycled card does not keep the
                // previous brand's picture.
                data.skuImage?.also {
                    ImageLoader2.getPrimaryPreset().forView(ui.secondImage).load(it.medium, ui.secondImage)
                } ?: ui.secondImage.setImageDrawable(null)
            }
            // A fresh info object is set on every bind, and its click forwards to onLoadMoreClick.
            3 -> {
                (holder.contentView as HomeGroupLoadMoreView).apply {
                    setDataInfo(HomeGroupLoadMoreInfo().apply {
                        onLoadMoreClickListener = View.OnClickListener {
                            onLoadMoreClick(it)
                        }
                    })
                }
            }
        }
    }

    /**
     * Type 3 is built in code rather than inflated; every type other than 2 and 3 falls back to
     * the banner layout.
     */
    override fun onCreateViewHolderNew(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return when(viewType) {
            2 -> ContentViewHolder.FACTORY.create(parent.context, parent, R.layout.item_featured_brands_grid)
            3 -> ContentViewHolder.FACTORY.fromView(HomeGroupLoadMoreView(parent.context))
            else -> ContentViewHolder.FACTORY.create(parent.context, parent, R.layout.item_featured_brands_banner)
        }
    }

    /**
     * The listener is looked up at click time, so setting it after rows are bound still takes
     * effect.
     */
    private fun onLoadMoreClick(v: View) {
        onLoadMoreClickListener?.onClick(v)
    }

    fun setOnFeaturedBrandsLoadMoreClick(onLoadMoreClickListener: View.OnClickListener?) {
        this.onLoadMoreClickListener = onLoadMoreClickListener
    }

    companion object {
        /**
         * Hands the item's link to ZalmeLin.parseUri with the card's context.
         */
        private fun openItemLink(c: Context, info: FeaturedBrandsItemInfo, view: View) {
            ZalmeLin.parseUri(c, info.link)
        }
    }
}
