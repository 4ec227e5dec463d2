/*
 * Gson-mapped product detail fields. Missing strings stay null, and a missing out_of_stock reads
 * as false.
 */
package app.productdetail

import com.google.gson.annotations.SerializedName

data class ProductDetailAsyInfo(
    @SerializedName("display_inventory")
    val displayInventory:String? = null,
    @SerializedName("ship_time")
    val shipTime:String? = null,
    @SerializedName("out_of_stock")
    val outOfStock:Boolean = false
)
