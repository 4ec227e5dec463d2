/*
 * Holds one daily bonus calendar day parsed by Gson.
 */
package com.pelnelia.android_v2.modules.day_bonus.model

import com.pelnelia.android_v2.modules.share.base.INotProguard

/**
 * Only checked can change after parsing.
 */
data class DailyBonusCalendarInfo(
    val day: Int,
    val weekday: String,
    var checked: Boolean,
    val rewardable: Boolean
) : INotProguard
