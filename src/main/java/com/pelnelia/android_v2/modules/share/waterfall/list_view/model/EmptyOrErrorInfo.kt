/*
 * Mutable holder for a list group's empty or error state, its group id and an optional refresh
 * callback.
 */
package com.pelnelia.android_v2.modules.share.waterfall.list_view.model

import com.pelnelia.android_v2.modules.share.base.INotProguard

data class EmptyOrErrorInfo constructor(
    var isError: Boolean = false,
    var groupId: Int = -1,
    var onRefreshListener: (() -> Unit)? = null,
) : INotProguard
