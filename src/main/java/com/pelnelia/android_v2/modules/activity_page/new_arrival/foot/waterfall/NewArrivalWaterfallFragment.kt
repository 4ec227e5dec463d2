/*
 * Shows one catalog's products in a two-column grid backed by a fragment-scoped
 * WaterfallViewModel. setupViews creates the view model, reads the catalog id and lazy flag from
 * the arguments and wires the list, spacing and overlay. It then observes the view model's
 * LiveData for list updates, list state and load failures. The first page either comes in through
 * onProductInfoReceived, parked in pendingResponse until the view model exists, or is fetched with
 * loadProducts; with the lazy flag that first load waits for onResume.
 */
package com.pelnelia.android_v2.modules.activity_page.new_arrival.foot.waterfall

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import event.BusEvent
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.activity_page.new_arrival.foot.NewArrivalFootProductInfo
import com.pelnelia.android_v2.modules.product.list.item.BigProductListItemView
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseFragmentKT
import com.pelnelia.android_v2.modules.share.util.AddToCartViewHelper
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.RLRecyclerView
import app.ui.binding.RefreshListBinding5
import com.zenravik.librlrecyclerview.loadmore.OnLoadMoreListener
import com.pelnelia.android_v2.modules.share.waterfall.list_view.WaterfallAdapter
import waterfall.WaterfallViewModel

class NewArrivalWaterfallFragment : BaseFragmentKT<RefreshListBinding5>() {
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = RefreshListBinding5.inflate(inflater, container, false)

    override fun getRefreshLayout() = binding.refreshLayout

    fun getRecyclerView(): RLRecyclerView = binding.recyclerView

    fun isRefreshEnabled() = true

    fun isLoadingEnabled() = false

    override fun updateProgress(show: Boolean) {
    }

    private lateinit var viewModel: WaterfallViewModel

    private lateinit var layoutManager: GridLayoutManager

    /**
     * A true is_lazy_load argument defers the first load to onResume. loadData clears the flag so
     * later resumes don't reload.
     */
    private var isLazyLoad = false

    var waterfallListener: ((NewArrivalWaterfallFragment) -> Unit)? = null

    /**
     * Lives as long as the fragment, not its view, so a recreated view can find items already
     * present.
     */
    private val adapter: WaterfallAdapter by lazy { WaterfallAdapter() }

    private val bottomSpacing: Int by lazy {
        Tools.dp2px(context ?: MyApp.getAppContext(), 5F)
    }

    /**
     * Applied to both sides of every item, so the two columns are separated by twice this value
     * and the outer edges by once.
     */
    private val sideSpacing: Int by lazy {
        Tools.dp2px(context ?: MyApp.getAppContext(), 2.5F)
    }


    override fun initViews() {
        if (!isLazyLoad) {
            loadData()
        }
    }

    /**
     * Uses a parked response when one exists, otherwise requests the first page with
     * loadProducts(false). viewModel must already have been created by setupViews.
     */
    private fun loadData() {
        val productInfo = pendingResponse
        if (productInfo == null) {
            viewModel.loadProducts(false)
        } else {
            applyResponse(productInfo)
        }
        isLazyLoad = false
    }

    private var pendingResponse: BaseResponse<NewArrivalFootProductInfo>? = null

    private fun applyResponse(response: BaseResponse<NewArrivalFootProductInfo>) {
        // Resets page to 1 and applies the response with the same false flag as the first-page
        // request. It then drops the parked copy so the response is applied only once.
        viewModel.page = 1
        viewModel.setResponse(response, false)
        pendingResponse = null
    }

    fun onProductInfoReceived(info: BaseResponse<NewArrivalFootProductInfo>) {
        // Before setupViews has created the view model the response is only stored, and loadData
        // applies it later; a second early call replaces the first.
        if (!::viewModel.isInitialized) {
            pendingResponse = info
            return
        }
        applyResponse(info)
    }

