package com.pelnelia.android_v2.data_layer.network.base

import com.pelnelia.android_v2.modules.share.base.INotProguard

/**
 * Tag that identifies a network request.
 */
data class RequestTag(val tag: String) : INotProguard
