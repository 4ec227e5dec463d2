/*
 * Shows a review header built from ReviewHeadBinding, which is inflated into this layout. The
 * avatar and title are filled here, and summary data, image lists, image counts, banner clicks and
 * filter callbacks are passed straight on to the embedded headView. These setters keep no state of
 * their own beyond the binding.
 */
package com.pelnelia.android_v2.modules.product.detail.review.head

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.ui.binding.ReviewHeadBinding
import com.pelnelia.android_v2.modules.product.detail.module.about_brand.ReviewSummaryInfo
import com.pelnelia.android_v2.modules.product.detail.module.review.head.ReviewHeadImageListener
import com.pelnelia.android_v2.modules.product.detail.module.review.head.ReviewHeadView
import com.pelnelia.android_v2.modules.product.detail.review.images.AllReviewImagesItemInfo
import app.image.ImageLoader2

class ReviewListHeadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Passing this as the parent attaches the inflated views as children of this RelativeLayout.
     * Because the property comes before init, the binding already exists when init runs.
     */
    val binding = ReviewHeadBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.headView.setSeeAllClickListener(null)
    }

    fun bindHeader(img: String, name: String) {
        ImageLoader2.getInstance().with(this).load(img, binding.avatar)
        binding.title.text = name
    }

    fun updateCheckedState(checked:Boolean){
        val reviewHead: ReviewHeadView = binding.headView
        // Re-applies the flag to whatever key headView currently holds as checked, so callers only
        // toggle the state and never name the key.
        reviewHead.updateCheckedKeyLabel(reviewHead.checkedKey, checked)
    }

    fun setImagesInfo(list : List<AllReviewImagesItemInfo>?){
        binding.headView.setImagesInfo(list)
    }

    fun setOnBannerImgClickListener(listener : ReviewHeadImageListener.BannerClickListener?){
        binding.headView.setOnBannerImgClickListener(listener)
    }

    fun setReviewSummaryInfo(reviewInfo: ReviewSummaryInfo){
        binding.headView.setDataInfo(reviewInfo)
    }

    fun setTotalReviewImgNum(totalReviewImgNum:Int){
        binding.headView.setTotalReviewImgNum(totalReviewImgNum)
    }

    fun setonFilterCheckListener(body: ((type :String?) -> Unit)?){
        binding.headView.onFilterCheckListener = body
    }
}
