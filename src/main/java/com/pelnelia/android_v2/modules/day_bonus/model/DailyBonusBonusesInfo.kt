/*
 * Holds one bonus entry parsed by Gson, with a separate image for the rewarded state.
 */
package com.pelnelia.android_v2.modules.day_bonus.model

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.modules.share.base.INotProguard

/**
 * Only rewarded is mutable after parsing.
 */
data class DailyBonusBonusesInfo(
    val name: String,
    val description: String,
    var rewarded: Boolean,
    val image: String,
    @SerializedName("rewarded_image")
    val rewardedImage: String,
    val type: String
) : INotProguard
