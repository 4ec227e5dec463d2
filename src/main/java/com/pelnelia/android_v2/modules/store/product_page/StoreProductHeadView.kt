/*
 * A header for the store product list that inflates the image_text_4 layout into itself. setInfo
 * shows a banner image and a title taken from a StoreHomeInfo. A click on the banner passes its
 * link to ZalmeLin.
 */
package com.pelnelia.android_v2.modules.store.product_page

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLin
import com.pelnelia.android_v2.modules.store.model.StoreHomeInfo
import app.ui.binding.ImageTextBinding4
import app.image.ImageLoader2

class StoreProductHeadView : RelativeLayout {
    constructor(context: Context) : super(context){
        inflateView();
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        inflateView();
    }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle){
        inflateView();
    }
    /**
     * Each of the three constructors calls this, so the lateinit binding is set before setInfo can
     * use it.
     */
    fun inflateView() {
        inflate(context, R.layout.image_text_4, this)
        binding = ImageTextBinding4.bind(this)
    }
    lateinit var binding: ImageTextBinding4
    fun setInfo(info: StoreHomeInfo) {
        val bannerInfo = info.banner
        // The banner appears only when a banner exists and its imageUrl is non-empty. Otherwise
        // the view is GONE and takes no space.
        if (bannerInfo != null && !TextUtils.isEmpty(bannerInfo.imageUrl)) {
            binding.ivBanner.visibility = VISIBLE
            ImageLoader2.getInstance().with(binding.ivBanner).load(bannerInfo.imageUrl, binding.ivBanner)
            // The banner is clickable only when its link is non-empty.
            if (!TextUtils.isEmpty(bannerInfo.link)) {
                binding.ivBanner.setOnClickListener { v -> onBannerClick(bannerInfo, v) }
            }
        } else {
            binding.ivBanner.visibility = GONE
        }
        // When the display name equals the localized "more categories" string, headerName is shown
        // instead, so that generic label never becomes the title.
        if (info.displayCatalogsName == context.getString(R.string.more_categories)) {
            binding.tvTitle.text = info.headerName
        } else {
            binding.tvTitle.text = info.displayCatalogsName
        }
    }

    /**
     * The link is handed to ZalmeLin, which decides where to navigate.
     */
    private fun onBannerClick(info: StoreHomeInfo.BannerInfo, v: View?) {
        ZalmeLin.parseUri(context, info.link)
    }
}
