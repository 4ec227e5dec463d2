/*
 * Shows a two-column list with two stacked sections, the user's wishlist and a paged product
 * waterfall, each with its own empty view and load-more footer. setupViews builds the outer
 * adapter, the two WishlistAdapter modules and their footers, then observeViewModel connects view
 * model LiveData to handlers that push items into a module and call adapter.updateModules. Loading
 * starts in initViews through refreshData, and load-more taps and pull-to-refresh call the same
 * view model loaders. Repository LiveData also drives the header: an animated icon, the search bar
 * title and an empty-state view.
 */
package com.pelnelia.android_v2.modules.main.just_for_you

import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.JustForYouBinding
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.main.MainActivity
import com.pelnelia.android_v2.modules.product.list.item.BigProductListItemView
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseFragmentKT
import com.pelnelia.android_v2.modules.share.util.AddToCartViewHelper
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.android_v2.modules.share.waterfall.list_view.model.ProductWaterfallGroupLoadMoreInfo
import com.pelnelia.android_v2.modules.share.waterfall.list_view.view.ProductWaterfallLoadMoreView
import event.BusEvent
import app.navigation.IntentNavigator
import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem
import wishlist.WishlistAdapter

class JustForYouFragment : BaseFragmentKT<JustForYouBinding>(){

    private lateinit var adapter: JustForYouAdapter
    private lateinit var wishListModule: WishlistAdapter
    private lateinit var forYouModule: WishlistAdapter
    private lateinit var addToCartViewHelper: AddToCartViewHelper
    /**
     * Scoped to this fragment, so both modules and the add-to-cart helper share one view model
     * instance.
     */
    private val viewModel by viewModels<JustForYouViewModel>()
    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var wishListLoadMoreView: ProductWaterfallLoadMoreView
    private lateinit var forYouLoadMoreView: ProductWaterfallLoadMoreView
    private lateinit var bottomMarginView: View
    /**
     * Mirrors the hidden state set in onHiddenChanged, so onResume does not restart the header
     * animation while the fragment is hidden.
     */
    private var visible = true
    /**
     * These paddings are converted on first use, which needs an attached context, so they are read
     * only from setupViews onward.
     */
    private val topPadding by lazy {
        Tools.dp2px(context, 30f)
    }
    private val bottomPadding by lazy {
        Tools.dp2px(context, 10f)
    }
    private val horizontalPadding by lazy {
        Tools.dp2px(context, 10f)
    }
    private val verticalPadding by lazy {
        Tools.dp2px(context, 20f)
    }

    private fun onShopNowClick(view: View) {
        IntentNavigator(context).openMainHome()
    }

    private fun onWishListLoadMoreClick(view: View) {
        viewModel.loadFavorites(false)
    }

    private fun onForYouLoadMoreClick(view: View) {
        viewModel.loadWaterfall(false)
    }

    private fun onRefresh() {
        refreshData()
    }

    private var loadingAnimation: AnimationDrawable? = null

    /**
     * Does nothing until setupViews has assigned loadingAnimation, or while the icon is not
     * visible, so a hidden icon never runs its frames.
     */
    private fun startAnimation() {
        if (binding.header.shopNowIcon.visibility != View.VISIBLE) {
            return
        }
        loadingAnimation?.let {
            if (!it.isRunning) {
                it.start()
            }
        }
    }

    private fun stopAnimation() {
        if (loadingAnimation?.isRunning == true) {
            loadingAnimation?.stop()
        }
    }

    /**
     * The list must not be null. The footer shows only while more pages remain, and updateModules
     * rebuilds the outer adapter from both modules after the items change.
     */
    private fun onWishListChanged(list: List<AdapterItem>?) {
        wishListModule.setShowFooter(!viewModel.favoritesLastPage)
        wishListModule.setItems(list!!)
        adapter.updateModules()

        // The first placeholder gets the number of items shown and the second the total; for
        // example, two pages of 20 out of 57 fill in 40 and 57.
        val str = String.format(
            getString(R.string.home_load_more_text),
            list.size,
            viewModel.favoritesCount
        )
        wishListLoadMoreView.info.tipsStr = str
        wishListLoadMoreView.refreshInfo()
    }

    /**
     * The value must not be null; the load-more footer redraws its loading state from the shared
     * info object.
     */
    private fun onWishListLoadingChanged(loading: Boolean?) {
        wishListLoadMoreView.info.isLoading = loading!!
        wishListLoadMoreView.refreshInfo()
    }

    private fun onForYouListChanged(list: List<AdapterItem>?) {
        forYouModule.setShowFooter(!viewModel.waterfallLastPage)
        forYouModule.setItems(list!!)
        adapter.updateModules()

        val str = String.format(
            getString(R.string.home_load_more_text),
            list.size,
            viewModel.waterfallTotal
        )
        forYouLoadMoreView.info.tipsStr = str
        forYouLoadMoreView.refreshInfo()
    }

