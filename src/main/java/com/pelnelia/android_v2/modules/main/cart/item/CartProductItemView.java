/*
 * Shows one cart product as a row and lets the shopper change its quantity, remove it or save it.
 * The constructors inflate the row layout and bind its child views. bind then fills those views
 * from a CartItem and an optional store name and wires every click handler, so it must run before
 * any tap is handled. Quantity changes go through the cart API, which toggles the loading flag on
 * the shared ShopperCartViewModel and posts any server error text to it. Remove and save taps are
 * only forwarded to listeners set from outside, and tapping the row opens the product detail
 * screen.
 */
package com.pelnelia.android_v2.modules.main.cart.item;

import com.pelnelia.android_v2.R;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.pelnelia.android_v2.model.CartItem;
import com.pelnelia.android_v2.model.PropertyTag;
import com.pelnelia.android_v2.modules.product.detail.ProductDetailPropertyTagHolder;
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil;
import com.pelnelia.android_v2.modules.share.util.Tools;

import com.android.volley.Response;
import app.shop.base.core.navigation.Navigator;
import app.shop.base.core.ui.cart.ShopperCartViewModel;
import app.shop.base.core.api.CartApi;
import app.shop.base.core.common.MemoryCache;
import app.image.ImageLoader;
import app.shop.base.core.common.widget.dialog.QuantityPickerDialog;
import app.shop.base.core.common.network.callback.LoadingController;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * The view fields are public because the binding class assigns them directly on this object.
 */
public class CartProductItemView extends RelativeLayout {

    @BindView(3999)
    public ImageView iv_cart_item_img;
    @BindView(4431)
    public RelativeLayout rl_cart_item_remove;
    @BindView(4432)
    public RelativeLayout rl_cart_item_save;
    @BindView(4768)
    public TextView tv_cart_item_name;
    @BindView(4769)
    public TextView tv_cart_item_origin_price;
    @BindView(4770)
    public TextView tv_cart_item_unit_price;
    @BindView(4848)
    public TextView tv_earn_spoints;
    @BindView(4039)
    public ImageView iv_item_num_decrease;
    @BindView(4900)
    public TextView tv_item_num;
    @BindView(4040)
    public ImageView iv_item_num_increase;
    @BindView(4904)
    public TextView tv_item_total_price;
    @BindView(4901)
    public TextView tv_item_process_time;
    @BindView(4767)
    public TextView tv_cart_item_discount_price;
    @BindView(4478)
    public RelativeLayout rl_ld_tips;
    @BindView(5117)
    public TextView tv_tax;
    @BindView(3748)
    public FlexboxLayout fl_tag_group;

    /**
     * A null listener means the matching tap does nothing, because onRemoveClick, onSaveClick and
     * onRemoveConfirmed check for null first.
     */
    public View.OnClickListener onRemoveClickListener;
    public View.OnClickListener onSaveClickListener;
    /**
     * This is the item last passed to bind. The quantity handlers read its product id and current
     * quantity, so they depend on bind having run.
     */
    public CartItem cartItem;
    /**
     * When this is null, both quantity paths return before any loading flag is set or any request
     * is sent.
     */
    public ShopperCartViewModel shopperCartViewModel;

    public CartProductItemView(Context context) {
        super(context);
        initView();
    }

    public CartProductItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CartProductItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * All three constructors share this method. The method is final, so a subclass cannot change
     * what runs during construction, and the annotated fields are filled before any call to bind.
     */
    public final void initView() {
        setBackgroundResource(R.color.pure_white);
        inflate(getContext(), R.layout.view_cart_product_item, this);
        ButterKnife.bind(this);
    }

    /**
     * The setters may be called before or after bind, because the handlers read these fields only
     * when a tap happens.
     */
    public void setOnRemoveClickListener(View.OnClickListener onRemoveClickListener) {
        this.onRemoveClickListener = onRemoveClickListener;
    }

    public void setOnSaveClickListener(View.OnClickListener onSaveClickListener) {
        this.onSaveClickListener = onSaveClickListener;
    }

