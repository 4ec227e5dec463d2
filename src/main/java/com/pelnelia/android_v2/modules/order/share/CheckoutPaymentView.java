/*
 * Shows the payment method of an order. init inflates the layout and caches the child views.
 * bindOrder picks one show method from the order's payment module id and the shared checkout state
 * read from CheckoutViewModel. Every show method sets the visibility of all five child views and
 * then makes the row visible, so a state from an earlier bind does not leak through, while
 * hidePayment hides only the whole row. bindOrder also attaches a click that, when the arrow is
 * shown, opens the payment choice screen or shows a toast.
 */
package com.pelnelia.android_v2.modules.order.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.common.base.Strings;
import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.CreditCard;
import com.pelnelia.android_v2.model.Order;
import com.pelnelia.android_v2.model.SendAPIProfile;
import com.pelnelia.android_v2.modules.share.util.ToastUtils;
import com.pelnelia.android_v2.modules.share.util.Tools;

import app.shop.core.modules.checkout.viewmodel.CheckoutViewModel;
import app.navigation.IntentNavigator;

public class CheckoutPaymentView extends RelativeLayout {
    public Context context;

    public ImageView icon, paymentIcon;
    public LinearLayout cardInfoLayout;
    public ImageView cardBrandIcon;
    public TextView cardNumberText;
    public TextView creditText;
    public TextView messageText;
    public TextView couponText;

    public CheckoutPaymentView(Context context) {
        super(context);
        init(context);
    }

    public CheckoutPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CheckoutPaymentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors call this. The child views can only be looked up after inflate has
     * added the layout as children of this view. The padding is 10 dp, converted to pixels, on
     * every side.
     */
    public final void init(Context context) {
        this.context = context;
        inflate(context, R.layout.item_payment, this);
        setBackgroundResource(R.color.whiteColor);
        int padding = Tools.dp2px(context, 10);
        setPadding(padding, padding, padding, padding);

        icon = findViewById(R.id.iv_payment_arrow);
        paymentIcon = findViewById(R.id.iv_other_payment);
        cardInfoLayout = findViewById(R.id.layout_credit_and_debit);
        cardBrandIcon = findViewById(R.id.iv_credit_and_debit);
        cardNumberText = findViewById(R.id.tv_payment_content);
        creditText = findViewById(R.id.iv_credit_note);
        messageText = findViewById(R.id.tv_title);
        couponText = findViewById(R.id.iv_payment_coupon);
    }

    /**
     * When showArrow is true and CheckoutViewModel reports no payment selected, the not-selected
     * state wins over whatever the order holds. Otherwise the module id picks the state. For
     * example, id 2 with a profile whose card type is "visa" shows the Visa image and the
     * formatted card number.
     */
    public void bindOrder(Order order, boolean showArrow) {
        if (showArrow && CheckoutViewModel.hasNoPaymentSelected()) {
            showNoPayment();
        } else if (order.getPaymentModuleId() == null) {
            showNoPayment();
        } else {
            // Unboxes the id; a null payment module id is handled above, like the null check in
            // onPaymentClick.
            switch (order.getPaymentModuleId()) {
                case 1:  //cod
                    showPickupPayment();
                    break;
                case 2:  //card
                    // The profile card is used before the CreditCard. If both are null, the
                    // generic card image is kept and number stays null, so showCardInfo hides the
                    // number text.
                    SendAPIProfile card = order.getProfile();
                    CreditCard credit = order.getCreditCard();

                    int icon = R.drawable.pic_card;
                    String number = null;

                    if (card != null) {
                        icon = cardIconResource(card.getCardType());
                        number = Tools.formatCardNum(card.getNumber());
                    } else if (credit != null) {
                        icon = cardIconResource(credit.getCardType());
                        number = credit.getLastDigits();
                    }

                    showCardInfo(icon, number);
                    break;
                case 3: //pay later
                    showPayLater();
                    break;
                case 6: //credits
                    // If the string does not parse or is null, the exception is swallowed and the
                    // value stays 0.
                    float preUseCredit = 0;
                    try {
                        preUseCredit = Float.parseFloat(order.getPreUseCredit());
                    } catch (Exception e) {
                    }

                    // Any non-zero pre-used credit hides the whole row, and so does an empty or
                    // null coupon code. Only zero credit with a non-empty coupon code shows the
                    // coupon-only state.
                    if (preUseCredit != 0 || Strings.isNullOrEmpty(order.getCouponCode())) {
                        hidePayment();
                    } else {
                        showCouponOnly();
                    }
                    break;
                case 26: //pending payment
                    showPendingPayment();
                    break;
                default:
                    showNoPayment();
                    break;
            }
        }

        // This line only ever hides the arrow. With showArrow true, the arrow keeps whatever the
        // chosen show method set, and that is hidden for the pending-payment and coupon-only
        // states.
        if (!showArrow) this.icon.setVisibility(GONE);

        // Each bind replaces the listener with one that captures this order and flag.
        setOnClickListener(v -> onPaymentClick(showArrow, order, v));
    }

