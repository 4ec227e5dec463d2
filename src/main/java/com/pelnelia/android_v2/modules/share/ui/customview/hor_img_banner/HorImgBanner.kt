/*
 * A RLRecyclerView that attaches a PagerSnapHelper when it is built, so drags and flings settle
 * one item at a time with that item snapped into place.
 */
package com.pelnelia.android_v2.modules.share.ui.customview.hor_img_banner

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.PagerSnapHelper
import com.zenravik.librlrecyclerview.recycler_view.RLRecyclerView

class HorImgBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RLRecyclerView(
    context,
    attrs,
    defStyleAttr
) {

    init {
        PagerSnapHelper().attachToRecyclerView(this)
    }
}
