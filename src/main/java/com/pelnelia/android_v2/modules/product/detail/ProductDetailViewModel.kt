/*
 * Backs a product detail screen by loading a product by skuId, passing the result to a variant
 * selector, and publishing it through lazily created LiveData that the screen observes. Related
 * lists, such as recommendations, similar products, store products and brands, are published the
 * same way. User actions go through RequestRegistry repositories and report back by setting
 * LiveData, with loading toggled around most requests. These actions include choosing a variant,
 * adding to cart or wish list, fetching stock and sending email alerts. Several operations read
 * productDetailLiveData and return quietly while it is null, so the detail must load first. A
 * repeating heartbeat started in init drives the sale countdown from specialOfferEndTime and
 * saleStatusLiveData.
 */
package com.pelnelia.android_v2.modules.product.detail

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.analytics.DataCollectionManager
import app.api.facade.RequestRegistry
import app.api2.ApiUrls
import app.http.RequestManager
import app.network.error.ApiException2
import app.spans.TimeSpan
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.Product
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.product.detail.model.ProductDetailInfo
import com.pelnelia.android_v2.modules.product.detail.module.related_brands.BrandsInfo
import com.pelnelia.android_v2.modules.share.heart_beat.IntervalHeartbeatTask
import com.pelnelia.android_v2.modules.share.util.MoneyTools
import product.variant.VariantSelector
import retrofit2.HttpException
import viewmodel.BaseViewModel
import java.util.Date

class ProductDetailViewModel(app: Application) : BaseViewModel(app) {

    /**
     * Each LiveData field below is built by a companion factory on first access, so every reader
     * of a field shares one instance.
     */
    val productDetailLiveData : MutableLiveData<ProductDetailInfo> by lazy {
        createProductDetailLiveData()
    }

    val wishListUpdatedLiveData : MutableLiveData<Boolean> by lazy {
        createWishListLiveData()
    }

    val countdownLiveData : MutableLiveData<TimeSpan> by lazy {
        createCountdownLiveData()
    }

    val saleStatusLiveData : MutableLiveData<Int> by lazy {
        createSaleStatusLiveData()
    }

    val notFoundLiveData : MutableLiveData<Boolean> by lazy {
        createNotFoundLiveData()
    }

    val loadFailedLiveData : MutableLiveData<Boolean> by lazy {
        createLoadFailedLiveData()
    }

    val toastLiveData : MutableLiveData<String> by lazy {
        createToastLiveData()
    }

    /**
     * Built by createCartLiveData; onAddToCartResponse sets it to the view-cart string when an add
     * succeeds.
     */
    val errorMessageLiveData : MutableLiveData<String> by lazy {
        createCartLiveData()
    }

    val successLiveData: MutableLiveData<Boolean> by lazy {
        createSuccessLiveData()
    }

    val relatedProducts: MutableLiveData<List<StandardProduct>> by lazy {
        createRecommendedLiveData()
    }

    val similarLiveData: MutableLiveData<List<StandardProduct>> by lazy {
        createSimilarLiveData()
    }

    val recommendations: MutableLiveData<List<StandardProduct>> by lazy {
        createRecommendationsLiveData()
    }

    val waterfallProducts: MutableLiveData<List<StandardProduct>> by lazy {
        createWaterfallLiveData()
    }

    val brandsLiveData: MutableLiveData<BrandsInfo> by lazy {
        createBrandsLiveData()
    }

    /**
     * Changed only through updateSkuId and 0 until then; loadProductDetail, loadRecommendations
     * and loadSimilarProducts build their requests from it.
     */
    var skuId = 0
        private set
    /**
     * Read by the heartbeat tick on every beat; null makes the tick post status -1 and disable
     * itself.
     */
    var specialOfferEndTime: Date? = null
        private set
    /**
     * -1 means no variant is chosen: addToCart then does nothing and loadProductDetail skips
     * preselecting. loadProductDetail also overwrites it with the selector's resolved id.
     */
    var masterProductId = 0
        private set
    /**
     * Sku whose special-offer request is in flight, or null when none is; requestSpecialOffer uses
     * it to skip duplicate calls.
     */
    private var _specialOfferSkuId: Int? = null

