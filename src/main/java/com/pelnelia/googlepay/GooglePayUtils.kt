/*
 * Builds Google Pay API 2.0 JSON requests for card payments in Canadian dollars and sends them
 * through a PaymentsClient. isReadyToPay asks the device whether it can pay and stores the answer
 * in a lazily created LiveData that starts at false; supportLD and isSupport read it.
 * requestPayment turns a price into a PaymentDataRequest and passes the finished Task to the
 * caller's listener. Both request builders add their keys to the one shared baseRequest object.
 * The isTest flag picks both the wallet environment and the tokenization parameters, so a client
 * and a request match only when both get the same flag.
 */
package com.pelnelia.googlepay

import android.content.Context

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import config.GooglePayConstants

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Keep
object GooglePayUtils {

    /**
     * Created on first use with the value false, so readers see false until an isReadyToPay check
     * stores a different answer.
     */
    private val isDeviceSupportGooglePayLDHolder = lazy {
        MutableLiveData(false)
    }

    /**
     * A single shared object: JSONObject.put changes it in place and returns it, so every later
     * request starts from it and keeps any keys that earlier builds added; allowedPaymentMethods
     * is replaced on each build.
     */
    private val baseRequest = JSONObject()
        .put("apiVersion", 2)
        .put("apiVersionMinor", 0)


    private val allowedCardNetworks = JSONArray(GooglePayConstants.allowedCardNetworks)


    private val allowedCardAuthMethods = JSONArray(GooglePayConstants.allowedCardAuthMethods)

    /**
     * The readiness check and the payment request both use this card method: prepaid cards are
     * refused and a full billing address is required.
     */
    private fun baseCardPaymentMethod(): JSONObject {
        return JSONObject().apply {
            put("type", "CARD")
            put("parameters", JSONObject().apply {
                put("allowedAuthMethods", allowedCardAuthMethods)
                put("allowedCardNetworks", allowedCardNetworks)
                put("allowPrepaidCards", false)
                put("billingAddressRequired", true)
                put("billingAddressParameters", JSONObject().apply {
                    put("format", "FULL")
                })
            })
        }
    }

    /**
     * Adds a payment-gateway tokenization specification whose parameters come from the test or the
     * production constants, chosen by isTest.
     */
    private fun getCardPaymentMethod(isTest: Boolean): JSONObject {
        return baseCardPaymentMethod().apply {
            put(
                "tokenizationSpecification", if (isTest) JSONObject().apply {
                    put("type", "PAYMENT_GATEWAY")
                    put("parameters", JSONObject(GooglePayConstants.testTokenizationParameters))
                } else JSONObject().apply {
                    put("type", "PAYMENT_GATEWAY")
                    put("parameters", JSONObject(GooglePayConstants.productionTokenizationParameters))
                }
            )
        }
    }

    private fun getAllowedPaymentMethods(isTest: Boolean): JSONArray = JSONArray().put(
        getCardPaymentMethod(isTest)
    )

    /**
     * Provide Google Pay API with information about the expected transaction.
     */
    private fun getTransactionInfo(totalPrice: String) = JSONObject()
        .put("totalPrice", totalPrice)
        .put("totalPriceStatus", "FINAL")
        // Set to CAD
        .put("countryCode", "CA")
        .put("currencyCode", "CAD")

    private fun isDeviceSupportGooglePayLD() = isDeviceSupportGooglePayLDHolder.value

    /**
     * The price is sent in plain form with the currency's decimal places; for example 12.5 becomes
     * "12.50".
     */
    private fun getPaymentDataRequest(price: BigDecimal, isTest: Boolean): JSONObject {
        // The price is rounded half-up to CAD's two minor-unit digits, so 12.345 becomes "12.35"
        // and 7 becomes "7.00"; toPlainString keeps exponent forms such as 1E+3 out of totalPrice.
        return baseRequest.put("allowedPaymentMethods", getAllowedPaymentMethods(isTest))
            .put("transactionInfo", getTransactionInfo(
                price.setScale(Currency.getInstance("CAD").defaultFractionDigits, RoundingMode.HALF_UP)
                    .toPlainString()
            ))
            .put("shippingAddressRequired", false)
    }

    /**
     * Creates a [PaymentsClient] for the test or the production environment.
     *
     * @param context
     */
    fun createPaymentsClient(context: Context, isTest: Boolean): PaymentsClient {
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(
                if (isTest) {
                    WalletConstants.ENVIRONMENT_TEST
                } else {
                    WalletConstants.ENVIRONMENT_PRODUCTION
                }
            ).build()
        // The returned client only serves requests meant for the environment chosen here.
        return Wallet.getPaymentsClient(context, walletOptions)
    }

    /**
     * Read-only view of the backing MutableLiveData, which is created on first read and changed
     * only by isReadyToPay.
     */
    val supportLD: LiveData<Boolean> get() = isDeviceSupportGooglePayLD()


    /**
     * Request used to check whether the user can pay with a card through Google Pay.
     * Returns null if the JSON cannot be built.
     */
    private fun isReadyToPayRequest(): JSONObject? {
        try {
            // Adds only the base card method, without a tokenization specification, to the shared
            // baseRequest and returns that same object.
            return baseRequest.put("allowedPaymentMethods", JSONArray().put(baseCardPaymentMethod()))
        } catch (e: JSONException) {
        }

        return null
    }

    fun isReadyToPay(context: Context, isTest: Boolean) {

        val request = isReadyToPayRequest()
            .toString()
            .let {
                IsReadyToPayRequest.fromJson(it)
            }

        // Each check creates a new client in the environment chosen by isTest.
        val isSupport = createPaymentsClient(context, isTest).isReadyToPay(request)

        // No executor is given, so Tasks runs the listener on the main thread, where setting
        // LiveData.value directly is allowed.
        isSupport.addOnCompleteListener {
            try {
                // getResult rethrows the ApiException of a failed task; a null result is stored as
                // false.
                isDeviceSupportGooglePayLD().value = it.getResult(ApiException::class.java) ?: false
            } catch (exception: ApiException) {
                // The support flag keeps its current value
            }
        }
    }

    fun isSupport(): Boolean {
        // Returns the last stored answer, which is false until an isReadyToPay check completes
        // with true.
        return isDeviceSupportGooglePayLD().value ?: false
    }

    fun requestPayment(
        isTest: Boolean,
        paymentsClient: PaymentsClient,
        price: BigDecimal,
        onCompleteListener: OnCompleteListener<PaymentData>
    ) {

        // The built JSON is serialized and parsed back by PaymentDataRequest.fromJson, carrying
        // the rounded price as transactionInfo.totalPrice.
        val request = getPaymentDataRequest(price, isTest).toString().let {
            PaymentDataRequest.fromJson(it)
        }

        // The outcome of the payment sheet reaches onCompleteListener as the completed Task.
        paymentsClient.loadPaymentData(request).addOnCompleteListener(onCompleteListener)
    }
}
