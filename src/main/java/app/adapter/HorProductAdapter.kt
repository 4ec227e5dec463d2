/*
 * Shows a list of StandardProduct in a RecyclerView, one MiddleProductListItemView per row.
 * Callers change products directly. The adapter reads its size for the item count and binds each
 * position's product into the view built by onCreateViewHolder, which fixes the width to
 * product_item_goods_width and wraps the height.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.product.list.item.MiddleProductListItemView
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

class HorProductAdapter : RecyclerView.Adapter<ContentViewHolder>() {
    /**
     * Created empty on first access; RecyclerView only shows later changes to this list after a
     * notify call on the adapter.
     */
    val products: MutableList<StandardProduct> by lazy { createProductList() }

    private fun createProductList(): ArrayList<StandardProduct> = arrayListOf()

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever wraps a MiddleProductListItemView.
        val view: MiddleProductListItemView = holder.contentView as MiddleProductListItemView
        view.setData(products[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return ContentViewHolder.FACTORY.create(
            MiddleProductListItemView(parent.context)
                .apply {
                    layoutParams = ViewGroup.LayoutParams(
                        Tools.getDimens(parent.context, R.dimen.product_item_goods_width),
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
        )
    }
}
