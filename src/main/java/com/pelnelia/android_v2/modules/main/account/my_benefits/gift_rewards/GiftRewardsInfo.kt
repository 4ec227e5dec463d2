/*
 * Describes one gift reward read from JSON, with snake_case keys mapped by Gson annotations and a
 * default for every field.
 */
package com.pelnelia.android_v2.modules.main.account.my_benefits.gift_rewards

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.modules.share.base.INotProguard
import status.GiftRewardsType

data class GiftRewardsInfo(
    @SerializedName("available_status")
    var availableStatus: String = GiftRewardsType.CLAIMED.apiString,

    @SerializedName("is_today_reward")
    var isTodayReward: Boolean? = false,

    var name: String = "",

    @SerializedName("image_url")
    var imageUrl: String = "",

    @SerializedName("expired_at")
    var expiredAt: String = "",

    @SerializedName("claimed_at")
    var claimedAt: String = ""
) : INotProguard
