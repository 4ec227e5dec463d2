/*
 * A fixed-size tile, 92 by 85 dp, that stacks two images: imageView1 shows the selected or
 * unselected background and imageView2 shows the icon of an ApiFormType. The tile starts
 * unselected, and setSelect both records the state and swaps the background.
 */
package com.pelnelia.android_v2.modules.activity_page.clearance.view.price_filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.ImagePairBinding
import app.pricefilter.ApiFormType

class ClearancePriceFilterItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {

    private val binding: ImagePairBinding =  ImagePairBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Only setSelect writes this, so it matches the background drawable shown in imageView1.
     */
    var selectState = false
        private set

    init {
        layoutParams = LayoutParams(
                Tools.dp2px(context, 92f),
                Tools.dp2px(context, 85f)
        )
        setSelect(false)
    }

    fun setSelect(select: Boolean) {
        selectState = select
        if (select) {
            binding.imageView1.setImageResource(R.drawable.clearance_price_filter_select_bg)
        } else {
            binding.imageView1.setImageResource(R.drawable.clearance_price_filter_not_select_bg)
        }
    }

    fun setType(type: ApiFormType) {
        binding.imageView2.setImageResource(type.iconResId)
    }


}
