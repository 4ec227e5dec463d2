/*
 * Screen that shows a product waterfall list fetched from an API URL passed in the intent, with
 * optional sort and filter controls. initView reads the intent extras and closes the screen if no
 * URL was given. It then connects a WaterfallAdapter and a ProductWaterfallPresenter to the view
 * model's listController and to the binding's waterfall view, and starts loading through
 * setupAndLoad. Filter changes from the view are sent to viewModel.requestFilter, and a back press
 * first tries to close the filter drawer.
 */
package com.pelnelia.android_v2.modules.product.list.simple

import android.os.Bundle
import androidx.activity.viewModels
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallPresenter
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallView
import com.pelnelia.android_v2.modules.share.waterfall.list_view.WaterfallAdapter
import app.ui.binding.SearchWaterfallBinding
import event.BusEvent

class SimpleProductListActivity : BaseActivityKT<SearchWaterfallBinding>() {
    private val viewModel: SimpleProductListViewModel by viewModels()

    private lateinit var adapter: WaterfallAdapter
    private lateinit var waterfallBinder: ProductWaterfallPresenter

    var filterEnabled = false

    companion object {}

    override fun eventArriving(event: BusEvent) {
    }

    override fun isEventBusEnabled() = false

    override fun initView(savedInstanceState: Bundle?) {
        val apiUrl = intent.getStringExtra("api_url")
        val sortByEnable = intent.getBooleanExtra("sort_by_enable", false)
        // Passing the current value as the default keeps it false when the extra is absent.
        filterEnabled = intent.getBooleanExtra("filter_enable", filterEnabled)
        // The title must be set before setupAndLoad, which builds the group title from it.
        viewModel.title = intent.getStringExtra("title") ?: Tools.getString(R.string.search)
        // With no URL there is nothing to load, so the screen finishes before adapter and
        // waterfallBinder are set; those lateinit fields stay unset.
        if (apiUrl == null) {
            finish()
            return
        }

        binding.toolBar.bindToActivity(this)

        // This must be set before setupAndLoad, because both the filter and the page requests use
        // it.
        viewModel.apiUrl = apiUrl

        adapter = WaterfallAdapter()
        waterfallBinder = ProductWaterfallPresenter(this, this).also {
            it.attach(viewModel.listController, adapter, binding.waterfall)
        }

        binding.waterfall.setSortByVisible(sortByEnable)
        binding.waterfall.setFilterVisible(filterEnabled)
        // The listener is attached only when filtering is enabled, so filter changes are ignored
        // otherwise.
        if (filterEnabled) {
            binding.waterfall.refreshFilterListener = (object : ProductWaterfallView.RefreshFilterListener {
                override fun onFilterChanged(selectList: Map<String, List<String>>) {
                    viewModel.requestFilter(selectList)
                }
            })
        }
        bindLifecycle()
        // This runs last, after the presenter is attached and the view model is observed, so the
        // first results have somewhere to go.
        viewModel.setupAndLoad()
    }

    override fun shouldInterceptBackPress(): Boolean {
        // with the filter enabled, the waterfall view gets the back press first
        if (filterEnabled) {
            // A true result means the drawer was open and is now closed, so the press is consumed.
            // Otherwise the default back handling applies.
            if (binding.waterfall.closeFilterDrawer()) {
                return true
            }
        }
        return super.shouldInterceptBackPress()
    }

    override fun initData() {
    }

    override fun createBinding() = SearchWaterfallBinding.inflate(layoutInflater)

    private fun bindLifecycle() {
        observeViewModel(viewModel)
    }
}
