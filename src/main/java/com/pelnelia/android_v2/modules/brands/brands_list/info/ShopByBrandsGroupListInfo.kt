/*
 * Pairs a group title with its brand entries; neither field may be null.
 */
package com.pelnelia.android_v2.modules.brands.brands_list.info

import com.pelnelia.android_v2.modules.share.base.INotProguard

data class ShopByBrandsGroupListInfo(
    var title: String,
    var groupInfo: List<BrandsGroupItemInfo>
) : INotProguard
