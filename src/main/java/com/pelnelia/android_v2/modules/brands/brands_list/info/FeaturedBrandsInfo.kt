/*
 * Holds one featured brand's image, title and link, each nullable and null by default.
 */
package com.pelnelia.android_v2.modules.brands.brands_list.info

import com.pelnelia.android_v2.modules.share.base.INotProguard

data class FeaturedBrandsInfo(
    var image: String? = null,
    var title: String? = null,
    var link: String? = null
) : INotProguard
