/*
 * Data class pairing an integer group id with a date string, declared as an INotProguard.
 */
package com.pelnelia.android_v2.modules.product.list.recently_viewed.model

import com.pelnelia.android_v2.modules.share.base.INotProguard

data class RecentlyViewedTitleInfo(val groupId: Int, val date: String) : INotProguard