    public void setShopperCartViewModel(ShopperCartViewModel shopperCartViewModel) {
        this.shopperCartViewModel = shopperCartViewModel;
    }

    /**
     * Each optional part is explicitly set to visible or hidden, and the tag group is cleared
     * first, so the same view can be rebound to a different item without showing leftovers from
     * the old one.
     */
    public void bind(CartItem cartItem, String storeName) {
        Context context = getContext();
        this.cartItem = cartItem;
        rl_cart_item_remove.setOnClickListener(this::onRemoveClick);
        rl_cart_item_save.setOnClickListener(this::onSaveClick);
        ImageLoader.getInstance().with(getContext()).load(this.cartItem.getProductImageUrl(), iv_cart_item_img);
        tv_cart_item_name.setText(this.cartItem.getName());
        // The former price appears, struck through, only when it is greater than the current
        // price. For example, a former price of 12.00 against a price of 10.00 is shown, while a
        // former price of 10.00 or null is hidden.
        if (this.cartItem.getFormerPrice() == null || this.cartItem.getFormerPrice().compareTo(this.cartItem.getPrice()) <= 0) {
            tv_cart_item_origin_price.setText(Tools.getMoneyStr(context, this.cartItem.getFormerPrice(), true));
            tv_cart_item_origin_price.setVisibility(View.GONE);
        } else {
            // setFlags replaces all of the paint's flags, leaving only strike-through and
            // anti-aliasing.
            tv_cart_item_origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_cart_item_origin_price.setText(Tools.getMoneyStr(context, this.cartItem.getFormerPrice(), true));
            tv_cart_item_origin_price.setVisibility(View.VISIBLE);
        }
        tv_cart_item_unit_price.setText(Tools.getMoneyStr(context, this.cartItem.getPrice(), true));
        // Points are shown only when the value is above zero; null or 0 hides the line.
        if (this.cartItem.getEarnSpoints() != null && this.cartItem.getEarnSpoints() > 0) {
            tv_earn_spoints.setVisibility(View.VISIBLE);
            tv_earn_spoints.setText(String.format(context.getString(R.string.earn_spoints_value), String.valueOf(this.cartItem.getEarnSpoints())));
        } else {
            tv_earn_spoints.setVisibility(View.GONE);
        }
        tv_item_num.setText(String.valueOf(this.cartItem.getQuantity()));
        // The line total is the unit price times the quantity, for example 2.50 × 3 = 7.50. The
        // quantity is turned into a BigDecimal through its int value.
        tv_item_total_price.setText(Tools.getMoneyStr(context, this.cartItem.getPrice().multiply(new BigDecimal(this.cartItem.getQuantity().intValue())), true));
        if (!TextUtils.isEmpty(this.cartItem.getProcessingTime())) {
            tv_item_process_time.setVisibility(View.VISIBLE);
            tv_item_process_time.setText(this.cartItem.getProcessingTime());
        } else {
            tv_item_process_time.setVisibility(View.GONE);
        }
        // discount
        if (cartItem.getDiscount() == null || cartItem.getDiscount().compareTo(BigDecimal.ZERO) <= 0) {
            tv_cart_item_discount_price.setVisibility(View.GONE);
        } else {
            tv_cart_item_discount_price.setVisibility(View.VISIBLE);
            // With no store name, the discount uses the item-level text and aligns to the end.
            // With a store name, the store-level text includes the name and aligns to the start.
            if (TextUtils.isEmpty(storeName)) {
                tv_cart_item_discount_price.setText(String.format(context.getString(R.string.cart_item_discount), Tools.getMoneyStr(context, cartItem.getDiscount())));
                tv_cart_item_discount_price.setGravity(Gravity.END);
            } else {
                tv_cart_item_discount_price.setText(String.format(context.getString(R.string.cart_store_discount), storeName, Tools.getMoneyStr(context, cartItem.getDiscount())));
                tv_cart_item_discount_price.setGravity(Gravity.START);
            }
        }
        // local delivery
        if (cartItem.getLocalDeliveryOnly() != null && cartItem.getLocalDeliveryOnly()) {
            rl_ld_tips.setVisibility(View.VISIBLE);
        } else {
            rl_ld_tips.setVisibility(View.GONE);
        }
        // tax
        StringBuilder taxInfo = new StringBuilder();
        if (cartItem.getEhfTax() != null && cartItem.getEhfTax().compareTo(BigDecimal.ZERO) > 0) {
            taxInfo.append(String.format("+%s %s", Tools.getMoneyStr(context, cartItem.getEhfTax()), context.getString(R.string.ehf_tax)));
        }
        if (cartItem.getDepositTax() != null && cartItem.getDepositTax().compareTo(BigDecimal.ZERO) > 0) {
            if (taxInfo.length() > 0) taxInfo.append(" ");
            taxInfo.append(String.format("+%s %s", Tools.getMoneyStr(context, cartItem.getDepositTax()), context.getString(R.string.deposit_tax)));
        }
        if (taxInfo.length() > 0) {
            tv_tax.setVisibility(View.VISIBLE);
            tv_tax.setText(taxInfo);
        } else {
            tv_tax.setVisibility(View.GONE);
        }
        // The lambda captures the context so the confirmation dialog can be built from it later.
        iv_item_num_decrease.setOnClickListener(v -> onDecreaseClick(context, v));
        iv_item_num_increase.setOnClickListener(this::onIncreaseClick);
        // The group is cleared before adding, so repeated binds do not stack tags from earlier
        // items.
        fl_tag_group.removeAllViews();
        if (cartItem.getPropertyTags() != null && !cartItem.getPropertyTags().isEmpty()) {
            View view;
            ProductDetailPropertyTagHolder holder;
            for (int i = 0; i < cartItem.getPropertyTags().size(); i++) {
                // Each tag gets a freshly inflated view with no parent. The holder fills that view
                // and returns it to be added to the flex group.
                view = View.inflate(getContext(), R.layout.view_cart_product_item2, null);
                holder = new ProductDetailPropertyTagHolder(view);
                fl_tag_group.addView(holder.bind((PropertyTag) cartItem.getPropertyTags().get(i)));
            }
            fl_tag_group.setVisibility(View.VISIBLE);
        } else {
            fl_tag_group.setVisibility(View.GONE);
        }
        // A tap anywhere else on the row opens product detail, using both the standard product id
        // and the product id.
        this.setOnClickListener(v -> {
            Navigator.from(context).openProductDetail(cartItem.getStandardProductId(), cartItem.getProductId());
        });
        tv_item_num.setOnClickListener(v -> onQuantityClick(cartItem, context, v));
    }