    val skuSelector by lazy {
        createSkuSelector()
    }

    /**
     * Declared above init, so the lazy delegate already exists when init reads it; the task is
     * created with this view model and reads its fields on each tick.
     */
    val heartBeat by lazy {
        createHeartBeat(this)
    }

    /**
     * The task repeats and is started here, so ticks begin as soon as the view model exists and
     * stop only in onCleared.
     */
    init {
        heartBeat.start()
    }

    /**
     * A tick disables the task when it finds nothing to count down; this re-enables it, and the
     * next tick checks saleStatusLiveData again.
     */
    fun startHeartBeat() {
        heartBeat.setEnabled(true)
    }

    override fun onCleared() {
        // This is the only place in the class that stops the repeating task.
        heartBeat.stop()
        super.onCleared()
    }

    fun loadRecommendations() {
        // Uses the current skuId, so call it after updateSkuId; a null data payload leaves the
        // previous list in place.
        val url = ApiUrls.alsoBuyUrl(skuId).toString()
        RequestRegistry.productRepository.fetchProductRecommend(this, url, { response ->
            val info = response?.data
            if (info != null) {
                recommendations.value = info.standardProducts
            }
        }, createErrorListener(false, true, false))
    }

    fun loadWaterfall() {
        val url = ApiUrls.recommendUrl()
        RequestRegistry.productRepository.fetchWaterfalls(this, url, null, null, 1, null, { response ->
            val info = response?.data
            if (info != null) {
                waterfallProducts.value = info.standardProducts
            }
        }, createErrorListener(false, true, false))
    }

    /** The related products are the loaded product's store's; before the detail has loaded this returns silently. */
    fun loadRelatedProducts() {
        val store = productDetailLiveData.value?.store ?: return
        // The store id must be non-null here, or !! throws.
        val url = ApiUrls.relatedProductsUrl(store.id!!).toString()
        RequestRegistry.productRepository.fetchProductRecommend(this, url, { response ->
            val info = response?.data
            if (info != null) {
                relatedProducts.value = info.standardProducts
            }
        }, createErrorListener(false, true, false))
    }

    fun loadSimilarProducts() {
        val url = ApiUrls.similarProductsUrl(skuId).toString()
        RequestRegistry.productRepository.fetchProductRecommend(this, url, { response ->
            val info = response?.data
            if (info != null) {
                similarLiveData.value = info.standardProducts
            }
        }, createErrorListener(false, true, false))
    }

    fun loadRecommendationsPage() {
        // No callbacks are passed, so nothing in this class receives the result.
        RequestRegistry.recentlyViewedRepository.loadRecentlyViewed(this, 0, 12, null, null)
    }

    fun loadStoreBrands() {
        val store = productDetailLiveData.value?.store ?: return
        // A null response and a failed request both set null, so observers see the brands cleared
        // rather than stale.
        RequestRegistry.brandCategoryRepository.loadBrands(this, store.id!!, { response ->
            if (response != null) {
                brandsLiveData.value = response.data
            } else {
                brandsLiveData.value = null
            }
        }, {
            brandsLiveData.value = null
        })
    }

    fun loadSkuTip() {
        // Sets a toast only when the selector reports a variant type still unselected; otherwise
        // nothing happens.
        skuSelector.findUnselectedTypeName()?.let { tip ->
            toastLiveData.value = tip
        }
    }

    fun selectVariant(valueModel: StandardProduct.VariantValue) {
        // The selector returns the sku id for the current choice, which becomes the master
        // product; wishListUpdatedLiveData is set true here, as the inventory and special-offer
        // results also do.
        updateMasterProductId(skuSelector.onValueSelected(valueModel))
        wishListUpdatedLiveData.value = true
    }

