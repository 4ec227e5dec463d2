/*
 * Shows one product's detail page as a single RecyclerView with a header view on top and a fixed
 * stack of section modules below it. initView reads the product ids from the intent, hands them to
 * the two view models, wires all click handlers and registers the LiveData observers. onRefresh
 * starts every load, and each observer pushes its result into a header or module setter and then
 * calls adapter.updateModules(). The first non-null product detail builds the module list once,
 * guarded by detailShown, while the stock state computed in updateAddToCartButton decides what the
 * bottom buttons do.
 */
package com.pelnelia.android_v2.modules.product.detail

import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Product
import com.pelnelia.android_v2.modules.product.detail.model.ProductDetailInfo
import com.pelnelia.android_v2.modules.product.detail.model.ProductDetailModuleInfo
import com.pelnelia.android_v2.modules.product.detail.module.head.ProductDetailHeadViewKT
import com.pelnelia.android_v2.modules.product.detail.module.related_brands.BrandsInfo
import com.pelnelia.android_v2.modules.product.detail.module.review.head.ReviewHeadImageListener
import com.pelnelia.android_v2.modules.product.detail.review.ProductReviewItemView
import com.pelnelia.android_v2.modules.product.detail.review.ProductReviewViewModel
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import com.pelnelia.android_v2.modules.share.util.AlertTextUtils
import com.pelnelia.android_v2.modules.share.util.ToastUtils
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.ImageTextRowBinding
import app.ui.binding.ProductOptionsPageBinding
import app.api.facade.RequestRegistry
import kotlinx.coroutines.launch
import app.analytics.DataCollectionManager
import app.navigation.IntentNavigator
import app.banner.BannerItemDelegate
import brand.BrandDetailAdapter
import productreview.ReviewModuleItem
import product.brief.ProductBriefDelegate
import app.recycler.module.BenefitsAdapter
import app.recycler.module.BaseAdapterItem
import app.dialog.EmailInputDialog
import app.dialog.SimpleDialog
import app.home.click.ViewClickRegistrar
import event.BusEvent
import app.model.product.HorProductListAdapter
import app.model.product.ProductDetailHorProductListInfo
import app.product.faq.ProductFaqAdapter
import app.brands.adapter.BrandsAdapter
import com.pelnelia.android_v2.model.StandardProduct

/**
 * Relies on BaseActivityKT for the initView/initData/onRefresh lifecycle and for the event bus,
 * which this class turns on by returning true from isEventBusEnabled.
 */
