/*
 * Renders the header of a product detail screen: a media gallery, brand, subtitle, SKU, property
 * tags with their tips, prices and discount, points, a special-deal banner, and share and
 * wish-list buttons. Every constructor calls initView, which inflates the binding and wires the
 * fixed click targets before any other method touches it. bind2 stores the view model and binds
 * brand, subtitle and variant data; showMasterProduct fills the rest from the master product and
 * hands prices to setPriceData. setPriceData pushes the sale end time and a sale status into the
 * view model, and the host then drives setSaleEndTimeState and updateCountDown from that state.
 * Taps either navigate directly or go to the host through headViewClick, and inWishList holds the
 * wish state that the icon and the wish tap both read.
 */
package com.pelnelia.android_v2.modules.product.detail.module.head

import android.content.Context
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.MediaItem
import com.pelnelia.android_v2.model.Product
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLin
import com.pelnelia.android_v2.modules.main.home.item.banner.model.BannerItemInfo2
import com.pelnelia.android_v2.modules.product.detail.ProductDetailViewModel
import com.pelnelia.android_v2.modules.product.detail.model.ProductDetailInfo
import com.pelnelia.android_v2.modules.product.detail.module.about_brand.ReviewSummaryInfo
import com.pelnelia.android_v2.modules.product.detail.module.img_preview.ImgPreviewAdapter
import com.pelnelia.android_v2.modules.product.detail.module.options.VariantSelectRelativeLayout
import com.pelnelia.android_v2.modules.share.util.MoneyTools
import com.pelnelia.android_v2.modules.share.util.TimeFormatUtils
import com.pelnelia.android_v2.modules.share.util.Tools

import app.ui.binding.ProductDetailBinding3
import app.ui.binding.SingleTextBinding4

import app.api.facade.RequestRegistry

import app.navigation.IntentNavigator

import app.spans.ScreenUtils
import app.spans.SpanBuilder
import app.spans.TimeSpan

import app.image.ImageLoader2

import java.math.BigDecimal
import java.text.ParseException
import java.util.Locale

class ProductDetailHeadViewKT : RelativeLayout {
    /**
     * Set only in bind2. Until then, the wish-tap and sale-time updates that go through ?. do
     * nothing.
     */
    private var viewModel: ProductDetailViewModel? = null
    /**
     * Assigned in initView, which every constructor calls, so later methods can use it safely.
     */
    private lateinit var binding: ProductDetailBinding3
    /**
     * Seeded from masterProduct.inWishList in showMasterProduct. It picks the wish icon and
     * decides whether a tap adds or removes the product.
     */
    private var inWishList = false
    private var dp15Px = 0
    /**
     * Supplied by the host. Both calls use ?., so while it is null, taps on tips and on the header
     * action are ignored.
     */
    var headViewClick: HeadViewClickListener? = null

    interface HeadViewClickListener {
        fun onTipsSelected(title: String?, tip: SpannableStringBuilder?)
        fun onHeaderActionClick()
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    fun setQty(qty: Int) {
        binding.optionQtyView.quantity = qty
    }

    fun getQty(): Int {
        return binding.optionQtyView.quantity
    }

    /**
     * Call this before showMasterProduct. setPriceData reaches the view model only through
     * this.viewModel, so sale time and status updates are dropped if that order is reversed.
     */
    fun bind2(standardProduct: ProductDetailInfo, viewModel: ProductDetailViewModel) {
        this.viewModel = viewModel
        val brandDetail = standardProduct.brandDetail
        // The brand row is hidden when the brand detail is missing or its name is null or empty.
        if (brandDetail == null || brandDetail.name == null || brandDetail.name.isEmpty()) {
            binding.textView.visibility = GONE
        } else {
            if (brandDetail.link != null) {
                binding.textView.setOnClickListener { view -> onBrandClick(view, brandDetail) }
                // The underline marks the brand as tappable only when a link exists.
                binding.textView.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            } else {
                // Clears any listener left from an earlier bind, so a brand without a link does
                // not open a stale one.
                binding.textView.setOnClickListener(null)
            }
            binding.textView.text=String.format(context.getString(R.string.st_brand), brandDetail.name)
            binding.textView.visibility = VISIBLE
        }

        // The subtitle is hidden when it is null or empty; see setTextOrGone.
        setTextOrGone(binding.textView11, standardProduct.subTitle)
        binding.optionQtyView.setVariantData(standardProduct)

        // The wish listener is attached here, so the wish icon does nothing until bind2 has run.
        binding.imageView3.setOnClickListener { view -> onWishClick(view) }
    }

