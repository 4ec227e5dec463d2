/*
 * Bottom sheet for choosing product options: variant chips and quantity, a postal-code check, and
 * a display of price, stock, purchase limit and special offer. initView inflates and binds the
 * layout and wires the listeners. bindVariants builds one VariantSelectRelativeLayout per variant
 * value, and bindProduct fills the rest from the master product and repaints whichever chips exist
 * at that moment. A chip click goes through onSelectListener to CheckoutCart.selectVariant. The
 * quantity lives in the quantity field and is mirrored in et_quantity, clamped to 1..maxQuantity.
 * setVisibility is overridden to refuse hiding, cap the content height and clear a temporary
 * duo-deal join.
 */
package com.pelnelia.android_v2.modules.product.detail.page_modules.options;

import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.Product;
import com.pelnelia.android_v2.model.StandardProduct;
import com.pelnelia.android_v2.modules.product.detail.page_modules.special_offer.SpecialOfferView;
import app.spans.ScreenUtils;
import com.pelnelia.android_v2.modules.share.util.ToastUtils;
import com.pelnelia.android_v2.modules.share.util.Tools;

import app.core.main.logic.viewmodel.product.CheckoutCart;
import app.api.facade.RequestRegistry;
import app.image.ImageLoader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ProductOptionsView extends RelativeLayout {

    @BindView(R.id.iv_img)
    public ImageView iv_img;

    @BindView(R.id.tv_price)
    public TextView tv_price;

    @BindView(R.id.tv_combo_price_save)
    public TextView tv_combo_price_save;

    @BindView(R.id.tv_list_price)
    public TextView tv_list_price;

    @BindView(R.id.tv_market_price)
    public TextView tv_market_price;

    @BindView(R.id.ll_variant_content)
    public LinearLayout ll_variant_content;

    @BindView(R.id.iv_btn_reduce)
    public ImageView iv_btn_reduce;

    @BindView(R.id.iv_btn_gain)
    public ImageView iv_btn_gain;

    @BindView(R.id.et_quantity)
    public EditText et_quantity;

    @BindView(R.id.rl_local_delivery_group)
    public RelativeLayout rl_local_delivery_group;

    @BindView(R.id.tv_postal_code_check_tips)
    public TextView tv_postal_code_check_tips;

    @BindView(R.id.et_postal_code)
    public EditText et_postal_code;

    @BindView(R.id.btn_check)
    public Button btn_check;

    @BindView(R.id.v_special_offer)
    public SpecialOfferView v_special_offer;

    @BindView(R.id.iv_close)
    public ImageView iv_close;

    @BindView(R.id.rl_content)
    public RelativeLayout rl_content;

    @BindView(R.id.ll_quantity)
    public LinearLayout ll_quantity;

    @BindView(R.id.tv_out_of_stock_tips)
    public TextView tv_out_of_stock_tips;

    @BindView(R.id.tv_limited)
    public TextView tv_limited;

    @BindView(R.id.v_bottom_line)
    public View v_bottom_line;

    /**
     * Every chip created by bindVariants, kept so bindProduct can repaint them; emptied at the
     * start of each bindVariants call.
     */
    public List<VariantSelectRelativeLayout> variantLayouts;
    /**
     * One listener shared by every chip; created in initView and routed to onVariantSelected.
     */
    public VariantSelectRelativeLayout.OnSelectListener onSelectListener;

    /**
     * Starts at 1; after setQuantity it lies between 1 and maxQuantity. An unparsable edit resets
     * it to 1 without touching the text.
     */
    public int quantity = 1;
    /**
     * null means no upper limit; bindProduct sets it from the product.
     */
    public Integer maxQuantity = null;

    public Context context;

    /**
     * Read by setVisibility: while true, a non-visible state posts null to the cart's join
     * duo-deal event.
     */
    public boolean tempJoinDuoDeal; // 临时参加 duodeal

    public CheckoutCart viewModel;

    /**
     * 5 dp in pixels, set in initView and used as the left, top and right margin of every chip.
     */
    public int margin;

    public ProductOptionsView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ProductOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ProductOptionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * This goes through the overridden setVisibility, so the hide can be refused with a toast, yet
     * the options action is still reset and the postal code cleared.
     */
    private void onOutsideClick(View view) {
        this.setVisibility(View.GONE);
        viewModel.getOptionsAction().setValue(viewModel.defaultOptionsAction);
        et_postal_code.setText(null);
    }

    private void onCloseClick(View view) {
        this.setVisibility(View.GONE);
        viewModel.getOptionsAction().setValue(viewModel.defaultOptionsAction);
        et_postal_code.setText(null);
    }

    /**
     * The chip has already flipped its own select flag before calling here; a chip with no bound
     * value is ignored.
     */
    private void onVariantSelected(VariantSelectRelativeLayout view) {
        if (view.getVariantData() == null) {
            return;
        }

        viewModel.selectVariant(view.getVariantData());
    }

    /**
     * Clamping happens in setQuantity, so pressing reduce at 1 leaves 1.
     */
    private void onReduceClick(View view) {
        setQuantity(this.quantity - 1);
    }

    private void onGainClick(View view) {
        setQuantity(this.quantity + 1);
    }

    private void onCheckClick(View view) {
        if (et_postal_code.getText().toString().isEmpty()) {
            et_postal_code.requestFocus();
        } else {
            viewModel.checkPostalCode(context, et_postal_code.getText().toString());
        }
    }

    /**
     * Out-of-range values are clamped, not rejected: with maxQuantity 10, 0 becomes 1 and 15
     * becomes 10. The third branch is reached only when maxQuantity is non-null, since with no
     * limit every value from 1 up is valid.
     */
    private void setQuantity(int quantity) {
        if (this.isQuantityValid(quantity)) {
            this.quantity = quantity;
        } else if (quantity < 1) {
            this.quantity = 1;
        } else if (quantity > this.maxQuantity) {
            this.quantity = this.maxQuantity;
        }

        // The watcher is detached while the text is rewritten; otherwise setText would fire
        // afterTextChanged, which calls setQuantity again and loops.
        et_quantity.removeTextChangedListener(quantityWatcher);
        et_quantity.setText(String.valueOf(this.quantity));
        // Keeps the cursor after the last digit so further typing appends.
        et_quantity.setSelection(et_quantity.getText().length());
        et_quantity.addTextChangedListener(quantityWatcher);
    }

    /**
     * Valid means at least 1 and, when a limit exists, not above it.
     */
    public final boolean isQuantityValid(int quantity) {
        if (quantity < 1) {
            return false;
        }

        if (maxQuantity != null && quantity > maxQuantity) {
            return false;
        }

        return true;
    }

    /**
     * Rebuilds the variant area from scratch, so a second call for another product leaves no old
     * chips behind.
     */
    public void bindVariants(StandardProduct standardProduct) {
        ll_variant_content.removeAllViews();
        variantLayouts.clear();

        int variantItemCount = 0;

        // Without a display option no chips are built, and the area is hidden below.
        if (standardProduct.getVariantDisplayOption() != null) {
            for (StandardProduct.VariantType type : standardProduct.getVariantTypes()) {
                // One inflated row per variant type: a "Name:" label and a flexbox that wraps that
                // type's chips.
                View variantContent = inflate(getContext(), R.layout.view_product_details_variant, null);
                TextView tv_variant_dimension = variantContent.findViewById(R.id.tv_variant_dimension);
                FlexboxLayout fbl_variants = variantContent.findViewById(R.id.fbl_variants);
                tv_variant_dimension.setText(String.format("%s:", type.getName()));
                for (int i = 0; i < type.getVariantValues().size(); i++) {
                    StandardProduct.VariantValue value = type.getVariantValues().get(i);
                    VariantSelectRelativeLayout view = new VariantSelectRelativeLayout(getContext());
                    view.bindValue(standardProduct.getVariantDisplayOption(), value);

                    // margin
                    FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // A zero bottom margin leaves the spacing between wrapped lines to the next
                    // chip's top margin alone.
                    params.setMargins(margin, margin, margin, 0);
                    view.setLayoutParams(params);

                    view.setOnSelectListener(onSelectListener);
                    variantItemCount++;
                    variantLayouts.add(view);
                    fbl_variants.addView(view);
                }
                ll_variant_content.addView(variantContent);
            }
        }

        // The area shows only when there is more than one chip in total. One type with one value
        // gives a count of 1 and is hidden; two types with one value each give 2 and are shown.
        if (ll_variant_content.getChildCount() > 0 && variantItemCount > 1) {
            ll_variant_content.setVisibility(VISIBLE);
        } else {
            ll_variant_content.setVisibility(GONE);
        }
    }

    /**
     * Parses the whole field after each edit and routes the number through setQuantity, which may
     * rewrite the text. Typing 0 turns the field into 1; with maxQuantity 5, typing 12 turns it
     * into 5.
     */
    public TextWatcher quantityWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                int quantity = Integer.parseInt(et_quantity.getText().toString());
                setQuantity(quantity);
            } catch (NumberFormatException ignored) {
                // unparsable input: keep the text, only reset the stored quantity
                ProductOptionsView.this.quantity = 1;
            }
        }
    };

    /**
     * Runs from the constructor after the field initializers, so quantityWatcher already exists
     * when it is attached below.
     */
    public final void initView() {
        inflate(getContext(), R.layout.view_product_details_options, this);
        ButterKnife.bind(this);

        setGravity(Gravity.BOTTOM);

        // Both must be ready before bindVariants runs, because it clears this list and reads
        // margin.
        variantLayouts = new ArrayList<>();
        margin = Tools.dp2px(getContext(), 5);

        setOnClickListener(view -> onOutsideClick(view));

        iv_close.setOnClickListener(view -> onCloseClick(view));

        onSelectListener = view -> onVariantSelected(view);

        iv_btn_reduce.setOnClickListener(view -> onReduceClick(view));

        iv_btn_gain.setOnClickListener(view -> onGainClick(view));

        et_quantity.addTextChangedListener(quantityWatcher);
        // Setting the text with the watcher attached runs setQuantity(1), which leaves quantity at
        // 1 and the cursor at the end.
        et_quantity.setText(String.valueOf(1));

        btn_check.setOnClickListener(view -> onCheckClick(view));
    }

    public boolean isTempJoinDuoDeal() {
        return tempJoinDuoDeal;
    }

    public Button getBtn_check() {
        return btn_check;
    }

    public EditText getEt_postal_code() {
        return et_postal_code;
    }

    public int getQuantity() {
        return quantity;
    }

    public RelativeLayout getRl_local_delivery_group() {
        return rl_local_delivery_group;
    }

    public TextView getTv_postal_code_check_tips() {
        return tv_postal_code_check_tips;
    }

    /**
     * Reads everything from the master product. The variant chips are not rebuilt here, only
     * repainted from the current state of their VariantValue.
     */
    public void bindProduct(StandardProduct standardProduct) {
        Product product = standardProduct.getMasterProduct();
        ImageLoader.getInstance().with(this).load(product.getImage().getMedium(), iv_img);

        // price
        BigDecimal sellingPrice;
        // Resellers see the resell price and everyone else the selling price; with no current
        // customer the selling price is used.
        if (RequestRegistry.INSTANCE.getProfileRepository().getCurrentCustomer() != null && RequestRegistry.INSTANCE.getProfileRepository().getCurrentCustomer().getReseller()) {
            sellingPrice = product.getResellPrice();
        } else {
            sellingPrice = product.getSellingPrice();
        }
        tv_price.setText(Tools.getMoneyStr(getContext(), sellingPrice));

        // A non-zero combo saving replaces both the list price line and the market price line; a
        // saving of exactly zero counts as none.
        if (product.getComboSavePrice() != null && product.getComboSavePrice().compareTo(BigDecimal.ZERO) != 0) {
            tv_combo_price_save.setVisibility(View.VISIBLE);
            tv_list_price.setVisibility(View.GONE);
            tv_market_price.setVisibility(View.GONE);
            tv_combo_price_save.setText(String.format(getContext().getString(R.string.product_details_product_item_combo_price_save), Tools.getMoneyStr(getContext(), product.getComboSavePrice())));
        } else {
            tv_combo_price_save.setVisibility(View.GONE);
            BigDecimal listPrice = product.getListPrice();
            // The struck-through list price appears only when it is above the selling price: list
            // 20 with selling 15 is shown, list 15 with selling 15 is hidden.
            if (listPrice != null && listPrice.compareTo(sellingPrice) > 0) {
                tv_list_price.setVisibility(View.VISIBLE);
                tv_list_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tv_list_price.setText(String.format(getContext().getString(R.string.product_details_product_item_price), Tools.getMoneyStr(getContext(), listPrice)));
            } else {
                tv_list_price.setVisibility(View.GONE);
            }

            BigDecimal marketPrice = product.getMarketPrice();
            if (marketPrice != null && marketPrice.compareTo(BigDecimal.ZERO) > 0) {
                tv_market_price.setVisibility(View.VISIBLE);
                tv_market_price.setText(String.format(getContext().getString(R.string.product_details_product_market_price), Tools.getMoneyStr(getContext(), marketPrice)));
            } else {
                tv_market_price.setVisibility(View.GONE);
            }
        }

        // product quantity limit
        if (!TextUtils.isEmpty(product.getQuantityLimitedString())) {
            tv_limited.setVisibility(View.VISIBLE);
            tv_limited.setText(product.getQuantityLimitedString());
        } else {
            tv_limited.setVisibility(View.GONE);
        }

        // A null stock flag is treated as in stock.
        if (product.getOutOfStock() != null && product.getOutOfStock()) {
            tv_out_of_stock_tips.setVisibility(VISIBLE);
        } else {
            tv_out_of_stock_tips.setVisibility(GONE);
        }

        for (VariantSelectRelativeLayout variantSelectRelativeLayout : variantLayouts) {
            variantSelectRelativeLayout.updateAppearance();
        }

        // The new limit only takes effect at the next setQuantity, so a quantity above it stays
        // until the user edits it or presses a button.
        maxQuantity = product.getQuantityLimited();

        // special offer
        v_special_offer.setData(product);

        setDuoDealData(product);

        // The divider shows when the out-of-stock tip, the special-offer view or both are visible;
        // setData above decides the special-offer view's visibility.
        if (tv_out_of_stock_tips.getVisibility() == GONE && v_special_offer.getVisibility() == GONE) {
            v_bottom_line.setVisibility(GONE);
        } else {
            v_bottom_line.setVisibility(VISIBLE);
        }
    }

    /**
     * Hides the quantity row for non-reseller customers when the product has duo-deal options;
     * resellers always get the row.
     */
    public void setDuoDealData(Product product) {
        boolean isReseller = RequestRegistry.INSTANCE.getProfileRepository().getCurrentCustomer() != null && RequestRegistry.INSTANCE.getProfileRepository().getCurrentCustomer().getReseller();

        if (!isReseller && product.getDuoDealOptions() != null && !product.getDuoDealOptions().isEmpty()) {
            ll_quantity.setVisibility(GONE);
        } else {
            ll_quantity.setVisibility(VISIBLE);
        }
    }

    public void setTempJoinDuoDeal(boolean tempJoinDuoDeal) {
        this.tempJoinDuoDeal = tempJoinDuoDeal;
    }

    /**
     * Hiding is refused with a toast while the cart's join duo-deal state is -1. Showing caps the
     * content height. Any other non-visible state posts null to the join event when
     * tempJoinDuoDeal is set.
     */
    @Override
    public void setVisibility(int visibility) {
        if (visibility == GONE && viewModel.getJoinDuoDealState() == -1) {
            ToastUtils.showShortToast(getContext().getString(R.string.product_detail_no_join_deal));
            return;
        }
        if (visibility == View.VISIBLE) {
            // Integer maths with the multiplication first: a 1334 px screen gives 1334 * 503 / 667
            // = 1006 px.
            int maxHeight = ScreenUtils.getScreenHeight(getContext()) * 503 / 667;
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            // AT_MOST with the screen size lets rl_content report its natural height, up to the
            // screen's, for comparison with the cap before the sheet is shown.
            int w = MeasureSpec.makeMeasureSpec(dm.widthPixels, MeasureSpec.AT_MOST);
            int h = MeasureSpec.makeMeasureSpec(dm.heightPixels, MeasureSpec.AT_MOST);
            rl_content.measure(w, h);
            if (rl_content.getMeasuredHeight() > maxHeight) {
                ViewGroup.LayoutParams layoutParams = rl_content.getLayoutParams();
                LayoutParams lp = (LayoutParams) layoutParams;
                // Only lowers the height; content shorter than the cap keeps whatever layout
                // height it already has.
                layoutParams.height = maxHeight;
                rl_content.setLayoutParams(lp);
            }
        } else if (tempJoinDuoDeal) {
            viewModel.getJoinDuoDealEvent().setValue(null);
        }

        // Reached in every case except the refused hide.
        super.setVisibility(visibility);
    }

    public void setViewModel(CheckoutCart viewModel) {
        this.viewModel = viewModel;
    }
}
