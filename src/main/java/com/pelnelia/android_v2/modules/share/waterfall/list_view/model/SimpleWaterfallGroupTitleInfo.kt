package com.pelnelia.android_v2.modules.share.waterfall.list_view.model

/**
 * A waterfall group title that shows its text as given.
 */
class SimpleWaterfallGroupTitleInfo(var text: String) : IProductWaterfallGroupTitleInfo
