/*
 * Builds and refreshes the header of a product detail page, including the media preview, name,
 * prices, stock, highlights and the duo-deal option, order and group blocks. Every constructor
 * calls initViews, which inflates the layout into this view, caches the children in public fields
 * and installs click handlers. bindProduct stores the CheckoutCart and then fills rating,
 * subtitle, share and favorite state and the duo-deal flippers through setDouDealData.
 * bindMasterProduct fills the media list, tags, stock and highlights, and updateDuoDealOptions
 * switches between the selectable duo-deal options and the plain price block. The cart field set
 * by bindProduct is read by setPriceData, onOptionChecked, the countdown setters and
 * updateCountdowns, so bindProduct must run before them, and user actions reach the host through
 * the optional HeadViewListener.
 */
package com.pelnelia.android_v2.modules.product.detail.page_modules;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.Product;
import com.pelnelia.android_v2.model.ProductDuoDealInfo;
import com.pelnelia.android_v2.model.SkuDuoDealOption;
import com.pelnelia.android_v2.model.SpecAttributeItem;
import com.pelnelia.android_v2.model.StandardProduct;
import com.pelnelia.android_v2.model.imodel.IMedia;
import com.pelnelia.android_v2.modules.product.detail.ProductDetailPropertyTagHolder;
import com.pelnelia.android_v2.modules.product.detail.duo_deal.DuoDealOptionItem;
import com.pelnelia.android_v2.modules.product.detail.page_modules.img_preview.ImgPreviewView;
import com.pelnelia.android_v2.modules.product.detail.page_modules.special_offer.SpecialOfferView;
import com.pelnelia.android_v2.modules.share.ui.customview.RatingBar;
import app.spans.ScreenUtils;
import com.pelnelia.android_v2.modules.share.util.Tools;

import app.api.facade.RequestRegistry;
import app.spans.TimeSpan;
import app.image.ImageLoader;
import lib.shared.app.common.navigation.LinkHandleUtil;
import lib.shared.app.common.ui.product.CheckoutCart;
import lib.shared.app.common.ui.product.preview.adapter.ImgPreviewAdapter;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Every constructor ends in initViews, so all cached child views, lists and the shared option
 * listener exist before any bind or update method is called.
 */
public class ProductDetailHeadView extends LinearLayout {

    public RelativeLayout discountTagLayout;
    public TextView discountTagText;
    public TextView nameText;
    public TextView pointsText;
    public FlexboxLayout propertyTagLayout;
    public TextView deliveryTimeText;
    public TextView shipTimeText;
    public RelativeLayout stockLayout;
    public LinearLayout warrantyLayout;
    public ImageView shareIcon;
    public ImageView favoriteIcon;
    public LinearLayout duoDealOptionsLayout;
    public LinearLayout duoDealOptionsContainer;
    public TextView countdownText;
    public RelativeLayout duoDealOptionsHolder;
    public ProgressBar duoDealProgressBar;
    public TextView duoDealSoldText;
    public ViewFlipper orderFlipper;
    public ViewFlipper groupFlipper;
    public SpecialOfferView specialOfferView;
    public TextView quantityLimitedText;
    public RelativeLayout duoDealPriceLayout;
    public TextView skuText;
    public LinearLayout countdownLayout;
    public TextView hoursText;
    public TextView minutesText;
    public TextView secondsText;
    public TextView ehfTaxText;
    public TextView saleEndText;
    /**
     * Pattern "MMM dd,yyyy HH:mm" in the default locale, used for order times in the order flipper
     * and for the start and end dates in setDuoDealCountdownState.
     */
    public SimpleDateFormat dateTimeFormat;
    public TextView stockStatusText;
    public LinearLayout introductionLayout;
    public LinearLayout duoDealProgressLayout;
    public LinearLayout highlightsToggleLayout;
    public LinearLayout highlightsContainer;
    public TextView highlightsTitleText;
    public CheckBox highlightsCheck;
    public CheckBox compareCheck;
    public ImageView featuredImage;
    public ImgPreviewView imagePreview;

    /**
     * Rebuilt by updateDuoDealOptions in the same order as the product's duo-deal options;
     * onOptionChecked, onJoinGroupClick and getDuoDealProductId all search it for the checked or
     * matching item.
     */
    public List<DuoDealOptionItem> duoDealOptionItems;
    /**
     * May be null; every callback site checks it before calling, so events before
     * setOnHeadViewClickListener are dropped.
     */
    public HeadViewListener listener;
    /**
     * Set from the product's wish-list flag in bindMasterProduct and switched to true by
     * onFavoriteClick; nothing in this view sets it back to false.
     */
    public boolean isFavorite = false;
    /**
     * Null until bindProduct assigns it; price, option, sale-end and countdown code dereferences
     * it without a check.
     */
    public CheckoutCart cartManager;
    /**
     * One instance, created in initViews, is attached to every option item so the radio-like logic
     * in onOptionChecked sees all of them.
     */
    public CompoundButton.OnCheckedChangeListener optionCheckedListener;

    /**
     * A single helper reused for every group in updateCountdowns; each setTotalMillis call
     * replaces the previous total before the parts are read.
     */
    public TimeSpan countdownHelper;
    /**
     * Holds the views built for joinable groups, indexed like the group list, so updateCountdowns
     * can find each group's countdown text by position.
     */
    public List<View> groupViews;
    public LinearLayout groupLayout;
    public TextView helpText;
    /**
     * Date-only pattern used for the sale-end text in setSaleEndTimeState.
     */
    public SimpleDateFormat saleEndDateFormat;

    public ProductDetailHeadView(Context context) {
        super(context);
        initViews();
    }

    public ProductDetailHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ProductDetailHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Installed on the variants button in bindProduct; it only forwards the tap to the listener.
     */
    private void onVariantsClick(View view) {
        if (listener != null) {
            listener.onVariantsClick();
        }
    }

