/*
 * Builds the product-detail review section by stacking a ReviewHeadView above a vertical list of
 * review rows inside the fold container inherited from ProductDetailFoldModuleView. The section
 * starts hidden. setReviewSummaryInfo reveals it only when ratingCount is positive and fills the
 * head, and setReviewListInfo rebuilds the rows and appends a "see all" footer. The other setters
 * pass straight through to the head view. One onSeeAllClickListener serves both the head's link
 * and the footer, which reads the current value at click time.
 */
package com.pelnelia.android_v2.modules.product.detail.module.review

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.pelnelia.android_v2.model.Review
import com.pelnelia.android_v2.modules.product.detail.module.ProductDetailFoldModuleView
import com.pelnelia.android_v2.modules.product.detail.module.about_brand.ReviewSummaryInfo
import com.pelnelia.android_v2.modules.product.detail.module.review.head.ReviewHeadImageListener
import com.pelnelia.android_v2.modules.product.detail.module.review.head.ReviewHeadView
import com.pelnelia.android_v2.modules.product.detail.review.ProductReviewItemView
import com.pelnelia.android_v2.modules.product.detail.review.images.AllReviewImagesItemInfo
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.ReviewListFooterBinding

class ProductDetailReviewModuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ProductDetailFoldModuleView(context, attrs, defStyle) {

    /**
     * Vertical margin of 10dp put above and below every review row. Since LinearLayout margins add
     * up, two neighbouring rows end up 20dp apart.
     */
    private val reviewItemMarginVer by lazy { computeReviewItemMarginPx(context) }

    private val reviewHeadView = ReviewHeadView(context)
    private val reviewListLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
    }

    /**
     * Pushing the value into the head view also shows its "see all" link when non-null and hides
     * it when null. The footer does not capture the value and calls whatever is set at the moment
     * of the tap.
     */
    var onSeeAllClickListener: (() -> Unit)? = null
        set(value) {
            field = value
            reviewHeadView.setSeeAllClickListener(value)
        }

    var onReviewHelpfulBtnCheckListener: ProductReviewItemView.ReviewHelpfulListener? = null

    init {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(reviewHeadView)
            addView(reviewListLayout)
        }
        )
        // The section stays hidden until setReviewSummaryInfo reports at least one rating.
        hideReviewContent()
    }

    /**
     * Disables the brief fold mode and hides the fold content. Used at construction and whenever
     * ratingCount is zero or less.
     */
    fun hideReviewContent() {
        briefFoldModelEnable = false
        foldContentView.isVisible = false
    }

    fun setImagesInfo(info: List<AllReviewImagesItemInfo>?) {
        reviewHeadView.setImagesInfo(info)
    }

    fun setOnBannerImgClickListener(listener: ReviewHeadImageListener.BannerClickListener?) {
        reviewHeadView.setOnBannerImgClickListener(listener)
    }

    fun setOnFilterCheckListener(listener: ((key: String?) -> Unit)?) {
        reviewHeadView.onFilterCheckListener = listener
    }

    /**
     * Null or empty input leaves no rows and no footer and hides the head's filter label.
     * Otherwise it adds one row per review, then the footer, then shows the label for the head's
     * current checkedKey.
     */
    fun setReviewListInfo(reviews: List<Review>?) {
        // Removes earlier rows and the old footer first, so repeated calls replace the list rather
        // than append to it.
        reviewListLayout.removeAllViews()
        if (reviews.isNullOrEmpty()) {
            reviewHeadView.updateCheckedKeyLabel(reviewHeadView.checkedKey, false)
            return
        }
        reviews.forEach { review ->
            ProductReviewItemView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(
                        0, reviewItemMarginVer,
                        0, reviewItemMarginVer
                    )
                }
                this.setDataInfo(review)
                // The forwarder looks up this module's onReviewHelpfulBtnCheckListener when the
                // callback fires, so a listener assigned after the rows are built is still
                // reached.
                onReviewHelpfulBtnCheckListener = object : ProductReviewItemView.ReviewHelpfulListener {
                    override fun onCheckChanged(
                        reviewId: String,
                        checked: Boolean
                    ) {
                        this@ProductDetailReviewModuleView.onReviewHelpfulBtnCheckListener
                            ?.onCheckChanged(reviewId, checked)
                    }
                }
            }.also {
                reviewListLayout.addView(it)
            }
        }
        // The footer is inflated with a null parent, so its XML layout params are dropped. addView
        // then gives it the vertical LinearLayout defaults: full width, wrapped height.
        if (reviewListLayout.childCount > 0) {
            // See All
            val binding = ReviewListFooterBinding.inflate(
                LayoutInflater.from(context),
                null, false
            )
            binding.root.setOnClickListener {
                onSeeAllClickListener?.invoke()
            }
            reviewListLayout.addView(binding.root)
        }
        // The label names the star filter whose results this list presumably shows. With key "4",
        // the four-star text is put into the amount string.
        reviewHeadView.updateCheckedKeyLabel(reviewHeadView.checkedKey, true)
    }

    /**
     * When ratingCount is zero or less, the section is hidden and the head is left untouched.
     * Otherwise the content is shown, brief fold is enabled, the fold state is set to unfolded
     * before the fold UI refresh, and then the head is filled.
     */
    fun setReviewSummaryInfo(info: ReviewSummaryInfo) {
        if (info.ratingCount <= 0) {
            hideReviewContent()
            return
        }
        // Has Reviews
        foldContentView.isVisible = true
        briefFoldModelEnable = true
        setAllFold(false)
        updateAllFoldUi()

        // The head's setDataInfo also resets its checkedKey to null and rebuilds the star-level
        // rows.
        reviewHeadView.setDataInfo(info)
    }

    fun setTotalReviewImgNum(number: Int) {
        reviewHeadView.setTotalReviewImgNum(number)
    }

    companion object {

        private fun computeReviewItemMarginPx(context: Context): Int {
            return Tools.dp2px(context, 10f)
        }
    }
}