    private fun onForYouLoadingChanged(loading: Boolean?) {
        forYouLoadMoreView.info.isLoading = loading!!
        forYouLoadMoreView.refreshInfo()
    }

    /**
     * Drives the swipe spinner, and once refreshing ends, shows the empty layout only when the
     * outer adapter holds no real items.
     */
    private fun onForYouRefreshChanged(refreshing: Boolean?) {
        if (refreshing == null) {
            return
        }
        updateProgress(refreshing)
        if (!refreshing) {
            if (adapter.realItemCount == 0) {
                binding.emptyLayout.visibility = View.VISIBLE
                binding.emptyLayout.showEmptyView(false)
            } else {
                binding.emptyLayout.visibility = View.GONE
            }
        }
    }

    /**
     * A true value shows the header icon and starts its animation; false hides it, and
     * startAnimation then returns early on later calls.
     */
    private fun onLoadingChanged(loading: Boolean?) {
        if (loading == null) {
            return
        }
        if (!loading) {
            binding.header.shopNowIcon.visibility = View.GONE
        } else {
            binding.header.shopNowIcon.visibility = View.VISIBLE
            startAnimation()
        }
    }

    private fun onTitleChanged(title: String?) {
        title?.let {
            binding.header.searchBar.titleText.text = it
        }
    }

    /**
     * Null values are ignored, so the view keeps its last visibility.
     */
    private fun onEmptyStateChanged(empty: Boolean?) {
        if (empty == null) {
            return
        }
        binding.header.emptyStateView.visibility = if (empty) View.VISIBLE else View.GONE
    }

    val isAutoLoadEnabled: Boolean
        get() = true

    private fun setupViews() {
        // The icon's drawable must be an AnimationDrawable, or this cast throws.
        loadingAnimation = binding.header.shopNowIcon.drawable as AnimationDrawable
        binding.header.searchBar.viewAllButton.setOnClickListener(::onViewAllClick)
        binding.header.searchButton.setOnClickListener(::onSearchClick)
        binding.header.shopNowIcon.setOnClickListener(::onShopNowClick)
    }

    override fun updateProgress(isProgress: Boolean) {
        binding.refreshLayout.isRefreshing = isProgress
    }

    private fun onViewAllClick(v: View?) {
        IntentNavigator(context).openMyFavorites()
    }

    private fun onSearchClick(v: View?) {
        IntentNavigator(context).openSearchProduct(null)
    }

    /**
     * Passing true reloads each list from its first page, while the load-more handlers pass false
     * to fetch the next page.
     */
    fun refreshData() {
        viewModel.loadFavorites(true)
        viewModel.loadWaterfall(true)
    }

    val isPullToRefreshEnabled: Boolean
        get() = true

    /**
     * Runs the first load for both sections.
     */
    override fun initViews() {
        refreshData()
    }

    /**
     * Event 60 (logout) empties both lists, and 61 (login) reloads both lists from their first
     * page.
     */
    override fun onEvent(event: BusEvent) {
        when (event.code) {
            60 -> viewModel.clearLists()
            61 -> refreshData()
        }
    }

