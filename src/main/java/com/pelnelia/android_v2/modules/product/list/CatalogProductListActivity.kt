/*
 * Loads a product list for one category and shows it in a waterfall list. The category id, product
 * type and title come from the launching intent. A ProductWaterfallPresenter joins the adapter,
 * which has a header view, to the view model's waterfall helper. Filter changes in the view are
 * sent back to the view model. Three LiveData streams fill the header's banner, on-sale and
 * new-arrival sections. initView builds the views and observers before calling setupMainGroup, and
 * initData starts the header loads only for product type 1.
 */
package com.pelnelia.android_v2.modules.product.list

import android.os.Bundle
import androidx.activity.viewModels
import app.ui.binding.SearchProductBinding
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.main.home.item.banner.model.CatalogBannerItemData
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallPresenter
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallView
import com.pelnelia.android_v2.modules.share.waterfall.list_view.WaterfallAdapter
import event.BusEvent

class CatalogProductListActivity : BaseActivityKT<SearchProductBinding>() {
    /**
     * Shared with the header and paging setup; initView writes its productType, categoryId and
     * title from the intent before any load starts.
     */
    private val viewModel by viewModels<CatalogProductListViewModel>()
    private lateinit var binder: ProductWaterfallPresenter
    private lateinit var adapter: WaterfallAdapter
    private lateinit var headView: CatalogProductListHeadView

    override fun createBinding(): SearchProductBinding {
        return SearchProductBinding.inflate(layoutInflater)
    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun eventArriving(event: BusEvent) {}

    /**
     * Hands the back-press decision to the waterfall view, using the result of trying to close its
     * filter drawer.
     */
    override fun shouldInterceptBackPress(): Boolean? {
        return binding.waterfallView.closeFilterDrawer()
    }

    private fun observeViewModel() {
        // Registers the base observers first, then the header streams; headView must already exist
        // because each handler writes to it.
        observeViewModel(viewModel)
        viewModel.promotionList.observe(this) { showPromotionList(it) }
        viewModel.onSaleList.observe(this) { showOnSaleList(it) }
        viewModel.newArrivalList.observe(this) { showNewArrivalList(it) }
    }

    override fun initView(bundle: Bundle?) {
        binding.searchBar.bindToActivity(this)
        // -1 marks a missing category id; with no id nothing can be loaded, so the screen closes
        // before any view model state or view is set.
        val cid = intent.getIntExtra("id", -1)
        if (cid == -1) {
            finish()
            return
        }
        // Keeps the view model's default type (1) when the intent carries no type.
        viewModel.productType = intent.getIntExtra("type", viewModel.productType)
        val title = intent.getStringExtra("title") ?: ""
        viewModel.categoryId = cid
        viewModel.title = title

        adapter = WaterfallAdapter()
        headView = CatalogProductListHeadView(this, cid)
        headView.setTitle(title)
        adapter.addHeaderView(headView)
        binder = ProductWaterfallPresenter(this, this)
        val waterfallViewModel = viewModel.getProductHelper()
        binder.attach(waterfallViewModel, adapter, binding.waterfallView)
        binding.waterfallView.setSortByVisible(true)
        binding.waterfallView.setFilterVisible(true)
        // Each filter change asks the view model for the filter data again, for the current
        // category and the new selection.
        binding.waterfallView.refreshFilterListener = (object : ProductWaterfallView.RefreshFilterListener {
            override fun onFilterChanged(selectList: Map<String, List<String>>) {
                viewModel.requestProductListFilter(selectList)
            }
        })
        observeViewModel()
        // setupMainGroup creates the paging helper that the view model's page callbacks use, so it
        // runs last, after the presenter is attached.
        viewModel.setupMainGroup()
    }

    override fun initData() {
        // Header sections are only loaded for product type 1
        if (viewModel.productType == 1) {
            viewModel.loadFilters()
            viewModel.loadProductCategories()
            viewModel.loadBanners()
        }
    }

    private fun showPromotionList(list: List<CatalogBannerItemData>?) {
        // A null list leaves the banner section as it is; the view model only ever sets non-empty
        // lists.
        if (list == null) return
        headView.setPromotionList(list)
        headView.showBanner()
    }

    private fun showOnSaleList(list: List<StandardProduct>?) {
        if (list == null) return
        headView.setOnSaleList(list)
        headView.showOnSale()
    }

    private fun showNewArrivalList(list: List<StandardProduct>) {
        headView.setNewArrivalList(list)
        headView.showNewArrivals()
    }
}
