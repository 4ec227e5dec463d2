/*
 * Shows one level of a store's category tree as a list, reading and writing state in a
 * StoreCategoryViewModel shared at activity scope. setupViews wires the header buttons, binds the
 * store logo and name, and installs the adapter, a spacing decoration and a click listener. A tap
 * on a non-leaf category is published through categorySelected; a tap on a leaf opens the product
 * list. initViews either asks the view model to load the current page or, if categories are
 * already held, raises refreshSignal so the observer fills the adapter. Both observers reset their
 * flag to false after acting, so each true value is handled once.
 */
package com.pelnelia.android_v2.modules.store.catalog

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.ProductListPageBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.CategoryInfo
import com.pelnelia.android_v2.modules.main.catalog.CategoryListAdapter
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseFragmentKT
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.android_v2.modules.store.model.StoreHomeInfo
import event.BusEvent
import app.api.facade.RequestRegistry
import app.image.ImageLoader2
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType
import app.navigation.IntentNavigator

class StoreCategoryFragment : BaseFragmentKT<ProductListPageBinding>() {

    /**
     * Activity-scoped, so the page stack, store info and page mode outlive this fragment and are
     * shared with other fragments of the same activity that use activityViewModels.
     */
    private val viewModel: StoreCategoryViewModel by activityViewModels()
    private lateinit var categoryAdapter: CategoryListAdapter
    /**
     * Pixel sizes computed in setupViews from 10dp and 1dp; the item decoration reads them, so
     * they must be set before the list first lays out.
     */
    private var horizontalGap = 0
    private var dividerHeight = 0

