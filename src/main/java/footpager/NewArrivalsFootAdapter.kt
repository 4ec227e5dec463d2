package footpager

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
 * The new arrivals page's catalog tabs: one NewArrivalWaterfallFragment per catalog. The first tab
 * (the "recently updated" entry the view model puts first, which has no catalog id) shows the
 * products that came with the catalog list; the others load their catalog's products when first
 * shown.
 */
class NewArrivalsFootAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    val dataInfo: MutableList<NewArrivalsCatalogsInfo> = ArrayList()

    private var addToCartViewHelper: AddToCartViewHelper? = null
    private var resumeListener: ((NewArrivalWaterfallFragment) -> Unit)? = null
    private var allTagInitData: BaseResponse<NewArrivalFootProductInfo>? = null
    private var firstFragment: NewArrivalWaterfallFragment? = null

    fun setAddToCartViewHelper(helper: AddToCartViewHelper?) {
        addToCartViewHelper = helper
    }

    fun setOnWaterfallFragmentResumeListener(listener: ((NewArrivalWaterfallFragment) -> Unit)?) {
        resumeListener = listener
        firstFragment?.setOnWaterfallFragmentResumeListener(listener)
    }

    fun setDataInfo(list: List<NewArrivalsCatalogsInfo>) {
        dataInfo.clear()
        dataInfo.addAll(list)
        notifyDataSetChanged()
    }

    /** The first tab's products; handed to its fragment now if it exists, else when it is created. */
    fun setAllTagInitData(data: BaseResponse<NewArrivalFootProductInfo>?) {
        allTagInitData = data
        if (data != null) firstFragment?.onProductInfoReceived(data)
    }

    override fun getItemCount(): Int = dataInfo.size

    override fun createFragment(position: Int): Fragment {
        val info = dataInfo[position]
        val fragment = NewArrivalWaterfallFragment()
        fragment.arguments = Bundle().apply {
            // NewArrivalsCatalogsInfo keeps Long.MAX_VALUE as id until one is set: the entry of all catalogs.
            putString("catalog_id", if (info.id == Long.MAX_VALUE) "" else info.id.toString())
            putBoolean("is_lazy_load", position > 0)
        }
        fragment.addToCartViewHelper = addToCartViewHelper
        fragment.setOnWaterfallFragmentResumeListener(resumeListener)
        if (position == 0) {
            firstFragment = fragment
            allTagInitData?.let { fragment.onProductInfoReceived(it) }
        }
        return fragment
    }
}
