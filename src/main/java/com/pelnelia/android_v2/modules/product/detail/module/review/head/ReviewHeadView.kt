/*
 * Renders the review header: rating text and star bar, one row per star level with a count bar
 * that doubles as a toggle filter, a five-column thumbnail grid, a "see all" link, and a label
 * naming the active filter. checkedKey is the shared state. setDataInfo resets it, row taps toggle
 * it, refreshFilterHighlight paints rows from it, and the module passes it to
 * updateCheckedKeyLabel after reloading reviews. Every filter tap reports the new key, or null,
 * through onFilterCheckListener.
 */
package com.pelnelia.android_v2.modules.product.detail.module.review.head

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.product.detail.module.about_brand.ReviewSummaryInfo
import com.pelnelia.android_v2.modules.product.detail.review.images.AllReviewImagesItemInfo
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.LoadingProgressBinding
import app.ui.binding.ProductReviewBinding

class ReviewHeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    /**
     * Inflated with this view as parent, so the layout is attached directly to this
     * RelativeLayout.
     */
    private val binding = ProductReviewBinding.inflate(LayoutInflater.from(context), this)
    private val imageAdapter = ReviewHeadImageListener()
    /**
     * Holds the subtitle text of the selected star-level row, and is null when no filter is
     * selected.
     */
    var checkedKey: String? = null

    /**
     * Every cell gets 9dp on the left and right, so neighbouring thumbnails sit 18dp apart.
     */
    private val imgItemMarginEachHor by lazy { computeImgItemMarginEachHor(context) }
    private val imgItemMarginEachVer by lazy { computeImgItemMarginEachVer(context) }

    /**
     * 回调 key
     */
    var onFilterCheckListener: ((key: String?) -> Unit)? = null

    init {
        binding.reviewList.adapter = imageAdapter
        // With five columns and the adapter's ten-cell cap, the grid has at most two rows.
        binding.reviewList.layoutManager = GridLayoutManager(context, 5).apply {
            orientation = RecyclerView.VERTICAL
        }
        // The offsets apply to every cell, including the ones on the grid's edges, so the whole
        // grid is also inset by 9dp horizontally and 7dp vertically.
        binding.reviewList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = imgItemMarginEachHor
                outRect.right = imgItemMarginEachHor
                outRect.bottom = imgItemMarginEachVer
                outRect.top = imgItemMarginEachVer
            }
        })
        // 添加下划线
        binding.moreText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.moreText.setText(R.string.product_text_see_all)
    }

    /**
     * Every child of ratingStarLiner is treated as a LoadingProgressBinding row. Only the row whose
     * subtitle equals checkedKey gets the background; 0 clears it on the rest.
     */
    fun refreshFilterHighlight() {
        binding.ratingStarLiner.children.forEach {
            val itemView = LoadingProgressBinding.bind(it)
            if (checkedKey != null && checkedKey == itemView.subtitleText.text) {
                itemView.linearLayout.setBackgroundResource(R.color.product_module_review_header_filter_highlight_bg)
            } else {
                itemView.linearLayout.setBackgroundResource(0)
            }
        }
    }

    /**
     * The rating string is shown as given, while the star bar parses it: "4.5" gives 4.5, and null
     * or non-numeric text gives 0. The star-level rows are rebuilt, and checkedKey is cleared
     * without firing onFilterCheckListener.
     */
    fun setDataInfo(info: ReviewSummaryInfo) {
        binding.reviewCountText.text = info.rating ?: ""
        binding.ratingBar.setStar(
            try {
                info.rating?.toFloat() ?: 0f
            } catch (e: NumberFormatException) {
                0f
            }
        )
        binding.ratingStarLiner.removeAllViews()
        checkedKey = null
        info.reviewStarts?.forEach { review ->
            val itemBinding = LoadingProgressBinding.inflate(
                LayoutInflater.from(context),
                binding.ratingStarLiner,
                true
            )
            // A null level leaves the subtitle empty, and the subtitle text doubles as the filter
            // key.
            itemBinding.subtitleText.text = review.level?.toString()
            itemBinding.titleText.text = "${review.customerAmount}"
            // Each bar is scaled against the total rating count: 30 of 120 ratings fills a quarter
            // of it.
            itemBinding.progressBar.max = info.ratingCount
            itemBinding.progressBar.progress = review.customerAmount
            // Levels with no ratings are drawn at half opacity and get no click listener, so they
            // cannot become the filter.
            if (review.customerAmount == 0) {
                itemBinding.root.setOnClickListener(null)
                itemBinding.root.alpha = 0.5f
            } else {
                itemBinding.root.alpha = 1f
                // Tapping the selected row again clears the filter, and tapping another row
                // selects it. With checkedKey "5", tapping "5" gives null and tapping "3" gives
                // "3". The highlight is then repainted and the listener receives the new key.
                itemBinding.root.setOnClickListener {
                    val key = itemBinding.subtitleText.text.toString()
                    if (checkedKey == key) {
                        checkedKey = null
                    } else {
                        checkedKey = key
                    }
                    refreshFilterHighlight()
                    onFilterCheckListener?.invoke(checkedKey)
                }
            }
        }
        // The rows are repainted from the now-null checkedKey, so no row is highlighted after a
        // rebuild.
        refreshFilterHighlight()
    }

    /**
     * Folding hides the left part of the header.
     */
    fun setFold(fold: Boolean) {
        binding.leftLayout.setVisibility(if (fold) View.GONE else View.VISIBLE)
    }

    /**
     * Null or empty input hides the thumbnail area but leaves the images from any earlier call in
     * the adapter.
     */
    fun setImagesInfo(info: List<AllReviewImagesItemInfo>?) {
        if (info.isNullOrEmpty()) {
            binding.rightLayout.setVisibility(GONE)
        } else {
            binding.rightLayout.setVisibility(VISIBLE)
            imageAdapter.setImages(info)
        }
    }

    fun setOnBannerImgClickListener(listener: ReviewHeadImageListener.BannerClickListener?) {
        imageAdapter.setOnImageClickListener(listener)
    }

    /**
     * @param key 评论等级
     * @param visible 是否显示
     */
    fun updateCheckedKeyLabel(key: String?, visible: Boolean) {
        // A false visible hides both the divider and the label, whatever the key is.
        if (!visible) {
            binding.bottomDivider.setVisibility(GONE)
            binding.reviewText.setVisibility(GONE)
            return
        }
        binding.bottomDivider.setVisibility(VISIBLE)
        // Only "1" to "5" map to a star-count string. Any other key, or null, hides the label
        // while the divider stays visible.
        val keyStr = key?.let {
            when (it) {
                "1" -> context.getString(R.string.rating_one_star)
                "2" -> context.getString(R.string.rating_two_stars)
                "3" -> context.getString(R.string.rating_three_stars)
                "4" -> context.getString(R.string.rating_four_stars)
                "5" -> context.getString(R.string.rating_five_stars)
                else -> null
            }
        }
        if (keyStr == null) {
            binding.reviewText.setVisibility(GONE)
        } else {
            binding.reviewText.setVisibility(VISIBLE)
            // getString with an argument already fills keyStr into the amount string.
            binding.reviewText.text = String.format(context.getString(R.string.product_module_review_amount, keyStr))
        }
    }

    /**
     * Passing null removes the link's listener and hides the link.
     */
    fun setSeeAllClickListener(listener: (() -> Unit)?) {
        if (listener != null) {
            binding.moreText.setOnClickListener { listener.invoke() }
            binding.moreText.setVisibility(VISIBLE)
        } else {
            binding.moreText.setOnClickListener(null)
            binding.moreText.setVisibility(GONE)
        }
    }

    /**
     * Puts the image count into the banner size format string.
     */
    fun setTotalReviewImgNum(number: Int) {
        binding.ratingCountText.text = String.format(
            String.format(
                context.getString(R.string.product_banner_info_size_fmt),
                number
            )
        )
    }

    companion object {

        /**
         * Horizontal margin per thumbnail side, 9dp converted to pixels.
         */
        private fun computeImgItemMarginEachHor(context: Context): Int {
            return Tools.dp2px(context, 9f)
        }

        /**
         * Vertical margin per thumbnail side, 7dp converted to pixels.
         */
        private fun computeImgItemMarginEachVer(context: Context): Int {
            return Tools.dp2px(context, 7f)
        }
    }
}