    fun removeMasterProductFromWishList() {
        if (productDetailLiveData.value == null) {
            return
        }

        // Works on the master product, meaning the variant picked by updateMasterProductId or
        // loadProductDetail.
        val masterProduct = productDetailLiveData.value?.masterProduct ?: return

        loading.value = true
        RequestRegistry.wishListRepository.removeFromWishList(this, null, masterProduct.id, { response ->
            loading.value = false
            // Reads the LiveData again on success, so the flag lands on whichever master product
            // is current when the response arrives.
            productDetailLiveData.value?.masterProduct?.setInWishList(false)
            wishListUpdatedLiveData.value = true
        }, createErrorListener())
    }

    fun addToCart(context: Context, quantity: Int, callback: AddToCartCallback?) {
        if (masterProductId == -1) {
            return
        }

        val productDetailInfo = productDetailLiveData.value ?: return
        // Looks the sku up by masterProductId in the product list rather than using masterProduct;
        // no match means no request is sent.
        val product = productDetailInfo.products.firstOrNull { it.id == masterProductId } ?: return
        loading.value = true
        RequestRegistry.cartRepository.addToCart(this, product.id,
            quantity, { response -> onAddToCartResponse(this, callback, response) }, createErrorListener())
    }

    fun addToWishListFromMaster(context: Context) {
        if (productDetailLiveData.value == null) {
            return
        }

        val masterProduct = productDetailLiveData.value?.masterProduct ?: return
        // Tracked before the request is sent, so the event is recorded even if the add fails; the
        // price goes through MoneyTools' exchange conversion.
        DataCollectionManager.getInstance().trackAddToWishlist(context, masterProduct.id.toString(), masterProduct.skuName, masterProduct.catalogName, MoneyTools.getSellingPriceAfterExchange(masterProduct)?.toDouble())

        loading.value = true
        RequestRegistry.wishListRepository.addToWishList(this, masterProduct.id, true, { response ->
            loading.value = false
            productDetailLiveData.value?.masterProduct?.setInWishList(true)
            wishListUpdatedLiveData.value = true
        }, {
            loading.value = false
        })
    }

    fun loadSkuInventory(product: Product) {
        // Only NO_AYSN proceeds, so a sku that is already being fetched (AYSN_ING) or is SYNCED is
        // not fetched again.
        if (product.asynState != Product.AsynState.NO_AYSN) {
            return
        }

        loading.value = true

        // This local shadows the skuId property and captures the product's id at request time.
        val skuId = product.id
        product.setAsynState(Product.AsynState.AYSN_ING)

        RequestRegistry.productRepository.fetchProductSummary(this, skuId!!, { response ->
            loading.value = false

            // An empty payload resets the state to NO_AYSN so that a later call can retry.
            val skuInfo = response?.data ?: run {
                product.setAsynState(Product.AsynState.NO_AYSN)
                return@fetchProductSummary
            }

            // If the product's id changed while the request was in flight, the result belongs to
            // another sku and is dropped.
            if (skuId != product.id) {
                return@fetchProductSummary
            }

            product.setDisplayInventory(skuInfo.displayInventory)
            product.setShipTime(skuInfo.shipTime)
            product.setOutOfStock(skuInfo.outOfStock)
            product.setAsynState(Product.AsynState.SYNCED)
            wishListUpdatedLiveData.value = true
        }, { e ->
            product.setAsynState(Product.AsynState.NO_AYSN)
            // The state was reset just above so that a failed fetch can be retried; the error then
            // goes through the shared listener.
            createErrorListener().onError(e)
        })
    }

    fun updateMasterProductId(id: Int) {
        // Stored even when the detail is not loaded yet; if no product has this id, the master
        // product stays unchanged.
        this.masterProductId = id
        val productDetailInfo = productDetailLiveData.value ?: return

        for (product in productDetailInfo.products) {
            if (product.id != null && id == product.id) {
                productDetailInfo.setMasterProduct(product)
                break
            }
        }
    }

    fun updateSpecialOfferEndTime(specialOfferEndTime: Date?) {
        this.specialOfferEndTime = specialOfferEndTime
    }

    fun updateSkuId(skuId: Int) {
        this.skuId = skuId
    }

