/*
 * Renders the cart summary block: the coupon entry or applied-coupon state, a shipping-method
 * spinner, and the price breakdown rows taken from a Cart. setData fills everything that depends
 * on the cart and then hands one chosen PreviewShippingModule to setPreviewShippingModule, which
 * fills the shipping cost, offer, tax and total rows. Picking a different spinner item later goes
 * through that same method. The apply and remove coupon buttons only get listeners in
 * setViewModel, and their handlers write loading and error state into the shared CartViewModel
 * while MemoryCache performs the coupon request.
 */
package com.pelnelia.android_v2.modules.main.cart.item;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.common.collect.Lists;
import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.CouponInfo;
import com.pelnelia.android_v2.model.PreviewShippingModule;
import com.pelnelia.android_v2.modules.main.cart.Cart;
import com.pelnelia.android_v2.modules.share.ui.customview.SameSelectSpinner;
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil;
import com.pelnelia.android_v2.modules.share.util.ToastUtils;
import com.pelnelia.android_v2.modules.share.util.Tools;

import com.android.volley.Response;
import app.navigation.IntentNavigator;
import app.core.main.modules.cart.viewmodel.CartViewModel;
import app.core.main.modules.common.MemoryCache;
import app.image.ImageLoader;
import app.core.main.modules.common.network.ServerConfig;
import app.core.main.modules.common.network.loading.LoadingController;

import java.math.BigDecimal;
import java.util.List;

/**
 * Vertical LinearLayout whose child views are exposed as public fields, each filled once by
 * initViews when the view is constructed.
 */
public class CartInfoItemView extends LinearLayout {
    public RelativeLayout appliedCouponLayout;
    public TextView appliedCouponCode;
    public TextView appliedCouponType;
    public Button removeCouponButton;
    public LinearLayout couponInputLayout;
    public EditText couponInput;
    public Button applyCouponButton;
    public RelativeLayout selectCouponLayout;
    public TextView couponNoticeText;
    public SameSelectSpinner shippingSpinner;
    public ArrayAdapter<String> shippingModuleAdapter;
    public TextView subTotalText;
    public TextView discountLabel;
    public TextView discountValue;
    public TextView earnSpointsText;
    public TextView warningText;
    public TextView shippingCostText;
    public TextView freeShippingNote;
    public TextView ehfTaxLabel;
    public TextView ehfTaxValue;
    public TextView tax1Name;
    public TextView tax1Value;
    public TextView tax2Name;
    public TextView tax2Value;
    public TextView depositTaxLabel;
    public TextView depositTaxValue;
    public TextView afterTaxDiscountLabel;
    public TextView afterTaxDiscountValue;
    public TextView totalValue;
    public RelativeLayout primeOfferLayout;
    public ImageView primeOfferImage;
    public TextView primeOfferTitle;
    public TextView primeOfferContent;
    public LinearLayout couponNoticeLayout;
    public TextView couponStatusText;
    /**
     * Assigned only in setViewModel; the coupon handlers and the loading cancel listener
     * dereference it, so setViewModel has to run before any coupon button is clicked.
     */
    public CartViewModel viewModel;

    public CartInfoItemView(Context context) {
        super(context);
        initViews();
    }

