/*
 * Each row is a fixed square ImageView whose image is loaded through the primary image preset.
 * setItems copies the given list and redraws every row. The physical flag is read only while a row
 * is bound, so changing it affects rows already on screen only once they are bound again, for
 * instance after the next setItems.
 */
package adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader2
import app.navigation.IntentNavigator
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.PackageItem
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

/**
 * Images of a package's items in a row (order details); a physical item opens its product page
 * when tapped, a digital one does not.
 */
class ProductsAdapter(val context: Context) : RecyclerView.Adapter<ContentViewHolder>() {

    var physical: Boolean = true

    private val items = ArrayList<PackageItem>()

    /**
     * Converted once, when the first row is created, and then used as both the width and the
     * height of every row.
     */
    private val itemSize: Int by lazy {
        Tools.dp2px(context, 90f)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val itemView = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(itemSize, itemSize)
            setBackgroundResource(R.color.default_image_color)
        }
        return ContentViewHolder.FACTORY.create(itemView)
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        val item = items[position]
        (holder.contentView as ImageView).apply {
            ImageLoader2.getPrimaryPreset().forView(this).load(item.productImageUrl, this)
            // Digital items get a null listener so that a recycled view, bound earlier to a
            // physical item, drops its old tap action.
            setOnClickListener(if (!physical) null else { v ->
                IntentNavigator(v.context).openProductDetail(item.standardProductId, item.productId)
            })
        }
    }

    fun setItems(list: List<PackageItem>?) {
        items.clear()
        // A null list leaves the adapter empty instead of failing.
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }
}
