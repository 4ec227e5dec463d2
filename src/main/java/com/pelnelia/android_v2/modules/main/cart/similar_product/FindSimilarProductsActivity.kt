/*
 * Screen that lists products similar to one SKU in a waterfall list. It reads "sku_id" from the
 * intent and gives it to FindSimilarProductsViewModel. It then attaches a
 * ProductWaterfallPresenter to the view model's waterfallHelper, a WaterfallAdapter with a 25dp
 * header spacer, and the waterfall view. Observation is bound before setupProductGroup creates the
 * list helper. Retry reloads page 0 through the helper, and the back and action buttons both just
 * finish the activity.
 */
package com.pelnelia.android_v2.modules.main.cart.similar_product

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import app.ui.binding.ProductWaterfallBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallPresenter
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallView
import com.pelnelia.android_v2.modules.share.waterfall.list_view.WaterfallAdapter
import event.BusEvent

class FindSimilarProductsActivity : BaseActivityKT<ProductWaterfallBinding>() {
    private val viewModel:FindSimilarProductsViewModel by viewModels()
    private lateinit var adapter: WaterfallAdapter
    private lateinit var waterfallPresenter:ProductWaterfallPresenter
    override fun getStatusBarColorRes(): Int? = R.color.status_bar_grey
    override fun initView(savedInstanceState: Bundle?) {
        // -1 means the extra was absent; the screen closes before any view, presenter or view
        // model setup happens.
        val sku_id = intent.getIntExtra("sku_id", -1)
        if (sku_id==-1){
            finish()
            return
        }
        // Set before setupProductGroup, because every load request sends skuId.
        viewModel.skuId = sku_id
        adapter = WaterfallAdapter()
        // 25dp spacer shown above the list
        val view = View(this)
        view.layoutParams = ViewGroup.LayoutParams(-1, Tools.dp2px(this, 25.0f))
        adapter.addHeaderView(view)
        binding.includedRow.titleText.setText(R.string.similar_products_recommends)

        waterfallPresenter = ProductWaterfallPresenter(this,this)
        waterfallPresenter.attach(viewModel.waterfallHelper,adapter,binding.waterfallView)

        binding.includedRow.backButton.setOnClickListener { onBackClick(it) }

        binding.waterfallView.setViewBottomMargin(Tools.dp2px(this, 10.0f))

        binding.waterfallView.refreshListListener = (object : ProductWaterfallView.RefreshListListener {
            override fun onRefresh() {
            }

            override fun onRetry() {
                // The view model's load-more callback ignores the page number and calls
                // loadSimilarProducts, so a retry repeats the whole fetch.
                viewModel.waterfallHelper.loadPage(0)
            }
        })

        binding.actionButton.setOnClickListener {
            onCloseClick(it)
        }

        // Must run before setupProductGroup so state changes from the list helper are already
        // observed.
        bindViewModel()
        viewModel.setupProductGroup()
    }

    override fun initData() {

    }
    override fun createBinding(): ProductWaterfallBinding = ProductWaterfallBinding.inflate(layoutInflater)
    /**
     * With the event bus disabled, eventArriving is left empty.
     */
    override fun isEventBusEnabled(): Boolean = false
    override fun eventArriving(event: BusEvent) {
    }

    private fun bindViewModel() {
        observeViewModel(viewModel)
    }

    private fun onBackClick(view: View) {
        finish()
    }
    private fun onCloseClick(view: View) {
        finish()
    }

    companion object
}
