/*
 * Lists the price-filter options, pairing each with the key string the API uses and a drawable for
 * its icon; byApiKey builds the reverse lookup from that key to the constant.
 */
package app.pricefilter

import androidx.annotation.DrawableRes
import com.pelnelia.android_v2.R

enum class ApiFormType(val apiKey: String, @DrawableRes val iconResId: Int) {

    VALUE_0_99("0.99", R.drawable.clearance_review_filter_price_0_99),
    VALUE_4_99("4.99", R.drawable.clearance_review_filter_price_4_99),
    VALUE_9_99("9.99", R.drawable.clearance_review_filter_price_9_99),
    VALUE_19_99("19.99", R.drawable.clearance_review_filter_price_19_99),
    VALUE_29_99("29.99", R.drawable.clearance_review_filter_price_29_99),
    VALUE_49_99("49.99", R.drawable.clearance_review_filter_price_49_99),
    VALUE_69_99("69.99", R.drawable.clearance_review_filter_price_69_99),
    VALUE_99_99("99.99", R.drawable.clearance_review_filter_price_99_99),
    VALUE_149_99("149.99", R.drawable.clearance_review_filter_price_149_99),
    VALUE_199_99("199.99", R.drawable.clearance_review_filter_price_199_99),
    VALUE_FORM_200("from_200", R.drawable.clearance_review_filter_price_from200),
    ;

    companion object {

        /**
         * Builds a new HashMap on each call by walking values() in declaration order; every apiKey
         * is distinct, so no entry overwrites another, and an unknown key looks up to null.
         */
        fun byApiKey(): Map<String, ApiFormType> {
            val map = HashMap<String, ApiFormType>()
            values().forEach {
                map[it.apiKey] = it
            }
            return map
        }
    }
}
