package com.pelnelia.android_v2.modules.main.account.login.choose_interest

import com.pelnelia.android_v2.modules.share.base.INotProguard

/**
 * An interest tag offered after sign-up; isChoose is the user's pick, sent back as the tag ids.
 */
data class RecommendTagMode(
    val id: Int = 0,
    val name: String = "",
    var isChoose: Boolean = false,
) : INotProguard
