/*
 * Holds a finder entry's display name together with its ids string.
 */
package com.pelnelia.android_v2.modules.product.search.module.finder.info

import com.pelnelia.android_v2.model.BaseModel

data class FinderInfo(
    val ids: String,
    val name: String
): BaseModel()
