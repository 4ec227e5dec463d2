/*
 * Opens the product list of one store. It reads the store id, the store info and an optional
 * category id from the intent, and it closes at once if the id or the info is missing. Otherwise
 * it hands them to the view model and builds a waterfall adapter with a banner header. It links
 * the list's filter drawer to the view model and starts the waterfall last.
 */
package com.pelnelia.android_v2.modules.store.product_page

import android.os.Bundle
import androidx.activity.viewModels
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallPresenter
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallView
import com.pelnelia.android_v2.modules.share.waterfall.list_view.WaterfallAdapter
import com.pelnelia.android_v2.modules.store.model.StoreHomeInfo
import app.ui.binding.SearchResultsBinding
import event.BusEvent

class StoreProductActivity  : BaseActivityKT<SearchResultsBinding>() {
    private lateinit var headView: StoreProductHeadView
    private val viewModel: StoreProductViewModel by viewModels()
    private var waterfallHelper: ProductWaterfallPresenter? = null
    private lateinit var adapter: WaterfallAdapter
    override fun isEventBusEnabled(): Boolean = false

    override fun createBinding(): SearchResultsBinding =
        SearchResultsBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        // -1 marks a missing extra. The id is stored in the view model first, and the check below
        // reads it back from there.
        val storeId = intent.getIntExtra("store_id", -1)
        viewModel.setStoreId(storeId)
        val storeInfo = intent.getSerializableExtra("store_info") as StoreHomeInfo?
        val categoryId = intent.getIntExtra("category_id", -1)
        // Finishing here returns before adapter and headView are assigned, so nothing after this
        // line may run on that path.
        if (viewModel.getStoreId() == -1 || storeInfo == null) {
            finish()
            return
        }
        binding.searchToolBar.bindToActivity(this)
        viewModel.run {
            // A missing category_id arrives as -1 and is turned into null. For example, -1 makes
            // categoryId null in the requests, while 12 is passed through unchanged.
            setCategoryId(categoryId.takeIf { it != -1 })
            setStoreInfo(storeInfo)
        }
        adapter = WaterfallAdapter()
        headView = StoreProductHeadView(this)

        // The header is added before the adapter is attached to the list.
        adapter.addHeaderView(headView)
        waterfallHelper = ProductWaterfallPresenter(this, this)
        val model = viewModel.getWaterfallModel()
        waterfallHelper?.attach(
            model,
            adapter,
            binding.waterfallList
        )
        binding.waterfallList.setFilterVisible(true)
        binding.waterfallList.setSortByVisible(true)
        // Each change in the filter drawer sends the whole selection, keyed by filter name, to the
        // view model to reload the filter options.
        binding.waterfallList.refreshFilterListener = (object : ProductWaterfallView.RefreshFilterListener {
            override fun onFilterChanged(selectList: Map<String, List<String>>) {
                viewModel.requestStoreProductFilter(selectList)
            }
        })
        headView.setInfo(storeInfo)
        observeViewModel()
        // This runs last because its filter request reads the store and category ids set above,
        // and the observers must already be registered.
        viewModel.setupWaterfall()
    }

    override fun initData() {

    }

    private fun observeViewModel() {
        observeViewModel(viewModel)
    }

    override fun eventArriving(event: BusEvent) {
    }

    /**
     * The return value of closeFilterDrawer decides whether the back press is consumed.
     */
    override fun shouldInterceptBackPress(): Boolean? {
        return binding.waterfallList.closeFilterDrawer()
    }


}
