/*
 * Response carrying one nullable message string, extending BaseResponseModel.
 */
package com.pelnelia.android_v2.model

import com.pelnelia.android_v2.data_layer.network.model.BaseResponseModel

data class MsgResponse(
    val msg: String?,
) : BaseResponseModel()
