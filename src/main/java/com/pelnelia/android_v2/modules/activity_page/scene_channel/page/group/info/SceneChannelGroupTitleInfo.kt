/*
 * Open holder for a group title, defaulting to empty.
 */
package com.pelnelia.android_v2.modules.activity_page.scene_channel.page.group.info

import com.pelnelia.android_v2.modules.share.base.INotProguard

open class SceneChannelGroupTitleInfo(
    var title: String = ""
) : INotProguard