class ProductDetailActivity :
    BaseActivityKT<ProductOptionsPageBinding>() {

    /**
     * Assigned only in initView after the product id check, so the router callback and the
     * head-view listeners must not fire before initView has run.
     */
    private lateinit var headView: ProductDetailHeadViewKT
    private lateinit var adapter: BenefitsAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Holds 0 for buyable, or -1 out of stock, -2 discontinued, -3 pre-order, -4 unknown, as set
     * by updateAddToCartButton; the first button adds to cart only while this is 0.
     */
    private var stockStatus = STOCK_STATUS_NORMAL

    /**
     * Set to true once bindProductInfo has run, so later productDetailLiveData emissions are
     * ignored and the header and module list are not added twice.
     */
    private var detailShown = false
    private val productDetailViewModel by viewModels<ProductDetailViewModel>()
    private val reviewViewModel by viewModels<ProductReviewViewModel>()
    /**
     * Insertion order in bindProductInfo is the display order of the modules below the header.
     */
    private val adapterItems by lazy { ArrayList<BaseAdapterItem<*>>() }
    /**
     * Each module gets its own view type constant, and the item decoration in initView matches on
     * these values to pick spacing.
     */
    private val specModule by lazy { HorProductListAdapter(VIEW_TYPE_SPECIFICATION) }
    private val brandModule by lazy { BrandDetailAdapter(VIEW_TYPE_BRAND_DETAIL) }
    private val featureSection by lazy { ProductBriefDelegate(VIEW_TYPE_FEATURES) }
    private val ratingModule by lazy { BannerItemDelegate(VIEW_TYPE_THIRD_PARTY_RATING) }
    private val promoModule by lazy { HorProductListAdapter(VIEW_TYPE_PROMO) }
    private val reviewModule by lazy { ReviewModuleItem(VIEW_TYPE_REVIEWS) }
    private val faqModule by lazy { ProductFaqAdapter(VIEW_TYPE_FAQS) }
    private val variantModule by lazy { BrandsAdapter(VIEW_TYPE_VARIANTS) }
    private val recommendSection by lazy { HorProductListAdapter(VIEW_TYPE_RECOMMENDATIONS) }
    private val recentSection by lazy { HorProductListAdapter(VIEW_TYPE_RECENT) }
    private val relatedBrandsSection by lazy {
        HorProductListAdapter(
            VIEW_TYPE_RELATED_BRANDS
        )
    }
    /**
     * Assigned in initView and handed to modules in bindProductInfo, so bindProductInfo must not
     * run before initView.
     */
    private lateinit var onBriefFoldClickListener: (View) -> Unit

    // Registered eagerly so the result launcher exists before the activity starts
    private val router = IntentNavigator(this) { result ->
        val index = result?.data?.getIntExtra("index", -1) ?: -1
        // -1 comes back when the result, its intent or the "index" extra is missing, and in that
        // case the preview is left where it is.
        if (index != -1) {
            headView.scrollPreview(index)
        }
    }

    /**
     * 40 dp turned into pixels through the application context, computed on first use by the item
     * decoration.
     */
    private val itemSpacingPx by lazy { getDefaultSpacingPx() }


    override fun createBinding(): ProductOptionsPageBinding {
        return ProductOptionsPageBinding.inflate(layoutInflater)
    }

    /**
     * Startup loading simply reuses the refresh path.
     */
    override fun initData() {
        onRefresh()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 0 is treated as "no product" just below; a missing sku extra defaults to -1, which the
        // add-to-cart handler reads as "no variant chosen yet".
        val spuId = intent.getIntExtra("product_id", 0)
        val skuId = intent.getIntExtra("sku_product_id", -1)

        // Stored as a Crashlytics custom key so crash reports show which product page was open.
        FirebaseCrashlytics.getInstance()
            .setCustomKey("ProductInfo", "spuId:$spuId skuId:$skuId")
        // Without a product id nothing can load, so the user is told and the activity closes
        // before any view or listener setup happens.
        if (spuId == 0) {
            ToastUtils.showShortToast(getString(R.string.failed_to_get_product_info))
            finish()
            return
        }
        // The intent's product_id goes to updateSkuId and sku_product_id to updateMasterProductId;
        // onRefresh checks skuId, and masterProductId stays -1 until bindProductDetail sets it
        // from the loaded master product.
        productDetailViewModel.updateSkuId(spuId)
        productDetailViewModel.updateMasterProductId(skuId)
        reviewViewModel.productId = spuId
        updateCartBadge()

        headView = ProductDetailHeadViewKT(this)
        adapter = BenefitsAdapter(arrayListOf())
        linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter
        // Keeps up to three off-screen module views cached.
        binding.recyclerView.setItemViewCacheSize(3)
        // Offsets come in two passes: the adapter first applies its per-module offsets, then the
        // four horizontal product-list sections get their bottom edge overwritten.
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                adapter.applyModuleOffsets(
                    view,
                    parent.getChildViewHolder(view).itemViewType,
                    outRect
                )
                // Other view types keep whatever applyModuleOffsets set.
                when (parent.getChildViewHolder(view).itemViewType) {
                    VIEW_TYPE_PROMO,
                    VIEW_TYPE_RECOMMENDATIONS,
                    VIEW_TYPE_RECENT,
                    VIEW_TYPE_RELATED_BRANDS -> {
                        // Replaces any bottom offset from applyModuleOffsets, giving these
                        // sections a fixed gap below them.
                        outRect.bottom = itemSpacingPx
                    }
                }
            }
        })

        binding.toolbarBlock.imageLeft.setOnClickListener {
            finish()
        }

        headView.headViewClick = object : ProductDetailHeadViewKT.HeadViewClickListener {
            override fun onTipsSelected(id: String?, tip: SpannableStringBuilder?) {
                showDescriptionDialog(id, tip)
            }

            // getModulePosition counts only modules, so headersCount is added to skip the header
            // rows; it returns -1 before bindProductInfo has placed the review module, and then
            // nothing scrolls.
            override fun onHeaderActionClick() {
                val index = adapter.getModulePosition(reviewModule)
                if (index != -1) {
                    linearLayoutManager.scrollToPositionWithOffset(
                        index + adapter.headersCount, 0
                    )
                }
            }
        }
        // Selections without variant data are ignored; otherwise the view model handles the
        // variant switch.
        headView.setOnVariantSelectListener { layout ->
            val variantData = layout.variantData ?: return@setOnVariantSelectListener
            productDetailViewModel.selectVariant(variantData)
        }

        // Goes through router so the index returned by the photo viewer scrolls the header preview
        // back to the last viewed image.
        headView.setOnPreviewImgClickListener { pos, imgList ->
            router.openScanPhoto(pos, imgList)
        }


        reviewModule.setOnBannerImgClickListener(object : ReviewHeadImageListener.BannerClickListener {
            override fun onImageClick(attachmentId: String) {
                // A specific attachment opens at that image; onMoreClick below passes null, and
                // both use the view model's skuId.
                IntentNavigator(this@ProductDetailActivity)
                    .openReviewImageDetail(attachmentId, productDetailViewModel.skuId)
            }

            override fun onMoreClick() {
                IntentNavigator(this@ProductDetailActivity)
                    .openReviewImageDetail(null, productDetailViewModel.skuId)
            }
        })

        reviewModule.setOnReviewHelpfulBtnCheckListener(object :
            ProductReviewItemView.ReviewHelpfulListener {
            // sendThanks is called for every toggle and the checked flag is not passed on.
            override fun onCheckChanged(reviewId: String, checked: Boolean) {
                reviewViewModel.sendThanks(reviewId)
            }

        })

        // A new filter reloads the first page of reviews in that sort order, with page size 6 as
        // in onRefresh.
        reviewModule.setOnFilterCheckListener {
            onReviewsLoadRequested(it)
        }

        binding.toolbarBlock.imageRight.setOnClickListener {
            IntentNavigator(this).openCart()
        }

        // The head view's quantity is kept in step with the options view, since add-to-cart reads
        // from whichever of the two is visible.
        binding.optionsView.setOnQtyChangeListener { n ->
            headView.setQty(n)
        }

        // The second button is shown for states -1, -2 and -3 but enabled only for -1, so this
        // email alert dialog is reached for out-of-stock items.
        binding.secondButton.setOnClickListener {
            val dialog = EmailInputDialog(this, R.style.SimpleDialogStyle)
            dialog.setOnSubmitListener { editDialog, email ->
                productDetailViewModel.sendEmailAlert(
                    productDetailViewModel.masterProductId,
                    email
                )
                editDialog.dismiss()
            }
            dialog.show()
        }

        // Order of checks: login first, then stock state, then whether a variant is known; any
        // other stock state makes the tap do nothing.
        binding.firstButton.setOnClickListener {
            if (!RequestRegistry.profileRepository.isLoggedIn) {
                IntentNavigator(this).showLoginRequiredDialog(getString(R.string.add_product_to_wishlist))
                return@setOnClickListener
            }

            if (stockStatus == STOCK_STATUS_NORMAL) {
                // With masterProductId still -1, the options panel opens and a variant tip loads
                // instead of adding to cart; a second tap after a variant is chosen adds it.
                if (productDetailViewModel.masterProductId != -1) {
                    val qtyCount = if (binding.optionsView.visibility == View.VISIBLE) {
                        binding.optionsView.getQty()
                    } else {
                        headView.getQty()
                    }
                    productDetailViewModel.addToCart(this, qtyCount, null)
                } else {
                    binding.optionsView.visibility = View.VISIBLE
                    productDetailViewModel.loadSkuTip()
                }
            }
        }

        binding.failLayout.setOnErrorButtonClickListener {
            onRefresh()
        }

        // Scrolls the list to the module that was folded or unfolded; NO_POSITION means the view
        // is not attached to the adapter, so nothing scrolls.
        onBriefFoldClickListener = { view ->
            val position = binding.recyclerView.getChildAdapterPosition(view)
            if (position != RecyclerView.NO_POSITION) {
                binding.recyclerView.scrollToPosition(position)
            }
        }

        // Sets the initial badge background from the profile flag; bus event 41 updates it later.
        updateBackground(RequestRegistry.profileRepository.isPrimesActive)

        // Observers are registered before any load results arrive, since initData runs the loads.
        observeViewModels()
        // The fail layout starts visible so the loading overlay appears inside it;
        // loadFailedLiveData hides it again when a load succeeds.
        binding.failLayout.visibility = View.VISIBLE
    }

    override fun setLoadingVisible(visible: Boolean) {
        // While the fail layout is visible the loading state is shown there; every other case,
        // including hiding, goes to the base implementation.
        if (visible && binding.failLayout.visibility == View.VISIBLE) {
            binding.failLayout.showLoadingView()
        } else {
            super.setLoadingVisible(visible)
        }
    }

    override fun onRefresh() {
        // skuId stays 0 when initView has returned early, so nothing loads.
        if (productDetailViewModel.skuId == 0) {
            return
        }
        //主信息
        productDetailViewModel.loadProductDetail()

        //评论
        reviewViewModel.loadReviewSummary()
        reviewViewModel.loadReviewImages()
        // The sort order is set before the first page request, which loads from the start with 6
        // reviews.
        reviewViewModel.setSortOrder("most_helpful")
        reviewViewModel.loadReviewsPage(true, null, 6)

        //推荐
        productDetailViewModel.loadRecommendations()
        //相似
        productDetailViewModel.loadSimilarProducts()
        //关联
        productDetailViewModel.loadRelatedProducts()
        //最近浏览
        productDetailViewModel.loadWaterfall()
        // Store brands also reload in onResume, so the variant module is refreshed each time the
        // page comes back.
        productDetailViewModel.loadStoreBrands()
    }


    override fun showLongToast(msg: String) {
        // Toasts appear as a dialog from a lifecycle-bound coroutine; the long variant passes 5000
        // ms, the short one keeps the default duration.
        lifecycleScope.launch {
            AlertTextUtils.showToastDialog(
                this@ProductDetailActivity,
                msg,
                duration = 5000L
            )
        }
    }

    override fun showShortToast(msg: String) {
        lifecycleScope.launch {
            AlertTextUtils.showToastDialog(
                this@ProductDetailActivity,
                msg
            )
        }
    }

    override fun getStatusBarColorRes(): Int? {
        return R.color.global_bg
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun eventArriving(event: BusEvent) {
        when (event.code) {
            // Event 41 carries a Boolean for the badge background and event 110 only triggers a
            // badge recount; other codes are ignored.
            41 -> updateBackground(event.data as Boolean)
            110 -> updateCartBadge()
        }
    }

    /**
     * Special offer data is requested only when the product has none, so rebinding the same
     * product does not fetch it again.
     */
    fun ensureSpecialOffer(item: Product) {
        if (item.getSpecialOfferInfos() == null) {
            productDetailViewModel.requestSpecialOffer(item.id.toInt())
        }
    }

    /**
     * Opens the product's review list with its thumbnail and sku name.
     */
    private fun openReviewList(
        activity: ProductDetailActivity,
        detailInfo: ProductDetailInfo,
        masterProduct: Product,
    ) {
        IntentNavigator(activity).openProductReviews(
            detailInfo.id.toInt(),
            masterProduct.getImage()?.getThumb(),
            masterProduct.getSkuName()
        )
    }

    /**
     * Each lifecycle callback is passed on to the benefits module, which the lazy delegate creates
     * on first access if it has not been built yet.
     */
    override fun onDestroy() {
        super.onDestroy()
        benefitsModule.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        benefitsModule.onPause()
    }

    override fun onResume() {
        super.onResume()
        benefitsModule.onResume()
        productDetailViewModel.loadStoreBrands()

    }

    /**
     * Shows either the prepended spec attributes or the specification list, as chosen in
     * bindProductDetail, and is the first module in the list.
     */
    private val benefitsModule by lazy {
        ProductBriefDelegate(VIEW_TYPE_BENEFITS)
    }

    /**
     * Binds everything that depends on the master product; it runs on the first bind and again
     * after each successful wishlist update, and returns without changes when there is no master
     * product.
     */
    fun bindProductDetail(productDetailInfo: ProductDetailInfo) {
        val masterProduct = productDetailInfo.getMasterProduct() ?: return
        ensureSpecialOffer(masterProduct)
        // From here on masterProductId is the loaded master product's id, which lets the first
        // button add to cart instead of opening the options panel.
        productDetailViewModel.updateMasterProductId(masterProduct.id.toInt())
        //产品库存
        productDetailViewModel.loadSkuInventory(masterProduct)
        headView.showMasterProduct(productDetailInfo)
        binding.optionsView.bindProduct(productDetailInfo)
        productDetailViewModel.startHeartBeat()

        // The toolbar title shows the promotion text, or is cleared when there is none so an old
        // title from an earlier bind does not remain.
        if (masterProduct.getPromotionInfo() != null) {
            binding.toolbarBlock.titleText.text = masterProduct.getPromotionInfo()
        } else {
            binding.toolbarBlock.titleText.text = ""
        }


        // Spec source priority: non-empty prepended attributes first, then the product
        // specification; when both are empty the module keeps its previous info.
        if (masterProduct.getPrependSpecAttributes() != null
            && masterProduct.getPrependSpecAttributes().isNotEmpty()
        ) {
            benefitsModule.setModuleInfo(
                ProductDetailModuleInfo(
                    getString(R.string.specifications),
                    masterProduct.getPrependSpecAttributes()
                )
            )
        } else if (!productDetailInfo.getSpecification().isNullOrEmpty()) {
            benefitsModule.setModuleInfo(
                ProductDetailModuleInfo(
                    getString(R.string.specifications),
                    productDetailInfo.getSpecification()
                )
            )
            benefitsModule.setParentViews(
                binding.containerLayout, binding.footerLayout
            )
        }

        // Registered on every bind so the "see all" target always uses the latest detail and
        // master product.
        reviewModule.setOnSeeAllClickListener {
            openReviewList(
                this,
                productDetailInfo,
                masterProduct
            )
        }

        updateAddToCartButton(masterProduct)
    }

    /**
     * Back is consumed whenever either brief module reports folded; otherwise an open options
     * panel is closed first, and only then does the base class decide.
     */
    override fun shouldInterceptBackPress(): Boolean {
        if (!benefitsModule.isBriefFolded()
            && !featureSection.isBriefFolded()
        ) {
            if (binding.optionsView.visibility == View.VISIBLE) {
                binding.optionsView.visibility = View.GONE
                return true
            }
            return super.shouldInterceptBackPress()
        }
        return true
    }

    /**
     * The checks run in a fixed priority: unknown stock, discontinued, out of stock, pre-order,
     * buyable; for example a discontinued item that is also out of stock gets -2, since
     * discontinue is checked first.
     */
    fun updateAddToCartButton(item: Product) {
        // A null value means stock is unknown and yields state -4 with a disabled button.
        val outOfStock = item.getOutOfStock()
        // With the out-of-stock flag missing the first button stays visible but disabled.
        if (outOfStock == null) {
            binding.firstButton.isEnabled = false
            binding.firstButton.visibility = View.VISIBLE
            binding.secondButton.visibility = View.GONE
            stockStatus = -4
        } else {
            binding.firstButton.isEnabled = true
            if (item.getDiscontinue() != null && item.getDiscontinue() == true) {
                stockStatus = -2
                binding.firstButton.visibility = View.GONE
                binding.secondButton.visibility = View.VISIBLE
                binding.secondButton.setText(R.string.sold_out)
                binding.secondButton.isEnabled = false
            } else if (outOfStock) {
                stockStatus = -1
                binding.firstButton.visibility = View.GONE
                binding.secondButton.visibility = View.VISIBLE
                binding.secondButton.setText(R.string.out_of_stock)
                binding.secondButton.isEnabled = true
            } else if (item.getPreOrder() != null && item.getPreOrder() == true) {
                // -1 没库存，-2 下线，-3 预购状态不显示购物车，-4 库存状态未知
                stockStatus = -3
                binding.firstButton.visibility = View.GONE
                binding.secondButton.visibility = View.VISIBLE
                binding.secondButton.setText(R.string.coming_soon)
                binding.secondButton.isEnabled = false
            } else {
                // 0 equals STOCK_STATUS_NORMAL, the only state in which the first button acts.
                stockStatus = 0
                binding.firstButton.visibility = View.VISIBLE
                binding.secondButton.visibility = View.GONE
            }
        }
    }

    /**
     * Builds the module list, adds the header and binds the first product detail; it is only
     * reached once because of the detailShown guard.
     */
    fun bindProductInfo(productDetailInfo: ProductDetailInfo) {
        // Clearing first keeps a repeated call from listing any module twice.
        adapterItems.clear()

        adapterItems.add(benefitsModule)

        adapterItems.add(brandModule)

        adapterItems.add(specModule)

        adapterItems.add(ratingModule)

        //商品卖点
        adapterItems.add(featureSection)

        //评论
        adapterItems.add(reviewModule)
        adapterItems.add(faqModule)

        adapterItems.add(variantModule)

        adapterItems.add(promoModule)
        //推荐
        adapterItems.add(recommendSection)
        //最近浏览 瀑布
        adapterItems.add(recentSection)
        //关联品牌
        adapterItems.add(relatedBrandsSection)

        // Only modules that implement ViewClickRegistrar get the fold listener, which scrolls to
        // them when they fold or unfold.
        for (item in adapterItems) {
            if (item is ViewClickRegistrar) {
                item.setViewAction(onBriefFoldClickListener)
            }
        }

        // Modules are handed to the adapter before their data is set; the second updateModules
        // call below refreshes them once everything is bound.
        adapter.updateModules(adapterItems)
        detailShown = true

        // The header is added after the modules, and headersCount then offsets module positions
        // such as the review jump in onHeaderActionClick.
        adapter.addHeaderView(headView)

        headView.bind2(productDetailInfo, productDetailViewModel)
        bindProductDetail(productDetailInfo)

        // Brand detail and promotion banner are optional; without them those modules keep their
        // empty state.
        productDetailInfo.getBrandDetail()?.let {
            brandModule.setBrand(it)
        }

        productDetailInfo.promotionBanner?.let {
            ratingModule.setData(it)
        }
        featureSection.setModuleInfo(
            ProductDetailModuleInfo(
                getString(R.string.product_bullets),
                productDetailInfo.getIntroduction()
            )
        )
        featureSection.setParentViews(
            binding.containerLayout, binding.footerLayout
        )

        faqModule.setFaqs(productDetailInfo.getFaqs())

        // Refreshes the list after brand, banner, features and FAQ data have been set.
        adapter.updateModules()

        binding.optionsView.setVariantData(productDetailInfo)
        binding.optionsView.viewModel = productDetailViewModel
    }

    private fun updateBackground(isDarkMode: Boolean) {
        if (isDarkMode) {
            binding.toolbarBlock.detailText.setBackgroundResource(R.drawable.cart_bg_dark)
        } else {
            binding.toolbarBlock.detailText.setBackgroundResource(R.drawable.cart_bg)
        }
    }

    /**
     * Shows a bottom-anchored, full-width dialog with a title and the given tip text; the image
     * view in the layout closes it.
     */
    fun showDescriptionDialog(id: String?, tip: SpannableStringBuilder?) {
        val tipBinding = ImageTextRowBinding.inflate(
            layoutInflater, binding.root, false
        )
        val dialogBuilder = AlertDialog.Builder(this, 0)
            .setView(tipBinding.root)
        var dialog: AlertDialog? = null
        // Nothing is shown while the activity is finishing, and then dialog stays null so the
        // setup below is skipped.
        if (!isFinishing) {
            dialog = dialogBuilder.show()
        }

        // Window attributes are set after show(), once the dialog's window exists.
        dialog?.also { alertDialog ->
            alertDialog.window?.apply {
                setWindowAnimations(R.style.DialogAnimUpDown)
                val param = attributes
                param.gravity = Gravity.BOTTOM
                param.width = ViewGroup.LayoutParams.MATCH_PARENT
                setBackgroundDrawable(null)
                decorView.setPadding(0, 0, 0, 0)
            }
            tipBinding.imageView.setOnClickListener {
                alertDialog.dismiss()
            }
            // An empty or null id falls back to the generic tips title.
            if (TextUtils.isEmpty(id)) {
                tipBinding.titleText.text = getString(R.string.tips)
            } else {
                tipBinding.titleText.text = id
            }
            tipBinding.subtitleText.text = tip
        }
    }


    private fun updateCartBadge() {
        // A total of 0 hides the badge; any other total is formatted by Tools.getDisplayCartNum.
        if (RequestRegistry.cartRepository.totalQty == 0) {
            binding.toolbarBlock.detailText.visibility = View.GONE
        } else {
            binding.toolbarBlock.detailText.visibility = View.VISIBLE
            binding.toolbarBlock.detailText.text = Tools.getDisplayCartNum(
                RequestRegistry.cartRepository.totalQty
            )
        }
    }


    /**
     * observeViewModel on both view models comes first, then the page-specific observers.
     */
    private fun observeViewModels() {
        observeViewModel(productDetailViewModel)
        observeViewModel(reviewViewModel)

        // Only the first non-null detail is tracked for analytics and bound; later emissions are
        // skipped once detailShown is true.
        productDetailViewModel.productDetailLiveData.observe(this, Observer { info ->
            if (detailShown) {
                return@Observer
            }
            info?.let {
                DataCollectionManager.getInstance().trackProductView(this, it)
                bindProductInfo(it)
            }
        })
        // After a successful wishlist change the current detail is bound again so the header,
        // buttons and modules reflect it.
        productDetailViewModel.wishListUpdatedLiveData.observe(this, Observer { success ->
            if (success == true) {
                val detail = productDetailViewModel.productDetailLiveData.value
                if (detail != null) {
                    bindProductDetail(detail)
                }
            }
        })

        // Review images, summary, image count and the review list each go straight into the review
        // module; a null image count is shown as 0.
        reviewViewModel.reviewImages.observe(this, Observer { items ->
            reviewModule.setImagesInfo(items)
        })
        //review summary
        reviewViewModel.reviewSummary.observe(this, Observer { data ->
            reviewModule.setReviewSummaryInfo(data)
            headView.setRatingData(data!!)
        })

        reviewViewModel.imageTotal.observe(this, Observer { size ->
            reviewModule.setTotalReviewImgNum(size ?: 0)
        })

        // A null event is skipped, so the review list only changes when data arrives.
        reviewViewModel.reviewListEvent.observe(this, Observer { event ->
            val data = event ?: return@Observer
            reviewModule.setReviewList(data.listData)
        })

        //相似
        productDetailViewModel.similarLiveData.observe(this, Observer { items ->
            if (items == null) {
                return@Observer
            }
            promoModule.setInfo(
                ProductDetailHorProductListInfo(getString(R.string.similar_products), items)
            )
            adapter.updateModules()
        })

        //推荐
        productDetailViewModel.recommendations.observe(this, Observer { items ->
            if (items == null) {
                return@Observer
            }
            recommendSection.setInfo(
                ProductDetailHorProductListInfo(getString(R.string.rec_interested_in), items)
            )
            adapter.updateModules()
        })

        //recent waterfall
        productDetailViewModel.waterfallProducts.observe(this, Observer { items ->
            if (items == null) {
                return@Observer
            }
            recentSection.setInfo(
                ProductDetailHorProductListInfo(getString(R.string.recently_viewed_products), items)
            )
            adapter.updateModules()
        })

        // The related products are copied into a StandardProduct list for the section, and its
        // header click opens shop-by-brands.
        productDetailViewModel.relatedProducts.observe(this, Observer { brands ->
            if (brands != null) {
                val items = arrayListOf<StandardProduct>()
                items.addAll(brands)
                relatedBrandsSection.setInfo(
                    ProductDetailHorProductListInfo(
                        getString(R.string.featured_brands),
                        items,
                        View.OnClickListener {
                            IntentNavigator(this).openShopByBrands()
                        }
                    ))
                adapter.updateModules()
            }
        })

        // The message is shown with the add-to-cart failure prefix, then cleared so it does not
        // show again when the observer fires on re-subscription; the null emission lands in the
        // early return.
        productDetailViewModel.toastLiveData.observe(this, Observer { msg ->
            if (msg == null) {
                return@Observer
            }
            lifecycleScope.launch {
                AlertTextUtils.showToastDialog(
                    this@ProductDetailActivity,
                    String.format("%s %s", getString(R.string.add_to_cart_failed), msg)
                )
            }

            productDetailViewModel.toastLiveData.value = null
        })

        // Works like the toast observer, using the error icon and no prefix.
        productDetailViewModel.errorMessageLiveData.observe(this, Observer { msg ->
            if (msg == null) {
                return@Observer
            }
            lifecycleScope.launch {
                AlertTextUtils.showToastDialog(
                    this@ProductDetailActivity,
                    msg,
                    R.drawable.ic_toast_error
                )
            }

            productDetailViewModel.errorMessageLiveData.value = null
        })

        // Sale state and countdown updates go to the header; null values are skipped.
        productDetailViewModel.saleStatusLiveData.observe(this, Observer<Int> { state ->
            if (state == null) {
                return@Observer
            }
            headView.setSaleEndTimeState(state)
        })

        productDetailViewModel.countdownLiveData.observe(this, Observer { countdownState ->
            if (countdownState == null) {
                return@Observer
            }

            headView.updateCountDown(countdownState)
        })


        // Only an explicit true shows the dialog; null and false do nothing.
        productDetailViewModel.notFoundLiveData.observe(this, Observer { notFound ->
            if (notFound != null && notFound == true) {
                AlertDialogUtil.singleTipDialog(
                    this@ProductDetailActivity,
                    getString(R.string.oops),
                    getString(R.string.in_store_item)
                )
            }
        })


        // Any value other than true, null included, hides the fail layout, which is how the
        // initial loading overlay goes away after a successful load.
        productDetailViewModel.loadFailedLiveData.observe(this, Observer<Boolean> { loadFailed ->

            if (loadFailed == true) {
                binding.failLayout.visibility = View.VISIBLE
                binding.failLayout.showLoadFailView()
            } else {
                binding.failLayout.visibility = View.GONE
            }

        })

        // Store brands refresh the variant module; this runs on every resume as well as after
        // onRefresh.
        productDetailViewModel.brandsLiveData.observe(this, Observer<BrandsInfo> {
            variantModule.refreshItems(it)
            adapter.updateModules()
        })

        // The success dialog is shown once and the value is reset to false, so re-observing does
        // not show it again.
        productDetailViewModel.successLiveData.observe(this, Observer { success ->
            if (success != null && success) {
                if (!isFinishing && success == true) {
                    SimpleDialog(this, R.style.SimpleDialogStyle)
                        .show()
                }
                productDetailViewModel.successLiveData.value = false
            }
        })
    }

    /**
     * Shared by the review filter: a new sort order always restarts from the first page.
     */
    private fun onReviewsLoadRequested(sort: String?) {
        reviewViewModel.setSortOrder(sort)
        reviewViewModel.loadReviewsPage(true, null, 6)
    }

    /**
     * The view type values must stay distinct, because the adapter and the item decoration tell
     * modules apart by them.
     */
    companion object {
        private const val VIEW_TYPE_BENEFITS = 1
        private const val VIEW_TYPE_BRAND_DETAIL = 2
        private const val VIEW_TYPE_SPECIFICATION = 3
        private const val VIEW_TYPE_THIRD_PARTY_RATING = 4
        private const val VIEW_TYPE_FEATURES = 5
        private const val VIEW_TYPE_REVIEWS = 6
        private const val VIEW_TYPE_FAQS = 7
        private const val VIEW_TYPE_VARIANTS = 8
        private const val VIEW_TYPE_PROMO = 9
        private const val VIEW_TYPE_RECOMMENDATIONS = 10
        private const val VIEW_TYPE_RECENT = 11
        private const val VIEW_TYPE_RELATED_BRANDS = 12

        private const val STOCK_STATUS_NORMAL = 0

        /**
         * Uses the application context so it can run from the companion object without an activity
         * instance.
         */
        private fun getDefaultSpacingPx(): Int {
            return Tools.dp2px(MyApp.getContext(), 40f)
        }

    }
}
