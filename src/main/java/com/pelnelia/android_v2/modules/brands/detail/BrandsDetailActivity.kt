/*
 * Brand detail screen. It reads the brand id from the intent and finishes at once if the id is
 * absent. Otherwise it builds a product waterfall with a banner header and wires the filter and
 * sort controls to BrandsDetailViewModel. initView builds the header before attaching the
 * presenter, and registers observers before calling setupWaterfall. The banner URL comes from
 * imageUrlLiveData and is loaded into topicImage, which only exists once buildHeader has run.
 */
package com.pelnelia.android_v2.modules.brands.detail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallPresenter
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallView
import com.pelnelia.android_v2.modules.share.waterfall.list_view.WaterfallAdapter
import app.ui.binding.SearchListBinding
import event.BusEvent
import app.image.ImageLoader2
import app.spans.ScreenUtils

class BrandsDetailActivity : BaseActivityKT<SearchListBinding>() {

    private val viewModel by viewModels<BrandsDetailViewModel>()

    private lateinit var adapter: WaterfallAdapter
    private lateinit var waterfallHelper: ProductWaterfallPresenter
    private lateinit var topicImage: ImageView

    override fun initView(savedInstanceState: Bundle?) {
        // -1 doubles as the "missing" value, so an extra explicitly set to -1 also closes the
        // screen.
        val brandsId = intent.getIntExtra("id", -1)
        if (brandsId == -1) {
            finish()
            return
        }
        binding.toolBar.bindToActivity(this)
        viewModel.setSortType(brandsId)

        adapter = WaterfallAdapter()
        // buildHeader assigns topicImage, so it must run before observeViewModel lets
        // loadTopicImage use that field.
        adapter.addHeaderView(this.buildHeader())
        waterfallHelper = ProductWaterfallPresenter(this, this)
        waterfallHelper.attach(viewModel.waterfallHelper, adapter, binding.waterfallView)
        binding.waterfallView.setFilterVisible(true)
        binding.waterfallView.setSortByVisible(true)
        // Each filter change sends the whole selection map, keyed by filter name, to the view
        // model.
        binding.waterfallView.refreshFilterListener = (object: ProductWaterfallView.RefreshFilterListener {
            override fun onFilterChanged(selectList: Map<String, List<String>>) {
                viewModel.requestProductFilter(selectList)
            }
        })

        observeViewModel()
        viewModel.setupWaterfall()
    }

    override fun initData() {
    }

    override fun createBinding(): SearchListBinding {
        return SearchListBinding.inflate(layoutInflater)
    }

    private fun buildHeader(): View {
        val layout = LinearLayout(this)
        layout.setBackgroundResource(R.color.bg_gray_F8)
        layout.orientation = LinearLayout.VERTICAL
        topicImage = ImageView(this)
        val w = ScreenUtils.getScreenWidth(this);
        // Keep the 375:132 banner ratio at the current screen width
        val h = w / 375f * 132f
        topicImage.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            h.toInt())
        // Empty view that adds a 10 dp gray gap between the banner and the product list.
        val gap = View(this)
        gap.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            Tools.dp2px(this, 10f))
        layout.addView(topicImage)
        layout.addView(gap)
        return layout
    }

    override fun eventArriving(event: BusEvent) {
    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun shouldInterceptBackPress(): Boolean {
        // Whether the back press is consumed depends on the result returned by closeFilterDrawer.
        return binding.waterfallView.closeFilterDrawer()
    }

    private fun observeViewModel() {
        // Registers the base class's observers for the view model first, then adds the banner
        // image observer.
        observeViewModel(viewModel)
        viewModel.imageUrlLiveData.observe(this) {
            loadTopicImage(it)
        }
    }

    private fun loadTopicImage(value: String?) {
        // A null URL leaves the banner as it was.
        if (value != null) {
            val formatImage = ImageLoader2.getEmptyPreset().forActivity(this)
            formatImage.load(value, topicImage)
        }
    }
}
