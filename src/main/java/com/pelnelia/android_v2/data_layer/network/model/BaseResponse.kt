/*
 * Generic server reply that carries a success flag, a typed payload, a message and pagination
 * meta.
 */
package com.pelnelia.android_v2.data_layer.network.model

open class BaseResponse<out T>: BaseResponseModel() {

    var success: String? = null
        private set
    var data: @UnsafeVariance T? = null
        private set

    var message: String? = null
        private set

    // pagination
    var meta: Meta? = null
        private set

    fun getTotalItemNum() = meta?.pagination?.total

    /**
     * Uses left when the server sends it, where 0 means the last page; otherwise compares page
     * numbers, so page 3 of 3 is last. Without meta it reports false.
     */
    fun isLastPage(): Boolean {
        meta?.pagination?.let { pagination ->
            if (pagination.left != null) {
                return pagination.left == 0
            }
            return pagination.currentPage >= pagination.totalPages
        }
        return false
    }
}
