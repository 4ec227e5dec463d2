/*
 * Holds one page number and its adapter items, starting at page 0 with an empty mutable list.
 */
package com.pelnelia.android_v2.modules.main.account.my_benefits.gift_rewards

import com.pelnelia.android_v2.modules.share.base.INotProguard
import app.recycler.module.AdapterItem

class GiftRewardsPageInfo : INotProguard {
    var page = 0
    var pageDataInfo = mutableListOf<AdapterItem>()
}