    /**
     * The product is captured by the lambda set in bindProduct, so the URL shared is the one from
     * the product bound when the handler was installed.
     */
    private void onShareClick(StandardProduct standardProduct, View view) {
        LinkHandleUtil.from(getContext()).shareUrl(standardProduct.getShareUrl());
    }

    /**
     * One-way action: a second tap after success is ignored. A logged-out user gets the login
     * prompt and isFavorite stays false, so a later tap can try again.
     */
    private void onFavoriteClick(View view) {

        if (isFavorite) {
            return;
        }

        if (!RequestRegistry.INSTANCE.getProfileRepository().isLoggedIn()) {

            // 未登录，调用登录接口
            LinkHandleUtil.from(getContext()).showLogin(
                    getContext().getString(R.string.sign_result_msg_login_required));
            return;
        }

        // 已登录，修改图标，并调用收藏接口
        isFavorite = true;
        // The icon turns red before the listener is told, so the UI shows the new state without
        // waiting for the host.
        updateFavoriteIcon();

        if (listener != null) listener.onFavoriteClick();
    }

    /**
     * Only the first item whose option number equals the group's number is clicked; if none
     * matches, the selection is left as is and the listener still receives the group token.
     */
    private void onJoinGroupClick(ProductDuoDealInfo.DuoDealGroupInfo group, View view) {

        // 将选择切换到对应的变种
        for (DuoDealOptionItem item : duoDealOptionItems) {
            if (group.getNumber() == item.getSkuDuoDealOption().getNumber()) {
                item.performClick();
                break;
            }
        }

        if (listener != null) listener.onJoinGroupClick(group.getToken());

    }

    private void onPointsTipClick(View view) {
        // The tip text is the current points label and the points description joined by a newline.
        if (listener != null) listener.onPointsTipClick(pointsText.getText() + "\n" + getContext().getString(R.string.shopper_points_desc));
    }

    /**
     * Installed on the introduction layout in initViews; it flips the checkbox itself and reports
     * the new state, so the listener always gets the value after the flip.
     */
    private void onCompareToggle(View view) {
        compareCheck.setChecked(!compareCheck.isChecked());
        if (listener != null) listener.onCheckedChanged(compareCheck.isChecked());
    }

