/*
 * Binds a StandardProduct.BrandDetail into an info card: brandImg loads into coverImage through
 * ImageLoader2 bound to this view, name goes to subtitleText and description to titleText, and a
 * tap hands link to ZalmeLin.parseUri.
 */
package com.pelnelia.android_v2.modules.product.detail.module.about_brand

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.ui.binding.InfoCardBinding
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLin
import app.image.ImageLoader2

class AboutBrandView @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = InfoCardBinding.inflate(LayoutInflater.from(context), this)

    fun setDataInfo(brandInfo: StandardProduct.BrandDetail) {
        ImageLoader2.getInstance()
                .with(this)
                .load(brandInfo.brandImg, binding.coverImage)
        binding.subtitleText.setText(brandInfo.name)
        binding.titleText.setText(brandInfo.description)
        // The listener is set on every call, so a view rebound to a brand whose link is null or
        // empty drops the previous brand's tap handler.
        if (brandInfo.link.isNullOrEmpty()) {
            setOnClickListener(null)
        } else {
            setOnClickListener { onBrandClick(this, brandInfo, it) }
        }
    }

    private fun onBrandClick(view: AboutBrandView, brandInfo: StandardProduct.BrandDetail, v: View) {
        ZalmeLin.parseUri(view.context, brandInfo.link)
    }
}