    /**
     * Type strings are matched exactly and case-sensitively. Any other value falls back to the
     * generic card image.
     */
    public final int cardIconResource(String cardType) {
        switch (cardType) {
            case "visa":
                return R.drawable.pic_card_visa;
            case "amex":
                return R.drawable.pic_card_american_express;
            default:
                return R.drawable.pic_card;
        }
    }

    public final void showPendingPayment() {
        paymentIcon.setVisibility(GONE);
        creditText.setVisibility(VISIBLE);
        cardInfoLayout.setVisibility(GONE);
        icon.setVisibility(GONE);
        couponText.setVisibility(GONE);
        messageText.setText(R.string.order_checkout_label_payment_message_pending_payment);
        setVisibility(VISIBLE);
    }

    /**
     * The brand image is set only when a number is present. With a null number, the number text is
     * hidden and the brand image keeps the picture it already had.
     */
    public final void showCardInfo(int iconResource, String number) {
        paymentIcon.setVisibility(GONE);
        creditText.setVisibility(GONE);
        couponText.setVisibility(GONE);
        cardInfoLayout.setVisibility(VISIBLE);
        icon.setVisibility(VISIBLE);
        if (number != null) {
            cardBrandIcon.setImageResource(iconResource);
            cardNumberText.setText(number);
            cardNumberText.setVisibility(VISIBLE);
        } else {
            cardNumberText.setVisibility(GONE);
        }
        messageText.setText(R.string.order_checkout_label_payment_message_default);
        setVisibility(VISIBLE);
    }

    public final void showPickupPayment() {
        paymentIcon.setVisibility(VISIBLE);
        paymentIcon.setImageResource(R.drawable.pic_cash_large);
        creditText.setVisibility(GONE);
        cardInfoLayout.setVisibility(GONE);
        couponText.setVisibility(GONE);
        icon.setVisibility(VISIBLE);
        messageText.setText(R.string.order_checkout_label_payment_message_default);
        setVisibility(VISIBLE);
    }

    public final void showPayLater() {
        creditText.setVisibility(GONE);
        cardInfoLayout.setVisibility(GONE);
        couponText.setVisibility(GONE);
        paymentIcon.setVisibility(VISIBLE);
        icon.setVisibility(VISIBLE);
        messageText.setText(R.string.order_checkout_label_payment_message_default);
        paymentIcon.setImageResource(R.drawable.pic_other_large);
        setVisibility(VISIBLE);
    }

    public final void showCouponOnly() {
        paymentIcon.setVisibility(GONE);
        creditText.setVisibility(GONE);
        icon.setVisibility(GONE);
        cardInfoLayout.setVisibility(GONE);
        couponText.setVisibility(VISIBLE);
        messageText.setText(R.string.order_checkout_label_payment_message_default);
        couponText.setText(R.string.dialog_view_title_coupon);
        setVisibility(VISIBLE);
    }

    public final void showNoPayment() {
        paymentIcon.setVisibility(GONE);
        creditText.setVisibility(GONE);
        cardInfoLayout.setVisibility(GONE);
        couponText.setVisibility(GONE);
        icon.setVisibility(VISIBLE);

        messageText.setText(R.string.text_not_select);
        setVisibility(VISIBLE);
    }

    /**
     * Child visibilities are left as they were. The next show method resets them and makes the row
     * visible again.
     */
    public final void hidePayment() {
        setVisibility(GONE);
    }

    /**
     * Nothing happens when the arrow is hidden. Orders with module id 26 or 6 ignore the click.
     * Otherwise the two shipping checks on CheckoutViewModel are tried in order, and the first one
     * that is true shows its toast instead of opening the card chooser.
     */
    private void onPaymentClick(boolean showArrow, Order order, View v) {
        if (showArrow) {
            if (order.getPaymentModuleId() != null
                    && (order.getPaymentModuleId() == 26
                        || order.getPaymentModuleId() == 6)) {
                return;
            }
            if (CheckoutViewModel.isZasilkovnaSelected()) {
                ToastUtils.showShortToast(context.getString(R.string.order_checkout_label_payment_message_no_zasilkovna_payment));
            }else if(CheckoutViewModel.isPplSelected()){
                ToastUtils.showShortToast(context.getString(R.string.order_checkout_label_payment_message_no_ppl_payment));
            }
            else new IntentNavigator(context).openChooseCreditCard(null);
        }
    }
}
