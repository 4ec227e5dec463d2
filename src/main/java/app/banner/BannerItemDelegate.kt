/*
 * An adapter delegate that renders a whole list of banners as one row backed by
 * ProductDetailAdBannerView. setData wraps a non-empty list into a single AdapterItem of this
 * delegate's viewType. createViewHolder wraps a new banner view, and bindViewHolder gives that
 * view the stored list. getItemOffsets pads the row on all four sides with spacing that is
 * computed lazily from the application context.
 */
package app.banner

import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.modules.main.home.item.banner.model.BannerItemInfo2
import com.pelnelia.android_v2.modules.product.detail.module.ad_banner.ProductDetailAdBannerView
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

class BannerItemDelegate(viewType: Int) : BaseAdapterItem<List<BannerItemInfo2>>(viewType) {
    /**
     * 40 dp converted through Tools.dp2px, computed once on first use.
     */
    private val verticalSpacing by lazy { computeVerticalSpacing() }
    /**
     * 10 dp converted the same way. It is public, so other code can read it.
     */
    val horizontalSpacing by lazy { computeHorizontalSpacing() }

    override fun bindViewHolder(holder: ContentViewHolder, info: AdapterItem) {
        val banners = holder.contentView as ProductDetailAdBannerView
        // info.data is the list that was passed to setData, cast back so it can be handed to the
        // banner view.
        banners.setDataInfo(info.data as MutableList<BannerItemInfo2>)
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return ContentViewHolder.FACTORY.fromView(ProductDetailAdBannerView(parent.context))
    }

    /**
     * The same padding is applied whatever the position, because this delegate only ever produces
     * one row.
     */
    override fun getItemOffsets(view: View, position: Int, outRect: Rect) {
        outRect.top = verticalSpacing
        outRect.bottom = verticalSpacing
        outRect.left = horizontalSpacing
        outRect.right = horizontalSpacing
    }

    fun setData(info: List<BannerItemInfo2>) {
        // Clearing first means repeated calls replace the row instead of adding another. An empty
        // list leaves no row at all.
        items.clear()
        if (info.isNotEmpty()) {
            // The whole list goes into one item, so any number of banners becomes a single row.
            items.add(AdapterItem(info, viewType))
        }
    }

    companion object {
        private fun computeVerticalSpacing(): Int {
            return Tools.dp2px(MyApp.getContext(), 40f)
        }

        private fun computeHorizontalSpacing(): Int {
            return Tools.dp2px(MyApp.getContext(), 10f)
        }
    }
}
