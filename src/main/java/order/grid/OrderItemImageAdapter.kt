/*
 * Shows each OrderItem's product image in a fixed 90 dp square ImageView. A placeholder colour
 * shows behind it until ImageLoader2 loads the image. The list is swapped wholesale through
 * replaceItems, which redraws every row.
 */
package order.grid

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader2
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.OrderItem
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

class OrderItemImageAdapter(context: Context) : RecyclerView.Adapter<ContentViewHolder>() {
    val context : Context = context

    val items: ArrayList<OrderItem> by lazy {
        ArrayList()
    }

    /**
     * Converted to pixels once, on first use, and shared by every row.
     */
    private val itemSize: Int by lazy {
        Tools.dp2px(context, 90f)
    }

    override fun getItemCount(): Int {
        return items.size
    }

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
            ImageLoader2.getPrimaryPreset().forView(this)
                    .load(item.productImageUrl, this)
        }
    }

    /**
     * Copies the entries into items, so later additions or removals in the caller's list stay
     * hidden until the next call.
     */
    fun replaceItems(listData: List<OrderItem>) {
        items.clear()
        items.addAll(listData)
        notifyDataSetChanged()
    }

}