    override fun onResume() {
        super.onResume()
        if (isLazyLoad) {
            loadData()
        }
        // Runs on every resume, not just the first.
        waterfallListener?.invoke(this)
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        val cxt = context ?: return
        // Init ViewModel
        if (!::viewModel.isInitialized) {
            // Scoped to this fragment and guarded so that a repeated setupViews reuses the
            // existing view model and its data.
            viewModel = androidx.lifecycle.ViewModelProvider(this)[WaterfallViewModel::class.java]
        }

        arguments?.let { args ->
            viewModel.catalogId = args.getString("catalog_id")
            isLazyLoad = args.getBoolean("is_lazy_load", false)
        }

        binding.apply {
            refreshLayout.isEnabled = false
            layoutManager =
                GridLayoutManager(
                    cxt, 2,
                    LinearLayoutManager.VERTICAL, false
                ).also {
                    recyclerView.layoutManager = it
                }
            recyclerView.setAutoLoadMoreEnable(true, 8)
            recyclerView.setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore() {
                    // Load-more passes true, unlike the false used for the first page.
                    viewModel.loadProducts(true)
                }
            })
            adapter.setAddToCartClickListener(object : BigProductListItemView.ProductClickListener {
                /**
                 * 点击了购物车按钮
                 */
                override fun onAddToCartClick(spuInfo: StandardProduct) {
                    // Ignored while addToCartViewHelper is null. The helper is read at click time,
                    // so it may be set after setupViews.
                    this@NewArrivalWaterfallFragment.addToCartViewHelper?.onAddToCartClick(adapter, spuInfo)
                }
            })
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View,
                    parent: RecyclerView, state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.bottom = bottomSpacing
                    outRect.left = sideSpacing
                    outRect.right = sideSpacing
                }
            })
            // Blank header whose bottom padding adds a gap above the first row.
            adapter.addHeaderView(View(cxt).apply {
                setPadding(0, 0, 0, Tools.dp2px(cxt, 5f))
            })
            failLayout.setOnErrorButtonClickListener {
                failLayout.showLoadingView()
                viewModel.loadProducts(false)
            }
            // Only an empty adapter, as on first creation, starts with the loading overlay; a
            // recreated view that still has items skips it.
            if (adapter.realItemCount == 0) {
                failLayout.showLoadingView()
                failLayout.visibility = View.VISIBLE
            }
        }

        bindViewModel(viewModel)
    }

    fun setOnWaterfallFragmentResumeListener(listener: ((NewArrivalWaterfallFragment) -> Unit)?) {
        waterfallListener = listener
    }

    var addToCartViewHelper: AddToCartViewHelper? = null

    private fun bindViewModel(viewModel: WaterfallViewModel) {
        observeViewModel(viewModel)
        viewModel.rlStateLiveData.observe(viewLifecycleOwner) { status ->
            status ?: return@observe
            binding.recyclerView.setRLState(status)
            // If the list is still empty after any state change, the overlay switches to the empty
            // view. This observer never hides the overlay; only a false from loadFailedLiveData
            // does.
            if (adapter.realItemCount == 0) {
                binding.failLayout.showEmptyView(false)
                binding.failLayout.visibility = View.VISIBLE
            }
        }
        viewModel.listUpdateLiveData.observe(viewLifecycleOwner) { update ->
            update ?: return@observe
            adapter.updateList(update)
        }
        viewModel.loadFailedLiveData.observe(viewLifecycleOwner) { failed ->
            failed ?: return@observe
            if (failed) {
                binding.failLayout.showLoadFailView()
                binding.failLayout.visibility = View.VISIBLE
            } else {
                binding.failLayout.visibility = View.GONE
            }
        }
    }


    override fun onEvent(event: BusEvent) {
        when (event.code) {
            // 返回顶部
            219 -> {
                // canScrollVertically(-1) is false at the top, so the jump happens only when the
                // list is scrolled down; it moves without animation.
                if (binding.recyclerView.canScrollVertically(-1)) {
                    layoutManager.scrollToPositionWithOffset(0, 0)
                }
            }
        }
    }
}
