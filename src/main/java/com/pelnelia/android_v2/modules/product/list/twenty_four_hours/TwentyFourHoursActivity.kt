/*
 * Shows a two-column grid of deal products under a header view that holds the first deal, and
 * drives it from observers on a view model. initView builds the add-to-cart helper, the header,
 * the adapter and the grid, and then calls bindViewModel. Its observers use the header and
 * adapter, so it must run after they exist. initData asks the view model to load deals. The
 * LiveData results switch between the fail layout and the list, and push the list into the adapter
 * as a full refresh. The retry button and onRefresh both go back through initData.
 */
package com.pelnelia.android_v2.modules.product.list.twenty_four_hours

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.product.list.item.BigProductListItemView
import com.pelnelia.android_v2.modules.product.list.twenty_four_hours.item.TwentyFourHoursHeadView
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.util.AddToCartViewHelper
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.SearchListBinding2
import event.BusEvent
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType

class TwentyFourHoursActivity : BaseActivityKT<SearchListBinding2>() {

    private val viewModel by viewModels<TwentyFourHoursViewModel>()

    private lateinit var headView: TwentyFourHoursHeadView

    private lateinit var adapter: TwentyFourHoursAdapter

    private lateinit var addToCartViewHelper: AddToCartViewHelper

    override fun isEventBusEnabled(): Boolean = false

    override fun eventArriving(event: BusEvent) {}

    override fun createBinding(): SearchListBinding2 = SearchListBinding2.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {

        binding.searchBar.bindToActivity(this)

        addToCartViewHelper = AddToCartViewHelper(this, this)


        headView = TwentyFourHoursHeadView(this)

        headView.addToCartViewHelper = addToCartViewHelper

        adapter = TwentyFourHoursAdapter()
        // Add-to-cart taps from product cells go to the shared helper together with the adapter,
        // the same helper instance the header view was given.
        adapter.addToCartClickListener = object: BigProductListItemView.ProductClickListener {
            override fun onAddToCartClick(spuInfo: StandardProduct) {
                addToCartViewHelper.onAddToCartClick(adapter, spuInfo)
            }

        }
        adapter.viewModel = viewModel

        adapter.addHeaderView(headView)

        // This must be set before the adapter, because the adapter's onAttachedToRecyclerView
        // reads this layout manager to install its span lookup.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter

        val top = Tools.dp2px(this, 10f)
        val horizontal = Tools.dp2px(this, 10f)
        val inter = Tools.dp2px(this, 5f)

        binding.recyclerView.addItemDecoration(GridSpacingDecoration(top, horizontal, inter))

        binding.failLayout.setOnErrorButtonClickListener { initData() }

        Tools.initListTopView(this, binding.recyclerView, null, binding.icon)

        // Hidden until the loading-state or deal-list observer decides whether to show the list or
        // the fail layout.
        binding.recyclerView.visibility = View.GONE

        bindViewModel()
    }

    private fun bindViewModel() {

        observeViewModel(viewModel)

        addToCartViewHelper.initViewModel(viewModel.getAddToCartHelper())

        viewModel.getFirstDeal().observe(this) res@{ spuInfo ->
            val firstSpuInfo = spuInfo ?: return@res
            headView.setDataInfo(firstSpuInfo)
        }

        viewModel.getLoadingState().observe(this) res@{ showFail ->
            val showError = showFail ?: return@res
            if (showError) {
                binding.failLayout.visibility = View.VISIBLE
                binding.failLayout.showLoadFailView()
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.failLayout.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
        }

        viewModel.getDealList().observe(this) res@{ dealList ->

            val data = dealList ?: return@res

            // The empty view appears only when there are no deals and no first deal, since the
            // header can still show content with an empty list.
            if (data.isEmpty() && viewModel.getFirstDeal().value == null) {
                binding.failLayout.visibility = View.VISIBLE
                binding.failLayout.showEmptyView(false)
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.failLayout.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }

            adapter.updateList(ListUpdate(UpdateType.REFRESH_LIST, data))

        }

    }

    /**
     * While the fail layout is visible, the loading indicator is shown inside it instead of the
     * base one. Hiding still goes through the base class.
     */
    override fun setLoadingVisible(show: Boolean) {
        if (binding.failLayout.visibility == View.VISIBLE) {
            if (show) {
                binding.failLayout.showLoadingView()
            } else {
                super.setLoadingVisible(false)
            }
        } else {
            super.setLoadingVisible(show)
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        initData()
    }

    override fun initData() {
        viewModel.loadDeals()
    }

}
