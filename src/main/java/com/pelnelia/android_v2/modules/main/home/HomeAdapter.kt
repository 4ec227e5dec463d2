/*
 * Builds the home page list out of modules, one for each content entry in the home page data.
 * buildModules maps each content type string to a view type with resolveContentType and creates
 * the matching module. It fills that module from the content and the view model, then joins every
 * module's items into one list that it hands to updateList. Binding, view holder creation and item
 * offsets are each routed to modules through handlesType. The refresh methods rebuild the joined
 * list from the current modules without recreating them, so until buildModules runs they produce
 * an empty list.
 */
package com.pelnelia.android_v2.modules.main.home

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.homebanner.SingleBannerItem
import ixtevex.IxteVexDelegate
import com.zenravik.librlrecyclerview.recycler_view.base.BaseRecyclerAdapter
import com.zenravik.librlrecyclerview.recycler_view.base.BaseViewHolder
import home.dailydeal.DailyDealBannerAdapter
import app.home.HomeCategoryAdapter
import app.home.adapter2.TopicEntryAdapter
import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem
import horproduct.HomeHorProductListModule
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType
import app.home.adapter.PrivilegeAdapter
import home.grid.HomeGridAdapterDelegate
import app.analytics.DataCollectionManager

class HomeAdapter(private val homeViewModel: HomeViewModel) : BaseRecyclerAdapter<AdapterItem>() {
    /**
     * Module list kept in content order. buildModules clears and refills it, and the refresh
     * methods read it to rebuild the flat item list.
     */
    private val modules = lazy {
        createModuleList()
    }

    companion object {
        /**
         * Both See All handlers only send a tracking event.
         */
        private fun requestMoreNewArrivals() {
            DataCollectionManager.getInstance().trackHomeNewArrivalsSeeAllClick()
        }

        private fun requestMoreBestSellers() {
            DataCollectionManager.getInstance().trackHomeBestSellerSeeAllClick()
        }

        private fun createModuleList(): ArrayList<BaseAdapterItem<*>> {
            return ArrayList()
        }

        /**
         * The refresh type is ignored; any call from a module's positionClickListener re-joins
         * every module's items.
         */
        private fun onModuleRefresh(adapter: HomeAdapter, refreshType: Int) {
            adapter.refreshAllModules()
        }

        // Maps a home page content type to its module view type, -1 if unknown
        fun resolveContentType(str: String?): Int {
            // Example: "banner" gives 6, which builds a SingleBannerItem. Null or an unlisted type
            // falls through to -1, which buildModules skips.
            str?.let {
                when (it) {
                    "brand_stores" -> return 3
                    "banner" -> return 6
                    "selling_topics" -> return 4
                    "entrances" -> return 1
                    "catalogs" -> return 9
                    "daily_deals" -> return 7
                    "member_info" -> return 2
                    "new_arrivals" -> return 5
                    "best_seller" -> return 8
                }
            }
            return -1
        }
    }

    override fun getItemViewTypeNew(position: Int): Int {
        // Each item carries its own view type, and that type is how rows are matched back to
        // modules.
        return listData[position].viewType
    }

    fun getModules(): MutableList<BaseAdapterItem<*>> {
        return modules.value
    }

    /**
     * Only modules whose viewType equals type are refilled, and only types 5, 8, 7 and 9 reload
     * data from the view model. Every module's items are still re-joined in order and the whole
     * list is replaced. Example: type 8 gives the best_seller module the view model's
     * categoryProducts.
     */
    fun refreshModulesOfType(type: Int) {
        val allItems = mutableListOf<AdapterItem>()
        getModules().forEach { module ->
            if (module.viewType == type) {
                when (type) {
                    5 -> {
                        (module as HomeHorProductListModule).setProducts(homeViewModel.waterfallProducts)
                    }
                    8 -> {
                        (module as HomeHorProductListModule).setProducts(homeViewModel.categoryProducts)
                    }
                    7 -> {
                        (module as DailyDealBannerAdapter).setDealsBannerInfo(homeViewModel.dailyDealsBanner)
                    }
                    9 -> {
                        (module as HomeCategoryAdapter).setCatalogPage(homeViewModel.catalogPageInfo)
                    }
                }
            }
            allItems.addAll(module.items)
        }
        updateList(ListUpdate(UpdateType.CHANGE_LIST, allItems))
    }