    override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): ProductListPageBinding = ProductListPageBinding.inflate(inflater, container, false)

    override fun getRefreshLayout(): SwipeRefreshLayout = binding.refreshLayout

    /**
     * Code 41 expects a Boolean in data and restyles the header badge; code 110 re-reads the cart
     * quantity; other codes are ignored.
     */
    override fun onEvent(event: BusEvent) {
        when (event.code) {
            41 -> updateHeaderBackground(event.data as Boolean)
            110 -> updateCartBadge()
            else -> {}
        }
    }

    override fun isEventBusEnabled(): Boolean = true

    fun isRefreshEnabled(): Boolean = true

    /**
     * Progress is shown with the refresh layout's spinner even though its pull gesture is disabled
     * in setupViews.
     */
    override fun updateProgress(visibility: Boolean) {
        binding.refreshLayout.isRefreshing = visibility
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        binding.fifthImage.visibility = View.GONE
        horizontalGap = Tools.dp2px(context, 10.0f)
        dividerHeight = Tools.dp2px(context, 1.0f)

        binding.contentLayout.visibility = View.VISIBLE
        binding.fourthImage.setOnClickListener { onBackClicked(it) }
        binding.firstImage.setOnClickListener { onMenuClicked(it) }
        binding.headerLayout.setOnClickListener { onCartClicked(it) }

        // Update header information from ViewModel
        viewModel.getStoreInfo()?.let { bindStoreInfo(it) }

        updateCartBadge()
        // The initial badge style comes from the profile repository; later changes arrive through
        // bus event 41.
        updateHeaderBackground(
            RequestRegistry.profileRepository.isPrimesActive
        )

        Tools.initListTopView(context, binding.recyclerView, null, binding.fifthImage)

        // The adapter must exist before the decoration and click listener below, which both use
        // the lateinit categoryAdapter.
        binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
        categoryAdapter = CategoryListAdapter()
        binding.recyclerView.setAdapter(categoryAdapter)

        // Add item decoration
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Header and footer rows get no offsets; every real item gets horizontalGap on
                // both sides.
                val pos = parent.getChildAdapterPosition(view)
                if (categoryAdapter.isHeaderViewPos(pos) || categoryAdapter.isFooterViewPos(pos)) {
                    return
                }
                outRect.left = horizontalGap
                outRect.right = horizontalGap
                // The last real item gets extra bottom space: with 1 header and 5 items it is
                // adapter position 5 (5 + 1 - 1), giving a bottom of 2 × dividerHeight.
                if (parent.adapter != null && pos == categoryAdapter.realItemCount + categoryAdapter.headersCount - 1) {
                    outRect.bottom = dividerHeight * 2
                }
            }
        })
        // Pull-to-refresh stays off; reloading only happens through the retry button on the fail
        // layout.
        binding.refreshLayout.isEnabled = false
        binding.failLayout.setOnErrorButtonClickListener { onRetryClicked(it) }

        // Setup category click listener
        categoryAdapter.onItemClickListener = (object : CategoryListAdapter.OnItemClickListener {
            override fun onItemClick(categoryInfo: CategoryInfo, position: Int) {
                // Navigation for non-leaf categories is left to whoever observes categorySelected;
                // this fragment does not observe it.
                if (!categoryInfo.isLeaf) {
                    // Navigate to subcategory
                    viewModel.categorySelected.value = categoryInfo
                } else {
                    // Open catalogs list by category
                    val storeInfo = viewModel.getStoreInfo() ?: return
                    // Both store info and page info are required; if either is null the tap does
                    // nothing.
                    val pageInfo = viewModel.getPageInfo() ?: return

                    // The "All categories" row that the view model prepends carries the parent's
                    // id, so the product list is titled with the parent's name instead. This
                    // writes into the shared StoreHomeInfo.
                    if (categoryInfo.getName() == getString(R.string.all_categories)) {
                        storeInfo.displayCatalogsName = pageInfo.getParentInfo().getName()
                    } else {
                        storeInfo.displayCatalogsName = categoryInfo.getName()
                    }

                    IntentNavigator(context).openStoreProduct(
                        viewModel.getPageMode(),
                        categoryInfo.getId(),
                        storeInfo
                    )
                }
            }
        })

        observeViewModel()
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun onMenuClicked(view: View) {
        AlertDialogUtil.showToolBarPopMenu(view)
    }

    private fun onCartClicked(view: View) {
        IntentNavigator(context).openCart()
    }

    /**
     * Shows the loading view and reloads; the outcome comes back through the refreshSignal or
     * loadFailed observers.
     */
    private fun onRetryClicked(view: View) {
        binding.failLayout.showLoadingView()
        viewModel.loadCurrentPage()
    }

    private fun updateHeaderBackground(isPlus: Boolean) {
        if (isPlus) {
            binding.titleText.setBackgroundResource(R.drawable.bg_header_btn_all_color)
        } else {
            binding.titleText.setBackgroundResource(R.drawable.bg_header_btn_black)
        }
    }

    /**
     * The badge is hidden at zero and otherwise shows the formatted quantity. It is refreshed in
     * setupViews, in onResume and on event 110, so changes made on other screens appear here.
     */
    private fun updateCartBadge() {
        val registry = RequestRegistry
        if (registry.cartRepository.totalQty == 0) {
            binding.titleText.visibility = View.GONE
        } else {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = Tools.getDisplayCartNum(registry.cartRepository.totalQty)
        }
    }

    /**
     * TextUtils.isEmpty treats a null logo as empty, so the logo view is hidden in that case too.
     */
    private fun bindStoreInfo(storeInfo: StoreHomeInfo) {
        // Bind store logo
        if (TextUtils.isEmpty(storeInfo.logo)) {
            binding.thirdImage.visibility = View.GONE
        } else {
            binding.thirdImage.visibility = View.VISIBLE
            ImageLoader2.getInstance().with(this).load(storeInfo.logo, binding.thirdImage)
        }

        // Bind store name
        binding.subtitleText.text = storeInfo.headerName
    }

    /**
     * Does nothing until a page is set. A null or empty category list triggers a network load;
     * otherwise the held list is shown at once through refreshSignal.
     */
    override fun initViews() {
        // Initialize with current page if available
        val pageInfo = viewModel.getPageInfo() ?: return
        if (pageInfo.getCategoryInfoList() == null || pageInfo.getCategoryInfoList().isEmpty()) {
            viewModel.loadCurrentPage()
        } else {
            viewModel.refreshSignal.value = true
        }
    }

    private fun observeViewModel() {
        observeViewModel(viewModel)

        // Observe refresh signal to update UI
        viewModel.refreshSignal.observe(this) { refresh ->
            if (refresh == true) {
                val info = viewModel.getPageInfo() ?: return@observe

                // REFRESH_LIST replaces the adapter's contents with the page's current list.
                categoryAdapter.updateList(
                    ListUpdate(UpdateType.REFRESH_LIST, info.getCategoryInfoList())
                )

                // An empty result shows the empty view; a non-empty result hides any empty or
                // failure view left from earlier.
                if (categoryAdapter.listData.isEmpty()) {
                    binding.failLayout.visibility = View.VISIBLE
                    binding.failLayout.showEmptyView(false)
                } else {
                    if (binding.failLayout.visibility == View.VISIBLE) {
                        binding.failLayout.visibility = View.GONE
                    }
                }

                // Reset is needed because the activity-scoped LiveData keeps its last value and
                // would replay true to a newly attached observer.
                viewModel.refreshSignal.value = false
            }
        }

        // Observe load failure
        viewModel.loadFailed.observe(this) { failed ->
            if (failed == true) {
                val info = viewModel.getPageInfo() ?: return@observe
                // A failure view appears only when there is nothing to show; if categories are
                // already held, the list stays and the failure is only cleared.
                if (info.getCategoryInfoList() == null || info.getCategoryInfoList().isEmpty()) {
                    binding.failLayout.visibility = View.VISIBLE
                    binding.failLayout.showLoadFailView()
                }

                viewModel.loadFailed.value = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        updateCartBadge()
    }
}
