/*
 * Shows one tappable banner image. initView fills it with a default color, and setDataInfo loads
 * the item's image through Glide, using that same color as the placeholder, and sends clicks to
 * ZalmeLin.parseUri with the item's link.
 */
package com.pelnelia.android_v2.modules.main.home.group_list.item

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.home.HomeProductGroupBannerInfo
import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLin
import app.ui.binding.FilletImageBinding2

class HomeGroupVerBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: FilletImageBinding2
    fun initView() {
        inflate(context, R.layout.fillet_image, this)
        binding = FilletImageBinding2.bind(this)
        binding.image.setImageResource(R.color.rectangular_group_banner_default)
    }

    fun setDataInfo(info: HomeProductGroupBannerInfo) {
        Glide.with(context).asBitmap()
            .placeholder(R.color.rectangular_group_banner_default)
            .load(info.image).into(binding.image)
        // This runs on every bind, so a recycled view drops the previous item's click target and
        // opens this item's link instead.
        setOnClickListener { ZalmeLin.parseUri(context, info.link) }
    }

    init {
        initView()
    }
}
