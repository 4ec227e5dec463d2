/*
 * Gson-mapped payload holding an optional list of promotion pictures read from the JSON key
 * promotion_pictures, used for the topic list banner.
 */
package com.pelnelia.android_v2.modules.product.list.topic_list

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.modules.main.home.item.banner.model.BannerItemInfo2
import com.pelnelia.android_v2.modules.share.base.INotProguard

data class TopicProductBannerInfo(
  @SerializedName("promotion_pictures")
  val promotionPictures: List<BannerItemInfo2>? = null
) : INotProguard
