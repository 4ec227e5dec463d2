/*
 * Shows a vertical list of categories under a header row of scene channels, inside a swipe-refresh
 * layout whose pull gesture is turned off. setupViews builds the adapter, row spacing, header and
 * click handlers, then subscribes to LiveData from a fragment-scoped CatalogMainViewModel, an
 * activity-scoped CategoryViewModel and RequestRegistry repositories. initViews asks the fragment
 * view model to load categories and scene channels, and the results come back only through those
 * observers. Tapping a leaf category opens a product list, while tapping any other category posts
 * it to the shared activity view model. The frame animation on imageTwo may start only while the
 * fragment is resumed and that image is visible.
 */
package com.pelnelia.android_v2.modules.main.catalog.main

import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.CategoryInfo
import com.pelnelia.android_v2.modules.main.catalog.item.SceneChannelBarItemInfo
import com.pelnelia.android_v2.modules.main.MainActivity
import com.pelnelia.android_v2.modules.main.catalog.CategoryListAdapter
import com.pelnelia.android_v2.modules.main.catalog.CatalogActivity
import com.pelnelia.android_v2.modules.main.catalog.CategoryViewModel
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseFragmentKT
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.ChannelBarBinding
import app.ui.binding.SwipeRefreshListBinding
import event.BusEvent
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType
import app.navigation.IntentNavigator
import app.api.facade.RequestRegistry

