/*
 * Wraps the mutable StandardProduct list for a group's top-seller section; the list must be
 * supplied.
 */
package com.pelnelia.android_v2.modules.activity_page.scene_channel.page.group.info

import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.share.base.INotProguard

data class SceneChannelGroupTopSellerInfo(
    var spuListInfo: MutableList<StandardProduct>
) : INotProguard
