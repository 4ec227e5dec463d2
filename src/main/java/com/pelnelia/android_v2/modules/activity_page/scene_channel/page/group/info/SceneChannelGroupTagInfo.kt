/*
 * Wraps the mutable catalog tag list that SceneChannelGroupTagListView.setDataInfo turns into one
 * chip per tag; the list must be supplied.
 */
package com.pelnelia.android_v2.modules.activity_page.scene_channel.page.group.info

import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.info.SceneChannelPageGroupDetailInfo
import com.pelnelia.android_v2.modules.share.base.INotProguard

data class SceneChannelGroupTagInfo(
    var tagListInfo: MutableList<SceneChannelPageGroupDetailInfo.CatalogsTagInfo>
) : INotProguard
