/*
 * Shows a horizontal image gallery that snaps to one image per swipe, with a scroll indicator and
 * a "current of total" title. An item decoration recomputes both the indicator and the title on
 * every draw, so they stay in step with scrolling. setImageUrlList replaces the images and returns
 * to the first one. scrollToImage jumps only to indices below the current item count.
 */
package com.pelnelia.android_v2.modules.product.detail.module.img_preview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.pelnelia.android_v2.R
import app.ui.binding.SquareRecyclerIndicatorBinding
import com.pelnelia.android_v2.model.MediaItem

class ProductImgPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = SquareRecyclerIndicatorBinding.inflate(LayoutInflater.from(context), this)
    private val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    private val adapter = ImgPreviewAdapter(context)

    init {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        // The snap helper settles each fling or drag on a single item, giving the gallery
        // page-by-page behaviour.
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun onDrawOver(parent: Canvas, recyclerView: RecyclerView, state: RecyclerView.State) {
                super.onDrawOver(parent, recyclerView, state)

                // 更新 indicatorView
                val offset = recyclerView.computeHorizontalScrollOffset().toFloat()
                val range = recyclerView.computeHorizontalScrollRange()
                val extent = recyclerView.computeHorizontalScrollExtent()
                // An extent of 0 occurs before layout; the guard avoids dividing by it and resets
                // the indicator.
                if (extent == 0) {
                    binding.indicatorView.refreshUI(0f, 0f)
                } else {
                    binding.indicatorView.refreshUI(offset / extent, range / extent.toFloat())
                }

                // 更新文本
                val currentIndex = layoutManager.findFirstVisibleItemPosition()
                val total = state.itemCount
                // The index is shown 1-based: when the first visible position is 2 out of 5 items,
                // the format receives 3 and 5.
                binding.titleText.text = String.format(context.getString(R.string.product_photo_gallery_), currentIndex + 1, total)
            }
        })
    }

    fun scrollToImage(index: Int) {
        // Indices at or past the adapter's item count are ignored, so calling this before images
        // are set does nothing.
        if (index < adapter.itemCount) {
            binding.recyclerView.scrollToPosition(index)
        }
    }

    fun setImageUrlList(imageList: List<MediaItem>?) {
        adapter.replaceItems(imageList)
        // The list is reset to the first image so that a position from the previous image list
        // does not carry over.
        binding.recyclerView.scrollToPosition(0)
    }

    fun setOnPreviewImgClickListener(listener: ImgPreviewAdapter.OnImgClickListener?) {
        // Forwarded to the adapter, which owns the item views and their clicks.
        adapter.setOnImgClickListener(listener)
    }

}
