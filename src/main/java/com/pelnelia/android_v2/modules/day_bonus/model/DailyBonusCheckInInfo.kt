/*
 * Holds a check-in result parsed by Gson.
 */
package com.pelnelia.android_v2.modules.day_bonus.model

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.modules.share.base.INotProguard

/**
 * Snake_case JSON keys map through SerializedName, except next_bonus_text, which matches its own
 * key; all fields are read-only.
 */
data class DailyBonusCheckInInfo(
    @SerializedName("total_spoints")
    val totalSPoint: Long,
    val notice: String,
    val rewarded: Boolean,
    val types: List<String>,
    @SerializedName("spoint_text")
    val spointText: String,
    @SerializedName("bonus_texts")
    val bonusTexts: List<String>,
    val next_bonus_text: String,
    val image: String
) : INotProguard
