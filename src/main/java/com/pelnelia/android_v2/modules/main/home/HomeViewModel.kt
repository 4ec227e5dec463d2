/*
 * Holds the state for the home screen and fetches it. loadHomePage gets the page layout, removes
 * section types the screen cannot show, clears cached section data, and then starts a follow-up
 * request for each section that needs its own data: promotion banners, waterfalls, best-seller
 * categories, daily deals and the catalog. Each section request sets its Boolean LiveData to false
 * when it starts and to true when it finishes. Banner loading fans out into one product request
 * per banner id, and the results are gathered in a SparseArray keyed by that id.
 */
package com.pelnelia.android_v2.modules.main.home

import android.app.Application
import android.content.Context
import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.facade.RequestRegistry
import app.http.ApiCallbacks
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.CatalogPageInfo
import com.pelnelia.android_v2.model.HighLineAd
import com.pelnelia.android_v2.model.ProductCategoryData
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.model.WaterfallsListInfo
import com.pelnelia.android_v2.model.home.HomePageContent
import com.pelnelia.android_v2.model.home.HomePageData
import com.pelnelia.android_v2.modules.main.home.item.banner_hold_product.HomeBannerInfo
import com.pelnelia.android_v2.modules.main.home.item.banner_hold_product.HomeBannerProductInfo
import com.pelnelia.android_v2.modules.main.home.item.daily_deal.DailyDealsBannerInfo
import viewmodel.BaseViewModel

class HomeViewModel(application: Application) : BaseViewModel(application) {
    var homePageData: HomePageData? = null
        private set
    /**
     * This list is replaced only when a banner response carries data. onBannerProductLoaded uses
     * it to discard product responses for banners that are no longer in the list.
     */
    var bannerInfos: MutableList<HomeBannerInfo>? = null
        private set

    var categoryProducts: MutableList<StandardProduct>? = null
        private set
    var waterfallProducts: MutableList<StandardProduct>? = null
        private set

    var dailyDealsBanner: DailyDealsBannerInfo? = null
        private set
    var catalogPageInfo: CatalogPageInfo? = null
        private set

    /**
     * Each holder is created on first access by a companion factory and then reused for the life
     * of this ViewModel; the loading flags read false while their request is in flight.
     */
    val homeLoading by lazy { createHomeLoadingLiveData() }
    val promotionPicturesLoading by lazy { createPromotionLiveData() }
    /**
     * Maps a banner id to that banner's product info; entries are added one at a time as the
     * per-banner requests come back.
     */
    val bannerProductMap by lazy { createBannerProductMap() }
    /**
     * Set to true every time any banner's products arrive, without saying which banner, so
     * observers should re-read bannerProductMap.
     */
    val bannerProductLoaded by lazy { createBannerProductLoadedLiveData() }
    val categoryLoading by lazy { createCategoryLoadingLiveData() }
    val waterfallLoading by lazy { createWaterfallLoadingLiveData() }
    val highLineAdLiveData by lazy { createHighLineAdLiveData() }
    val dailyDealsLoading by lazy { createDailyDealsLiveData() }
    /**
     * Declared as read-only LiveData, so the methods in this class cast it back to MutableLiveData
     * before writing to it.
     */
    val catalogLoading: LiveData<Boolean> by lazy { createCatalogLiveData() }

    /**
     * Called from onHomePageLoaded when the page asks for promotion pictures, and can also be
     * called directly.
     */
    fun loadPromotionPictures() {
        promotionPicturesLoading.value = false
        RequestRegistry.homeRepository.getHomeBanners(
            this,
            { onPromotionPicturesLoaded(it) },
            { onPromotionPicturesError(it) }
        )
    }

    private fun onPromotionPicturesLoaded(r: BaseResponse<List<HomeBannerInfo>>?) {
        val bannerData = r?.data

        // With no data, the flag still turns true so observers stop waiting, and the earlier
        // bannerInfos and map are kept.
        if (bannerData == null) {
            promotionPicturesLoading.value = true
            return
        }

        bannerInfos = bannerData.toMutableList()

        // The map is cleared before the new per-banner requests start, so entries for banners that
        // were dropped cannot mix with the new ones.
        bannerProductMap.clear()
        promotionPicturesLoading.value = true

        // The flag was already set true on the line above, so product data arrives later through
        // bannerProductLoaded; banners with a null id are skipped inside loadBannerProducts.
        bannerData.forEach { loadBannerProducts(it.id) }
    }

    private fun onPromotionPicturesError(it: Throwable) {
        promotionPicturesLoading.value = true
        createErrorListener(false, true, false).onError(it)
    }

    fun loadBannerProducts(id: Int?) {
        if (id == null) {
            return
        }

        // No error callback is passed, so a failed product request changes no flag and reports
        // nothing through this class.
        RequestRegistry.homeRepository.getHomeBannerProducts(
            this,
            id,
            { onBannerProductLoaded(id, it) },
            null
        )
    }

