/*
 * Adapts review image thumbnails for the head view's grid. It shows at most ten cells, each a
 * square FilletLayout with 8dp corners holding an ImageView and a "more" TextView overlay. When
 * there are more than ten images, the tenth cell shows the overlay instead of loading its image,
 * and tapping it reports onMoreClick. Other cells report their attachmentId through
 * BannerClickListener. setImages replaces the whole list and redraws every cell.
 */
package com.pelnelia.android_v2.modules.product.detail.module.review.head

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.product.detail.review.images.AllReviewImagesItemInfo
import com.pelnelia.android_v2.modules.share.ui.customview.FilletLayout
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import app.image.ImageLoader2

class ReviewHeadImageListener : RecyclerView.Adapter<ContentViewHolder>() {

    /**
     * Backing list owned by the adapter and replaced as a whole in setImages.
     */
    private val imageItems: ArrayList<AllReviewImagesItemInfo> by lazy {
        ArrayList()
    }

    private var imageClickListener: BannerClickListener? = null

    override fun getItemCount(): Int {
        // Caps the grid at ten cells: 4 images give 4 cells, and 25 images give 10.
        return if (imageItems.size <= 10) imageItems.size else 10
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * The elements are copied into the adapter's own list, so later changes to the caller's list
     * are not seen until the next call.
     */
    fun setImages(info: List<AllReviewImagesItemInfo>) {
        imageItems.clear()
        imageItems.addAll(info)
        notifyDataSetChanged()
    }

    fun setOnImageClickListener(listener: BannerClickListener?) {
        imageClickListener = listener
    }

    /**
     * Children are read by index, 0 for the image and 1 for the overlay. This relies on the order
     * in which onCreateViewHolder adds them.
     */
    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        val imageBannerView = holder.contentView as FilletLayout
        val imgViewItem = imageBannerView.getChildAt(0) as ImageView
        val moreImagesView = imageBannerView.getChildAt(1) as TextView
        val imageItem = imageItems[position]
        // Fill Image
        if (imageItems.size > 10 && position == 9) {
            moreImagesView.setVisibility(View.VISIBLE)
        } else {
            moreImagesView.setVisibility(View.GONE)
            ImageLoader2.getPrimaryPreset()
                .forView(imgViewItem)
                .loadString(imageItem.image?.medium ?: "", imgViewItem)
        }
        // Set Click Listener
        imgViewItem.setOnClickListener {
            // attachmentId is captured per bind, and a null id makes the image tap do nothing.
            val id = imageItem.attachmentId
            if (id != null) {
                imageClickListener?.onImageClick(id)
            }
        }
        // The overlay fills the cell and sits above the image, so while it is visible it receives
        // the taps.
        moreImagesView.setOnClickListener {
            imageClickListener?.onMoreClick()
        }
    }

    /**
     * Builds one square cell with rounded corners. The image is centre-cropped to fill it, and the
     * overlay shows the "more images" text in white semibold on a tinted background.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val floatLayout = FilletLayout(parent.context)
        floatLayout.setRoundMode(1)
        floatLayout.setSquare(true)
        floatLayout.setCornerRadius(Tools.dp2px(parent.context, 8f))
        val imgViewItem = ImageView(parent.context)
        imgViewItem.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        imgViewItem.scaleType = ImageView.ScaleType.CENTER_CROP
        // Added first so it is child 0, as onBindViewHolder expects.
        floatLayout.addView(imgViewItem)

        val moreImagesView = TextView(parent.context)
        moreImagesView.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        moreImagesView.textSize = 10f
        moreImagesView.setText(R.string.product_text_images_num)
        moreImagesView.setBackgroundResource(R.color.product_module_review_review_filter_more_bg)
        moreImagesView.setTextColor(ContextCompat.getColor(parent.context, R.color.status_white))
        moreImagesView.typeface = ResourcesCompat.getFont(parent.context, R.font.product_font_semibold)
        moreImagesView.gravity = Gravity.CENTER
        // Added second so it is child 1 and draws on top of the image.
        floatLayout.addView(moreImagesView)
        return ContentViewHolder.FACTORY.create(floatLayout)
    }

    companion object

    /**
     * Receives image taps, with the tapped item's attachmentId, and taps on the "more" cell.
     */
    interface BannerClickListener {
        fun onImageClick(attachmentId: String)

        fun onMoreClick()
    }
}
