/*
 * Gives the clearance list a fixed item spacing of 10dp, returned in pixels.
 */
package com.pelnelia.android_v2.modules.activity_page.clearance

import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.modules.share.util.Tools
import q9.ItemSpacingDecoration

/**
 * Scene: Clearance item spacing
 * 实现要点: 列表项间距为10dp
 */
class ClearanceItemSpacing : ItemSpacingDecoration() {
    /**
     * Lazy, so the dp-to-pixel conversion runs once, on the first getSpacing call.
     */
    private val spacing = lazy { createSpacingPx() }

    override fun getSpacing(): Int {
        return getSpacingPx()
    }

    fun getSpacingPx(): Int {
        return spacing.value
    }

    private fun createSpacingPx(): Int {

        return Tools.dp2px(MyApp.getAppContext(), 10f)
    }
}
