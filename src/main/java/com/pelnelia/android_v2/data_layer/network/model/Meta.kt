/*
 * Pagination metadata for a response, starting from an empty Pagination.
 */
package com.pelnelia.android_v2.data_layer.network.model

import com.pelnelia.android_v2.model.Pagination

class Meta : BaseResponseModel() {
    val pagination = Pagination()
    val message: String = ""
}