    fun refreshAllModules() {
        val allItems = mutableListOf<AdapterItem>()
        getModules().forEach { module ->
            allItems.addAll(module.items)
        }
        updateList(ListUpdate(UpdateType.CHANGE_LIST, allItems))
    }

    override fun onBindViewHolderNew(holder: BaseViewHolder, position: Int) {

        val module = listData[position]
        val type = getItemViewTypeNew(position)
        // The first module that handles the type binds the row; later modules are not asked.
        getModules().forEach { it ->
            if (it.handlesType(type)) {
                it.bindViewHolder(holder, module)
                return
            }
        }
    }

    override fun onCreateViewHolderNew(parent: ViewGroup, viewType: Int): BaseViewHolder {

        // The first matching module creates the holder. For the two horizontal product lists, the
        // See All click is wired to its tracking call before the holder is created.
        getModules().forEach { it ->
            if (it.handlesType(viewType)) {
                when (it.viewType) {
                    5 -> (it as HomeHorProductListModule).setOnMoreClick { requestMoreNewArrivals() }
                    8 -> (it as HomeHorProductListModule).setOnMoreClick { requestMoreBestSellers() }
                }
                return it.createViewHolder(parent, viewType)
            }
        }

        // A type that no module handles gets an empty full-width view 1 pixel tall, so creation
        // still returns a holder.
        val spaceView = View(parent.context)
        spaceView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        return BaseViewHolder.create(spaceView)
    }

    /**
     * HomeItemDecoration passes the holder's view type here, and handlesType matches against that
     * value. Unlike binding, every matching module adjusts outRect, in list order, and later
     * modules act on the same rect.
     */
    fun applyItemOffsets(child: View, position: Int, outRect: Rect) {
        getModules().forEach { it ->
            if (it.handlesType(position)) {
                it.getItemOffsets(child, position, outRect)
            }
        }
    }

    fun buildModules() {
        // Starts from an empty module list, so repeated calls replace the modules rather than add
        // to them.
        getModules().clear()
        val allItems = mutableListOf<AdapterItem>()
        // Missing page data or contents yields an empty list.
        homeViewModel.homePageData?.contents?.forEach { content ->
            val module: BaseAdapterItem<*>? = when (resolveContentType(content.type)) {
                1 -> {
                    val module = TopicEntryAdapter(1)
                    module.setItems(content.items)
                    module
                }
                2 -> {
                    val module =
                        PrivilegeAdapter(2)
                    module.replaceItems(content.items)
                    module
                }
                3 -> {
                    val module = IxteVexDelegate(3)
                    module.setItems(content.items)
                    module
                }
                4 -> {
                    val module = HomeGridAdapterDelegate(4)
                    module.setItems(content.items)
                    module
                }
                // Types 5 and 8 share HomeHorProductListModule and differ only in the product list
                // taken from the view model.
                5 -> {
                    val module = HomeHorProductListModule(
                        5)
                    module.setContent(content)
                    module.setProducts(homeViewModel.waterfallProducts)
                    module
                }
                8 -> {
                    val module = HomeHorProductListModule(
                        8
                    )
                    module.setContent(content)
                    module.setProducts(homeViewModel.categoryProducts)
                    module
                }
                6 -> {
                    val module = SingleBannerItem(
                        6)
                    module.updateData(content)
                    module
                }
                7 -> {
                    val dailyDealsInfo =
                        homeViewModel.dailyDealsBanner
                    val module = DailyDealBannerAdapter(7)
                    module.setHomeContent(content)
                    module.setDealsBannerInfo(dailyDealsInfo)
                    module
                }
                9 -> {
                    val module =
                        HomeCategoryAdapter(9)
                    module.setContent(content)
                    module.setCatalogPage(homeViewModel.catalogPageInfo)
                    module
                }
                else -> null
            }
            // Each kept module's refresh callback re-joins all modules' items through
            // onModuleRefresh.
            module?.let {
                it.positionClickListener = { refreshType -> onModuleRefresh(this, refreshType) }
                getModules().add(it)
                allItems.addAll(it.items)
            }
        }
        updateList(ListUpdate(UpdateType.CHANGE_LIST, allItems))
    }
}
