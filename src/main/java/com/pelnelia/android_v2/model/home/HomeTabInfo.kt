package com.pelnelia.android_v2.model.home

import com.pelnelia.android_v2.modules.share.base.INotProguard

/**
 * 首页tab 的数据实体
 */

data class HomeTabInfo(var text :String = ""):INotProguard