    public CartInfoItemView(
        Context context,
        AttributeSet attrs,
        int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public CartInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Each of the three constructors calls this. inflate uses this view as the root, so the
     * layout's children are attached here first and the findViewById lookups that follow can find
     * them. The spinner starts with an empty adapter that refreshShippingModules fills later.
     */
    public final void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        inflate(getContext(), R.layout.view_cart_info_item, this);
        couponInputLayout = findViewById(R.id.couponInputLayout);
        couponInput = findViewById(R.id.couponInput);
        applyCouponButton = findViewById(R.id.applyCoupon);
        appliedCouponLayout = findViewById(R.id.appliedCouponLayout);
        removeCouponButton = findViewById(R.id.removeCoupon);
        appliedCouponType = findViewById(R.id.appliedCouponType);
        appliedCouponCode = findViewById(R.id.appliedCouponCode);
        selectCouponLayout = findViewById(R.id.selectCouponLayout);
        shippingSpinner = findViewById(R.id.shippingSpinner);
        warningText = findViewById(R.id.warningText);
        discountLabel = findViewById(R.id.discountLabel);
        discountValue = findViewById(R.id.discountValue);
        subTotalText = findViewById(R.id.subTotalText);
        earnSpointsText = findViewById(R.id.earnSpointsText);
        shippingCostText = findViewById(R.id.shippingCostText);
        ehfTaxLabel = findViewById(R.id.ehfTaxLabel);
        ehfTaxValue = findViewById(R.id.ehfTaxValue);
        tax1Name = findViewById(R.id.tax1Name);
        tax1Value = findViewById(R.id.tax1Value);
        tax2Name = findViewById(R.id.tax2Name);
        tax2Value = findViewById(R.id.tax2Value);
        depositTaxLabel = findViewById(R.id.depositTaxLabel);
        depositTaxValue = findViewById(R.id.depositTaxValue);
        afterTaxDiscountLabel = findViewById(R.id.afterTaxDiscountLabel);
        afterTaxDiscountValue = findViewById(R.id.afterTaxDiscountValue);
        totalValue = findViewById(R.id.totalValue);
        freeShippingNote = findViewById(R.id.freeShippingNote);
        warningText = findViewById(R.id.warningText);
        earnSpointsText = findViewById(R.id.earnSpointsText);
        primeOfferLayout = findViewById(R.id.primeLayout);
        primeOfferImage = findViewById(R.id.primeOfferImage);
        primeOfferTitle = findViewById(R.id.primeOfferTitle);
        primeOfferContent = findViewById(R.id.primeOfferContent);
        couponNoticeText = findViewById(R.id.couponNoticeText);
        couponNoticeLayout = findViewById(R.id.couponNoticeLayout);
        couponStatusText = findViewById(R.id.couponStatusText);
        // Only the dropdown rows are customised; the collapsed spinner row uses
        // item_shipping_module_name as given.
        shippingModuleAdapter = new ArrayAdapter<String>(
            getContext(),
            R.layout.item_shipping_module_name
        ) {
            @Override
            public View getDropDownView(
                int position,
                View convertView,
                ViewGroup parent
            ) {
                // The base adapter reuses convertView when one is passed, so the wrapping tweak
                // below is applied again on every bind.
                View dropDownView = super.getDropDownView(
                    position,
                    convertView,
                    parent
                );
                // Let long shipping names wrap in the dropdown list
                dropDownView.post(
                    () -> {
                        // android.R.id.text1 is the text view in simple_spinner_dropdown_item, the
                        // dropdown layout set just below. This lookup runs later on the UI thread,
                        // after getDropDownView has already returned the row.
                        TextView shippingName = dropDownView.findViewById(
                            android.R.id.text1
                        );
                        shippingName.setSingleLine(false);
                    }
                );
                return dropDownView;
            }
        };
        shippingModuleAdapter.setDropDownViewResource(
            android.R.layout.simple_spinner_dropdown_item
        );
        shippingSpinner.setAdapter(shippingModuleAdapter);
        // Pressing Done on the keyboard goes through the apply button's click listener, so the
        // keyboard path and the button path behave the same.
        couponInput.setOnEditorActionListener((v, actionId, event) ->
            onCouponEditorAction(v, actionId, event)
        );
    }

