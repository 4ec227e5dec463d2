/*
 * Backs a looping banner carousel. updateBanners stores the real banners in touchBanner and a
 * padded copy in loopBanner, and loopBanner is what adapter positions index. Each bound item view
 * gets its banner, that banner's index in the unpadded list, and any product info stored under the
 * banner's id in bannerProductList. Both update methods replace their data wholesale and refresh
 * every item.
 */
package app.home.banner

import android.util.SparseArray
import android.view.ViewGroup
import androidx.core.util.putAll
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.modules.main.home.item.banner_hold_product.HomeBannerInfo
import com.pelnelia.android_v2.modules.main.home.item.banner_hold_product.HomeBannerProductInfo
import com.pelnelia.android_v2.modules.main.home.item.banner_hold_product.item.BannerHoldProductItemView
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

class BannerAdapter : RecyclerView.Adapter<ContentViewHolder>() {

    val touchBanner by lazy { createSourceList() }
    val loopBanner by lazy { createDisplayList() }
    val bannerProductList by lazy { createProductMap() }

    private fun createSourceList(): ArrayList<HomeBannerInfo> = ArrayList()

    private fun createDisplayList(): ArrayList<HomeBannerInfo> = ArrayList()

    private fun createProductMap(): SparseArray<HomeBannerProductInfo> = SparseArray()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val listItem = BannerHoldProductItemView(parent.context)
        return ContentViewHolder.FACTORY.create(listItem)
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        val bannerItemView = (holder.contentView as BannerHoldProductItemView)
        val bannerInfo = loopBanner[position]
        // touchBanner.indexOf returns the first equal banner, so the padded copies report their
        // real index; e.g. A,B,C displays as C,A,B,C,A and position 0 reports 2.
        bannerItemView.bindBanner(
            bannerInfo,
            touchBanner.indexOf(bannerInfo),
        )

        bannerProductList.get(bannerInfo.id)?.apply {
            bannerItemView.setProductInfo(this)
        }
    }

    override fun getItemCount(): Int {
        return loopBanner.size
    }

    // Copies the last item to the front and the first item to the end for loop scrolling
    private fun addLoopPadding(list: MutableList<HomeBannerInfo>) {
        // With one or no banners nothing is padded, so the count stays equal to the real list.
        if (list.size > 1) {
            list.add(0, list[list.size - 1])
            // The front insertion shifted the list, so the original first item is now at index 1.
            list.add(list[1])
        }
    }

    fun updateBanners(newDataList: List<HomeBannerInfo>) {
        touchBanner.clear()
        touchBanner.addAll(newDataList)
        loopBanner.clear()
        loopBanner.addAll(newDataList)
        addLoopPadding(loopBanner)
        notifyDataSetChanged()
    }

    fun updateProductInfos(infos: SparseArray<HomeBannerProductInfo>) {
        bannerProductList.clear()
        bannerProductList.putAll(infos)
        notifyDataSetChanged()
    }
}