    fun initView() {
        // Passing this as the parent attaches the inflated layout directly to the view.
        binding = ProductDetailBinding3.inflate(LayoutInflater.from(context), this)
        dp15Px = Tools.dp2px(getContext(), 15f)
        // Html.fromHtml turns markup in the string resource into styled text.
        binding.textView10.text = Html.fromHtml(getContext().getString(R.string.st_shopper_plus_choice))
        binding.appCompatTextView2.setOnClickListener { view -> onTaxClick(view) }
        val layoutParams = binding.imageView.getLayoutParams() as LayoutParams
        var limit = layoutParams.marginStart + layoutParams.marginEnd

        // Keeps a 374:65 ratio against the width left after the image margins. For example, a 1080
        // px screen with 60 px of margins gives (1020 / 374 × 65) ≈ 177.3, which is stored as 177.
        binding.imageView.getLayoutParams().height =
            ((ScreenUtils.getScreenWidth(context) - limit) / 374f * 65f).toInt()

        binding.optionQtyView.setFlexBoxLayout(false)

        // setOnReviewClickListener sets a listener on this same view, so whichever call runs last
        // wins.
        binding.linearLayout.setOnClickListener { view -> onHeaderActionClick(view) }

    }

    /**
     * Returns without changing any view when the master product is null.
     */
    fun showMasterProduct(standardProduct: ProductDetailInfo) {
        val masterProduct = standardProduct.masterProduct ?: return
        val urls: MutableList<MediaItem> = ArrayList()

        // The gallery order is the main image, then any videos, then the image files. Positions
        // passed to scrollPreview index into this list.
        urls.add(masterProduct.image)
        if (masterProduct.videos != null && !masterProduct.videos.isEmpty()) {
            urls.addAll(masterProduct.videos)
        }
        urls.addAll(masterProduct.imageFiles)
        binding.imgPreviewView.setImageUrlList(urls)
        binding.textView6.text = masterProduct.skuName
        binding.textView5.text = String.format("%s: %s", context.getString(R.string.st_sku), masterProduct.sku)

        // Clearing first stops a rebind from stacking duplicate tags and tips icons.
        binding.flexboxLayout.removeAllViews()
        val tips = SpannableStringBuilder()
        var i = 0
        if ((masterProduct.propertyTags != null) && !masterProduct.propertyTags.isEmpty()) {
            binding.flexboxLayout.visibility = VISIBLE
            val end = masterProduct.propertyTags.size
            while (i < end) {
                // With a fresh RelativeLayout as root, inflate attaches the tag layout to it and
                // returns that wrapper. The wrapper is what gets bound and added to the flexbox.
                val tagContainer = inflate(context, R.layout.single_text, RelativeLayout(context))
                val tagViewBinding = SingleTextBinding4.bind(tagContainer)
                tagViewBinding.text.text = masterProduct.propertyTags[i].capitalizeName
                // Colors are applied only when getColorByStr returns a value; otherwise the layout
                // defaults stay.
                val textColor = Tools.getColorByStr(masterProduct.propertyTags[i].textColor)
                if (textColor != null) {
                    tagViewBinding.text.setTextColor(textColor)
                }

                val bgColor = Tools.getColorByStr(masterProduct.propertyTags[i].bgColor)
                if (bgColor != null) {
                    tagViewBinding.text.setBackgroundColor(bgColor)
                }
                binding.flexboxLayout.addView(tagContainer)
                if (!TextUtils.isEmpty(masterProduct.propertyTags[i].tips)) {
                    // Each tag's tips are added to one shared builder. For example, tag A with tip
                    // "x" gives "A:\n" in bold over 0..3, then "x". Tag B then starts at 4 with
                    // "\n\nB:\n", which is bold over 4..9.
                    val start = tips.length
                    var separator = ""
                    if (start > 0) {
                        separator += "\n\n"
                    }
                    // the bold span covers the separator and the title
                    val title = separator + masterProduct.propertyTags[i].tipsTitle + ":\n"
                    tips.append(title)
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the tip text appended next from taking on the
                    // bold style.
                    tips.setSpan(StyleSpan(Typeface.BOLD), start, start + title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tips.append(masterProduct.propertyTags[i].tips)
                }
                i++
            }
            if (tips.isNotEmpty()) {
                // With flexboxLayout as root, inflate attaches the icon and returns flexboxLayout
                // itself. The click listener therefore covers the whole tag row and receives the
                // combined tips.
                val tipsView = inflate(context, R.layout.ic_tips, binding.flexboxLayout)
                tipsView.setOnClickListener { view -> onTipsClick(view, tips) }
            }
        } else {
            binding.flexboxLayout.visibility = GONE
        }

        // Runs only when the product reports a flag. The shared wish-list cache is updated with
        // the id converted to Int, so it matches this view.
        if (masterProduct.inWishList != null) {
            inWishList = masterProduct.inWishList
            RequestRegistry.wishListRepository.updateCheckCache(masterProduct.id.toInt(), inWishList)
            updateWishIcon()
        }
        setPriceData(masterProduct)
        // The points line is hidden when the value is null or zero.
        if (masterProduct.earnSpoints != null && masterProduct.earnSpoints != 0) {
            binding.textView2.visibility = VISIBLE
            binding.textView2.text =
                String.format(context.getString(R.string.st_points_earn), masterProduct.earnSpoints.toString())
        } else {
            binding.textView2.visibility = GONE
        }
        val specialDealTag = standardProduct.specialDealTag
        // The banner shows only when it has an image. It is tappable only when linkUrl is
        // non-empty.
        if (specialDealTag != null && specialDealTag.image != null) {
            ImageLoader2.getInstance()
                .with(binding.imageView)
                .load(specialDealTag.image, binding.imageView)
            if (!TextUtils.isEmpty(specialDealTag.linkUrl)) {
                binding.imageView.setOnClickListener { view -> onSpecialDealClick(view, specialDealTag) }
            } else {
                binding.imageView.setOnClickListener(null)
            }
            binding.imageView.visibility = VISIBLE
        } else {
            binding.imageView.visibility = GONE
        }
        binding.highlightView.setDataInfo(standardProduct)

        binding.textView10.visibility = if (masterProduct.isPelneLiaChoice) VISIBLE else GONE

        binding.optionQtyView.bindProductInfo(standardProduct)
        binding.specialOfferView.setSpecialOfferInfo(masterProduct.specialOfferInfos)

        // The share button is shown only when there is a share URL to send.
        if (!TextUtils.isEmpty(masterProduct.shareUrl)) {
            binding.imageView2.setOnClickListener { view -> onShareClick(view, masterProduct) }
            binding.imageView2.visibility = VISIBLE
        } else {
            binding.imageView2.visibility = GONE
        }
    }

    private fun onSpecialDealClick(view: View, data: BannerItemInfo2) {
        ZalmeLin.parseUri(context, data.linkUrl)
    }

    /**
     * Fills the selling, market and former prices. When there is a price drop, it also sets the
     * sale end time and sale status in the view model.
     */
    private fun setPriceData(masterProduct: Product) {
        val originalPrice = MoneyTools.getSellingPrice(masterProduct)
        binding.textView7.text = MoneyTools.getMoneyStr(originalPrice)

        val ehfText: CharSequence? = MoneyTools.getEhfText(context, masterProduct)
        if (ehfText != null) {
            binding.appCompatTextView2.visibility = VISIBLE
            binding.appCompatTextView2.text = ehfText
            SpanBuilder.appendImage(context, binding.appCompatTextView2, R.drawable.ic_question_gray)
        } else {
            // INVISIBLE keeps the row's space in the layout, unlike the GONE used for the other
            // price rows.
            binding.appCompatTextView2.visibility = INVISIBLE
        }

        val marketPrice = MoneyTools.getMarketPrice(masterProduct)
        // The MSRP line is shown only for a market price greater than zero.
        if (marketPrice == null || marketPrice.compareTo(BigDecimal.ZERO) <= 0) {
            binding.textView4.visibility = GONE
        } else {
            binding.textView4.visibility = VISIBLE
            binding.textView4.text =
                java.lang.String.format(context.getString(R.string.st_msrp), MoneyTools.getMoneyStr(marketPrice))
        }
        val formerPrice = MoneyTools.getFormerPrice(masterProduct)
        // The former price shows only when it is strictly above the selling price. For example, a
        // former price of 50 against 40 shows 50 struck through plus the discount text; a former
        // price of 40 or less hides all three views.
        if (formerPrice == null || formerPrice.compareTo(originalPrice) <= 0) {
            binding.textView3.visibility = GONE
            binding.relativeLayout.visibility = GONE
            binding.textView9.visibility = GONE
        } else {
            binding.textView3.text = MoneyTools.getMoneyStr(formerPrice)
            binding.textView3.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            val discount = MoneyTools.getDiscount(formerPrice, originalPrice)
            binding.textView9.text =
                String.format(context.getString(R.string.st_product_detail_subtotal_drop_price), discount.toString())
            binding.textView9.visibility = VISIBLE
            if (masterProduct.onSaleEndAt != null) {
                try {
                    // If the end time fails to parse, the error is logged and the end time is left
                    // as it was, but the sale status below is still set.
                    viewModel?.updateSpecialOfferEndTime(TimeFormatUtils.apiStrTimeToDate(masterProduct.onSaleEndAt))
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            viewModel?.saleStatusLiveData?.value = 1
            binding.relativeLayout.visibility = VISIBLE
            binding.textView3.visibility = VISIBLE
        }

        binding.plusPriceView.setDataInfo(masterProduct)
    }

    /**
     * Each part is zero-padded to two digits, so 5 h 3 m 9 s becomes "05", "03" and "09" in the
     * sale-end text.
     */
    fun updateCountDown(countDownTools: TimeSpan) {
        binding.appCompatTextView.text=String.format(
            context.getString(R.string.st_sale_end),
            String.format(Locale.getDefault(), "%02d", countDownTools.hours),
            String.format(Locale.getDefault(), "%02d", countDownTools.minutes),
            String.format(Locale.getDefault(), "%02d", countDownTools.seconds)
        )
    }

    fun updateWishIcon() {
        if (inWishList) {
            binding.imageView3.setImageResource(R.drawable.ic_active_wishlist)
        } else {
            binding.imageView3.setImageResource(R.drawable.ic_inactive_wishlist)
        }
    }

    private fun onTaxClick(view: View) {
        AlertDialogUtil.tipDialog(getContext(), null, getContext().getString(R.string.st_excluding_taxes), null)
    }

    private fun onShareClick(view: View, masterProduct: Product) {
        IntentNavigator(getContext()).shareText(masterProduct.shareUrl)
    }

    private fun onTipsClick(view: View, tip: SpannableStringBuilder) {
        headViewClick?.onTipsSelected(null, tip)
    }

    /**
     * Logged-out users get a login prompt and nothing changes. Otherwise inWishList decides
     * between removing and adding, and nothing happens if bind2 has not set the view model.
     */
    private fun onWishClick(view: View) {
        if (!RequestRegistry.profileRepository.isLoggedIn) {
            IntentNavigator(getContext()).showLoginRequiredDialog(getContext().getString(R.string.st_login_wish_list_too))
            return
        }
        if (inWishList) {
            viewModel?.removeMasterProductFromWishList()
        } else {
            viewModel?.addToWishListFromMaster(getContext())
        }
    }

    private fun onHeaderActionClick(view: View) {
        // head view 内部使用的点击事件
        headViewClick?.onHeaderActionClick()
    }

    private fun onBrandClick(view: View, brandDetail: StandardProduct.BrandDetail) {
        ZalmeLin.parseUri(context, brandDetail.link)
    }

    fun setOnPreviewImgClickListener(onImgClickListener: ImgPreviewAdapter.OnImgClickListener?) {
        binding.imgPreviewView.setOnPreviewImgClickListener(onImgClickListener)
    }

    /**
     * Replaces the header action listener set in initView, since both use the same view.
     */
    fun setOnReviewClickListener(onClickListener: OnClickListener?) {
        binding.linearLayout.setOnClickListener(onClickListener)
    }

    fun setOnVariantSelectListener(onSelectListener: VariantSelectRelativeLayout.OnSelectListener?) {
        binding.optionQtyView.onVariantSelectListener = onSelectListener
    }

    /**
     * A null rating gives 0 stars. Any exception while parsing or setting the rating also falls
     * back to 0.
     */
    fun setRatingData(summaryInfo: ReviewSummaryInfo) {
        try {
            binding.ratingBar.setStar(
                summaryInfo.rating?.toFloat() ?: 0f
            )
        } catch (e: Exception) {
            binding.ratingBar.setStar(0f)
        }
        // A null rating appears as an empty string next to the review count.
        binding.textView8.text=java.lang.String.format(
            getContext().getString(R.string.st_review_count), summaryInfo.rating
                ?: "", summaryInfo.ratingCount.toString()
        )
    }

    /**
     * States -1 and 4 hide the sale-end text. State 2 shows whatever text it already holds, such
     * as the countdown. State 3 shows the formatted end time if the view model has one, or hides
     * the text. Any other value leaves the text unchanged.
     */
    fun setSaleEndTimeState(currentState: Int) {
        when (currentState) {
            -1 -> binding.appCompatTextView.visibility = GONE
            2 -> binding.appCompatTextView.visibility = VISIBLE

            3 -> {
                val endTime = viewModel?.specialOfferEndTime
                if (endTime != null) {
                    val utilsExpiryTime: String = TimeFormatUtils.stringTime6(endTime)
                    binding.appCompatTextView.text = String.format("%s %s", context.getString(R.string.st_ends_in), utilsExpiryTime)
                    binding.appCompatTextView.visibility = VISIBLE
                } else {
                    binding.appCompatTextView.visibility = GONE
                }
            }

            4 -> binding.appCompatTextView.visibility = GONE
            else -> {}
        }
    }

    fun scrollPreview(pos: Int) {
        binding.imgPreviewView.scrollToImage(pos)
    }

    /**
     * Empty or null text hides the view. Otherwise the view is shown with the text, so an earlier
     * hidden state is undone on rebind.
     */
    fun setTextOrGone(textView: TextView, text: String?) {
        if (TextUtils.isEmpty(text)) {
            textView.visibility = GONE
        } else {
            textView.visibility = VISIBLE
            textView.text = text
        }
    }
}
