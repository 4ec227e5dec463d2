/*
 * Builds lookup tables from US state and District of Columbia names to localized display strings
 * read from string resources, plus a sorted list of those localized strings. One table is keyed by
 * English full name and one by two-letter postal code, and for each place both keys read the same
 * resource, so either lookup returns the same text. Both tables have 51 keys. They are built
 * lazily on first access, using the context captured at construction. The sorted list is rebuilt
 * from the full-name table on every read.
 */
package com.pelnelia.android_v2.modules.share.other

import android.content.Context
import com.pelnelia.android_v2.R

/**
 * The context is not kept as a property; only the two lazy initializers capture it, and they use
 * it when a map is first read.
 */
class StateNames(context: Context) {
    /**
     * The builders keep no state, and each call does fresh getString lookups, so the strings
     * follow the resources of the context passed in.
     */
    companion object {
        /**
         * Keys are exact English names and HashMap lookup is case-sensitive, so "new york" or "New
         * York " returns null while "New York" hits.
         */
        private fun createFullNameMap(context: Context): HashMap<String, String> {
            val map = HashMap<String, String>()

            // Full names
            map["Alaska"] = context.getString(R.string.state_ak)
            // Entry order does not matter because HashMap keeps no insertion order.
            map["Alabama"] = context.getString(R.string.state_al)
            map["Arizona"] = context.getString(R.string.state_az)
            map["Arkansas"] = context.getString(R.string.state_ar)
            map["California"] = context.getString(R.string.state_ca)
            map["Colorado"] = context.getString(R.string.state_co)
            map["Connecticut"] = context.getString(R.string.state_ct)
            map["Delaware"] = context.getString(R.string.state_de)
            // DC is included, which is why the map holds 51 entries rather than 50.
            map["District of Columbia"] = context.getString(R.string.state_dc)
            map["Florida"] = context.getString(R.string.state_fl)
            map["Georgia"] = context.getString(R.string.state_ga)
            map["Hawaii"] = context.getString(R.string.state_hi)
            map["Idaho"] = context.getString(R.string.state_id)
            map["Illinois"] = context.getString(R.string.state_il)
            map["Indiana"] = context.getString(R.string.state_in)
            map["Iowa"] = context.getString(R.string.state_ia)
            map["Kansas"] = context.getString(R.string.state_ks)
            map["Kentucky"] = context.getString(R.string.state_ky)
            map["Louisiana"] = context.getString(R.string.state_la)
            map["Maine"] = context.getString(R.string.state_me)
            map["Maryland"] = context.getString(R.string.state_md)
            map["Massachusetts"] = context.getString(R.string.state_ma)
            map["Michigan"] = context.getString(R.string.state_mi)
            map["Minnesota"] = context.getString(R.string.state_mn)
            map["Mississippi"] = context.getString(R.string.state_ms)
            map["Missouri"] = context.getString(R.string.state_mo)
            map["Montana"] = context.getString(R.string.state_mt)
            map["Nebraska"] = context.getString(R.string.state_ne)
            map["Nevada"] = context.getString(R.string.state_nv)
            map["New Hampshire"] = context.getString(R.string.state_nh)
            map["New Jersey"] = context.getString(R.string.state_nj)
            map["New Mexico"] = context.getString(R.string.state_nm)
            map["New York"] = context.getString(R.string.state_ny)
            map["North Carolina"] = context.getString(R.string.state_nc)
            map["North Dakota"] = context.getString(R.string.state_nd)
            map["Ohio"] = context.getString(R.string.state_oh)
            map["Oklahoma"] = context.getString(R.string.state_ok)
            map["Oregon"] = context.getString(R.string.state_or)
            map["Pennsylvania"] = context.getString(R.string.state_pa)
            map["Rhode Island"] = context.getString(R.string.state_ri)
            map["South Carolina"] = context.getString(R.string.state_sc)
            map["South Dakota"] = context.getString(R.string.state_sd)
            map["Tennessee"] = context.getString(R.string.state_tn)
            map["Texas"] = context.getString(R.string.state_tx)
            map["Utah"] = context.getString(R.string.state_ut)
            map["Vermont"] = context.getString(R.string.state_vt)
            map["Virginia"] = context.getString(R.string.state_va)
            map["Washington"] = context.getString(R.string.state_wa)
            map["West Virginia"] = context.getString(R.string.state_wv)
            map["Wisconsin"] = context.getString(R.string.state_wi)
            map["Wyoming"] = context.getString(R.string.state_wy)

            return map
        }

        /**
         * Keys are uppercase codes matched case-sensitively, so "ny" misses while "NY" returns the
         * same string as the "New York" key in the full-name map.
         */
        private fun createAbbreviationMap(context: Context): HashMap<String, String> {
            val map = HashMap<String, String>()

            map["AK"] = context.getString(R.string.state_ak)
            map["AL"] = context.getString(R.string.state_al)
            map["AZ"] = context.getString(R.string.state_az)
            map["AR"] = context.getString(R.string.state_ar)
            map["CA"] = context.getString(R.string.state_ca)
            map["CO"] = context.getString(R.string.state_co)
            map["CT"] = context.getString(R.string.state_ct)
            map["DE"] = context.getString(R.string.state_de)
            map["DC"] = context.getString(R.string.state_dc)
            map["FL"] = context.getString(R.string.state_fl)
            map["GA"] = context.getString(R.string.state_ga)
            map["HI"] = context.getString(R.string.state_hi)
            map["ID"] = context.getString(R.string.state_id)
            map["IL"] = context.getString(R.string.state_il)
            map["IN"] = context.getString(R.string.state_in)
            map["IA"] = context.getString(R.string.state_ia)
            map["KS"] = context.getString(R.string.state_ks)
            map["KY"] = context.getString(R.string.state_ky)
            map["LA"] = context.getString(R.string.state_la)
            map["ME"] = context.getString(R.string.state_me)
            map["MD"] = context.getString(R.string.state_md)
            map["MA"] = context.getString(R.string.state_ma)
            map["MI"] = context.getString(R.string.state_mi)
            map["MN"] = context.getString(R.string.state_mn)
            map["MS"] = context.getString(R.string.state_ms)
            map["MO"] = context.getString(R.string.state_mo)
            map["MT"] = context.getString(R.string.state_mt)
            map["NE"] = context.getString(R.string.state_ne)
            map["NV"] = context.getString(R.string.state_nv)
            map["NH"] = context.getString(R.string.state_nh)
            map["NJ"] = context.getString(R.string.state_nj)
            map["NM"] = context.getString(R.string.state_nm)
            map["NY"] = context.getString(R.string.state_ny)
            map["NC"] = context.getString(R.string.state_nc)
            map["ND"] = context.getString(R.string.state_nd)
            map["OH"] = context.getString(R.string.state_oh)
            map["OK"] = context.getString(R.string.state_ok)
            map["OR"] = context.getString(R.string.state_or)
            map["PA"] = context.getString(R.string.state_pa)
            map["RI"] = context.getString(R.string.state_ri)
            map["SC"] = context.getString(R.string.state_sc)
            map["SD"] = context.getString(R.string.state_sd)
            map["TN"] = context.getString(R.string.state_tn)
            map["TX"] = context.getString(R.string.state_tx)
            map["UT"] = context.getString(R.string.state_ut)
            map["VT"] = context.getString(R.string.state_vt)
            map["VA"] = context.getString(R.string.state_va)
            map["WA"] = context.getString(R.string.state_wa)
            map["WV"] = context.getString(R.string.state_wv)
            map["WI"] = context.getString(R.string.state_wi)
            map["WY"] = context.getString(R.string.state_wy)

            return map
        }
    }

    /**
     * Each map is built once per instance, on first access, and reused after that; lazy's default
     * mode is synchronized, so concurrent first reads still build it once.
     */
    val fullNameMap: HashMap<String, String> by lazy { createFullNameMap(context) }
    val abbreviationMap: HashMap<String, String> by lazy { createAbbreviationMap(context) }

    /**
     * Only values are sorted, so the English keys are lost. String's natural order compares UTF-16
     * code units, not locale collation, so uppercase sorts before lowercase and accented letters
     * sort after plain ones.
     */
    val sortedFullNames: List<String>
        get() {
            // Copying into a new ArrayList keeps the sort from touching the map and gives each
            // caller its own list, at the cost of a copy and sort on every read.
            val list = ArrayList(fullNameMap.values)
            list.sort()
            return list
        }
}
