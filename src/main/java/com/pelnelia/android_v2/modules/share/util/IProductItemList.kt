/*
 * Declares one callback through which an implementer refreshes a single StandardProduct.
 */
package com.pelnelia.android_v2.modules.share.util

import com.pelnelia.android_v2.model.StandardProduct

interface IProductItemList {
    fun refreshItem(item: StandardProduct)
}
