package com.pelnelia.android_v2.modules.share.waterfall.list_view.model

import androidx.annotation.StringRes
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.base.INotProguard

/**
 * 加载更多信息
 */
data class ProductWaterfallGroupLoadMoreInfo constructor(
    @StringRes var textRes: Int = R.string.show_more,
    var tipsStr: String = "",
    var isLoading: Boolean = false,
    var groupId: Int = -1,
) : INotProguard
