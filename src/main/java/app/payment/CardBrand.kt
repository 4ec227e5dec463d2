/*
 * Lists card brands with their drawable and string resources plus the name the API uses.
 * fromApiName maps an API string to a brand by exact, case-sensitive match, and returns UNKNOW for
 * null or unmatched input.
 */
package app.payment

import com.pelnelia.android_v2.R

enum class CardBrand(val squareLogo: Int, val logo: Int, val apiName: String, val displayName: Int) {
    AMEX( R.drawable.ic_amex, R.drawable.ic_amex_card, "amex", R.string.label_card_amex),
    VISA( R.drawable.ic_visa, R.drawable.ic_visa_card, "visa", R.string.label_card_visa),
    MASTER_CARD( R.drawable.ic_master_card, R.drawable.ic_master_card_card, "mastercard", R.string.label_card_master_card),
    UNKNOW( 0, 0, "", R.string.label_card_unknown);

    companion object {
        fun fromApiName(apiName: String?): CardBrand {
            if (apiName != null) {
                for (cardBrand in values()) {
                    if (cardBrand.apiName == apiName) {
                        return cardBrand
                    }
                }
            }
            return UNKNOW
        }
    }
}
