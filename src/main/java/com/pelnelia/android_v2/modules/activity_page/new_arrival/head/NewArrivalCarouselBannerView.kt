/*
 * Shows a carousel banner over two stacked background images, and cross-fades those backgrounds as
 * the user swipes between banner pages. setDataInfo stores the list, preloads each item's
 * repeatUrl into Glide's cache and passes the list to the banner. Until setDataInfo has been
 * called with a non-null list, scroll callbacks change nothing. During a swipe, the current page's
 * background goes into secondImage and the next page's into firstImage, and currentBGUrl and
 * nextBGUrl hold the last URL loaded into each image so that a URL is not reloaded on every scroll
 * frame.
 */
package com.pelnelia.android_v2.modules.activity_page.new_arrival.head

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.pelnelia.android_v2.modules.main.home.item.banner.model.BannerItemInfo
import com.pelnelia.android_v2.modules.store.item.banner.CarouselBanner
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.image.ImageLoader2
import app.ui.binding.BannerBinding

class NewArrivalCarouselBannerView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Used here only to gate the scroll listener; the banner receives the list separately through
     * setData.
     */
    var dataList: List<BannerItemInfo>? = null
    private lateinit var binding: BannerBinding
    var nextBGUrl: String? = null
    var currentBGUrl: String? = null

    private fun initView() {

        binding = BannerBinding.inflate(LayoutInflater.from(context), this)
        binding.banner.emptyInInvisible = true
        binding.banner.setImgRatio("1:1")
        binding.banner.showInitPlaceholder()
        binding.banner.setBannerRadius(0)
        // These are the default params for when this view stands alone: full width, with the
        // height following the banner. A parent may replace them when it adds the view.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        binding.banner.imageScrollListener = (object : CarouselBanner.ImageScrollListener {
            override fun onImageScrolled(
                progress: Float,
                currentInfo: BannerItemInfo,
                nextInfo: BannerItemInfo
            ) {
                dataList?.let {
                    val isSameCurrent = currentBGUrl == currentInfo.repeatUrl
                    if (!isSameCurrent && currentInfo.repeatUrl != null) {
                        ImageLoader2.getInstance()
                            .with(binding.secondImage)
                            .load(currentInfo.repeatUrl, binding.secondImage)
                        currentBGUrl = currentInfo.repeatUrl
                    }

                    if (nextInfo.repeatUrl != null) {

                        if (nextBGUrl != nextInfo.repeatUrl && nextInfo.repeatUrl != null) {
                            ImageLoader2.getInstance()
                                .with(binding.firstImage)
                                .load(nextInfo.repeatUrl, binding.firstImage)
                            nextBGUrl = nextInfo.repeatUrl
                        }
                        // Example: at progress 0.25, secondImage is 75% opaque, so the next page's
                        // background in firstImage shows through by a quarter; at 1.0 only
                        // firstImage is visible. Alpha is left unchanged when the next item has no
                        // repeatUrl.
                        binding.secondImage.alpha = 1f - progress
                    }
                }
            }
        })

    }

    fun setDataInfo(dataInfo: List<BannerItemInfo>?) {
        this.dataList = dataInfo

        if (dataInfo !== null) {
            for (info in dataInfo) {
                val imgUrl = info.repeatUrl
                // Preload the background image of each banner
                Glide.with(this)
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .preload()
            }
        }
        binding.banner.setData(dataInfo)
        // A null or empty list shrinks the view to 1 px high instead of keeping the banner's
        // placeholder space. Any non-empty list restores wrap-content.
        layoutParams?.height = if (dataInfo == null || dataInfo.isEmpty()) {
            1
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}
