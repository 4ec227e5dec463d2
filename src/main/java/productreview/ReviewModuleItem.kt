/*
 * Holds one review module row for a recycler adapter and caches review data and listeners so they
 * outlast the row's view. Each setter stores its value in a field and also pushes it to the view
 * if one exists. createViewHolder builds the view, wires the brief-fold click, then calls bindView
 * to replay everything stored so far. bindViewHolder does nothing, so the view only changes
 * through the setters and that replay.
 */
package productreview

import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.home.click.ViewClickRegistrar
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Review
import com.pelnelia.android_v2.modules.product.detail.module.about_brand.ReviewSummaryInfo
import com.pelnelia.android_v2.modules.product.detail.module.review.ProductDetailReviewModuleView
import com.pelnelia.android_v2.modules.product.detail.module.review.head.ReviewHeadImageListener
import com.pelnelia.android_v2.modules.product.detail.review.ProductReviewItemView
import com.pelnelia.android_v2.modules.product.detail.review.images.AllReviewImagesItemInfo
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

internal class ReviewModuleItem(viewType: Int) : BaseAdapterItem<Any>(viewType), ViewClickRegistrar {

    companion object {
        private fun loadTitle(): String {
            return Tools.getString(R.string.product_reviews_title)
        }

        /**
         * Reads the listener when the click happens rather than capturing it, so a later
         * setViewAction call still reaches a view that was already created.
         */
        private fun invokeBriefFoldClick(item: ReviewModuleItem, view: View) {
            item.onBriefFoldClickListener?.invoke(view)
        }
    }

    private var reviewModuleView: ProductDetailReviewModuleView? = null
    private var reviewSummaryInfo: ReviewSummaryInfo? = null
    /**
     * The title resource is read on first use only, then reused for every later bind of this item.
     */
    private val titleProvider: Lazy<String> = lazy { loadTitle() }

    private var onBriefFoldClickListener: ((View) -> Unit)? = null
    private var onSeeAllClickListener: (() -> Unit)? = null
    private var onBannerImgClickListener: ReviewHeadImageListener.BannerClickListener? = null
    private var onReviewHelpfulBtnCheckListener: ProductReviewItemView.ReviewHelpfulListener? = null
    private var onFilterCheckListener: ((String?) -> Unit)? = null
    /**
     * Stays 0 until setTotalReviewImgNum is called; bindView pushes this default even if it was
     * never set.
     */
    private var totalReviewImgNum: Int = 0
    private var images: List<AllReviewImagesItemInfo>? = null
    private var reviews: List<Review>? = null

    init {
        // Adds a single row with no data, so this item always fills exactly one position of the
        // given viewType.
        items.add(AdapterItem(null, viewType))
    }

    override fun bindViewHolder(holder: ContentViewHolder, info: AdapterItem) {
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val context = parent.context
        val view = ProductDetailReviewModuleView(context)
        // Kept so later setters can reach the view; until this runs, every setter only records its
        // value.
        reviewModuleView = view
        view.onBriefFoldClickListener = { clickedView -> invokeBriefFoldClick(this, clickedView) }
        // Replays values set before the view existed; without this call they would never reach the
        // new view.
        bindView()
        return ContentViewHolder.create(view)
    }

    override fun getItemOffsets(view: View, position: Int, outRect: Rect) {
    }

    override fun setViewAction(action: (View) -> Unit) {
        onBriefFoldClickListener = action
    }

    private fun getTitle(): String {
        return titleProvider.value
    }

    /** Pushes all stored state to the module view once it exists. */
    fun bindView() {
        val info = reviewSummaryInfo
        // The summary, title and count are pushed only when summary info exists, so with
        // ratingCount 12 the second title reads "(12)", while a null summary leaves the view's
        // current text as is.
        if (info != null) {
            reviewModuleView?.setReviewSummaryInfo(info)
            reviewModuleView?.setTitle(getTitle())
            reviewModuleView?.setTitle2("(" + info.ratingCount + ")")
        }
        // Unlike the summary, images, reviews and listeners are passed to the view even when they
        // are null.
        reviewModuleView?.setImagesInfo(images)
        reviewModuleView?.setTotalReviewImgNum(totalReviewImgNum)
        reviewModuleView?.onSeeAllClickListener = onSeeAllClickListener
        reviewModuleView?.setOnBannerImgClickListener(onBannerImgClickListener)
        reviewModuleView?.onReviewHelpfulBtnCheckListener = onReviewHelpfulBtnCheckListener
        reviewModuleView?.setReviewListInfo(reviews)
        reviewModuleView?.setOnFilterCheckListener(onFilterCheckListener)
    }

    fun setReviewSummaryInfo(info: ReviewSummaryInfo?) {
        reviewSummaryInfo = info
        // Passing null stores null but leaves the view unchanged, and a later bindView then skips
        // the summary too.
        if (info != null) {
            reviewModuleView?.setReviewSummaryInfo(info)
            reviewModuleView?.setTitle(getTitle())
            reviewModuleView?.setTitle2("(" + info.ratingCount + ")")
        }
    }

    fun setReviewList(reviews: List<Review>?) {
        this.reviews = reviews
        reviewModuleView?.setReviewListInfo(reviews)
    }

    fun setTotalReviewImgNum(num: Int) {
        totalReviewImgNum = num
        reviewModuleView?.setTotalReviewImgNum(num)
    }

    fun setOnReviewHelpfulBtnCheckListener(listener: ProductReviewItemView.ReviewHelpfulListener?) {
        onReviewHelpfulBtnCheckListener = listener
        reviewModuleView?.onReviewHelpfulBtnCheckListener = listener
    }

    fun setOnBannerImgClickListener(listener: ReviewHeadImageListener.BannerClickListener?) {
        onBannerImgClickListener = listener
        reviewModuleView?.setOnBannerImgClickListener(listener)
    }

    fun setImagesInfo(images: List<AllReviewImagesItemInfo>?) {
        this.images = images
        reviewModuleView?.setImagesInfo(images)
    }

    fun setOnSeeAllClickListener(listener: (() -> Unit)?) {
        onSeeAllClickListener = listener
        reviewModuleView?.onSeeAllClickListener = listener
    }

    fun setOnFilterCheckListener(listener: ((String?) -> Unit)?) {
        onFilterCheckListener = listener
        reviewModuleView?.setOnFilterCheckListener(listener)
    }
}
