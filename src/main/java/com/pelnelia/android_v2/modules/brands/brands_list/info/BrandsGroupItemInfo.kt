/*
 * Holds one brand within a letter group; every field is nullable and defaults to null.
 */
package com.pelnelia.android_v2.modules.brands.brands_list.info

import com.pelnelia.android_v2.modules.share.base.INotProguard

data class BrandsGroupItemInfo(
    var id: Int? = null,
    var name: String? = null,
    var img: String? = null,
    var link: String? = null
) : INotProguard
