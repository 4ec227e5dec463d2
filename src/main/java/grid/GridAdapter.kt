/*
 * Keeps its own copy of a grid section's content items and shows each one as an image loaded
 * through ImageLoader2. A grid layout manager can ask getSpanSize for each item's column share.
 * setItems does not notify the adapter, so the caller must refresh it after new items are set.
 */
package grid

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader2
import com.pelnelia.android_v2.model.home.HomePageContent
import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLin
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

/**
 * Images of a home grid section: each item takes `size` of the grid's four columns and opens its
 * link when tapped.
 */
class GridAdapter(private val context: Context) : RecyclerView.Adapter<ContentViewHolder>() {
    private val items = ArrayList<HomePageContent.ContentItem>()

    /**
     * Clears the list before copying, so the new items replace the old ones. Adding or removing
     * entries in the caller's list later does not change what the adapter shows.
     */
    fun setItems(list: List<HomePageContent.ContentItem>) {
        items.clear()
        items.addAll(list)
    }

    /**
     * The item's column count, kept between 1 and the grid's 4 columns.
     */
    fun getSpanSize(position: Int): Int = items[position].size.coerceIn(1, 4)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val imageView = ImageView(context)
        imageView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        imageView.adjustViewBounds = true
        // With WRAP_CONTENT height and adjustViewBounds, the view's height follows the image's
        // aspect ratio at the full cell width. FIT_XY then fills that box.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return ContentViewHolder.FACTORY.fromView(imageView)
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        val item = items[position]
        val imageView = holder.contentView as ImageView
        ImageLoader2.getInstance().with(imageView).load(item.image, imageView)
        // The listener is set again on every bind, so a recycled view opens the link of the item
        // it now shows.
        imageView.setOnClickListener { ZalmeLin.parseUri(it.context, item.link) }
    }
}
