/*
 * Shows a two-column product grid with two header views, a free-shipping cart progress header and
 * a filter header, all driven by AddToFreeShipViewModel. initView builds the adapter and headers,
 * routes clicks, filter changes and load-more to the view model, and then subscribes to its
 * LiveData. initData then selects the best-sellers list and asks for a full refresh. Each list
 * state replaces the adapter rows, syncs the filter header and sets the load-more state, while
 * cart info shows or collapses the progress header.
 */
package com.pelnelia.android_v2.modules.main.cart.add_item_to_free_ship

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LoadMoreListBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.main.cart.add_item_to_free_ship.head.AddToFreeShipTopicFilterView
import com.pelnelia.android_v2.modules.main.cart.add_item_to_free_ship.head.FreeShippingProgressView
import com.pelnelia.android_v2.modules.product.list.item.BigProductListItemView
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.util.AddToCartViewHelper
import com.pelnelia.android_v2.modules.share.util.Tools
import app.freeship.PriceFilter
import com.zenravik.librlrecyclerview.loadmore.OnLoadMoreListener
import event.BusEvent

class AddToFreeShipActivity : BaseActivityKT<LoadMoreListBinding>() {
    private val viewModel by viewModels<AddToFreeShipViewModel>()

    /**
     * This is the adapter's only module, so each non-header row is created, bound and offset
     * through it.
     */
    private val productItemView by lazy { AddToFreeShipProductAdapter(0) }
    lateinit var cartProgressView: FreeShippingProgressView
    lateinit var adapter: FreeShipModuleAdapter

    lateinit var filterView: AddToFreeShipTopicFilterView
    lateinit var addToCartViewHelper: AddToCartViewHelper

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.text.setText(R.string.free_shipping_delivery)

        cartProgressView = FreeShippingProgressView(this)

        adapter = FreeShipModuleAdapter(arrayListOf(productItemView))
        // The progress header is added before the filter header.
        adapter.addHeaderView(cartProgressView)

        filterView = AddToFreeShipTopicFilterView(this)
        adapter.addHeaderView(filterView)

        binding.list.setLayoutManager(GridLayoutManager(this, 2))
        binding.list.setAdapter(adapter)

        binding.list.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Passes false, while the filter and retry paths pass true.
                viewModel.loadPage(false)
            }
        })

        binding.list.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val holder: RecyclerView.ViewHolder = parent.getChildViewHolder(view)
                val viewType: Int = holder.getItemViewType()
                // Offsets are chosen per view type by the adapter, which asks each module that
                // handles the type.
                adapter.applyItemDecoration(view, viewType, outRect)
            }
        })

        addToCartViewHelper = AddToCartViewHelper(this, this)

        productItemView.setAddToCartClickListener(object : BigProductListItemView.ProductClickListener {
            override fun onAddToCartClick(spu: StandardProduct) {
                // The adapter is handed over as the product list, because its refreshItem redraws
                // the row that holds a given product.
                addToCartViewHelper.onAddToCartClick(adapter!!, spu)
            }
        })

        binding.toolbar.image.setOnClickListener { finish() }
        // Both the toolbar image and the bottom button only close the screen.
        binding.button.setOnClickListener { finish() }

        filterView.listener = object : AddToFreeShipTopicFilterView.OnFilterChangeListener {
            override fun onBestSellersChecked(checked: Boolean) {
                viewModel.switchList(checked)
            }

            override fun onPriceFilterChanged(priceFilter: PriceFilter?) {
                // A price change reloads with true, and a best-sellers toggle switches the list
                // instead.
                viewModel.loadPage(true, priceFilter)
            }
        }

        filterView.setOnErrorButtonClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The fail view is hidden before the reload. If the reload fails again, the
                // listStateLive observer shows it again.
                filterView.hideLoadFailView()
                viewModel.loadPage(true)
            }
        })

        Tools.initListTopView(this, binding.list, null, binding.image)
        // This must come after the headers and addToCartViewHelper are created, because the
        // observers use them.
        observeViewModel()
    }

    override fun initData() {
        // The best-sellers flag is set before the full refresh.
        viewModel.switchList(true)
        viewModel.refreshAll()
    }

    private fun observeViewModel() {
        observeViewModel(viewModel)
        // Connects the activity-side helper to the view model's helper, so add-to-cart results
        // reach this screen.
        addToCartViewHelper.initViewModel(viewModel.addToCartHelper)
        viewModel.cartInfoLiveData.observe(this) { cartInfo ->
            if (cartInfo == null) {
                // Collapse the progress header while there is no cart info
                cartProgressView.visibility = View.INVISIBLE
                cartProgressView.layoutParams.height = 1
            } else {
                cartProgressView.visibility = View.VISIBLE
                // Restores the height that the null branch replaced with 1 pixel.
                cartProgressView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                cartProgressView.setCartInfo(cartInfo)
            }
        }

        viewModel.listStateLive.observe(this) { state ->
            if (state.isRefreshError) {
                filterView.showLoadFailView()
            } else {
                filterView.hideLoadFailView()
            }

            // Writes the view model's filter back into the header, so the header matches the
            // loaded data.
            filterView.priceFilter = state.priceFilter

            adapter.updateList(state.updateListItem)
            // The rows are replaced before the load-more state is set.
            binding.list.setRLState(state.listState)
        }

        viewModel.selectedFlagLive.observe(this) { checked ->
            filterView.setIsBestSellersCheck(checked)
        }
    }

    override fun createBinding(): LoadMoreListBinding {
        return LoadMoreListBinding.inflate(layoutInflater)
    }

    override fun eventArriving(event: BusEvent) {}

    override fun getStatusBarColorRes(): Int? {
        return R.color.white
    }

    override fun isEventBusEnabled(): Boolean {
        // Because the event bus is off, eventArriving is left empty.
        return false
    }
}
