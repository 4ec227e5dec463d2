/*
 * Fills a padded card with an order's billing name and billing address, then picks one right-side
 * presentation from the order's payment module id. setData is the entry point: it writes the two
 * text fields and dispatches to one show* method. Each show* method sets the visibility of
 * rightIcon, detailLayout, noteText and oldPriceText, so rebinding the view replaces the earlier
 * state. init must run before setData because every method works through the binding it creates,
 * and all three constructors call it.
 */
package com.pelnelia.android_v2.modules.order.detail.fragment.all_detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.google.common.base.Strings;
import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.CreditCard;
import com.pelnelia.android_v2.model.Order;
import com.pelnelia.android_v2.model.SendAPIProfile;
import com.pelnelia.android_v2.modules.share.util.Tools;

import app.ui.binding.DottedLineItemBinding;

public class BillingInformationView extends RelativeLayout {
    /**
     * Created in init, so it is null until a constructor has run.
     */
    public DottedLineItemBinding binding;

    public BillingInformationView(Context context) {
        super(context);
        init(context);
    }

    public BillingInformationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BillingInformationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public final void init(Context context) {
        // 10 dp converted to pixels for the current screen density and applied on all four sides.
        int padding = Tools.dp2px(context, 10);
        setPadding(padding, padding, padding, padding);
        setBackgroundResource(R.color.section_card_background);
        binding = DottedLineItemBinding.inflate(LayoutInflater.from(context), this);
    }

    public void setData(Order order) {
        // getBillingAddress must be non-null. A null name part becomes an empty string, so first
        // name "Ann" with a null last name shows "Ann " with a trailing space, and two null parts
        // show a single space.
        String firstName = order.getBillingAddress().getFirstName();
        String lastName = order.getBillingAddress().getLastName();
        binding.valueText.setText(String.format(
                "%s %s",
                firstName != null ? firstName : "",
                lastName != null ? lastName : ""
        ));
        binding.labelText.setText(order.getBillingAddress().addressFormatNewLine());

        // Ids not listed here fall through to showEmptyView, which hides all four optional views.
        switch (order.getPaymentModuleId()) {
            case 1:
            case 8:
                showIconOnly();
                break;

            case 2:
                // A saved profile takes priority over the order's credit card. If both are null,
                // res stays -1 and cardNumber stays null, so showCard hides the number and never
                // applies the -1 resource.
                SendAPIProfile sendAPIProfile = order.getProfile();
                CreditCard creditCard = order.getCreditCard();
                int res = -1;
                String cardNumber = null;
                if (sendAPIProfile != null) {
                    res = getCardIconResource(sendAPIProfile.getCardType());
                    // The profile path formats the number through Tools.formatCardNum, while the
                    // credit-card path shows getLastDigits as returned.
                    cardNumber = Tools.formatCardNum(sendAPIProfile.getNumber());
                } else if (creditCard != null) {
                    res = getCardIconResource(creditCard.getCardType());
                    cardNumber = creditCard.getLastDigits();
                }
                showCard(res, cardNumber);
                break;

            case 3:
                showDefaultIcon();
                break;

            case 38:
                showAltIcon();
                break;

            case 26:
                showLabel();
                break;

            case 6:
                // getUsedCreditTotal must be non-null here. The warning text is chosen only when
                // no credit was used and a coupon code is present; a credit total of 0.5 or an
                // empty coupon both lead to the alt message.
                if (order.getUsedCreditTotal().floatValue() == 0.0F && !Strings.isNullOrEmpty(order.getCouponCode())) {
                    showWarningMessage();
                } else {
                    showAltMessage();
                }
                break;

            case 39:
                showPlaceholderIcon();
                break;

            default:
                showEmptyView();
                break;
        }
    }

    /**
     * Matching is exact and case-sensitive, so "VISA" gets the generic icon. type must be
     * non-null, because switching on a null String throws NullPointerException.
     */
    public final int getCardIconResource(String type) {
        switch (type) {
            case "visa":
                return R.drawable.ic_card_visa;
            case "amex":
                return R.drawable.ic_card_amex;
            default:
                return R.drawable.ic_card_other;
        }
    }

    public final void showDefaultIcon() {
        binding.rightIcon.setVisibility(VISIBLE);
        binding.rightIcon.setImageResource(R.drawable.ic_billing_default);
        binding.detailLayout.setVisibility(GONE);
        binding.noteText.setVisibility(GONE);
        binding.oldPriceText.setVisibility(GONE);
    }

    public final void showAltIcon() {
        binding.rightIcon.setVisibility(VISIBLE);
        binding.rightIcon.setImageResource(R.drawable.ic_billing_alt);
        binding.detailLayout.setVisibility(GONE);
        binding.noteText.setVisibility(GONE);
        binding.oldPriceText.setVisibility(GONE);
    }

    public final void showLabel() {
        binding.rightIcon.setVisibility(GONE);
        binding.noteText.setVisibility(VISIBLE);
        binding.detailLayout.setVisibility(GONE);
        binding.oldPriceText.setVisibility(GONE);
    }

    public final void showIconOnly() {
        binding.rightIcon.setVisibility(VISIBLE);
        binding.rightIcon.setImageResource(R.drawable.ic_billing_info);
        binding.detailLayout.setVisibility(GONE);
        binding.noteText.setVisibility(GONE);
        binding.oldPriceText.setVisibility(GONE);
    }

    /**
     * Unlike the icon variants, this hides rightIcon and shows detailLayout instead. When number
     * is null the left icon keeps whatever image it had before, since only the non-null branch
     * sets it.
     */
    public final void showCard(int iconRes, String number) {
        binding.rightIcon.setVisibility(GONE);
        binding.noteText.setVisibility(GONE);
        binding.oldPriceText.setVisibility(GONE);
        binding.detailLayout.setVisibility(VISIBLE);
        if (number != null) {
            binding.leftIcon.setImageResource(iconRes);
            binding.priceText.setText(number);
            binding.priceText.setVisibility(VISIBLE);
        } else {
            binding.priceText.setVisibility(GONE);
        }
        // Only this method and showEmptyView force the whole view visible; the other show* methods
        // leave the view's own visibility unchanged.
        setVisibility(VISIBLE);
    }

    public final void showPlaceholderIcon() {
        binding.rightIcon.setVisibility(VISIBLE);
        binding.rightIcon.setImageResource(R.drawable.ic_billing_points);
        binding.detailLayout.setVisibility(GONE);
        binding.noteText.setVisibility(GONE);
        binding.oldPriceText.setVisibility(GONE);
    }

    public final void showEmptyView() {
        binding.rightIcon.setVisibility(GONE);
        binding.noteText.setVisibility(GONE);
        binding.detailLayout.setVisibility(GONE);
        binding.oldPriceText.setVisibility(GONE);
        setVisibility(VISIBLE);
    }

    /**
     * Both message variants reuse oldPriceText and differ only in the string resource shown.
     */
    public final void showWarningMessage() {
        binding.rightIcon.setVisibility(GONE);
        binding.noteText.setVisibility(GONE);
        binding.detailLayout.setVisibility(GONE);
        binding.oldPriceText.setVisibility(VISIBLE);
        binding.oldPriceText.setText(R.string.price_was);
    }

    public final void showAltMessage() {
        binding.rightIcon.setVisibility(GONE);
        binding.noteText.setVisibility(GONE);
        binding.detailLayout.setVisibility(GONE);
        binding.oldPriceText.setVisibility(VISIBLE);
        binding.oldPriceText.setText(R.string.price_list);
    }
}
