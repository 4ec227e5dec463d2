/*
 * Names the payment dialog flows and the string each one is exchanged as, and resolves a string
 * back to its flow.
 */
package paymentdialog

internal enum class PaymentFlowType(val apiStr: String) {
    ADD_CREDIT_CARD("add_credit_card"),
    EDIT_CREDIT_CARD("edit_credit_card"),
    CHANGE_CREDIT_CARD("change_credit_card"),
    SHIPPING_ADDRESS("shipping_address"),
    BILLING_ADDRESS("billing_address"),
    SHIPPING_MODULE("shipping_module"),
    CART("cart"),
    CONFIRM_SECURITY_CODE("profile_cc_ver_failed"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Entries are scanned in declaration order. "profile_cc_ver_failed" yields
         * CONFIRM_SECURITY_CODE, while null or an unmatched string such as "cvv" yields UNKNOWN.
         */
        fun fromApiStr(apiStr: String?): PaymentFlowType {
            entries.forEach {
                if (it.apiStr == apiStr) {
                    return it
                }
            }
            return UNKNOWN
        }
    }
}
