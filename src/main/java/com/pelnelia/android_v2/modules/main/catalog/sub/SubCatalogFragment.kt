/*
 * Shows one category's sub-catalog as a waterfall list: the CategoryInfo passed in the arguments
 * is handed to SubCatalogViewModel, whose product list controller is attached to the waterfall
 * view through ProductWaterfallPresenter together with a CategoryAdapter. setupViews wires the
 * toolbar, category-click navigation, and the retry, refresh and filter listeners, then starts
 * observing the category LiveData and calls initProductGroup. Each non-null category emitted adds
 * a title header when its name is non-empty and reloads the filter list. Tapping a leaf category
 * opens its product list; any other category opens a further catalog page.
 */
package com.pelnelia.android_v2.modules.main.catalog.sub

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.core.content.ContextCompat
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.CategoryInfo
import com.pelnelia.android_v2.modules.main.MainActivity
import com.pelnelia.android_v2.modules.main.catalog.CategoryListAdapter
import com.pelnelia.android_v2.modules.main.catalog.CategoryViewModel
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseFragmentKT
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallPresenter
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallView
import androidx.core.content.res.ResourcesCompat
import app.ui.binding.SearchWaterfallBinding
import event.BusEvent
import app.recyclerview.loadmore.ListState
import app.navigation.IntentNavigator

/**
 * Sub catalog
 * */
class SubCatalogFragment : BaseFragmentKT<SearchWaterfallBinding>() {
    /**
     * Scoped to this fragment, so each sub-catalog page keeps its own category, filters and
     * product list.
     */
    private val subViewModel by viewModels<SubCatalogViewModel>()
    private val catalogViewModel: CategoryViewModel by activityViewModels()
    private lateinit var adapter: CategoryAdapter
    private var waterfallController: ProductWaterfallPresenter? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): SearchWaterfallBinding {
        return SearchWaterfallBinding.inflate(inflater, container, false)
    }

    override fun onEvent(event: BusEvent) {
    }

    fun hasLoadingView() = true

    fun isRefreshEnabled() = false

    /**
     * True only while the waterfall is in its first-load state, not during later page loads.
     */
    fun isWaterfallLoading() = binding.waterfall.listState == ListState.FIRST_LOADING

    override fun getRefreshLayout(): SwipeRefreshLayout? = null

    override fun initViews() {}

    /**
     * Bind adapters to views and add listeners to view components
     * */
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // Without a host activity nothing is set up, since the toolbar and the presenter both need
        // it as an AppCompatActivity.
        val activity = activity ?: return
        val catalogInfo = getArguments()?.getSerializable(INTENT_KEY_CATALOG_INFO)
        // A missing argument, or one of another type, reaches the view model as null.
        subViewModel.setCategoryInfo(catalogInfo as? CategoryInfo)
        //Bind toolbar to activity
        binding.toolBar.bindToActivity(activity as AppCompatActivity)

        //Create a adapter for main items
        adapter = CategoryAdapter().apply {
            setOnItemClickListener(object : CategoryListAdapter.OnItemClickListener {
                override fun onItemClick(categoryInfo: CategoryInfo, position: Int) {
                    // Leaf categories open the product list; other categories open another catalog
                    // page for the same id and name.
                    if (categoryInfo.isLeaf) {
                        IntentNavigator(this@SubCatalogFragment.getContext()).openCatalogProductList(categoryInfo.id, categoryInfo.getName(), 1)
                    } else {
                        IntentNavigator(this@SubCatalogFragment.getContext()).openCatalog(categoryInfo.id, categoryInfo.getName())
                    }
                }
            })
        }
        // The presenter links the view model's product list controller, the adapter and the
        // waterfall view, so the adapter has to be created before attach.
        waterfallController = ProductWaterfallPresenter(this, activity as AppCompatActivity)
        waterfallController?.attach(
            subViewModel.productListController,
            this.adapter,
            binding.waterfall
        )
        // The extra bottom margin applies only when the fragment is hosted in MainActivity.
        if (activity is MainActivity) {
            binding.waterfall.setViewBottomMargin(Tools.getDimens(activity, R.dimen.sub_catalog_bottom_margin))
        }
        binding.waterfall.refreshListListener = (object : ProductWaterfallView.RefreshListListener {
            override fun onRetry() {
                // Retry reloads the product list starting from page 0.
                subViewModel.productListController.loadPage(0)
            }

            override fun onRefresh() {
                // Refresh reloads the filters as well as the products, then resets the list.
                subViewModel.loadFilterList()
                subViewModel.productListController.refresh()
                subViewModel.productListController.resetList()
            }
        })

        binding.waterfall.refreshFilterListener = (object : ProductWaterfallView.RefreshFilterListener {
            override fun onFilterChanged(selectList: Map<String, List<String>>) {
                // The selection arrives as a map from string keys to lists of selected values and
                // is passed on unchanged.
                subViewModel.requestProductListFilter(selectList)
            }
        })

        // LiveData hands a new observer its latest value, so a category set before this call still
        // produces the header once the view is started.
        observeCategories()
        subViewModel.initProductGroup()
    }

    /**
     * Observe view model's data change
     * */
    private fun observeCategories() {
        observeViewModel(subViewModel)
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // registered again with a new view.
        subViewModel.getCategoryLiveData().observe(viewLifecycleOwner) { categoryInfo ->
            if (categoryInfo == null) {
                return@observe
            }
            addCategoryHeader(categoryInfo)
        }
    }

    /**
     * add category header
     * */
    private fun addCategoryHeader(categoryInfo: CategoryInfo) {
        // A null or empty name skips the header, but the filter list is still loaded.
        if (!TextUtils.isEmpty(categoryInfo.getName())) {
            // Each non-null category value calls addHeaderView again, adding another title view.
            adapter.addHeaderView(createHeaderView(categoryInfo.getName()))
        }
        subViewModel.loadFilterList()
    }

    /**
     * Create a category header that will be added to main list
     * */
    private fun createHeaderView(categoryName: String): View {
        return TextView(context).apply {
            // A plain float passed as textSize is read as sp.
            this@apply.textSize = 20f
            typeface = ResourcesCompat.getFont(context, R.font.tab_font_regular)
            // Padding is 10dp on the left, right and bottom and 20dp on top; dp2px converts these
            // for the screen density.
            val firstTb = Tools.dp2px(this@SubCatalogFragment.context, 10f)
            val thirdTb = Tools.dp2px(this@SubCatalogFragment.context, 20f)
            setPadding(firstTb, thirdTb, firstTb, Tools.dp2px(this@SubCatalogFragment.context, 10f))
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setTextColor(ContextCompat.getColor(context, R.color.sub_catalog_title_text))
            text = categoryName
        }
    }

    companion object {
        /**
         * Argument key under which callers put the CategoryInfo read in setupViews.
         */
        const val INTENT_KEY_CATALOG_INFO = "intent_key_catalog_info"
    }
}
