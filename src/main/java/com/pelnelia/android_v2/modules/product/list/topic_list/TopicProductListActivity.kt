/*
 * Shows a product waterfall list whose header texts and filter option depend on an integer list
 * type taken from the launching intent. initView stores that type in the view model first, because
 * initHeadView, the filter check and setupWaterfall all read it afterwards. The header is filled
 * in, added to the adapter, and then the presenter links the view model's list state, the adapter
 * and the waterfall view. Filter changes go back to the view model, and banner data returns
 * through bannerLiveData to show or hide the carousel.
 */
package com.pelnelia.android_v2.modules.product.list.topic_list

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallPresenter
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallView
import com.pelnelia.android_v2.modules.share.waterfall.list_view.WaterfallAdapter
import com.pelnelia.android_v2.modules.store.item.banner.CarouselBanner
import app.ui.binding.SearchWaterfallBinding3
import event.BusEvent

class TopicProductListActivity :
    BaseActivityKT<SearchWaterfallBinding3>() {

  private val viewModel: TopicProductListViewModel by viewModels()

  private val headView by lazy {
    View.inflate(this, R.layout.waterfall_head_view, null) as RelativeLayout
  }
  private val cbBanner by lazy {
    headView.findViewById<CarouselBanner>(R.id.cb_banner)
  }
  private val adapter by lazy {
    WaterfallAdapter()
  }
  private val waterfallPresenter by lazy {
    ProductWaterfallPresenter(this, this)
  }

  override fun initView(savedInstanceState: Bundle?) {
    binding.toolBar.bindToActivity(this)
    // Keeps the view model's current listType when the intent has no entrance extra.
    viewModel.listType = intent.getIntExtra("entrance", viewModel.listType)

    initHeadView()
    // The header is filled in before it is added, so its texts and hidden banner are already set
    // when the adapter first shows it.
    adapter.addHeaderView(headView)

    val listViewModel = viewModel.listViewModel
    val waterfall = binding.waterfall

    waterfallPresenter.attach(listViewModel, adapter, waterfall)

    waterfall.setSortByVisible(true)
    // Only types 40 and 20 turn the filter on; type 30 and any other value leave the waterfall's
    // own setting unchanged.
    if (viewModel.listType == 40 || viewModel.listType == 20) {
      waterfall.setFilterVisible(true)
    }
    waterfall.refreshFilterListener = (object : ProductWaterfallView.RefreshFilterListener {
      override fun onFilterChanged(selectList: Map<String, List<String>>) {
        viewModel.loadFilterByListType(selectList)
      }
    })
    observeBanner()
    viewModel.setupWaterfall()
  }

  override fun initData() {
  }

  override fun eventArriving(event: BusEvent) {
  }

  /**
   * The result of the waterfall's closeFilterDrawer decides whether this back press is handled
   * here.
   */
  override fun shouldInterceptBackPress(): Boolean? {
    return binding.waterfall.closeFilterDrawer()
  }

  override fun isEventBusEnabled() = false

  // Layouts
  override fun createBinding() = SearchWaterfallBinding3.inflate(layoutInflater)

  /// Waterfall Headview
  private fun initHeadView() {
    val tvBannerText = headView.findViewById<TextView>(R.id.tv_head)
    val tvFilterText = headView.findViewById<TextView>(R.id.tv_filter_head)
    cbBanner.setImgRatio("394:200")
    // Stays hidden until updateBanner receives at least one promotion picture.
    cbBanner.visibility = View.GONE
    // Types 20, 30 and 40 get the sale, all-product and new-arrival texts; any other value leaves
    // the layout's texts as they are.
    when (viewModel.listType) {
      20 -> {
        tvBannerText.text = getString(R.string.sale)
        tvFilterText.text = getString(R.string.sale_filter_head)
      }
      30 -> {
        tvBannerText.text = getString(R.string.all_product)
        tvFilterText.text = getString(R.string.all_category)
      }
      40 -> {
        tvBannerText.text = getString(R.string.category_new_arrivals)
        tvFilterText.text = getString(R.string.new_filter_head)
      }
    }
  }

  private fun observeBanner() {
    viewModel.run { observeViewModel(this) }
    viewModel.bannerLiveData.observe(this, this::updateBanner)
  }

  // Shows the carousel only when there are promotion pictures to display
  private fun updateBanner(bannerInfo: TopicProductBannerInfo?) {
    val pictures = bannerInfo?.promotionPictures
    // A null info, a null list and an empty list all hide the carousel; for example, an empty
    // promotion_pictures array keeps it gone.
    if (bannerInfo == null || pictures == null || pictures.isEmpty()) {
      cbBanner.visibility = View.GONE
    } else {
      cbBanner.setData2(bannerInfo.promotionPictures)
      cbBanner.visibility = View.VISIBLE
    }
  }
}
