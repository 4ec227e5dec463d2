/*
 * Maps the server's field keys in card errors to enum entries, so errors can be tied to form
 * fields. findByType scans the entries in order and returns UNKNOWN for any key that is not
 * listed.
 */
package com.pelnelia.android_v2.modules.order.checkout.payment.medel

enum class CreditCardField(val typeStr: String) {
    CARD_TYPE("card_type"),
    NUMBER("number"),
    HOLDER_NAME("holder_name"),
    CCV("ccv"),
    FIRST_NAME("first_name"),
    LAST_NAME("last_name"),
    STREET_ADDRESS("street_address"),
    CITY("city"),
    STATE("state"),
    ZIP("zip"),
    PHONE("phone"),
    EXPIRATION_DATE("expiration_date"),
    VERIFY_CODE("rucaptcha"),
    UNKNOWN("unknown");

    companion object {
        fun findByType(type: String): CreditCardField {
            for (field in values()) {
                if (field.typeStr == type)
                    return field
            }
            return UNKNOWN
        }
    }
}
