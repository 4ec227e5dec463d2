package payment

/**
 * The payment methods the checkout summary offers: credit card, PayPal (from the summary or as
 * PayPal Express from the cart) and Google Pay.
 */
enum class PaymentType {
    CREDIT_CARD,
    PAYPAL,
    /**
     * PayPal started from the cart rather than from the checkout summary.
     */
    PAYPAL_EXPRESS,
    GOOGLE_PAY
}
