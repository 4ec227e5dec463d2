/*
 * Base for decoded server DTOs, holding a not-supported flag and two error text fields.
 */
package com.pelnelia.android_v2.data_layer.network.model

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.modules.share.base.INotProguard

// Shared response fields exposed by decoded server DTOs.
abstract class BaseResponseModel : INotProguard {

    @SerializedName("not_supported")
    open var notSupported: Boolean? = null

    private var error: String? = null
    private var errors: String? = null

    /**
     * Prefers error; when that is null or empty, errors is returned, which may itself be null.
     */
    open fun getErrors(): String? {
        if(error.isNullOrEmpty()) {
            return errors
        } else {
            return error
        }
    }
}