    private fun onBannerProductLoaded(
        id: Int?,
        r: BaseResponse<HomeBannerProductInfo>?
    ) {
        val bannerProducts = r?.data ?: return
        var hasBanner = false
        // A late response is kept only if its id is still in the current banner list; for example,
        // after the banners are reloaded as ids 3 and 5, a response for id 7 is dropped.
        bannerInfos?.forEach {
            if (id != null && id == it.id) {
                hasBanner = true
            }
        }
        if (!hasBanner) {
            return
        }
        // id cannot be null here, because hasBanner is set only when id != null.
        bannerProductMap.put(id!!, bannerProducts)
        bannerProductLoaded.value = true
        val list = ArrayList<StandardProduct>()
        list.addAll(bannerProducts.standardProducts)
    }

    private fun loadCategoryProducts() {
        categoryLoading.value = false
        RequestRegistry.homeRepository.getHomeProductCategories(
            this,
            1,
            10,
            null,
            null,
            { onCategoryProductsLoaded(it) },
            { onCategoryProductsError(it) }
        )
    }

    private fun onCategoryProductsLoaded(r: BaseResponse<ProductCategoryData>?) {
        val category = r?.data
        // With null data, categoryProducts stays at the null that onHomePageLoaded set before
        // starting this request.
        if (category != null) {
            categoryProducts = category.standardProductList
        }
        categoryLoading.value = true
    }

    private fun onCategoryProductsError(it: Throwable) {
        categoryLoading.value = true
        createErrorListener(false, true, false).onError(it)
    }

    fun loadCatalog() {
        (catalogLoading as MutableLiveData<Boolean>).value = false
        RequestRegistry.homeRepository.getCatalogPage(
            this, { onCatalogLoaded(it) }, { onCatalogError(it) }
        )
    }

    private fun onCatalogLoaded(it: BaseResponse<CatalogPageInfo>?) {
        val catalog = it?.data ?: return
        catalogPageInfo = catalog
        (catalogLoading as MutableLiveData<Boolean>).value = true
    }

    private fun onCatalogError(it: Throwable) {
        (catalogLoading as MutableLiveData<Boolean>).value = true
        createErrorListener(false, true, false).onError(it)
    }

    fun loadDailyDeals() {
        dailyDealsLoading.value = false
        RequestRegistry.homeRepository.getDailyDealsBanner(
            this,
            { onDailyDealsLoaded(it) },
            { onDailyDealsError(it) }
        )
    }

    private fun onDailyDealsLoaded(it: BaseResponse<DailyDealsBannerInfo>?) {
        if (it != null && it.data != null) {
            dailyDealsBanner = it.data
        }
        dailyDealsLoading.value = true
    }

    private fun onDailyDealsError(it: Throwable) {
        dailyDealsLoading.value = true
        createErrorListener(false, true, false).onError(it)
    }

    fun loadHighLineAd() {
        RequestRegistry.homeRepository.getHighLineAd(
            this, { onHighLineAdLoaded(it) }, { onHighLineAdError(it) }
        )
    }

    private fun onHighLineAdLoaded(it: HighLineAd?) {
        if (it != null && it.meta != null) {
            // Only a meta message of exactly "success" is published; any other response leaves the
            // LiveData's previous value in place.
            if (it.meta.message == "success") {
                highLineAdLiveData.value = it
            }
        }
    }

    private fun onHighLineAdError(it: Throwable) {
        createErrorListener(false, true, false).onError(it)
    }

    fun loadHomePage() {
        homeLoading.value = false
        RequestRegistry.homeRepository.getHomePage(
            this,
            { onHomePageLoaded(it) },
            { onHomePageError(it) }
        )
    }

    private fun onHomePageError(it: Throwable) {
        homeLoading.value = true
        // The first flag is true here, while every section loader passes false.
        createErrorListener(true, true, false).onError(it)
    }

