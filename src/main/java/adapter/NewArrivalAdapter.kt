/*
 * Supplies a ViewPager2 with one NewArrivalWaterfallFragment per catalog, in catalogList order.
 * setCatalogs refills both the list and an id map, then notifies the pager. Catalog ids serve as
 * stable page ids for getItemId and containsItem. Each new fragment gets the current callback and
 * cart helper.
 */
package adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.modules.activity_page.new_arrival.foot.NewArrivalFootProductInfo
import com.pelnelia.android_v2.modules.activity_page.new_arrival.foot.NewArrivalsCatalogsInfo
import com.pelnelia.android_v2.modules.activity_page.new_arrival.foot.waterfall.NewArrivalWaterfallFragment
import com.pelnelia.android_v2.modules.share.util.AddToCartViewHelper

/**
 * New Arrival 页面滑动页 adapter
 */
class NewArrivalAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

  // 兜底数据 和 显示的 catalog
  val catalogList: MutableList<NewArrivalsCatalogsInfo> by lazy { mutableListOf() }
  /**
   * Keyed by catalog id. When two catalogs share an id, the later one wins here, while catalogList
   * keeps both.
   */
  private val catalogMap: HashMap<Long, NewArrivalsCatalogsInfo> by lazy { hashMapOf() }

  /**
   * These three are read only when a fragment is created, so later changes do not reach pages that
   * already exist.
   */
  var cartHelper: AddToCartViewHelper? = null
  var fragmentCallback: ((fragment: NewArrivalWaterfallFragment) -> Unit)? = null
  var productInfo: BaseResponse<NewArrivalFootProductInfo>? = null

  /**
   * Map and list are refilled together so containsItem and getItemId agree on which ids exist.
   */
  fun setCatalogs(listInfo: List<NewArrivalsCatalogsInfo>) {
    catalogMap.clear()
    listInfo.forEach { catalogMap[it.id] = it }
    catalogList.clear()
    catalogList.addAll(listInfo)
    notifyDataSetChanged()
  }

  override fun containsItem(itemId: Long): Boolean {
    return catalogMap.containsKey(itemId)
  }

  override fun getItemCount(): Int {
    return catalogList.size
  }

  override fun getItemId(position: Int): Long {
    return catalogList[position].id
  }

  override fun createFragment(position: Int): Fragment {
    return NewArrivalWaterfallFragment().apply {
      this.waterfallListener = fragmentCallback
      addToCartViewHelper = cartHelper
      arguments = Bundle().apply {
        // A Long.MAX_VALUE id gets no catalog arguments. Instead, the fragment's
        // onProductInfoReceived gets the stored response if productInfo is set.
        if (catalogList[position].id != Long.MAX_VALUE) {
          putString("catalog_id", catalogList[position].id.toString())
          putBoolean("is_lazy_load", true)
        } else {
          productInfo?.let { onProductInfoReceived(it) }
        }
      }
    }
  }

}
