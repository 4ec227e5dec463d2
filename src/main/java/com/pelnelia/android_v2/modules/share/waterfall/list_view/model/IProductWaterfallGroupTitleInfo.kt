package com.pelnelia.android_v2.modules.share.waterfall.list_view.model

import com.pelnelia.android_v2.modules.share.base.INotProguard

/**
 * 基本接口
 */
interface IProductWaterfallGroupTitleInfo : INotProguard