    /**
     * If no context is attached, a bare unstyled TextView is returned.
     */
    private fun createEmptyView(): View {
        val emptyTextView = TextView(context)
        val activity = context
        if (activity != null) {
            emptyTextView.textSize = 20f
            emptyTextView.setTextColor(ContextCompat.getColor(activity, R.color.colorDarkGray))
            emptyTextView.setTypeface(ResourcesCompat.getFont(activity, R.font.vincentis_regular))
            emptyTextView.setText(R.string.text_add_to_wishlist)
            emptyTextView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, bottomPadding)
        }
        return emptyTextView
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): JustForYouBinding {
        return JustForYouBinding.inflate(inflater, container, false)
    }

    override fun getRefreshLayout(): SwipeRefreshLayout {
        return binding.refreshLayout
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // Without an activity, setup stops here, leaving the lateinit fields unset and no
        // observers registered.
        val activity = this.activity ?: return
        setupViews()
        adapter = JustForYouAdapter(arrayListOf())
        gridLayoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = adapter
        // Module-specific offsets come from the outer adapter by view type, then load-more footers
        // get horizontalPadding above and below, overriding any top or bottom the adapter set.
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                adapter.applyModuleOffsets(view, parent.getChildViewHolder(view).itemViewType, outRect)
                if (view is ProductWaterfallLoadMoreView) {
                    outRect.top = horizontalPadding
                    outRect.bottom = horizontalPadding
                }
            }
        })
        addToCartViewHelper = AddToCartViewHelper(this, activity)

        // wish list module
        var emptyView =
            layoutInflater.inflate(R.layout.no_data_add_to_wishlist_layout, RelativeLayout(context))
        emptyView.setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding)
        wishListLoadMoreView = ProductWaterfallLoadMoreView(activity)
        // Each module gets its own empty view and load-more view; the first argument is 1 here and
        // 2 for the waterfall module.
        wishListModule = WishlistAdapter(1, emptyView, wishListLoadMoreView)
        wishListModule.setAddToCartClickListener(object :
            BigProductListItemView.ProductClickListener {
            override fun onAddToCartClick(spuInfo: StandardProduct) {
                // Both modules send add-to-cart taps to the same helper, passing the outer adapter
                // rather than the module.
                addToCartViewHelper.onAddToCartClick(adapter, spuInfo)
            }
        })
        // The footer needs a fresh info object before the list handlers write tipsStr and
        // isLoading into it.
        wishListLoadMoreView.setOnLoadMoreClickListener(::onWishListLoadMoreClick)
        wishListLoadMoreView.info = ProductWaterfallGroupLoadMoreInfo()
        wishListModule.setActionListener(object : WishlistAdapter.OnWishlistActionListener {
            override fun onWishlistClick(itemId: Int, pos: Int) {
                // The item id and its position go to the view model, which updates favoritesList;
                // onWishListChanged then redraws.
                viewModel.removeFavorite(itemId, pos)
            }
        })

        // just for you module
        forYouLoadMoreView = ProductWaterfallLoadMoreView(activity)
        // The waterfall section uses a styled text view instead of the inflated wishlist layout.
        emptyView = createEmptyView()
        forYouModule = WishlistAdapter(2, emptyView, forYouLoadMoreView)
        forYouModule.setAddToCartClickListener(object : BigProductListItemView.ProductClickListener {
            override fun onAddToCartClick(spuInfo: StandardProduct) {
                addToCartViewHelper.onAddToCartClick(adapter, spuInfo)
            }
        })
        forYouLoadMoreView.setOnLoadMoreClickListener(::onForYouLoadMoreClick)
        forYouLoadMoreView.info = ProductWaterfallGroupLoadMoreInfo()

        // bottom area
        bottomMarginView = View(context)
        // An empty full-width view of bottom_margin height, added as a footer later only in
        // MainActivity.
        val bottomMargin = Tools.getDimens(activity, R.dimen.bottom_margin)
        bottomMarginView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bottomMargin)

        // set data
        val moduleDataList = arrayListOf<BaseAdapterItem<*>>(
            wishListModule,
            forYouModule
        )
        // Order matters: the wishlist module comes first and the waterfall module sits below it.
        adapter.updateModules(moduleDataList)
        // lift the top view when hosted in MainActivity
        if (activity is MainActivity) {
            // The top button's bottom margin becomes bottom_margin plus 80dp, keeping its other
            // margins.
            val layoutParams = binding.topButton.layoutParams as RelativeLayout.LayoutParams
            val bottomMargin = Tools.getDimens(activity, R.dimen.bottom_margin) +
                    Tools.dp2px(activity, 80f)
            layoutParams.setMargins(
                layoutParams.leftMargin,
                layoutParams.topMargin,
                layoutParams.rightMargin,
                bottomMargin
            )
        }
        Tools.initListTopView(context, binding.recyclerView, null, binding.topButton)
        binding.refreshLayout.setOnRefreshListener {
            onRefresh()
        }

        // add bottom layout if necessary
        if (activity is MainActivity && !adapter.newFooterViewList.containsValue(bottomMarginView)) {
            adapter.addFooterView(bottomMarginView)
        }

        observeViewModel()
    }

    private fun observeViewModel() {
        // The base observer setup runs first; the removeObservers call below must follow it so
        // onForYouRefreshChanged ends up the only handler this fragment owns on loading.
        observeViewModel(viewModel)

        addToCartViewHelper.initViewModel(viewModel.addToCartHelper)
        viewModel.favoritesList.observe(this, ::onWishListChanged)
        viewModel.favoritesLoading.observe(this, ::onWishListLoadingChanged)
        viewModel.waterfallList.observe(this, ::onForYouListChanged)
        viewModel.waterfallLoading.observe(this, ::onForYouLoadingChanged)

        viewModel.loading.removeObservers(this)
        viewModel.loading.observe(this, ::onForYouRefreshChanged)
        // These app-wide repository streams drive the header: the icon animation, the search bar
        // title and the empty-state view.
        RequestRegistry.profileRepository.dailyBonusLiveData()
            .observe(this, ::onLoadingChanged)
        RequestRegistry.searchRepository.queryLiveData
            .observe(this, ::onTitleChanged)
        RequestRegistry.profileRepository.observeHasNewMsg()
            .observe(this, ::onEmptyStateChanged)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        val activity = activity
        // The activity's container background is set only when the fragment becomes shown inside
        // MainActivity.
        if (activity != null && !hidden && activity is MainActivity) {
            activity.binding.fragmentContainer.setBackgroundResource(R.color.colorSearchBg)
        }

        visible = !hidden
        if (hidden) {
            stopAnimation()
        } else {
            startAnimation()
        }
    }

    override fun onResume() {
        super.onResume()
        // Only restarts the animation when the fragment is not hidden; startAnimation still checks
        // that the icon is visible.
        if (visible) {
            startAnimation()
        }
    }
}
