/*
 * Price ranges with whole-number bounds. Each range gives an API key built from its bounds and a
 * display range formatted with MoneyTools.
 */
package app.freeship

import android.content.Context
import com.pelnelia.android_v2.modules.share.util.MoneyTools
import java.math.BigDecimal

enum class PriceFilter(
    private val fromValue:Int,
    private val toValue:Int
) {
    TYPE_0_9(0,9),
    TYPE_9_19(9,19),
    TYPE_19_29(19,29);

    fun getApiText():String {
        // For example, TYPE_9_19 gives from_9_to_19.
        return "from_${fromValue}_to_${toValue}"
    }
    fun getDisplayText(context: Context): String {
        val fromDisplayValue = MoneyTools.getMoneyStr(BigDecimal(fromValue), false)
        val toDisplayValue = MoneyTools.getMoneyStr(BigDecimal(toValue), false)
        return "${fromDisplayValue}-${toDisplayValue}"
    }
}
