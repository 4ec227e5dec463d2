/*
 * Shows a horizontal strip of banner images. Each row inflates list_item_hor_img and binds it
 * through FilletImageBinding. It applies the adapter-wide corner radius, aspect ratio and computed
 * width to the image frame, loads the item's image, and wires a tap that hands the item's link to
 * ZalmeLin.parseUri. The ratio, radius and width limits are read again on every bind, so set them
 * before items bind or rebind after changing them.
 */
package com.pelnelia.android_v2.modules.share.ui.customview.hor_img_banner

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLin
import com.pelnelia.android_v2.modules.main.home.item.banner.model.BannerItemInfo2
import com.pelnelia.saleapp.R
import com.zenravik.librlrecyclerview.recycler_view.base.BaseRecyclerAdapter
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import app.ui.binding.FilletImageBinding
import app.image.ImageLoader2
import kotlin.math.min
import app.spans.ScreenUtils

class HorImageBannerAdapter : BaseRecyclerAdapter<BannerItemInfo2>() {
    /**
     * 图片 宽：高 值
     */
    var widthHeightRatio: String? = null

    /**
     * 图片圆角
     */
    var imgRadius = 0

    /**
     * 图片最大是屏幕宽度的几分之几
     */
    var imgMaxScreenWidthPercent = 0f

    /**
     * Fixed pixel cap for the image width; 0 means there is no fixed cap.
     */
    @Px
    var imgMaxWidth = 0 // 最大宽度, 大于 or 小于宽度占屏比

    /**
     * Combines the two limits. When both are nonzero, the smaller wins; when only one is set, it
     * is used; when neither is set, the width is MATCH_PARENT. Example: screen 1080 and percent
     * 0.8 give scaleW 864, and with imgMaxWidth 700 the width is 700.
     */
    private val imgWidth: Int
        get() {
            // A percent of 0 means there is no screen-based limit; otherwise the product is
            // truncated by toInt.
            val scaleW = if (imgMaxScreenWidthPercent == 0f) 0
            else (imgMaxScreenWidthPercent * ScreenUtils.getScreenWidth(MyApp.getContext())).toInt()

            return if (imgMaxWidth == 0 || scaleW == 0) {
                if (imgMaxWidth != 0) imgMaxWidth else {
                    if (scaleW != 0) scaleW else ConstraintLayout.LayoutParams.MATCH_PARENT
                }
            } else min(imgMaxWidth, scaleW)
        }

    override fun onCreateViewHolderNew(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return ContentViewHolder.FACTORY.create(parent.context, parent, R.layout.list_item_hor_img)
    }

    override fun onBindViewHolderNew(holder: ContentViewHolder, position: Int) {
        val binding = FilletImageBinding.bind(holder.contentView)

        val imgLayoutParams = binding.imageFrame.layoutParams as ConstraintLayout.LayoutParams
        binding.imageFrame.setCornerRadius(imgRadius)

        // With the width fixed, ConstraintLayout derives the height from this ratio; a null ratio
        // leaves the height to the layout.
        imgLayoutParams.dimensionRatio = widthHeightRatio
        imgLayoutParams.width = imgWidth

        val item: BannerItemInfo2 = listData[position] as BannerItemInfo2
        ImageLoader2.getInstance().with(binding.imageView).load(item.image, binding.imageView)

        // Rows are recycled, so an empty link must clear the listener, or the row would still open
        // the previous item's link.
        if (TextUtils.isEmpty(item.linkUrl)) {
            binding.imageView.setOnClickListener(null)
        } else {
            binding.imageView.setOnClickListener { v: View ->
                ZalmeLin.parseUri(binding.imageView.context, item.linkUrl)
            }
        }
    }

    /**
     * Only one row layout exists, so every position reports type 0.
     */
    override fun getItemViewTypeNew(position: Int): Int {
        return 0
    }
}