    /**
     * The whole flow runs only when data is present; homeLoading becomes true in either case.
     */
    private fun onHomePageLoaded(r: BaseResponse<HomePageData>?) {
        val data = r?.data
        if (data != null) {
            var fetchWaterfalls = false
            var fetchDailyDeals = false
            var fetchBestSeller = false
            val pictures = data.displayPromotionPictures

            // Drop sections this screen cannot render and note which ones need extra requests
            val contents = data.contents
            // An explicit iterator is used so unsupported sections can be removed in place; this
            // same list later becomes homePageData.contents.
            val iterator = contents.iterator()
            while (iterator.hasNext()) {
                val content = iterator.next()
                if (!isSupportedContentType(content.type)) {
                    iterator.remove()
                    continue
                }

                // The filter above has already removed null types, so this continue only gives the
                // compiler a non-null value.
                val contentType = content.type ?: continue
                // Other supported types, such as "banner" or "entrances", need no extra request
                // here.
                when (contentType) {
                    "new_arrivals" -> {
                        fetchWaterfalls = true
                    }

                    "best_seller" -> {
                        fetchBestSeller = true
                    }

                    "daily_deals" -> {
                        fetchDailyDeals = true
                    }
                }
            }

            val rr = RequestRegistry
            // The repository may return no LiveData, in which case the bonus flag is not
            // published.
            val bonusOpenInfo = rr.profileRepository.dailyBonusLiveData()
            bonusOpenInfo?.value = data.dailyBonusEnable

            // These are cleared before the new requests start; a section whose request is not
            // started this time stays null instead of showing old data. bannerInfos is not cleared
            // here.
            dailyDealsBanner = null
            categoryProducts = null
            waterfallProducts = null
            catalogPageInfo = null

            if (pictures) {
                loadPromotionPictures()
            }

            if (fetchWaterfalls) {
                loadWaterfalls()
            }

            if (fetchBestSeller) {
                loadCategoryProducts()
            }

            if (fetchDailyDeals) {
                loadDailyDeals()
            }

            // Catalog info comes from groups, not contents. A "catalogs" entry is added after
            // filtering; for example, contents [banner, unknown, daily_deals] become [banner,
            // daily_deals, catalogs].
            val catalogsInfo = data.groups.catalogs
            if (catalogsInfo != null) {
                loadCatalog()
                val catalogContent = HomePageContent()
                catalogContent.type = "catalogs"
                catalogContent.title = catalogsInfo.title
                contents.add(catalogContent)
            }

            // Published only after the filtering and the catalog entry are done, so readers never
            // see unsupported sections.
            homePageData = data
            rr.searchRepository.setQuery(data.searchPlaceholder)
        }

        homeLoading.value = true
    }

    private fun loadWaterfalls() {
        waterfallLoading.value = false
        RequestRegistry.homeRepository.getWaterfallsList(
            this,
            1,
            10,
            { onWaterfallsLoaded(it) },
            { onWaterfallsError(it) }
        )
    }

    private fun onWaterfallsLoaded(it: BaseResponse<WaterfallsListInfo>?) {
        val data = it?.data
        // An empty product list is treated like missing data, so waterfallProducts stays null.
        if (data != null && data.standardProducts.size > 0) {
            waterfallProducts = data.standardProducts
        }
        waterfallLoading.value = true
    }

    private fun onWaterfallsError(it: Throwable) {
        waterfallLoading.value = true
        createErrorListener(false, true, false).onError(it)
    }

    /**
     * Passes the arguments straight to the product repository with the caller's callbacks; nothing
     * in this ViewModel is read or changed.
     */
    fun fetchWaterfallsList(
        context: Context,
        requestApi: String,
        page: Int,
        pageSize: Int,
        listener: ApiCallbacks.SuccessListener<BaseResponse<WaterfallsListInfo>>,
        errorListener: ApiCallbacks.ErrorListener
    ) {
        val rr = RequestRegistry
        rr.productRepository.fetchWaterfalls(
            context, requestApi, null, null, page, pageSize, listener, errorListener
        )
    }

    /**
     * The factories back the lazy properties above; isSupportedContentType is the filter that
     * onHomePageLoaded applies to the page's sections.
     */
    companion object {
        // Content types the home page knows how to display
        fun isSupportedContentType(contentType: String?): Boolean {
            // A section with no type is treated as unsupported, so onHomePageLoaded removes it.
            if (contentType == null) {
                return false
            }

            when (contentType) {
                "banner",
                "entrances",
                "selling_topics",
                "catalogs",
                "brand_stores",
                "member_info",
                "new_arrivals",
                "best_seller",
                "daily_deals" -> {
                    return true
                }

                else -> {
                    return false
                }
            }
        }

        /**
         * Each factory returns a new, empty instance; because the properties are lazy, each one is
         * called at most once per ViewModel.
         */
        private fun createHomeLoadingLiveData(): MutableLiveData<Boolean> {
            return MutableLiveData()
        }

        private fun createPromotionLiveData(): MutableLiveData<Boolean> {
            return MutableLiveData()
        }

        private fun createBannerProductMap(): SparseArray<HomeBannerProductInfo> {
            return SparseArray()
        }

        private fun createBannerProductLoadedLiveData(): MutableLiveData<Boolean> {
            return MutableLiveData()
        }

        private fun createCategoryLoadingLiveData(): MutableLiveData<Boolean> {
            return MutableLiveData()
        }

        private fun createWaterfallLoadingLiveData(): MutableLiveData<Boolean> {
            return MutableLiveData()
        }

        private fun createHighLineAdLiveData(): MutableLiveData<HighLineAd> {
            return MutableLiveData<HighLineAd>()
        }

        private fun createDailyDealsLiveData(): MutableLiveData<Boolean> {
            return MutableLiveData()
        }

        private fun createCatalogLiveData(): MutableLiveData<Boolean> {
            return MutableLiveData()
        }
    }
}
