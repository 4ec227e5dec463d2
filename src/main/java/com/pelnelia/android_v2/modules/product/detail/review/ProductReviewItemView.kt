/*
 * Shows one product review: star rating, reviewer name and badge, date, comment, a row of
 * thumbnails, a thanks toggle with its count, and an optional customer-service reply. setDataInfo
 * binds every field from a Review and runs again after each thanks tap, so the Review object,
 * changed in place, is what the view always reflects. A thanks tap from a signed-out user opens
 * login instead. Otherwise the review's thanks state and count are flipped locally and the change
 * is reported to onReviewHelpfulBtnCheckListener. Thumbnail size and spacing are density-scaled
 * pixel values, each computed once per view on first use.
 */
package com.pelnelia.android_v2.modules.product.detail.review

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.ui.binding.ReviewItemBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Review
import com.pelnelia.android_v2.modules.share.util.TimeFormatUtils
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.android_v2.model.Image
import app.image.ImageLoader2
import app.navigation.IntentNavigator
import app.api.facade.RequestRegistry

class ProductReviewItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the review id as a string and the new thanks state, after the Review has already
     * been updated locally.
     */
    interface ReviewHelpfulListener {
        fun onCheckChanged(reviewId: String, isThank: Boolean)
    }

    var onReviewHelpfulBtnCheckListener: ReviewHelpfulListener? = null

    private val binding: ReviewItemBinding

    /**
     * Computed only when the first review with images is bound, then cached: 80dp in pixels.
     */
    private val imgItemSizeLazy: Lazy<Int> = lazy {
        getImgItemSizePx(context)
    }

    private val imgItemSize: Int
        get() = imgItemSizeLazy.value

    private val imgItemMarginLazy: Lazy<Int> = lazy {
        getImgItemMarginPx(context)
    }

    private val imgItemMargin: Int
        get() = imgItemMarginLazy.value


    init {
        val padding = Tools.dp2px(context, 10f)
        binding = ReviewItemBinding.inflate(LayoutInflater.from(context), this)
        setPadding(padding, 0, padding, 0)

        // The label is the reviews string followed by a colon.
        binding.titleText.text =
            String.format("%s:", context.getString(R.string.reviews))
    }

    /**
     * Only the start drawable is set; passing 0 for the other three positions clears them.
     */
    fun updateThanksIcon(isThank: Boolean) {
        if (isThank) {
            binding.thanksButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_review_thanks,
                0, 0, 0
            )
        } else {
            binding.thanksButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_review_not_thanks,
                0, 0, 0
            )
        }
    }

    fun setDataInfo(review: Review) {
        // A review with null stars shows zero stars.
        binding.ratingBar.setStar(review.stars ?: 0f)

        binding.nameText.text =
            if (TextUtils.isEmpty(review.name)) context.getString(R.string.name_empty) else review.name
        // The plus-membership logo takes precedence over primeImg, so a member who also has a
        // primeImg still shows the plus logo.
        if (review.isCustomerIsPlusMembership) {
            binding.plusImage.visibility = View.VISIBLE
            binding.plusImage.setImageResource(R.drawable.ic_onlyplus_logo)
        } else if (TextUtils.isEmpty(review.primeImg)) {
            binding.plusImage.visibility = View.GONE
        } else {
            binding.plusImage.visibility = View.VISIBLE
            ImageLoader2.getEmptyPreset().forView(this).load(review.primeImg, binding.plusImage)
        }

        // The listener is replaced on every bind. It opens the customer's reviews only for
        // non-anonymous reviews with a customerId, and it passes the name as displayed, which may
        // be the name_empty placeholder.
        binding.nameText.setOnClickListener {
            if (null != review.customerId && !review.anonym) {
                IntentNavigator(context).openCustomerReviews(
                    review.customerId, binding.nameText.text.toString()
                )
            }
        }

        val reviewDate = TimeFormatUtils.apiStrTimeToDate(review.createdAt)
        binding.dateText.text = TimeFormatUtils.stringTime2(reviewDate)

        binding.commentText.text = review.comment
        if (review.images.isNullOrEmpty()) {
            binding.imagesLayout.visibility = View.GONE
        } else {
            binding.imagesLayout.visibility = View.VISIBLE
            // The container is cleared before adding thumbnails, so rebinding the same review
            // after a thanks tap does not duplicate them.
            binding.imagesContainer.removeAllViews()
            for (i in 0 until review.images.size) {
                val image = review.images[i]
                val imgView = ImageView(context)

                val lp = LinearLayout.LayoutParams(imgItemSize, imgItemSize)
                imgView.layoutParams = lp
                // Only images after the first get a left margin. For example, three images at 80dp
                // with 20dp gaps span 280dp.
                if (i > 0) {
                    lp.setMargins(imgItemMargin, 0, 0, 0)
                }
                ImageLoader2.getPrimaryPreset().forView(imgView).load(image.thumb, imgView)

                // Opens the photo viewer at the tapped index, with a fresh ArrayList copy of all
                // the review's images.
                imgView.setOnClickListener {
                    val imageResList = ArrayList<Image>()
                    imageResList.addAll(review.images)
                    IntentNavigator(context).openScanPhoto(i, imageResList)
                }

                binding.imagesContainer.addView(imgView)
            }
        }

        val strThanks = context.getString(R.string.thanks)
        val strLikeCount = review.thanksCount ?: 0
        // A null count shows as 0, so the button reads the thanks string followed by the count in
        // brackets, such as "label (0)".
        val strLiveStr = String.format("%s (%s)", strThanks, strLikeCount)

        binding.thanksButton.text = strLiveStr
        updateThanksIcon(review.thanks ?: false)

        binding.thanksButton.setOnClickListener {
            if (!RequestRegistry.profileRepository.isLoggedIn) {
                val nav = IntentNavigator(context)
                nav.openLogin(false)
            } else {
                // A null thanks or thanksCount is read with the same defaults used for display
                // above. Tapping with thanks false and count 4 gives true and 5, and
                // tapping again gives false and 4.
                review.thanks = !(review.thanks ?: false)
                review.thanksCount = if (review.thanks == true) {
                    (review.thanksCount ?: 0) + 1
                } else {
                    (review.thanksCount ?: 0) - 1
                }
                // The !! cannot fail here, because thanks was assigned a non-null value two
                // statements earlier.
                onReviewHelpfulBtnCheckListener?.onCheckChanged(
                    review.id.toString(),
                    review.thanks!!
                )
                // Rebinding refreshes the count text and the icon, and it also resets every
                // listener and rebuilds the thumbnails.
                setDataInfo(review)
            }
        }

        // A null or empty reply hides the whole reply block.
        if (review.csReply.isNullOrEmpty()) {
            binding.csReplyLayout.visibility = View.GONE
        } else {
            binding.csReplyText.text = review.csReply
            binding.csReplyLayout.visibility = View.VISIBLE
        }
    }

    companion object {
        fun getImgItemSizePx(context: Context): Int {
            return Tools.dp2px(context, 80f)
        }

        fun getImgItemMarginPx(context: Context): Int {
            return Tools.dp2px(context, 20f)
        }
    }
}
