/*
 * Holds a favorites group id together with its date text.
 */
package com.pelnelia.android_v2.modules.product.wish_list.model

import com.pelnelia.android_v2.modules.share.base.INotProguard

data class MyFavoriteGroupTitleInfo(
    val groupId: Int,
    val date: String
) : INotProguard