    private void onRemoveClick(View v) {
        if (onRemoveClickListener != null) onRemoveClickListener.onClick(v);
    }

    private void onSaveClick(View v) {
        if (onSaveClickListener != null) onSaveClickListener.onClick(v);
    }

    /**
     * Above a quantity of 1, this decrements by one through the API. At 1 or below, it shows a
     * confirmation dialog instead: confirming runs onRemoveConfirmed, and cancelling only
     * dismisses the dialog.
     */
    private void onDecreaseClick(Context context, View v) {
        if (cartItem.getQuantity() > 1) {
            updateQuantity(cartItem.getProductId(), cartItem.getQuantity() - 1);
        } else {
            AlertDialogUtil.displayCancelSureAndCancelBtnDialog(context, null, context.getString(R.string.remove_item_message),
                    context.getString(R.string.remove_item_confirm), context.getString(R.string.remove_item_cancel),
                    (dialogInterface, i) -> onRemoveConfirmed(dialogInterface, i), (dialogInterface, i) -> dialogInterface.dismiss(), true);
        }
    }

    /**
     * No upper limit is checked on this path; only the quantity picker applies the item's limit.
     */
    private void onIncreaseClick(View view) {
        updateQuantity(cartItem.getProductId(), cartItem.getQuantity() + 1);
    }

