/*
 * Holds the daily bonus state parsed by Gson, combining calendar days and bonus entries.
 */
package com.pelnelia.android_v2.modules.day_bonus.model

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.modules.share.base.INotProguard

/**
 * Four fields are var for later updates; checkInSpoints defaults to 0 in Kotlin constructor calls.
 */
data class DailyBonusInfo(
    var today: Int,
    @SerializedName("total_spoints")
    var totalSPoint: Long,
    var notice: String,
    val banner: String,
    val calendar: List<DailyBonusCalendarInfo>,
    val bonuses: List<DailyBonusBonusesInfo>,
    @SerializedName("check_in_spoints")
    var checkInSpoints: Int = 0,
    @SerializedName("reward_change_text")
    val rewardChangeText: String
) : INotProguard
