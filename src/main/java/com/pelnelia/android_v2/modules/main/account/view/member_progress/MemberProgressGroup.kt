package com.pelnelia.android_v2.modules.main.account.view.member_progress

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.modules.share.base.INotProguard

/**
 * 会员进度数据
 */
data class MemberProgressGroup(
    @SerializedName("plus_member") var plusMember: MemberProgressInfo,
    @SerializedName("prime_member") var primeMember: MemberProgressInfo
) : INotProguard
