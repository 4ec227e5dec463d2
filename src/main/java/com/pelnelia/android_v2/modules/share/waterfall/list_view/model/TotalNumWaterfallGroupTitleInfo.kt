/*
 * Mutable holder for a waterfall group's total item count, starting at zero.
 */
package com.pelnelia.android_v2.modules.share.waterfall.list_view.model

import com.pelnelia.android_v2.modules.share.base.INotProguard

/**
 * 一共几件
 */
class TotalNumWaterfallGroupTitleInfo : INotProguard {
    var totalNum = 0
}
