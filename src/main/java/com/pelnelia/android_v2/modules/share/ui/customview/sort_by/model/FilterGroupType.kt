/*
 * Maps a group type string to a known kind; any string not listed falls to NONSUPPORT, which
 * contains reports as false.
 */
package com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model

enum class FilterGroupType(val string: String) {
    MULTI("multi"),
    SINGLE("single"),
    CATALOG("catalog"),
    PROPERTY_GROUP("property_group"),
    NONSUPPORT(""),
    ;

    companion object {
        fun contains(type: String): Boolean = getTypeByStr(type) != NONSUPPORT

        /**
         * Matching is exact and case-sensitive, so "Multi" gives NONSUPPORT.
         */
        fun getTypeByStr(string: String): FilterGroupType = when (string) {
            MULTI.string -> MULTI
            SINGLE.string -> SINGLE
            CATALOG.string -> CATALOG
            PROPERTY_GROUP.string -> PROPERTY_GROUP
            else -> NONSUPPORT
        }

    }

}
