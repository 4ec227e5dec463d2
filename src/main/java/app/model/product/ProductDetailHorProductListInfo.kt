/*
 * Holds a title, the products for a horizontal list and an optional listener for title clicks.
 */
package app.model.product

import android.view.View
import com.pelnelia.android_v2.model.StandardProduct

data class ProductDetailHorProductListInfo(
    val title: String,
    val productList: List<StandardProduct>,
    val onTitleClickListener: View.OnClickListener? = null
)
