/*
 * Holds a card verification response: the updated order on success, or error text, an error type
 * and per-field errors on failure. getErrorTypes turns these into CreditCardField entries.
 */
package com.pelnelia.android_v2.modules.order.checkout.payment.medel

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.data_layer.network.model.Meta
import com.pelnelia.android_v2.model.Order
import com.pelnelia.android_v2.modules.share.base.INotProguard
import java.io.Serializable

data class CreditCardVerifyResultInfo(
        var meta: Meta? = null,
        var data: Order? = null,
        var errors: String? = null,
        @SerializedName("error_type")
        var errorType: String,
        @SerializedName("attributes_errors")
        var attributesErrors: Map<String, List<String>>?) : INotProguard, Serializable {
    private val serialVersionUID: Long = 1L
    fun getErrorTypes(): MutableList<CreditCardField> {
        val list = mutableListOf<CreditCardField>()
        // Adds one entry per key, with unlisted keys becoming UNKNOWN; for example, keys number
        // and foo give [NUMBER, UNKNOWN].
        attributesErrors?.keys?.forEach { type ->
            list.add(CreditCardField.findByType(type))
        }
        // Appended after the field entries even if the rucaptcha key was already among them, so it
        // can appear twice.
        if (errorType == CreditCardField.VERIFY_CODE.typeStr) {
            list.add(CreditCardField.VERIFY_CODE)
        }
        return list
    }

    fun getErrorsStr(): String {
        // A null errors value yields an empty string, which submitCard sets directly as the
        // message.
        return errors ?: ""
    }
}
