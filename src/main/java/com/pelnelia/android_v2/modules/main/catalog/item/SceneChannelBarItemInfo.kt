package com.pelnelia.android_v2.modules.main.catalog.item

import com.pelnelia.android_v2.modules.share.base.INotProguard

/**
 * 场景频道 bar 内 item info
 */
class SceneChannelBarItemInfo:INotProguard {
    /**
     * 图片
     */
    var image:String = ""

    /**
     * 标题
     */
    var title:String = ""

    /**
     * 链接
     */
    var link:String = ""
}
