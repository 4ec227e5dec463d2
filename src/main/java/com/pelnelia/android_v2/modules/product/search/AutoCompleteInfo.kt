package com.pelnelia.android_v2.modules.product.search

/**
 * The suggestions answered for one typed keyword; the screen shows them only while the input
 * still holds that keyword.
 */
class AutoCompleteInfo {
    var keyword: String? = null
    var keywordList: List<String> = ArrayList()
}