    fun sendEmailAlert(skuId: Int, email: String) {
        loading.value = true
        RequestRegistry.productRepository.subscribeEmail(this, skuId, email, { response ->
            loading.value = false
            if (response == null) {
                return@subscribeEmail
            }

            // A null response only clears loading. A non-empty message counts as success;
            // otherwise any non-empty errors go to message, and if both are empty nothing is
            // shown.
            if (!TextUtils.isEmpty(response.message)) {
                successLiveData.value = true
            } else if (!TextUtils.isEmpty(response.getErrors())) {
                message.value = response.getErrors()
            }
        }, createErrorListener())
    }

    fun requestSpecialOffer(skuId: Int) {
        // A second call for the sku already in flight is ignored; a different sku cancels the
        // pending request under the tag and replaces it.
        if (_specialOfferSkuId != null && skuId == _specialOfferSkuId) {
            return
        }

        RequestManager.cancelAll(_specialOfferRequestTag)
        _specialOfferSkuId = skuId

        // Registered under the constant tag rather than this, which is the same tag that cancelAll
        // uses above. Because it is a companion constant, it is one string for all instances.
        RequestRegistry.productRepository.fetchSpecialOffers(_specialOfferRequestTag, skuId, { response ->
            _specialOfferSkuId = null
            // _specialOfferSkuId is cleared first, so a later call for the same sku fetches again
            // even when this result is discarded for lack of a loaded detail.
            val productDetailInfo = productDetailLiveData.value ?: return@fetchSpecialOffers

            val data = response?.data ?: return@fetchSpecialOffers
            // Stamps the payload with the sku that was requested.
            data.skuId = skuId

            // Offers attach only to the product whose id matches; if none matches, nothing changes
            // and wishListUpdatedLiveData is not set.
            for (product in productDetailInfo.products) {
                if (product.id != null && skuId == product.id) {
                    product.setSpecialOfferInfos(data.specialOffers)
                    wishListUpdatedLiveData.value = true
                    break
                }
            }
        }, {
            // Clearing on failure allows a retry for the same sku.
            _specialOfferSkuId = null
        })
    }

    fun loadProductDetail() {
        loading.value = true
        RequestRegistry.productRepository.fetchProductDetail(this, skuId, { response ->
            loading.value = false
            val info = response?.data
            val products = info?.products
            // A missing payload or an empty product list throws ApiException2 inside the success
            // callback, so none of the state below is updated.
            if (info == null || products.isNullOrEmpty()) {
                throw ApiException2()
            }

            loadFailedLiveData.value = false

            // Restores a previously chosen variant as master if its id is still in the reloaded
            // list.
            if (masterProductId != -1) {
                for (product in info.products) {
                    if (masterProductId == product.id) {
                        info.setMasterProduct(product)
                        break
                    }
                }
            }

            info.initSpecAttributes()
            skuSelector.setProduct(info)
            // masterProductId becomes whatever the selector resolves from the info it was just
            // given; addToCart later looks the sku up by this value.
            masterProductId = skuSelector.resolveSkuId()

            productDetailLiveData.value = info
            // This runs after productDetailLiveData is set because loadStoreBrands and
            // loadRelatedProducts read the store from that value.
            loadStoreBrands()
            loadRelatedProducts()
        }, { e ->
            createErrorListener().onError(e)
            // A 404 sets notFoundLiveData in addition to loadFailedLiveData; any other failure
            // sets only loadFailedLiveData.
            if (e is HttpException && e.code() == 404) {
                notFoundLiveData.value = true
            }
            loadFailedLiveData.value = true
        })
    }

    interface AddToCartCallback {
        fun onDone()
    }

