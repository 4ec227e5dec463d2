package config

/**
 * Google Pay request settings read by GooglePayUtils: the card networks and authentication methods
 * accepted, and the payment gateway's tokenization parameters for the test and production
 * environments.
 */
object GooglePayConstants {

    /**
     * Card networks as the Google Pay API names them; a card on any other network cannot be
     * picked.
     */
    val allowedCardNetworks = listOf("AMEX", "DISCOVER", "JCB", "MASTERCARD", "VISA")

    /**
     * PAN_ONLY allows cards saved to the account, and CRYPTOGRAM_3DS allows cards tokenized on the
     * device.
     */
    val allowedCardAuthMethods = listOf("PAN_ONLY", "CRYPTOGRAM_3DS")

    /** Google's example gateway, accepted by the Google Pay test environment. */
    val testTokenizationParameters = mapOf(
        "gateway" to "example",
        "gatewayMerchantId" to "exampleGatewayMerchantId"
    )

    val productionTokenizationParameters = mapOf(
        "gateway" to "YOUR_GATEWAY",
        "gatewayMerchantId" to "YOUR_GATEWAY_MERCHANT_ID"
    )
}
