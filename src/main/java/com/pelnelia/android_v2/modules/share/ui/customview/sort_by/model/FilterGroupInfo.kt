/*
 * Holds one filter group with its option tree; the companion walks every group's options and
 * stamps each node with its depth, top options getting 1.
 */
package com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model

import com.pelnelia.android_v2.modules.share.base.INotProguard

class FilterGroupInfo : INotProguard {

    var name: String = ""
    var key: String = ""
    var type: String = ""
    var options: List<FilterItemInfo> = ArrayList()

    var selectNum: Int = 0

    companion object {
        fun calNestIngLevel(filterInfo: FilterInfo) {
            //为查询树形下的每个节点设置nestLevel
            filterInfo.filters.forEach {
                it.options.forEach { item ->
                    item.nestingLevel = 1
                    calNestIngLevel(item)
                }
            }
        }

        private fun calNestIngLevel(info: FilterItemInfo) {
            info.options.forEach { item ->
                item.nestingLevel = info.nestingLevel + 1
                calNestIngLevel(item)
            }
        }
    }

}
