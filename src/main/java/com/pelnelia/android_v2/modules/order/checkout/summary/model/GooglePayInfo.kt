/*
 * Turns a Google Pay result JSON string into the payment body the order API takes. The constructor
 * parses it once into PaymentData: card network, details and billing address from
 * paymentMethodData.info, and signature, protocol version and signed message from the token inside
 * tokenizationData. getApiPaymentJson serializes the object with Gson under the snake_case names.
 * On a JSONException, paymentData stays null after the error is logged and reported.
 */
package com.pelnelia.android_v2.modules.order.checkout.summary.model

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.modules.share.base.INotProguard
import com.pelnelia.android_v2.modules.share.other.ExceptionReporter
import com.pelnelia.android_v2.modules.share.util.LogUtil
import com.pelnelia.android_v2.modules.share.util.MyGson
import org.json.JSONException
import org.json.JSONObject

class GooglePayInfo(json: String) : INotProguard {
    @SerializedName("source_pay")
    val sourcePay = "google_pay"

    @SerializedName("payment_data")
    var paymentData = setGooglePayResult(json)

    /**
     * Any missing key makes getJSONObject or getString throw JSONException, so one absent field
     * drops the whole PaymentData rather than giving a partial one.
     */
    private fun setGooglePayResult(json: String): PaymentData? {
        return try {
            val jsonObject = JSONObject(json)

            val paymentMethodData = jsonObject.getJSONObject("paymentMethodData")

            val info = paymentMethodData.getJSONObject("info")
            val network = info.getString("cardNetwork") ?: ""
            val cardDetail = info.getString("cardDetails") ?: ""

            val billingAddress = MyGson.gsonParser()
                .fromJson(info.getString("billingAddress"), JsonObject::class.java)

            // The token is itself a JSON string, so it is parsed a second time to read its three
            // fields.
            val token = paymentMethodData.getJSONObject("tokenizationData").getString("token")
            val jsonToken = JSONObject(token)
            val signature = jsonToken.getString("signature")
            val protocolVersion = jsonToken.getString("protocolVersion")
            val signedMessage = jsonToken.getString("signedMessage")

            PaymentData(
                network, cardDetail, signature,
                protocolVersion, signedMessage, billingAddress,
            )
        } catch (e: JSONException) {
            LogUtil.e("GooglePayResultParser", e.toString())
            val exception = String.format("GooglePayResultParser Error Exception->%s\n", json, e)
            ExceptionReporter.reportException(Exception(exception))
            null
        }
    }

    fun getApiPaymentJson(): String {
        // Plain Gson skips null fields, so after a failed parse this gives only
        // {"source_pay":"google_pay"}.
        return Gson().toJson(this)
    }

    data class PaymentData(
        val network: String,
        @SerializedName("card_detail")
        val cardDetail: String,
        val signature: String,
        @SerializedName("protocol_version")
        val protocolVersion: String,
        @SerializedName("signed_message")
        val signedMessage: String,
        @SerializedName("billing_address")
        val billingAddress: JsonObject?,
    ) : INotProguard
}