class MainCategoryFragment(
): BaseFragmentKT<SwipeRefreshListBinding>() {

    /**
     * Scoped to this fragment; supplies the category list, the scene channels and the load-failure
     * flag, and receives the load requests from initViews.
     */
    private val categoryViewModelLazy: CatalogMainViewModel by viewModels()
    /**
     * Shared with the host activity; non-leaf category taps are posted here, and its flagLiveData
     * starts or stops the header animation.
     */
    private val catalogViewModelLazy: CategoryViewModel by activityViewModels()

    private lateinit var categoryAdapter: CategoryListAdapter
    /**
     * Bottom offset in pixels, placed under the last adapter position only when the host is
     * MainActivity.
     */
    private var footerSpacing: Int = 0
    /**
     * Left and right inset in pixels for ordinary rows, computed from 10dp in setupViews.
     */
    private var itemSpacing: Int = 0
    private var fromMainActivity = false
    /**
     * Stays null until initLoadingAnimation reads imageTwo's drawable, so each use checks for null
     * first.
     */
    private var loadingAnimation: AnimationDrawable? = null
    /**
     * Set in onResume and cleared in onPause; startLoadingAnimation does nothing while it is
     * false.
     */
    private var resumed = false
    /**
     * Assigned in setupViews before the observers are registered, so applyHeadData always finds it
     * set.
     */
    private lateinit var headBinding: ChannelBarBinding

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): SwipeRefreshListBinding {
        return SwipeRefreshListBinding.inflate(
            inflater,
            container,
            false
        )
    }

    private fun getCatalogViewModel(): CategoryViewModel {
        return catalogViewModelLazy
    }

    private fun getCategoryViewModel(): CatalogMainViewModel {
        return categoryViewModelLazy
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // Without a context all setup is skipped, including observer registration and creation of
        // the lateinit adapter and header.
        val context = context ?: return
        itemSpacing = Tools.dp2px(context, 10f)
        footerSpacing = Tools.getDimens(context, R.dimen.item_tabbar_height_space)
        if (context is MainActivity) {
            fromMainActivity = true
        }
        // Must come before any observer is registered, because those observers may call
        // startLoadingAnimation, which reads loadingAnimation.
        initLoadingAnimation()
        Tools.initListTopView(context, binding.listView, null, binding.imageView)
        binding.listView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        categoryAdapter = CategoryListAdapter()
        // Pull-to-refresh is disabled; the refresh layout only shows its spinner when
        // updateProgress sets it.
        binding.refreshLayout.isEnabled = false
        binding.listView.adapter = categoryAdapter
        // Side padding for category rows; extra bottom space under the last row when shown in the main tab screen
        binding.listView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val pos = parent.getChildAdapterPosition(view)
                // Header and footer views get no side inset, and every other row gets itemSpacing
                // on both sides.
                if (!categoryAdapter.isFooterViewPos(pos) && !categoryAdapter.isHeaderViewPos(pos)) {
                    outRect.left = itemSpacing
                    outRect.right = itemSpacing
                }
                // Compares against the adapter's full itemCount, so the extra space goes under
                // whichever view is last, header and footer included.
                if (pos == categoryAdapter.itemCount - 1 && fromMainActivity) {
                    outRect.bottom = footerSpacing
                }
            }
        })
        // The temporary RelativeLayout is only passed as the parent for inflation; the binding
        // root is then given to the adapter as its header view.
        headBinding = ChannelBarBinding.inflate(
            layoutInflater,
            RelativeLayout(context)
        )
        headBinding.linearLayout.setOnClickListener { onHeadClick(it) }
        categoryAdapter.addHeaderView(headBinding.root)
        categoryAdapter.onItemClickListener = (object : CategoryListAdapter.OnItemClickListener {
            override fun onItemClick(bean: CategoryInfo, position: Int) {
                // A leaf opens the product list for that category's id and name; otherwise the
                // category goes to the shared view model, and this fragment does nothing further
                // with it.
                if (bean.isLeaf) {
                    IntentNavigator(getContext()).openCatalogProductList(
                        bean.id,
                        bean.name,
                        1
                    )
                } else {
                    getCatalogViewModel().postCategory(bean)
                }
            }
        })
        binding.failLayout.setOnErrorButtonClickListener { onRetryClick(it) }
        // The list stays hidden until applyErrorState receives false.
        binding.listView.visibility = View.GONE
        observeViewModel()
    }

    private fun observeViewModel() {
        // Hands the fragment view model to the base-class overload before subscribing to the
        // individual streams below.
        observeViewModel(getCategoryViewModel())

        val registry = RequestRegistry
        // The fragment itself is the lifecycle owner here, so these subscriptions last until the
        // fragment is destroyed rather than its view.
        registry.searchRepository.queryLiveData.observe(this) {
            applyTitle(it)
        }
        registry.profileRepository.dailyBonusLiveData().observe(this) {
            applyLoadingVisibility(it)
        }
        registry.profileRepository.observeHasNewMsg().observe(this) {
            applyListVisibility(it)
        }

        getCatalogViewModel().flagLiveData.observe(this) {
            updateLoadingAnimation(it)
        }
        getCategoryViewModel().categories.observe(this) {
            applyCategoryList(it)
        }
        getCategoryViewModel().sceneChannels.observe(this) {
            applyHeadData(it)
        }

        getCategoryViewModel().loadFailed.observe(this) {
            applyErrorState(it)
        }
    }

    private fun applyTitle(keyword: String?) {
        // A null keyword leaves the current search button text unchanged.
        if (keyword != null) {
            binding.headerBlock.priceBlock.searchButton.text = keyword
        }
    }

    private fun applyLoadingVisibility(isLoading: Boolean?) {
        if (isLoading == null) return
        // The image is made visible before startLoadingAnimation is called, because that method
        // refuses to start unless imageTwo is visible.
        if (isLoading) {
            binding.headerBlock.imageTwo.visibility = View.VISIBLE
            startLoadingAnimation()
        } else {
            binding.headerBlock.imageTwo.visibility = View.GONE
        }
    }

    private fun applyListVisibility(isEmpty: Boolean?) {
        if (isEmpty == null) return
        // True shows imageThree and false hides it, while null is ignored.
        binding.headerBlock.imageThree.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    private fun updateLoadingAnimation(isLoading: Boolean?) {
        if (isLoading == null) return
        // Starting is still subject to the resumed and visibility checks in startLoadingAnimation.
        if (isLoading) {
            startLoadingAnimation()
        } else {
            stopLoadingAnimation()
        }
    }

    private fun applyCategoryList(categoryInfoList: List<CategoryInfo>?) {
        if (categoryInfoList == null) return
        // Each non-null emission is passed to the adapter as a REFRESH_LIST update built from the
        // whole list.
        categoryAdapter.updateList(
            ListUpdate(
                UpdateType.REFRESH_LIST,
                categoryInfoList
            )
        )
    }

    private fun applyHeadData(channelList: List<SceneChannelBarItemInfo>?) {
        if (channelList == null) return
        headBinding.categorySceneChannelBarView.setDataInfo(channelList)
    }

    private fun applyErrorState(errorState: Boolean?) {
        if (errorState == null) return
        // True shows the failure view and hides the list; false does the reverse, which is also
        // what first reveals the list after a successful load.
        if (errorState) {
            binding.failLayout.visibility = View.VISIBLE
            binding.failLayout.showLoadFailView()
            binding.listView.visibility = View.GONE
        } else {
            binding.failLayout.visibility = View.GONE
            binding.listView.visibility = View.VISIBLE
        }
    }

    private fun initLoadingAnimation() {
        // The unchecked cast requires imageTwo's drawable to be an AnimationDrawable, or it throws
        // ClassCastException.
        loadingAnimation = binding.headerBlock.imageTwo.drawable as AnimationDrawable
        binding.headerBlock.priceBlock.searchBox.setOnClickListener { onSearchClick(it) }
        binding.headerBlock.imageFour.setOnClickListener { onBackButtonClick(it) }
        binding.headerBlock.imageTwo.setOnClickListener { onHomeButtonClick(it) }
        val context = context
        // The back icon imageOne is shown and wired only when the host is CatalogActivity.
        if (context is CatalogActivity) {
            binding.headerBlock.imageOne.visibility = View.VISIBLE
            binding.headerBlock.imageOne.setOnClickListener { onBackPressedClick(it) }
        } else {
            binding.headerBlock.imageOne.visibility = View.GONE
        }
    }

    private fun onBackButtonClick(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onHomeButtonClick(view: View) {
        IntentNavigator(context).openMainHome()
    }

    private fun onBackPressedClick(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onSearchClick(view: View) {
        IntentNavigator(context).openSearchProduct(null)
    }

    private fun onHeadClick(view: View) {
        IntentNavigator(context).openShopByBrands()
    }

    private fun onRetryClick(view: View) {
        // Retrying reissues both loads; while the failure view is still visible, updateProgress
        // then shows its loading view.
        initViews()
    }

    override fun getRefreshLayout(): SwipeRefreshLayout = binding.refreshLayout

    override fun updateProgress(isLoading: Boolean) {
        // For example, with the failure view visible and isLoading true, the failure view shows
        // its loading state; with isLoading false, only the refresh spinner is cleared.
        if (binding.failLayout.visibility == View.VISIBLE && isLoading) {
            binding.failLayout.showLoadingView()
        } else {
            getRefreshLayout().isRefreshing = isLoading
        }
    }

    override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Restarts the animation after a pause, provided imageTwo is still visible and the
        // animation is not already running.
        startLoadingAnimation()
    }

    private fun startLoadingAnimation() {
        // The isRunning check keeps repeated calls from restarting an animation that is already
        // playing.
        if (resumed &&
            binding.headerBlock.imageTwo.visibility == View.VISIBLE &&
            loadingAnimation != null &&
            !loadingAnimation!!.isRunning
        ) {
            loadingAnimation!!.start()
        }
    }

    private fun stopLoadingAnimation() {
        // Safe to call before initLoadingAnimation has run, since a null drawable simply skips the
        // stop.
        if (loadingAnimation != null && loadingAnimation!!.isRunning) {
            loadingAnimation!!.stop()
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun onEvent(event: BusEvent) {
    }

    override fun initViews() {
        // Both requests are issued together, and their results and failures arrive through the
        // observers registered in observeViewModel.
        getCategoryViewModel().loadCategories()
        getCategoryViewModel().loadSceneChannels()
    }
}
