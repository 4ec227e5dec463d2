/*
 * Shows one saved credit card as a white, vertical row with 10-unit padding (converted by
 * Tools.dp2px). Every constructor runs initView, which inflates the item layout into this view.
 * setData then fills three labels from a CreditCard: the card type with its formatted number, the
 * expiry as month / year, and a billing-address block. setData finds its labels by id, so it only
 * works after initView has inflated them.
 */
package com.pelnelia.android_v2.modules.main.account.user.credit_card;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.CreditCard;
import com.pelnelia.android_v2.modules.share.other.CanadianProvinces;
import com.pelnelia.android_v2.modules.share.util.Tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CreditCardItemView extends LinearLayout {
    public CreditCardItemView(Context context) {
        super(context);
        initView();
    }

    public CreditCardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CreditCardItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // The row fills the parent's width and is only as tall as its content.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        int padding = Tools.dp2px(getContext(), 10);
        setPadding(padding, padding, padding, padding);
        setBackgroundResource(R.color.pure_white);

        // Attaches the layout's views as children of this row; the findViewById calls in setData
        // depend on this.
        inflate(getContext(), R.layout.view_credit_card_item, this);
    }

    /**
     * Fills the labels from card, which must not be null. Each label is set on every call, blank
     * where there is no data, so nothing from an earlier card stays on screen.
     */
    public void setData(CreditCard card) {
        final Context context = getContext();
        final TextView tv_card_num = findViewById(R.id.tv_card_num);
        final TextView tv_exp_date = findViewById(R.id.tv_exp_date);
        final TextView tv_billing_address = findViewById(R.id.tv_billing_address);

        String cardNum = Tools.formatCardNum(card.getNumber());
        // The label reads "<card type>: <formatted number>".
        tv_card_num.setText(String.format("%s: %s", card.getCardType(), cardNum));

        // The expiry is expected in year-month-day form and is shown as month / year, so the day
        // is dropped. SimpleDateFormat is lenient by default, so out-of-range fields roll over
        // rather than fail.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM / yyyy", Locale.getDefault());
        try {
            Date date = sdf1.parse(card.getExpirationDate());
            // parse normally throws instead of returning null; this check blanks the label either
            // way.
            if (date != null) {
                String expDate = sdf2.format(date);
                tv_exp_date.setText(String.format("%s: %s", context.getString(R.string.card_expiry_label), expDate));
            } else {
                tv_exp_date.setText("");
            }
        } catch (ParseException e) {
            // An expiry that cannot be parsed is logged and leaves the label empty rather than
            // showing the raw string.
            e.printStackTrace();
            tv_exp_date.setText("");
        }

        // A card with no billing address shows an empty address label.
        if (card.getBillingAddress() == null) {
            tv_billing_address.setText("");
        } else {
            // The name joins the first and last names, with a space only when both are non-empty.
            // With an empty first name it is just the last name, and with both empty it is blank.
            // The text below is the name, then the street and a trailing comma, then city,
            // province and zip, with commas and no spaces between them.
            StringBuilder userName = new StringBuilder();
            if (!TextUtils.isEmpty(card.getBillingAddress().getFirstName())) {
                userName.append(card.getBillingAddress().getFirstName());
            }
            if (!TextUtils.isEmpty(card.getBillingAddress().getLastName())) {
                if (userName.length() > 0) {
                    userName.append(" ");
                }
                userName.append(card.getBillingAddress().getLastName());
            }
            // The province is looked up by the state key in the Canada province map; a key the
            // map lacks prints as "null".
            tv_billing_address.setText(String.format("%s\n%s,\n%s,%s,%s", userName.toString(), card
                    .getBillingAddress().getStreetAddress(), card.getBillingAddress().getCity(), new CanadianProvinces(getContext())
                    .getProvinceNames().get(card.getBillingAddress().getState()), card.getBillingAddress()
                    .getZip()));
        }
    }
}