    /**
     * The picker sends the chosen quantity in one request, using the same loading and error flow
     * as updateQuantity but with the context captured at bind time.
     */
    private void onQuantityClick(CartItem cartItem, Context context, View v) {
        showQuantityPicker(cartItem.getQuantityLimited(), new QuantityPickerDialog.OnBtnClickListener() {
            @Override
            public void onCancel(AlertDialog d) {
                d.dismiss();
            }

            @Override
            public void onConfirm(AlertDialog d, int quantity) {
                // The dialog is dismissed before the model check, so it closes even when no
                // request will be sent.
                d.dismiss();
                if (shopperCartViewModel == null) return;
                // The loading flag is set here and cleared by whichever runs, the response
                // listener or the loading controller's finished callback.
                shopperCartViewModel.getLoading().setValue(true);
                CartApi cartApi = MemoryCache.getCartApi();
                LoadingController loadingController = LoadingController.create(context);
                loadingController.setOnFinished(() -> onRequestFinished());
                cartApi.updateCartItem(context, cartItem.getProductId(), quantity, (Response.Listener<HashMap>) map -> handleErrors(map), loadingController);
            }

            private void handleErrors(final HashMap map) {
                shopperCartViewModel.getLoading().setValue(false);
                if (map.containsKey("errors"))
                    shopperCartViewModel.getErrorMessage().setValue((String) map.get("errors"));
            }

            private void onRequestFinished() {
                shopperCartViewModel.getLoading().setValue(false);
            }
        });
    }

    /**
     * The remove listener receives null as its view on this path, so it must not rely on its
     * argument.
     */
    private void onRemoveConfirmed(DialogInterface dialogInterface, int i) {
        if (onRemoveClickListener != null) onRemoveClickListener.onClick(null);
        dialogInterface.dismiss();
    }

    /**
     * This turns on loading, sends the new quantity for the product and clears loading when the
     * response arrives or the controller reports that it has finished. A null model means nothing
     * is sent.
     */
    public final void updateQuantity(final int productId, final int quantity) {
        if (shopperCartViewModel == null) return;
        shopperCartViewModel.getLoading().setValue(true);
        CartApi cartApi = MemoryCache.getCartApi();
        LoadingController loadingController = LoadingController.create(getContext());
        loadingController.setOnFinished(() -> hideLoading());
        cartApi.updateCartItem(getContext(), productId, quantity, (Response.Listener<HashMap>) map -> handleCartResponse(map),
                loadingController);
    }

    /**
     * An "errors" entry in the response is cast to String and posted as the error message. Loading
     * is cleared whether or not that entry is present.
     */
    private void handleCartResponse(final HashMap map) {
        shopperCartViewModel.getLoading().setValue(false);
        if (map.containsKey("errors"))
            shopperCartViewModel.getErrorMessage().setValue((String) map.get("errors"));
    }

    private void hideLoading() {
        shopperCartViewModel.getLoading().setValue(false);
    }

    /**
     * A limit of null or below 1 leaves the picker without a maximum. A limit of 5 sets the
     * maximum to 5 and appends 5 to the limit prefix text.
     */
    public final void showQuantityPicker(final Integer quantityLimit, QuantityPickerDialog.OnBtnClickListener onBtnClickListener) {
        final QuantityPickerDialog quantityPickerDialog = new QuantityPickerDialog(getContext(), R.style.PopupDialogTheme);
        if (quantityLimit != null && quantityLimit >= 1) {
            quantityPickerDialog.setMaxQuantity(quantityLimit);
            quantityPickerDialog.setLimitText(getContext().getString(R.string.quantity_limit_prefix) + quantityLimit);
        }
        quantityPickerDialog.setOnBtnClickListener(onBtnClickListener);
        // The dialog is not shown while the host activity is finishing. This requires the view's
        // context to be an Activity, or the cast throws.
        if (!((Activity) getContext()).isFinishing()) quantityPickerDialog.show();
    }

}
