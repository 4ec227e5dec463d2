/*
 * RecyclerView adapter for a mixed list of images and videos. getItemViewType splits the items
 * into two view types, and onCreateViewHolder maps each type to its own layout. For videos,
 * onBindViewHolder shows a thumbnail with an overlay icon, and tapping it opens a video preview by
 * id. For images, it loads the large image into a PhotoView, and tapping the photo finishes the
 * hosting activity.
 */
package app.gallery

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Image
import com.pelnelia.android_v2.model.VideoInfo
import com.pelnelia.android_v2.modules.share.ui.photoview.PhotoView
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import com.pelnelia.android_v2.model.MediaItem
import app.navigation.IntentNavigator
import app.image.ImageLoader2

/**
 * 媒体（图片/视频）适配器
 */
class MediaAdapter : RecyclerView.Adapter<ContentViewHolder>() {
    private val items: ArrayList<MediaItem> by lazy {
        ArrayList<MediaItem>()
    }

    /**
     * Read-only view of the backing list, not a copy, so later setItems calls show through it.
     */
    val itemList: List<MediaItem>
        get() = items

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Example: [Image, VideoInfo] gives types 0 and 1; any item that is not a VideoInfo counts
        // as type 0.
        return if (items[position] is VideoInfo) 1 else 0
    }

    /**
     * Replaces the contents without notifying the adapter, so callers must trigger the refresh
     * themselves.
     */
    fun setItems(dataList: List<MediaItem>) {
        items.clear()
        items.addAll(dataList)
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        val context = holder.contentView.context
        if (getItemViewType(position) == 1) {
            val info = items[position] as VideoInfo
            val imageInfo = holder.findView<ImageView>(R.id.imageInfo)
            val imageVideo = holder.findView<ImageView>(R.id.imageVideo)
            ImageLoader2.getInstance().with(imageInfo).load(info.getImgUrl(), imageInfo)
            imageVideo.visibility = View.VISIBLE
            imageInfo.setOnClickListener { view: View? ->
                MediaAdapter.Companion.openVideo(
                    context,
                    info,
                    view
                )
            }
        } else {
            // Type 0 items must be Image; any other non-video MediaItem fails this cast.
            val item = items[position] as Image
            val imageView = holder.findView<PhotoView>(R.id.image)
            imageView.setOnPhotoTapListener { view, x, y ->
                Companion.closeOnPhotoTap(
                    context,
                    view,
                    x,
                    y
                )
            }

            ImageLoader2.getInstance().with(imageView).load(item.getLarge(), imageView)
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        // Type 1 (video) uses item_photo, which holds the imageInfo and imageVideo views bound
        // above; type 0 uses the PhotoView layout.
        if (viewType == 1) {
            val itemCount = parent.context
            return ContentViewHolder.create(itemCount, parent, R.layout.item_photo)
        } else {
            val itemCount = parent.context
            return ContentViewHolder.create(itemCount, parent, R.layout.product_detail_image)
        }
    }

    companion object {
        fun openVideo(context: Context, info: VideoInfo, view: View?) {
            IntentNavigator(context).openVideoPreview(info.getId())
        }

        /**
         * The item view's context must be an Activity for this cast; the tap coordinates are
         * ignored.
         */
        fun closeOnPhotoTap(context: Context, view: View?, x: Float, y: Float) {
            (context as Activity).finish()
        }
    }
}
