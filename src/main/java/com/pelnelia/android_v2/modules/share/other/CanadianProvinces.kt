/*
 * Builds two lookups from Canadian province and territory identifiers to localized display names
 * read from string resources. One map is keyed by English name and the other by two-letter code,
 * and both are built lazily. sortedProvinceNames lists the localized names in order.
 */
package com.pelnelia.android_v2.modules.share.other

import android.content.Context
import com.pelnelia.android_v2.R
import java.util.HashMap

class CanadianProvinces(context: Context) {

    /**
     * Built on first access and then reused. Until then, the initializer keeps the constructor's
     * context captured.
     */
    val provinceNames: HashMap<String, String> by lazy {
        createProvinceNameMap(context)
    }

    val provinceAbbreviations: HashMap<String, String> by lazy {
        createProvinceAbbreviationMap(context)
    }

    /**
     * Recomputed on every read: the 13 names are sorted by String's natural, case-sensitive order,
     * not by locale collation.
     */
    val sortedProvinceNames: List<String>
        get() = provinceNames.values.toList().sorted()

    /**
     * Keys are fixed English names, so a lookup must match their spelling and case exactly, for
     * example "Prince Edward Island".
     */
    private fun createProvinceNameMap(context: Context): HashMap<String, String> {
        val map = hashMapOf<String, String>()
        map["Alberta"] = context.getString(R.string.alberta)
        map["British Columbia"] = context.getString(R.string.bc)
        map["Manitoba"] = context.getString(R.string.manitoba)
        map["New Brunswick"] = context.getString(R.string.new_brunswick)
        map["Newfoundland"] = context.getString(R.string.newfoundland)
        map["Northwest Territories"] = context.getString(R.string.northwest_territories)
        map["Nova Scotia"] = context.getString(R.string.nova_scotia)
        map["Nunavut"] = context.getString(R.string.nunavut)
        map["Ontario"] = context.getString(R.string.ontario)
        map["Prince Edward Island"] = context.getString(R.string.prince_edward_island)
        map["Quebec"] = context.getString(R.string.quebec)
        map["Saskatchewan"] = context.getString(R.string.saskatchewan)
        map["Yukon"] = context.getString(R.string.yukon)
        return map
    }

    /**
     * Holds 14 keys but only 13 distinct names, because Yukon appears twice. Use provinceNames for
     * a list without duplicates.
     */
    private fun createProvinceAbbreviationMap(context: Context): HashMap<String, String> {
        val map = hashMapOf<String, String>()
        map["AB"] = context.getString(R.string.alberta)
        map["BC"] = context.getString(R.string.bc)
        map["MB"] = context.getString(R.string.manitoba)
        map["NB"] = context.getString(R.string.new_brunswick)
        map["NL"] = context.getString(R.string.newfoundland)
        map["NT"] = context.getString(R.string.northwest_territories)
        map["NS"] = context.getString(R.string.nova_scotia)
        map["NU"] = context.getString(R.string.nunavut)
        map["ON"] = context.getString(R.string.ontario)
        map["PE"] = context.getString(R.string.prince_edward_island)
        map["QC"] = context.getString(R.string.quebec)
        map["SK"] = context.getString(R.string.saskatchewan)
        // Yukon is keyed under both "YT" and "YK".
        map["YT"] = context.getString(R.string.yukon)
        map["YK"] = context.getString(R.string.yukon)
        return map
    }
}
