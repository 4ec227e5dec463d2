/*
 * Holds one membership's status, renewal date, spending condition, progress percentage and HTML
 * text; Gson maps the snake_case keys through SerializedName.
 */
package com.pelnelia.android_v2.modules.main.account.view.member_progress

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.modules.share.base.INotProguard
import java.math.BigDecimal

data class MemberProgressInfo(
    var status: String,
    var date: String?,
    @SerializedName("spent_condition") var spentCondition: String?,
    @SerializedName("progress_percent") var progressPercent: BigDecimal?,
    var text: String?
) : INotProguard
