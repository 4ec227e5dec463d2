/*
 * One node of the filter tree; options holds its children, and nestingLevel stays 0 until
 * FilterGroupInfo.calNestIngLevel runs.
 */
package com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model

import com.pelnelia.android_v2.modules.share.base.INotProguard

class FilterItemInfo : INotProguard {

    var name: String = ""
    var key: String = ""
    var count: Int = 0
    var options: List<FilterItemInfo> = ArrayList()

    var nestingLevel: Int = 0 // 嵌套等级: 过滤树的嵌套等级
    var isCheck: Boolean = false

}
