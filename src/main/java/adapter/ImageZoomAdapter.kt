package adapter

import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader2
import com.pelnelia.android_v2.modules.share.ui.photoview.PhotoView
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

/**
 * The image zoom screen's pages: one zoomable image a page. It shows the screen's own list, which
 * the screen trims and then notifies.
 */
class ImageZoomAdapter(private val images: List<Uri>) : RecyclerView.Adapter<ContentViewHolder>() {

    /**
     * Read on each call, so the screen's trims show once it notifies this adapter.
     */
    override fun getItemCount(): Int = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val itemView = PhotoView(parent.context).apply {
            // Each page fills the pager in both directions.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return ContentViewHolder.FACTORY.create(itemView)
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        // The cast holds since onCreateViewHolder only ever creates PhotoView pages.
        val imageView = holder.contentView as PhotoView
        ImageLoader2.getInstance().with(imageView).load(images[position], imageView)
    }
}
