package horproduct

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.model.home.HomePageContent
import com.pelnelia.android_v2.modules.main.home.item.hor_product.HomeHorProductListView
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

/**
 * Home page section with a horizontal product strip (new arrivals, best sellers): one row, drawn by
 * HomeHorProductListView with the section's title and "more" link and the products loaded for it.
 */
class HomeHorProductListModule(viewType: Int) : BaseAdapterItem<HomePageContent>(viewType) {
    private var products: List<StandardProduct>? = null
    /**
     * While this is null, bindData receives null for the more action.
     */
    private var onMoreClick: (() -> Unit)? = null

    /**
     * Lazy, so the app context is read at the first layout pass. The value is 10dp converted to
     * pixels.
     */
    private val spacing by lazy { Tools.dp2px(MyApp.getAppContext(), 10f) }

    /**
     * The section is always exactly one row. New content replaces the old row.
     */
    fun setContent(content: HomePageContent) {
        items.clear()
        items.add(AdapterItem(content, viewType))
    }

    /**
     * Shown at the next bind; the adapter rebuilds its list after calling this.
     */
    fun setProducts(list: List<StandardProduct>?) {
        products = list
    }

    fun setOnMoreClick(listener: () -> Unit) {
        onMoreClick = listener
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return ContentViewHolder.FACTORY.fromView(HomeHorProductListView(parent.context))
    }

    override fun bindViewHolder(holder: ContentViewHolder, info: AdapterItem) {
        val view = holder.contentView as HomeHorProductListView
        view.bindData(info.itemData as HomePageContent, onMoreClick)
        // products may still be null before they are loaded, and the view receives that null.
        view.setStanderProductList(products)
    }

    /**
     * There is no bottom gap. The next section's top spacing separates the two.
     */
    override fun getItemOffsets(view: View, position: Int, outRect: Rect) {
        outRect.top = spacing
        outRect.left = spacing
        outRect.right = spacing
    }
}