    companion object {
        /**
         * One owner tag, shared by every instance, for special-offer requests.
         */
        private const val _specialOfferRequestTag = "request_tag_special_offer"
        fun createProductDetailLiveData() : MutableLiveData<ProductDetailInfo> = MutableLiveData()
        fun createWishListLiveData(): MutableLiveData<Boolean> = MutableLiveData()
        fun createCountdownLiveData(): MutableLiveData<TimeSpan> = MutableLiveData()
        fun createSaleStatusLiveData(): MutableLiveData<Int> = MutableLiveData()

        fun createNotFoundLiveData(): MutableLiveData<Boolean> = MutableLiveData()
        fun createLoadFailedLiveData(): MutableLiveData<Boolean> = MutableLiveData()
        fun createToastLiveData(): MutableLiveData<String> = MutableLiveData()
        fun createCartLiveData(): MutableLiveData<String> = MutableLiveData()
        fun createSuccessLiveData(): MutableLiveData<Boolean> = MutableLiveData()

        fun createRecommendedLiveData(): MutableLiveData<List<StandardProduct>> = MutableLiveData()
        fun createSimilarLiveData(): MutableLiveData<List<StandardProduct>> = MutableLiveData()
        fun createRecommendationsLiveData(): MutableLiveData<List<StandardProduct>> = MutableLiveData()
        fun createWaterfallLiveData(): MutableLiveData<List<StandardProduct>> = MutableLiveData()
        fun createBrandsLiveData(): MutableLiveData<BrandsInfo> = MutableLiveData()

        fun createSkuSelector() = VariantSelector()

        /**
         * Lives in the companion and receives the view model explicitly. Because ticks write with
         * postValue, a status read through value can lag an earlier tick's post until the main
         * thread applies it.
         */
        fun createHeartBeat(vm: ProductDetailViewModel) : IntervalHeartbeatTask {
            // Status values: 1 and 2 are active, -1 means no end time, 4 means expired, 3 means
            // more than a day is left. Setters use postValue() inside the tick and value elsewhere.
            return IntervalHeartbeatTask(1000, repeating = true, onTaskListener = { beat ->
                val status = vm.saleStatusLiveData.value
                if (status == null || (status != 1 && status != 2)) {
                    // A tick does work only while status is 1 or 2; any other value, including
                    // unset, disables the task.
                    beat.setEnabled(false)
                    return@IntervalHeartbeatTask
                }

                val specialOfferEndTime = vm.specialOfferEndTime
                if (specialOfferEndTime == null) {
                    vm.saleStatusLiveData.postValue(-1)
                    beat.setEnabled(false)
                    return@IntervalHeartbeatTask
                }

                if (!Date().before(specialOfferEndTime)) {
                    // Reached when the current time is at or after the end time.
                    vm.saleStatusLiveData.postValue(4)
                    beat.setEnabled(false)
                    return@IntervalHeartbeatTask
                }

                val millis = specialOfferEndTime.time - Date().time
                val countdownTime = vm.countdownLiveData.value ?: TimeSpan()
                countdownTime.setTotalMillis(millis)
                // The countdown shows hours, minutes and seconds only, so it runs in the last day;
                // an earlier end shows its date (status 3).
                if (countdownTime.days <= 0) {
                    // For example, with the end 5 hours away, millis is 18,000,000 and days is 0,
                    // so status becomes 2 and the countdown is posted each tick. With 30 hours
                    // left, days is 1 and the else branch posts 3 and disables the task.
                    val oldStatus = vm.saleStatusLiveData.value
                    // Posts 2 only when the status changes, not on every tick.
                    if (oldStatus == null || oldStatus != 2) {
                        vm.saleStatusLiveData.postValue(2)
                    }
                    // The TimeSpan already held is mutated and posted again, so observers receive
                    // the same object each tick.
                    vm.countdownLiveData.postValue(countdownTime)
                } else {
                    vm.saleStatusLiveData.postValue(3)
                    // Once status is 3 the task stays disabled until startHeartBeat runs.
                    beat.setEnabled(false)
                }
            })
        }

        /**
         * Both branches clear loading.
         */
        fun onAddToCartResponse(model: ProductDetailViewModel, callback: AddToCartCallback?, response: BaseResponse<*>?) {
            model.loading.value = false
            // TextUtils.isEmpty is true for null, so a null response also counts as success here.
            if (TextUtils.isEmpty(response?.getErrors())) { //add success
                // The callback runs only on success.
                model.errorMessageLiveData.value = MyApp.getContext().getString(R.string.dialog_view_cart)
                callback?.onDone()
            } else { //add failed
                // On failure the errors go through message and the callback is skipped.
                model.message.value = response?.getErrors()
            }
        }
    }

}
