package attachment

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader2
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

/**
 * Thumbnails of the image URLs attached to a return item or comment, one square image each.
 */
class AttachmentAdapter : RecyclerView.Adapter<ContentViewHolder>() {
    private val items = ArrayList<String>()

    /** Replaces the list; the caller notifies the adapter afterwards. */
    fun setItems(urls: List<String>) {
        // The URLs are copied in, so later changes to the caller's list need another setItems
        // before they show.
        items.clear()
        items.addAll(urls)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        // Square thumbnails 60dp wide, cropped to fill.
        val size = Tools.dp2px(parent.context, 60f)
        val image = ImageView(parent.context)
        image.layoutParams = ViewGroup.LayoutParams(size, size)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return ContentViewHolder.FACTORY.fromView(image)
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        val image = holder.contentView as ImageView
        ImageLoader2.getInstance().with(image).load(items[position], image)
    }
}
