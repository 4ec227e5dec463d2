/*
 * Root of the filter tree: a total count and its list of groups.
 */
package com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model

import com.pelnelia.android_v2.modules.share.base.INotProguard

data class FilterInfo(
    var total: Int = 0,
    var filters: MutableList<FilterGroupInfo> = ArrayList()
) : INotProguard