    /**
     * The highlights container's visibility follows the check state after the flip: checked shows
     * it, unchecked hides it.
     */
    private void onHighlightsToggle(View view) {
        highlightsCheck.setChecked(!highlightsCheck.isChecked());
        if (highlightsCheck.isChecked()) {
            highlightsContainer.setVisibility(View.VISIBLE);
        } else {
            highlightsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * A checkbox listener that acts like a radio group. Every box except the one that fired is
     * unchecked. The unchecks call this listener again, and those calls return at once.
     */
    private void onOptionChecked(CompoundButton compoundButton, boolean isChecked) {
        DuoDealOptionItem itemChecked = null;
        // Uncheck events change nothing here.
        if (!isChecked) return;
        // The same loop unchecks the other boxes and finds the item that owns the box that fired.
        for (DuoDealOptionItem item : duoDealOptionItems) {

            if (item.getCb_check() != compoundButton) {
                // A box already unchecked does not notify again, since CompoundButton only calls
                // its listener when the state actually changes.
                item.getCb_check().setChecked(false);
            } else {
                itemChecked = item;
            }
        }

        // itemChecked stays null only when the firing button belongs to none of the current items,
        // in which case the cart is left as it was.
        if (itemChecked != null) {
            // The checked item's text and price are pushed into the cart.
            cartManager.getCheckoutText().setValue(itemChecked.getCheckoutDisplayStr());
            // cartManager must already be set by bindProduct, because this runs as soon as any
            // option is checked.
            cartManager.setCheckoutPrice(itemChecked.getCheckoutPrice());

        }
    }

    private void onHelpClick(View view) {
        LinkHandleUtil.from(getContext()).openDuoDealHelp();
    }

    /**
     * 关闭ViewFlipper
     * @param flipper 需要关闭的ViewFlipper
     */
    private void setViewFlipperGone(ViewFlipper flipper) {
        flipper.stopFlipping();
        flipper.removeAllViews();
        flipper.setVisibility(GONE);
    }

    /**
     * Null or empty text hides the view and leaves its old text in place; any other text is shown
     * and made visible.
     */
    public final void setTextOrHide(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
            textView.setText(text);
        }
    }

    /**
     * The image is loaded only when both the wrapper and its image are non-null; otherwise the
     * view is hidden.
     */
    private void setFeaturedPicture(StandardProduct.FeaturedPicture img) {
        if (img != null && img.getImage() != null) {
            ImageLoader.getInstance().with(featuredImage).load(img.getImage(), featuredImage);
            featuredImage.setVisibility(VISIBLE);
        } else featuredImage.setVisibility(GONE);
    }

    /**
     * Icon reflects isFavorite only; callers change the flag first and then call this.
     */
    public final void updateFavoriteIcon() {
        if (isFavorite) {
            favoriteIcon.setImageResource(R.drawable.ic_heart_red);
        } else {
            favoriteIcon.setImageResource(R.drawable.ic_heart_gray);
        }
    }

    /**
     * Spec attributes take precedence over highlights. The spec list is always shown with its
     * toggle disabled, the highlights list starts expanded and can be collapsed, and with neither
     * list both header and container are hidden. The container is emptied first so repeated binds
     * do not stack rows.
     */
    private void setHighlightData(StandardProduct product) {

        highlightsToggleLayout.setVisibility(VISIBLE);
        highlightsContainer.removeAllViews();

        if (product.getMasterProduct().getPrependSpecAttributes() != null &&
                !product.getMasterProduct().getPrependSpecAttributes().isEmpty()) {
            highlightsTitleText.setText(R.string.spec_title);

            // Clearing the click handler makes the spec header inert; INVISIBLE rather than GONE
            // keeps the checkbox's space so the header layout does not shift.
            highlightsToggleLayout.setOnClickListener(null);
            highlightsCheck.setVisibility(INVISIBLE);

            for (SpecAttributeItem attributeItem : product.getMasterProduct().getPrependSpecAttributes()) {
                View v = inflate(getContext(), R.layout.product_detail_highlights_item, null);
                TextView titleText = v.findViewById(R.id.highlights_item_title);
                TextView descText = v.findViewById(R.id.highlights_item_desc);

                titleText.setText(attributeItem.getName());
                descText.setText(attributeItem.getValue());

                // Title and value share the screen width 40/60, for example 1080 px gives 432 px
                // and 648 px.
                titleText.setWidth((int) (ScreenUtils.getScreenWidth(getContext()) * 0.4));
                descText.setWidth((int) (ScreenUtils.getScreenWidth(getContext()) * 0.6));

                highlightsContainer.addView(v);
            }

            highlightsContainer.setVisibility(VISIBLE);

        } else if (product.getProductHighlights() != null && !product.getProductHighlights().isEmpty()) {
            highlightsTitleText.setText(R.string.highlight_title);

            highlightsToggleLayout.setOnClickListener(this::onHighlightsToggle);
            // The check is reset to false so the click below always flips it to true.
            highlightsCheck.setChecked(false);

            // performClick runs onHighlightsToggle, which checks the box and shows the container,
            // so highlights open expanded.
            highlightsToggleLayout.performClick();

            for (int i = 0; i < product.getProductHighlights().size(); i++) {
                View v = inflate(getContext(), R.layout.product_detail_highlights_item_2, null);
                TextView desText = v.findViewById(R.id.highlights_item2_desc);
                desText.setText(product.getProductHighlights().get(i));
                highlightsContainer.addView(v);
            }

            highlightsContainer.setVisibility(VISIBLE);
        } else {
            highlightsToggleLayout.setVisibility(GONE);
            highlightsContainer.setVisibility(GONE);
        }

    }

    /**
     * Chooses the selling price for the current customer and drives the visibility of tax, unit,
     * combo, market and list-price rows from it; a discounted list price also pushes the sale end
     * date and state 1 into the cart.
     */
    private void setPriceData(Product product) {
        Context mContext = getContext();
        TextView sellingPriceText = findViewById(R.id.sellingPriceText);
        TextView unitPriceText = findViewById(R.id.unitPriceText);
        TextView comboPriceText = findViewById(R.id.comboPriceText);

        TextView listPriceText = findViewById(R.id.listPriceText);
        LinearLayout listPriceLayout = findViewById(R.id.listPriceLayout);
        TextView marketPriceText = findViewById(R.id.marketPriceText);
        TextView saveText = findViewById(R.id.saveText);

        BigDecimal usedSellingPrice;

        // A null current customer is treated as a regular customer and uses the normal selling
        // price.
        if(RequestRegistry.INSTANCE.getProfileRepository().getCurrentCustomer()!=null && RequestRegistry.INSTANCE.getProfileRepository().getCurrentCustomer().getReseller()){
            usedSellingPrice = product.getResellPrice();
        }else{
            usedSellingPrice = product.getSellingPrice();
        }

        sellingPriceText.setText(Tools.getMoneyStr(mContext,usedSellingPrice));

        // The tax row appears only for a tax strictly above zero, shown as "+amount" followed by
        // the tax label.
        if(product.getEhfTax() !=null && product.getEhfTax().compareTo(BigDecimal.ZERO) > 0){
            ehfTaxText.setVisibility(VISIBLE);
            ehfTaxText.setText(String.format("+%s %s", Tools.getMoneyStr(mContext, product.getEhfTax()), mContext.getString(R.string.tax)));
        }else{
            ehfTaxText.setVisibility(GONE);
        }

        if(product.getUnitPrice()!=null && product.getUnitPrice().compareTo(BigDecimal.ZERO)>0){
            unitPriceText.setVisibility(VISIBLE);
            // A unit name equal to the literal text "null" is treated as missing, so the unit
            // price row is hidden.
            if(TextUtils.isEmpty(product.getUnitName()) || product.getUnitName().equals("null")){
                unitPriceText.setVisibility(GONE);
            }else{
                unitPriceText.setText(Tools.getMoneyStr(mContext,product.getUnitPrice()) + "/" + product.getUnitName());
            }
        }else{
            unitPriceText.setVisibility(GONE);
        }

        // A positive combo saving replaces the list and market price rows entirely; they are
        // hidden and only the combo text is shown.
        if(product.getComboSavePrice()!=null && product.getComboSavePrice().compareTo(BigDecimal.ZERO)>0){
            listPriceText.setVisibility(GONE);
            marketPriceText.setVisibility(GONE);
            listPriceLayout.setVisibility(GONE);
            comboPriceText.setVisibility(VISIBLE);
            comboPriceText.setText(String.format(mContext.getString(R.string.buy_x_or_y_save_text),Tools.getMoneyStr(mContext,product.getComboSavePrice())));
        }else{
            comboPriceText.setVisibility(GONE);
            if(product.getMarketPrice() != null && product.getMarketPrice().compareTo(BigDecimal.ZERO) > 0){
                marketPriceText.setVisibility(VISIBLE);
                marketPriceText.setText(String.format(mContext.getString(R.string.rrp_value), Tools.getMoneyStr(mContext,product.getMarketPrice())));
            }else{
                marketPriceText.setVisibility(GONE);
            }
            // The struck-through list price and saving appear only when the list price is above
            // the used selling price. For example list 100 and selling 80 gives a saving of 20 and
            // the percentage from Tools.getDiscount(100, 80).
            if(product.getListPrice() != null && product.getListPrice().compareTo(usedSellingPrice) > 0){
                listPriceText.setVisibility(VISIBLE);
                listPriceText.setText(Tools.getMoneyStr(mContext, product.getListPrice()));
                // setPaintFlags replaces all paint flags with anti-alias plus strike-through.
                listPriceText.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                listPriceLayout.setVisibility(VISIBLE);
                BigDecimal savePrice = product.getListPrice().subtract(usedSellingPrice);
                int saveDiscount = Tools.getDiscount(product.getListPrice(),usedSellingPrice);
                saveText.setText(String.format(mContext.getString(R.string.save_value_percentage),Tools.getMoneyStr(mContext, savePrice), String.valueOf(saveDiscount)));

                // A date that fails to parse is logged and the cart's previous sale end stays.
                if(product.getOnSaleEndAt()!=null){
                    try {
                        cartManager.setSaleEndAt(cartManager.getServerDateFormat().parse(product.getOnSaleEndAt()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // State 1 is pushed whether or not a sale end date was given, whenever the list
                // price row is shown.
                cartManager.getSaleEndTimeState().setValue(1);
            }else{
                listPriceText.setVisibility(GONE);
                listPriceLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * With a null or zero review count the bar is hidden, the no-reviews text is shown and only
     * then made clickable; otherwise the average star string is parsed into the bar and shown with
     * the count.
     */
    private void setRatingData(StandardProduct product) {
        RatingBar ratingBar = findViewById(R.id.ratingBar);
        TextView reviewsCountText = findViewById(R.id.reviewsCountText);

        if (product.getReviewsCount() == null || product.getReviewsCount() == 0) {
            ratingBar.setVisibility(GONE);
            reviewsCountText.setText(getContext().getString(R.string.no_reviews));
            reviewsCountText.setOnClickListener(this::onReviewsClick);
        } else {
            ratingBar.setVisibility(VISIBLE);
            ratingBar.setStar(Float.parseFloat(product.getAvgStars()));
            reviewsCountText.setText(String.format(getContext().getString(R.string.reviews_count), product.getAvgStars(), product.getReviewsCount().toString()));
        }
    }

    private void onReviewsClick(View view) {
        if (listener != null) listener.onReviewsClick();
    }

    /**
     * Delegates straight to the preview; the position indexes the media list built in
     * bindMasterProduct.
     */
    public void setPreviewPosition(int position) {
        imagePreview.scrollToImage(position);
    }

    /**
     * Shows the duo-deal options only when isDuoDeal is set, duo-deal info exists and at least one
     * option is present; otherwise it hides the option areas and shows the normal price block.
     * Rebuilding keeps the previously checked option by its number.
     */
    public void updateDuoDealOptions(boolean isDuoDeal, StandardProduct standardProduct) {
        int lastSela = -1;
        boolean haserror = false;
        String duoDealMessage = null;

        Product product = standardProduct.getMasterProduct();
        if (isDuoDeal && standardProduct.getDuoDealInfo() != null
                && product.getDuoDealOptions() != null && product.getDuoDealOptions().size() >= 1) {

            duoDealPriceLayout.setVisibility(GONE);
            String action = standardProduct.getDuoDealInfo().getAction();

            // The joined message is built only for the "join_duo_deal" action with at least one
            // order, from the first order's name, and is passed to every option item.
            if(action.equals("join_duo_deal") && standardProduct.getDuoDealInfo().getOrders().size()>0){
                ProductDuoDealInfo.Order orderInfo = standardProduct.getDuoDealInfo().getOrders().get(0);
                duoDealMessage = String.format(getContext().getString(R.string.duo_deal_joined_message), orderInfo.getName());
            }

            // remember the previously checked option so it stays selected after rebuilding
            if (!duoDealOptionItems.isEmpty()) {
                for (DuoDealOptionItem item : duoDealOptionItems) {
                    if (item.getCb_check().isChecked()) {
                        lastSela = item.getSkuDuoDealOption().getNumber();
                        break;
                    }
                }
            }

            // Old views and items are discarded before rebuilding, so the checked listener only
            // ever walks the new items.
            duoDealOptionsContainer.removeAllViews();
            duoDealOptionItems.clear();

            for (SkuDuoDealOption ddOption : product.getDuoDealOptions()) {
                DuoDealOptionItem item = new DuoDealOptionItem(getContext());
                item.bind(ddOption, product.getSellingPrice(), duoDealMessage);
                // The shared listener is attached before the restore below, so re-checking a
                // remembered option also runs onOptionChecked and updates the cart.
                item.setOnCheckedChangeListener(optionCheckedListener);

                duoDealOptionItems.add(item);
                duoDealOptionsContainer.addView(item);

                if (lastSela != -1) {
                    if (ddOption.getNumber() == lastSela) {
                        // haserror becomes true when the remembered number exists among the new
                        // options; for example a previous selection of number 2 with new options
                        // 1, 2 and 3 re-checks option 2.
                        haserror = true;
                        item.getCb_check().setChecked(true);
                    }
                }
            }

            // When no remembered option was re-checked, the first item is clicked instead; the
            // size check above guarantees there is one.
            if (!haserror) duoDealOptionItems.get(0).performClick();

            duoDealOptionsLayout.setVisibility(VISIBLE);
            duoDealOptionsContainer.setVisibility(VISIBLE);
            duoDealOptionsHolder.setVisibility(VISIBLE);
        } else {
            duoDealOptionsLayout.setVisibility(GONE);
            duoDealOptionsContainer.setVisibility(GONE);
            duoDealOptionsHolder.setVisibility(GONE);

            // The order flipper is emptied and hidden, while the group flipper is only stopped and
            // its layout hidden, so its views and groupViews remain.
            setViewFlipperGone(orderFlipper);

            groupFlipper.stopFlipping();
            groupLayout.setVisibility(GONE);

            duoDealPriceLayout.setVisibility(VISIBLE);
            // The plain price block is filled from the master product, which can reach
            // cartManager, so bindProduct must have run first.
            setPriceData(product);
        }
    }

    /**
     * Stores the cart used by later price, option and countdown calls, resets the highlight and
     * compare state, then fills the remaining header rows and finishes with setDouDealData.
     */
    public void bindProduct(StandardProduct product, CheckoutCart cartManager) {
        this.cartManager = cartManager;
        TextView subtitleText = findViewById(R.id.subtitleText);
        TextView warrantyText = findViewById(R.id.warrantyText);
        TextView variantsButton = findViewById(R.id.variantsButton);

        highlightsCheck.setChecked(false);
        highlightsContainer.setVisibility(GONE);

        compareCheck.setChecked(false);
        // The listener is told the compare box is now unchecked so its state matches the reset.
        if (listener != null) {
            listener.onCheckedChanged(compareCheck.isChecked());
        }

        setRatingData(product);

        setTextOrHide(subtitleText, product.getSubTitle());

        pointsText.setOnClickListener(this::onPointsTipClick);
        variantsButton.setOnClickListener(this::onVariantsClick);

        // The variants button is shown only when the product has more than one variant.
        if (product.getProducts().size() > 1) {
            variantsButton.setVisibility(VISIBLE);
        } else {
            variantsButton.setVisibility(GONE);
        }

        if (TextUtils.isEmpty(product.getWarranty())) {
            warrantyLayout.setVisibility(GONE);
        } else {
            warrantyLayout.setVisibility(VISIBLE);
            warrantyText.setText(product.getWarranty());
        }

        if (TextUtils.isEmpty(product.getIntroduction())) {
            introductionLayout.setVisibility(GONE);
        } else
            introductionLayout.setVisibility(VISIBLE);

        // This second reset does not notify the listener; it only leaves the box unchecked.
        compareCheck.setChecked(false);

        if (!TextUtils.isEmpty(product.getShareUrl())) {
            // The handler is installed only when a share URL exists, so a hidden share icon has no
            // fresh handler.
            shareIcon.setOnClickListener(view -> onShareClick(product, view));
            shareIcon.setVisibility(VISIBLE);
        } else {
            shareIcon.setVisibility(GONE);
        }

        favoriteIcon.setOnClickListener(this::onFavoriteClick);

        setDouDealData(product);
    }

    /**
     * Inflates one joinable-group row; the name is set only when non-null, the description joins
     * the needed and joined counts with two spaces, and the join button routes this group to
     * onJoinGroupClick.
     */
    public final View createGroupView(ProductDuoDealInfo.DuoDealGroupInfo group) {
        View v = inflate(getContext(), R.layout.product_duo_deal_group_item, null);
        TextView nameText = v.findViewById(R.id.nameText);
        TextView descText = v.findViewById(R.id.duo_deal_group_desc);
        TextView priceText = v.findViewById(R.id.duo_deal_group_price);

        if (group.getName() != null) {
            nameText.setText(group.getName());
        }

        descText.setText(String.format("%s  %s", String.format(getContext().getString(R.string.needed_to_win), String.valueOf(group.getNeed())), String.format(getContext().getString(R.string.joined_to_win), String.valueOf(group.getJoined()))));
        priceText.setText(Tools.getMoneyStr(getContext(), group.getPrice()));

        LinearLayout joinbtn = v.findViewById(R.id.duoDealJoinGroupBtn);
        joinbtn.setOnClickListener(view -> onJoinGroupClick(group, view));

        return v;
    }

    /**
     * Creates the helper and group list first, inflates the layout into this view, caches every
     * child, then sizes the preview container, sets flipper animations and installs handlers. The
     * lists created here mean later code never sees them null.
     */
    public final void initViews() {
        countdownHelper = new TimeSpan();
        groupViews = new ArrayList<>();

        inflate(getContext(), R.layout.product_detail_head_view, this);
        featuredImage = findViewById(R.id.product_detail_head_view_featImg);
        highlightsToggleLayout = findViewById(R.id.product_detail_head_view_hl_head_layout);
        highlightsTitleText = findViewById(R.id.product_detail_head_view_hl_head_title);
        highlightsContainer = findViewById(R.id.product_detail_head_view_hl_content_layout);
        introductionLayout = findViewById(R.id.product_detail_head_view_intro_layout);
        highlightsCheck = findViewById(R.id.product_detail_head_view_hl_head_check);
        compareCheck = findViewById(R.id.product_detail_head_view_intro_check);

        RelativeLayout imgPreviewContainer = findViewById(R.id.product_detail_head_view_img_preview_container);
        imagePreview = findViewById(R.id.imagePreview);
        discountTagLayout = findViewById(R.id.discountTagLayout);
        discountTagText = findViewById(R.id.discountTagText);
        nameText = findViewById(R.id.nameText);
        pointsText = findViewById(R.id.pointsText);
        propertyTagLayout = findViewById(R.id.propertyTagLayout);
        deliveryTimeText = findViewById(R.id.deliveryTimeText);
        shipTimeText = findViewById(R.id.shipTimeText);
        stockLayout = findViewById(R.id.stockLayout);
        warrantyLayout = findViewById(R.id.warrantyLayout);
        shareIcon = findViewById(R.id.shareIcon);
        favoriteIcon = findViewById(R.id.favoriteIcon);
        duoDealOptionsLayout = findViewById(R.id.duoDealOptionsLayout);
        duoDealOptionsContainer = findViewById(R.id.duoDealOptionsContainer);
        countdownText = findViewById(R.id.countdownText);
        duoDealOptionsHolder = findViewById(R.id.duoDealOptionsHolder);
        duoDealProgressBar = findViewById(R.id.duoDealProgressBar);
        duoDealSoldText = findViewById(R.id.duoDealSoldText);
        orderFlipper = findViewById(R.id.orderFlipper);
        groupLayout = findViewById(R.id.duoDealGroupsLayout);
        groupFlipper = findViewById(R.id.groupFlipper);
        helpText = findViewById(R.id.help_text);
        specialOfferView = findViewById(R.id.specialOfferView);
        quantityLimitedText = findViewById(R.id.quantity_limited_text);
        duoDealPriceLayout = findViewById(R.id.duoDealPriceLayout);
        duoDealProgressLayout = findViewById(R.id.duoDealProgressLayout);
        skuText = findViewById(R.id.skuText);
        stockStatusText = findViewById(R.id.stockStatusText);
        dateTimeFormat = new SimpleDateFormat("MMM dd,yyyy HH:mm", Locale.getDefault());

        countdownLayout = findViewById(R.id.countdownLayout);
        hoursText = findViewById(R.id.textHours);
        minutesText = findViewById(R.id.textMinutes);
        secondsText = findViewById(R.id.textSeconds);
        ehfTaxText = findViewById(R.id.textEhfTax);

        saleEndText = findViewById(R.id.saleEndText);

        // the image preview is kept square, matching the screen width
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgPreviewContainer.getLayoutParams();
        // The container height is set to the value from ScreenUtils.getScreenWidth, so the preview
        // is square.
        layoutParams.height = ScreenUtils.getScreenWidth(getContext());
        imgPreviewContainer.setLayoutParams(layoutParams);

        // Both flippers slide new entries in and old ones out with the same pair of animations.
        orderFlipper.setInAnimation(getContext(), R.anim.slide_in);
        orderFlipper.setOutAnimation(getContext(), R.anim.slide_out);

        groupFlipper.setOutAnimation(getContext(), R.anim.slide_out);
        groupFlipper.setInAnimation(getContext(), R.anim.slide_in);

        introductionLayout.setOnClickListener(this::onCompareToggle);

        duoDealOptionItems = new ArrayList<>();
        // The method reference is stored once so the same listener instance is attached to every
        // option item.
        optionCheckedListener = this::onOptionChecked;

        helpText.setOnClickListener(this::onHelpClick);
        saleEndDateFormat = new SimpleDateFormat("MMM dd,yyyy", Locale.getDefault());

    }

    /**
     * Returns the duo-deal product id of the first checked option, or null when no option is
     * checked or the list is empty.
     */
    public Integer getDuoDealProductId() {
        for (DuoDealOptionItem item : duoDealOptionItems) {
            if (item.getCb_check().isChecked()) {
                return item.getSkuDuoDealOption().getDuoDealProductId();
            }
        }
        return null;
    }

    /**
     * Stops the order flipper's automatic flipping when the view leaves the window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (orderFlipper != null)
            orderFlipper.stopFlipping();
    }

    /**
     * Skipped for resellers and for products without duo-deal info, leaving the flippers as they
     * were. Otherwise it sets the sold progress, then shows either the recent-order flipper for
     * "join_duo_deal" or the joinable-group flipper for "create_duo_deal".
     */
    public void setDouDealData(StandardProduct product) {

        boolean isReseller = RequestRegistry.INSTANCE.getProfileRepository().getCurrentCustomer() != null && RequestRegistry.INSTANCE.getProfileRepository().getCurrentCustomer().getReseller();

        ProductDuoDealInfo duoDealInfo = product.getDuoDealInfo();

        if (!isReseller && duoDealInfo != null) {


            // The progress row appears only when Tools.getPercent of sold versus total quantity is
            // at least 10; the bar then uses total as max and sold as progress, so 15 of 50 fills
            // 30% of it.
            if (Tools.getPercent(duoDealInfo.getSoldQuantity(), duoDealInfo.getQuantity()) >= 10) {
                duoDealProgressBar.setMax(duoDealInfo.getQuantity());
                duoDealProgressBar.setProgress(duoDealInfo.getSoldQuantity());

                String soldText = duoDealInfo.getSoldQuantity() + "/" + duoDealInfo.getQuantity();
                duoDealSoldText.setText(String.format(getContext().getString(R.string.sold_counts), soldText));
                duoDealProgressLayout.setVisibility(VISIBLE);
            } else {
                duoDealProgressLayout.setVisibility(GONE);
            }

            List<ProductDuoDealInfo.Order> orders;
            List<ProductDuoDealInfo.DuoDealGroupInfo> groups;
            String action = product.getDuoDealInfo().getAction();
            orders = product.getDuoDealInfo().getOrders();
            // Orders are listed only for the "join_duo_deal" action with at least one order; any
            // other case falls through to the group logic.
            if (action.equals("join_duo_deal") && orders.size() > 0) {
                orderFlipper.stopFlipping();
                orderFlipper.removeAllViews();

                // a single entry is duplicated so the flipper has something to flip to
                if (orders.size() == 1)
                    orders.add(orders.get(0));

                for (int i = 0; i < orders.size(); i++) {
                    ProductDuoDealInfo.Order order = orders.get(i);
                    TextView textView = new TextView(getContext());
                    textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setMaxLines(1);
                    textView.setTextSize(14);
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.mediumGray));
                    textView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));

                    // A date that fails to parse leaves timeStr empty, so the row still shows the
                    // name without a time.
                    Date tempTime = null;
                    try {
                        tempTime = cartManager.getServerDateFormat().parse(order.getDate());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    String timeStr = "";
                    if (tempTime != null) {
                        timeStr = dateTimeFormat.format(tempTime);
                    }

                    // The first row uses the first tip string and every later row the second one.
                    if (i == 0) {
                        textView.setText(String.format(getContext().getString(R.string.orderTips_location1), order.getName(), timeStr));
                    } else {
                        textView.setText(String.format(getContext().getString(R.string.orderTips_location2), order.getName(), timeStr));
                    }

                    orderFlipper.addView(textView);
                }

                if (orderFlipper.getChildCount() > 0)
                    orderFlipper.startFlipping();

                orderFlipper.setVisibility(VISIBLE);

            } else {
                // The order flipper is cleared here so it does not keep rows from a previous bind
                // while groups are shown.
                setViewFlipperGone(orderFlipper);

                groups = product.getDuoDealInfo().getJoinableGroups();
                // Groups are shown only for the "create_duo_deal" action with at least one
                // joinable group; otherwise the group layout is hidden.
                if (action.equals("create_duo_deal") && groups.size() > 0) {
                    groupFlipper.stopFlipping();
                    groupFlipper.removeAllViews();
                    groupViews.clear();

                    // a single entry is duplicated so the flipper has something to flip to
                    if (groups.size() == 1)
                        groups.add(groups.get(0));

                    for (int j = 0; j < groups.size(); j++) {
                        ProductDuoDealInfo.DuoDealGroupInfo group = groups.get(j);
                        // Null entries are skipped and get no view.
                        if (group != null) {
                            View v = createGroupView(group);
                            // groupViews is cleared above, so it holds only the current views.
                            // updateCountdowns matches views to groups by index.
                            groupViews.add(v);
                            groupFlipper.addView(v);
                        }
                    }

                    // The group layout is shown only when at least one view was added, and
                    // flipping starts only then.
                    if (groupFlipper.getChildCount() > 0) {
                        groupFlipper.startFlipping();
                        groupLayout.setVisibility(VISIBLE);
                    } else {
                        groupFlipper.stopFlipping();
                        groupLayout.setVisibility(GONE);
                    }
                } else {
                    groupFlipper.stopFlipping();
                    groupLayout.setVisibility(GONE);
                }
            }
        }

    }

    /**
     * State 3 shows the on-sale text with the cart's countdown end date, state 2 the start text
     * with its start date; any other state leaves the text unchanged.
     */
    public void setDuoDealCountdownState(int state) {
        switch (state) {
            case 3:
                countdownText.setText(String.format(getContext().getString(R.string.countdown_on_sale), dateTimeFormat.format(cartManager.getCountdownEndDate())));
                break;
            case 2:
                countdownText.setText(String.format(getContext().getString(R.string.countdown_start), dateTimeFormat.format(cartManager.getCountdownStartDate())));
                break;
        }

    }

    /**
     * Replaces the countdown text with a string already formatted by the caller.
     */
    public void setDuoDealCountdownString(String countdownString) {
        countdownText.setText(countdownString);
    }

    public void setOnHeadViewClickListener(HeadViewListener listener) {
        this.listener = listener;
    }

    public void setOnPreviewImgClickListener(ImgPreviewAdapter.PreviewImgClickListener previewImgClickListener) {
        imagePreview.setOnPreviewImgClickListener(previewImgClickListener);
    }

    /**
     * State 1 shows the countdown and hides the end date, 3 shows the countdown zeroed to
     * 00:00:00, 2 hides the countdown and shows the end date when the cart has one, and -1 hides
     * both; other values change nothing.
     */
    public void setSaleEndTimeState(int state) {
        switch (state) {
            case 1:
                countdownLayout.setVisibility(VISIBLE);
                saleEndText.setVisibility(GONE);
                break;

            case 3:
                hoursText.setText("00");
                minutesText.setText("00");
                secondsText.setText("00");
                countdownLayout.setVisibility(VISIBLE);
                saleEndText.setVisibility(GONE);
                break;

            case 2:
                countdownLayout.setVisibility(GONE);
                if (cartManager.getSaleEndDate() != null) {
                    Date saleEndAt = cartManager.getSaleEndDate();
                    String day = saleEndDateFormat.format(saleEndAt);
                    saleEndText.setText(String.format(getContext().getString(R.string.sale_end_at), day));
                    saleEndText.setVisibility(VISIBLE);
                }else{
                    saleEndText.setVisibility(GONE);
                }

                break;

            case -1:
                saleEndText.setVisibility(GONE);
                countdownLayout.setVisibility(GONE);
                break;
        }
    }

    /**
     * Refreshes each joinable group's countdown from its end time and the current clock. Only
     * groups that have a view at the same index in groupViews are updated, and a single end time
     * that fails to parse stops the refresh for all remaining groups.
     */
    public void updateCountdowns(StandardProduct product) {
        List<ProductDuoDealInfo.DuoDealGroupInfo> groups;

        ProductDuoDealInfo duoDealInfo = product.getDuoDealInfo();
        if (duoDealInfo == null)
            return;

        groups = duoDealInfo.getJoinableGroups();

        for (int i = 0; i < groups.size(); i++) {
            if (groupViews.size() > i) {
                View v = groupViews.get(i);

                TextView tipCountdown = v.findViewById(R.id.tip_countdown);
                Date tipTime = null;

                try {
                    tipTime = cartManager.getServerDateFormat().parse(groups.get(i).getEndAt());
                } catch (ParseException e) {
                    e.printStackTrace();
                    return;
                }

                Date nowTime = new Date();
                // Before the end time the remaining millis are formatted; at or past it the row
                // shows zeros. For example an end at 12:00:00 and a clock at 11:30:00 give
                // 1,800,000 ms.
                if (nowTime.before(tipTime)) {
                    long countdownMillis = 0;

                    if (tipTime != null) {
                        countdownMillis = tipTime.getTime() - nowTime.getTime();
                    }

                    countdownHelper.setTotalMillis(countdownMillis);

                    // With at least one whole day left the days-and-hours format is used;
                    // otherwise the hours, minutes and seconds format.
                    if (countdownHelper.getDays() > 0) {
                        tipCountdown.setText(String.format(getContext().getString(R.string.countdown_hours), countdownHelper.getDays(), countdownHelper.getHours(), countdownHelper.getMinutes(), countdownHelper.getSeconds()));
                    } else {
                        tipCountdown.setText(String.format(getContext().getString(R.string.countdown_minutes), countdownHelper.getHours(), countdownHelper.getMinutes(), countdownHelper.getSeconds()));
                    }
                } else {
                    tipCountdown.setText(String.format(getContext().getString(R.string.countdown_minutes), 0, 0, 0));
                }
            }
        }
    }

    /**
     * Fills the parts that depend on the master product: preview media, discount tag, name, SKU,
     * points, property tags, favorite state, special offer, quantity limit, stock and delivery
     * rows, featured picture and highlights.
     */
    public void bindMasterProduct(StandardProduct productInfo) {

        Product product = productInfo.getMasterProduct();

        int imgPreviewContainerHeight = ScreenUtils.getScreenWidth(getContext());
        // The preview's height is set to the same value as its container in initViews, keeping it
        // square.
        imagePreview.getLayoutParams().height = imgPreviewContainerHeight;

        List<IMedia> iMediaList = new ArrayList<>();
        // Media order is the main image first, then any videos, then the image files, which is the
        // order setPreviewPosition indexes.
        iMediaList.add(product.getImage());
        if (product.getVideos() != null && !product.getVideos().isEmpty())
            iMediaList.addAll(product.getVideos());

        iMediaList.addAll(product.getImageFiles());



        imagePreview.setImageUrlList(iMediaList);

        Tools.setDiscountTag(productInfo, discountTagText, discountTagLayout);
        nameText.setText(product.getSkuName());
        skuText.setText(product.getSku());

        // Points are shown only for a non-null, non-zero value.
        if (product.getEarnSpoints() != null && product.getEarnSpoints() != 0) {
            pointsText.setVisibility(VISIBLE);
            pointsText.setText(String.format(getContext().getString(R.string.earn_points_txt), product.getEarnSpoints().toString()));
        } else {
            pointsText.setVisibility(GONE);
        }

        // Tags are cleared before rebuilding so repeated binds do not stack them.
        propertyTagLayout.removeAllViews();
        if (product.getPropertyTags() != null && !product.getPropertyTags().isEmpty()) {
            propertyTagLayout.setVisibility(VISIBLE);
            for (int i = 0; i < product.getPropertyTags().size(); i++) {
                View v = inflate(getContext(), R.layout.property_tag_item, null);
                ProductDetailPropertyTagHolder propertyTagHolder = new ProductDetailPropertyTagHolder(v);
                propertyTagLayout.addView(propertyTagHolder.bind(product.getPropertyTags().get(i)));
            }
        } else {
            propertyTagLayout.setVisibility(GONE);
        }

        // A null wish-list flag leaves the current favorite state and icon as they are.
        if (product.getInWishList() != null) {
            isFavorite = product.getInWishList();
            updateFavoriteIcon();
        }

        specialOfferView.setData(product);

        if (!TextUtils.isEmpty(product.getQuantityLimitedString())) {
            quantityLimitedText.setText(product.getQuantityLimitedString());
            quantityLimitedText.setVisibility(VISIBLE);
        } else {
            quantityLimitedText.setVisibility(GONE);
        }

        // Out of stock hides the delivery text and shows the ship time only when present; when the
        // ship time is empty, shipTimeText keeps its previous visibility.
        if (product.getOutOfStock() != null && product.getOutOfStock()) {
            stockLayout.setVisibility(VISIBLE);
            deliveryTimeText.setVisibility(GONE);
            stockStatusText.setText(R.string.out_of_stock);

            if (!TextUtils.isEmpty(product.getShipTime())) {
                shipTimeText.setText(product.getShipTime());
                shipTimeText.setVisibility(VISIBLE);
            }
        } else if (!TextUtils.isEmpty(product.getShipTime())) {
            stockLayout.setVisibility(VISIBLE);
            deliveryTimeText.setVisibility(VISIBLE);
            String deliveryTimeString;
            // The remaining quantity is prefixed only for real-time stock between 1 and 30, for
            // example 12 gives the quantity message for "12" followed by the ship time, while 31
            // gives the ship time alone.
            if (product.getUsedRealTimeQty() && product.getAvailableSalesQuantity() > 0 && product.getAvailableSalesQuantity() <= 30) {
                deliveryTimeString = String.format(getContext().getString(R.string.deliver_return_quantity), String.valueOf(product.getAvailableSalesQuantity())) + product.getShipTime();
            } else {
                deliveryTimeString = product.getShipTime();
            }

            stockStatusText.setText(R.string.in_stock);
            deliveryTimeText.setText(deliveryTimeString);
        } else {
            // With stock available and no ship time, the whole stock row is hidden.
            stockLayout.setVisibility(GONE);
        }

        setFeaturedPicture(productInfo.getFeaturedPicture());

        setHighlightData(productInfo);
    }

    /**
     * Each part is zero-padded to two digits, so 5 becomes "05"; values of 100 or more print in
     * full.
     */
    public void setCountdownTime(CountdownHelper countdownHelper) {
        hoursText.setText(String.format(Locale.getDefault(), "%02d", countdownHelper.getHours()));
        minutesText.setText(String.format(Locale.getDefault(), "%02d", countdownHelper.getMinutes()));
        secondsText.setText(String.format(Locale.getDefault(), "%02d", countdownHelper.getSeconds()));
    }

    /**
     * Host callbacks for actions in the header; this view checks that a listener is set before
     * every call.
     */
    public interface HeadViewListener {

        void onVariantsClick();

        void onPointsTipClick(String pointsTip);

        void onFavoriteClick();

        void onReviewsClick();

        void onJoinGroupClick(String token);

        /**
         * Receives the compare checkbox state, both after the reset in bindProduct and after each
         * toggle of the introduction row.
         */
        void onCheckedChanged(boolean isChecked);
    }

}
