/*
 * Holds a product group's banner: an image and a link, both empty by default.
 */
package com.pelnelia.android_v2.model.home

import com.pelnelia.android_v2.modules.share.base.INotProguard

data class HomeProductGroupBannerInfo(var image: String = "", var link: String = "") : INotProguard