    /**
     * Consumes only IME_ACTION_DONE; returning false for any other action lets the editor do its
     * default handling.
     */
    private boolean onCouponEditorAction(
        TextView view,
        int actionId,
        KeyEvent event
    ) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            applyCouponButton.performClick();
            return true;
        }
        return false;
    }

    /**
     * Fills the adapter with one name per module, in list order, so adapter position i matches
     * modules.get(i), which the spinner listener in setData relies on. A null module becomes an
     * empty string rather than being skipped, which keeps positions aligned.
     */
    public final void refreshShippingModules(List<PreviewShippingModule> modules) {
        shippingModuleAdapter.clear();
        shippingModuleAdapter.addAll(Lists.transform(
            modules,
            module -> {
                if (module != null) {
                    return module.getName();
                }
                return "";
            }
        ));
        shippingModuleAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the whole section from the cart and registers the click and selection listeners
     * again on each call. The shipping list is refreshed before the selection is read, so the
     * spinner position indexes the new list.
     */
    public void setData(Cart cart) {
        Context context = getContext();
        final CouponInfo coupon = cart.getCoupon();
        // With no coupon, the input row is shown and the applied-coupon row is hidden.
        if (coupon == null) {
            couponInputLayout.setVisibility(View.VISIBLE);
            appliedCouponLayout.setVisibility(View.GONE);
            couponStatusText.setText(R.string.select_coupon_to_cart);
        } else {
            // A coupon with no types shows an empty type text.
            couponInput.setText("");
            couponInputLayout.setVisibility(View.GONE);
            appliedCouponLayout.setVisibility(View.VISIBLE);
            couponStatusText.setText(R.string.applied_coupon);
            if (coupon.getTypes().isEmpty()) {
                appliedCouponType.setText("");
            } else {
                appliedCouponType.setText(
                    coupon.getTypeDec(context, coupon.getTypes().get(0))
                );
            }
            // coupon_code_value is a format string taking the code and is parsed as HTML, so it
            // may carry markup. When the code is empty, the text from an earlier bind stays in
            // place.
            if (!TextUtils.isEmpty(coupon.getCouponCode())) {
                appliedCouponCode.setText(
                    Html.fromHtml(
                        String.format(
                            context.getString(R.string.coupon_code_value),
                            coupon.getCouponCode()
                        )
                    )
                );
            }
        }

        if (!TextUtils.isEmpty(cart.getCouponNotice())) {
            couponNoticeText.setText(cart.getCouponNotice());
            couponNoticeLayout.setVisibility(View.VISIBLE);
        } else {
            couponNoticeLayout.setVisibility(View.GONE);
        }

        // The context is cast to Activity, so this view must be hosted in an Activity context or
        // the click throws ClassCastException.
        selectCouponLayout.setOnClickListener(
            v ->
                new IntentNavigator((Activity) context)
                    .openSelectCoupon()
        );

        refreshShippingModules(cart.getAvailableShippingModules());
        // The listener maps a position back to a module in the cart captured by this call. Each
        // later setData replaces it with a listener bound to the newer cart.
        shippingSpinner.setOnItemSelectedListener(
            new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(
                    AdapterView<?> parent,
                    View view,
                    int position,
                    long id
                ) {
                    applyShippingModule(
                        CartInfoItemView.this,
                        cart.getAvailableShippingModules().get(position)
                    );
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {}
            }
        );

        // Keep the spinner's current choice if it is still valid, else fall back to the first module
        if (
            shippingSpinner.getSelectedItemPosition() >= 0 &&
            shippingSpinner.getSelectedItemPosition() <
            cart.getAvailableShippingModules().size()
        ) {
            // getSelectedItemPosition returns -1 when nothing is selected. Example: with position
            // 2 and three modules, module 2 is shown; if the list drops to two modules, module 0
            // is shown; an empty list leaves the shipping rows as they were.
            setPreviewShippingModule(
                cart
                    .getAvailableShippingModules()
                    .get(shippingSpinner.getSelectedItemPosition())
            );
        } else if (!cart.getAvailableShippingModules().isEmpty()) {
            setPreviewShippingModule(
                cart.getAvailableShippingModules().get(0)
            );
        }

        // Null, zero and negative discounts hide both views. compareTo ignores scale, so 0.00
        // counts as zero and is hidden, while 5.00 is shown.
        if (cart.getDiscountValue() == null ||
            cart.getDiscountValue().compareTo(BigDecimal.ZERO) <= 0) {
            discountLabel.setVisibility(GONE);
            discountValue.setVisibility(GONE);
        } else {
            // This shows both views and writes the formatted discount into the value view; the
            // label text is then replaced below according to whether the cart is a promotion.
            setLabelAndValue(
                String.format(
                    context.getString(R.string.discount),
                    Tools.getMoneyStr(context, cart.getDiscountValue())
                ),
                discountLabel,
                discountValue
            );
            // For promotions the label becomes the offer_product_name string followed by a colon.
            if(cart.isPromotion()){
                discountLabel.setText(String.format("%s:", context.getString(R.string.offer_product_name)));
            }else {
                discountLabel.setText(R.string.subtotal_after_discount);
            }
        }

        // The subtotal row is never hidden, unlike the optional rows around it.
        subTotalText.setText(
            Tools.getMoneyStr(
                context,
                cart.getSubTotalAfterDiscount()
            )
        );
        if (TextUtils.isEmpty(cart.getWarningMessage())) {
            warningText.setVisibility(GONE);
        } else {
            warningText.setVisibility(VISIBLE);
            warningText.setText(cart.getWarningMessage());
        }
        // Only null hides the points row; a value of 0 is still shown as reward text.
        if (cart.getEarnSpoints() == null) {
            earnSpointsText.setVisibility(GONE);
        } else {
            earnSpointsText.setVisibility(VISIBLE);
            earnSpointsText.setText(
                String.format(
                    context.getString(R.string.reward_spoint),
                    String.valueOf(cart.getEarnSpoints())
                )
            );
        }
    }

    /**
     * Static entry point used by the spinner listener to apply the selected module to the given
     * view.
     */
    public static void applyShippingModule(
        CartInfoItemView cartInfoItemView,
        PreviewShippingModule previewShippingModule
    ) {
        cartInfoItemView.setPreviewShippingModule(previewShippingModule);
    }

    /**
     * The shipping cost shows the free_shipping string when the module is free, and the module's
     * own cost string otherwise. Every row below is overwritten on each call, so switching modules
     * leaves no values from the previous one.
     */
    private void setPreviewShippingModule(PreviewShippingModule module) {
        final Context context = getContext();
        String shippingCostValue =
            module.isFreeShipping()
                ? context.getString(R.string.free_shipping)
                : module.getShippingCost();
        // A prime offer takes priority: the free-shipping note is hidden even when the module is
        // free. Image, title and content are each hidden separately when empty.
        if (module.getPrimeOffer() != null) {
            freeShippingNote.setVisibility(View.GONE);
            primeOfferLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(module.getPrimeOffer().getImgUrl())) {
                primeOfferImage.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().with(context).load(module.getPrimeOffer().getImgUrl(), primeOfferImage);
            } else {
                primeOfferImage.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(module.getPrimeOffer().getTitle())) {
                primeOfferTitle.setVisibility(View.VISIBLE);
                primeOfferTitle.setText(module.getPrimeOffer().getTitle());
            } else {
                primeOfferTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(module.getPrimeOffer().getContent())) {
                primeOfferContent.setVisibility(View.VISIBLE);
                primeOfferContent.setText(Html.fromHtml(module.getPrimeOffer().getContent()));
            } else {
                primeOfferContent.setVisibility(View.GONE);
            }
        } else {
            primeOfferLayout.setVisibility(View.GONE);
            // Without a prime offer, the free-shipping note (HTML from resources) appears only for
            // free modules.
            if (module.isFreeShipping()) {
                freeShippingNote.setText(Html.fromHtml(context.getString(R.string.free_shipping_info)));
                freeShippingNote.setVisibility(VISIBLE);
            } else {
                freeShippingNote.setVisibility(
                    View.GONE
                );
            }
        }
        shippingCostText.setText(shippingCostValue);
        // The handling-fee label opens the server-configured handling fee page in a web view. It
        // is re-bound on each module change.
        ehfTaxLabel.setOnClickListener(
            v ->
                new IntentNavigator(context)
                    .openWebView(ServerConfig.getInstance().getHandlingFeeUrl().toString(), false)
        );
        // An empty EHF value hides the EHF label and value; the label keeps its layout text.
        setLabelAndValue(module.getEhfTax(), ehfTaxLabel, ehfTaxValue);
        // Each tax row is shown or hidden by its value text alone; the name is written as given,
        // even when empty.
        if (!TextUtils.isEmpty(module.getTax1())) {
            tax1Name.setVisibility(View.VISIBLE);
            tax1Value.setVisibility(View.VISIBLE);
            tax1Name.setText(module.getTaxName1());
            tax1Value.setText(module.getTax1());
        } else {
            tax1Name.setVisibility(View.GONE);
            tax1Value.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(module.getTax2())) {
            tax2Name.setVisibility(View.VISIBLE);
            tax2Value.setVisibility(View.VISIBLE);
            tax2Name.setText(module.getTaxName2());
            tax2Value.setText(module.getTax2());
        } else {
            tax2Name.setVisibility(View.GONE);
            tax2Value.setVisibility(View.GONE);
        }
        setLabelAndValue(
            module.getDepositTax(),
            depositTaxLabel,
            depositTaxValue
        );
        setLabelAndValue(
            module.getAfterTaxDiscount(),
            afterTaxDiscountLabel,
            afterTaxDiscountValue
        );
        // The total is written unconditionally and never hidden.
        totalValue.setText(module.getTotal());
    }

    /**
     * Shows or hides a label/value pair together. Null or "" hides both; otherwise only the value
     * text is set and the label keeps whatever text it already has.
     */
    public final void setLabelAndValue(
        String value,
        TextView label,
        TextView valueTv
    ) {
        if (TextUtils.isEmpty(value)) {
            label.setVisibility(View.GONE);
            valueTv.setVisibility(View.GONE);
        } else {
            label.setVisibility(View.VISIBLE);
            valueTv.setVisibility(View.VISIBLE);
            valueTv.setText(value);
        }
    }

    /**
     * Builds one cancelable LoadingController and shares it between both coupon buttons.
     * Cancelling it clears the view model's loading flag. Calling this again replaces both click
     * listeners and the controller.
     */
    public void setViewModel(CartViewModel model) {
        Context context = getContext();
        viewModel = model;
        LoadingController loadingController = LoadingController.create(context);
        loadingController.setCancelable(true);
        loadingController.setOnCancelListener(
            () -> {
                hideLoading();
            }
        );
        applyCouponButton.setOnClickListener(
            v -> applyCoupon(context, loadingController, v)
        );
        removeCouponButton.setOnClickListener(
            v -> removeCoupon(context, loadingController, v)
        );
    }

    /**
     * The parameter type shows that LoadingController is used as a Volley Response.ErrorListener,
     * passed to MemoryCache as the error callback.
     */
    private void applyCoupon(
        Context context,
        Response.ErrorListener loadingController,
        View v
    ) {
        String couponCode = couponInput.getText().toString();
        // Empty input opens a tip dialog and sends no request, so the loading flag is left
        // untouched.
        if (TextUtils.isEmpty(couponCode)) {
            AlertDialogUtil.tipDialog(
                context,
                null,
                context.getString(R.string.enter_coupon),
                null
            );
        } else {
            // Loading is turned on before the request. It is turned off in showCouponResult or by
            // cancelling the controller.
            viewModel.getLoading().setValue(true);
            MemoryCache
                .getInstance()
                .applyCoupon(
                    context,
                    couponCode,
                    error -> {
                        showCouponResult(context, couponCode, error);
                    },
                    loadingController
                );
        }
    }

    /**
     * Same flow as applyCoupon, with no input check and no confirmation step.
     */
    private void removeCoupon(
        Context context,
        Response.ErrorListener loadingController,
        View v
    ) {
        viewModel.getLoading().setValue(true);
        MemoryCache
            .getInstance()
            .removeCoupon(
                context,
                error -> {
                    showRemoveResult(error);
                },
                loadingController
            );
    }

    /**
     * A null or empty error means the removal succeeded; only the loading flag is cleared and
     * nothing else is shown.
     */
    private void showRemoveResult(String error) {
        viewModel.getLoading().setValue(false);
        if (!TextUtils.isEmpty(error)) {
            viewModel.getErrorMessage().setValue(error);
        }
    }

    /**
     * Success shows a toast with the code filled into coupon_result_added_successfully. Any error
     * text goes to the view model's error message for the host to show.
     */
    private void showCouponResult(Context context, String couponCode, String error) {
        viewModel.getLoading().setValue(false);
        if (TextUtils.isEmpty(error)) {
            ToastUtils.showDoneMsgToast(
                context.getString(
                    R.string.coupon_result_added_successfully,
                    couponCode
                )
            );
        } else {
            viewModel.getErrorMessage().setValue(error);
        }
    }

    /**
     * Called from the LoadingController cancel listener set in setViewModel.
     */
    private void hideLoading() {
        viewModel.getLoading().setValue(false);
    }

    /**
     * Lets the host query the coupon field's focus and set it, for example before and after
     * rebinding.
     */
    public boolean isCouponInputFocused() {
        return couponInput.isFocused();
    }

    public void setCouponInputFocus(boolean focused) {
        if (focused) {
            couponInput.requestFocus();
        } else {
            couponInput.clearFocus();
        }
    }
}
