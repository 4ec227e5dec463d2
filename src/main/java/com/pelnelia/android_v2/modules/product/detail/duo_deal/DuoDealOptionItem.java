/*
 * Shows one selectable duo-deal option as a row with a check box, a title, a bonus-points line and
 * a styled price description. A constructor inflates the row and wires the row click. A caller
 * then passes the option, the single-item unit price and an optional title to bind. bind fills the
 * texts and also stores a checkout summary string and price for the getters. A tap anywhere on the
 * row checks the box and forwards the event to the listener given through
 * setOnCheckedChangeListener.
 */
package com.pelnelia.android_v2.modules.product.detail.duo_deal;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.SkuDuoDealOption;
import com.pelnelia.android_v2.modules.share.util.MoneyTools;
import com.pelnelia.android_v2.modules.share.util.Tools;

import java.math.BigDecimal;

public class DuoDealOptionItem extends RelativeLayout {

    public CheckBox cb_check;
    public TextView tv_option_title;
    public TextView tv_option_description;
    public TextView tv_option_points;

    public SkuDuoDealOption skuDuoDealOption;

    /**
     * Kept on this row, not attached to the CheckBox; the shown code calls it only from
     * selectOption.
     */
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    /**
     * Empty and null until bind runs, so a caller reading the checkout getters before binding gets
     * these defaults.
     */
    public String checkoutDisplayStr = "";
    public BigDecimal checkoutPrice = null;

    public DuoDealOptionItem(Context context) {
        super(context);
        initViews();
    }

    /**
     * 界面上的点击触发选中事件
     */
    private void selectOption(View view){
        cb_check.setChecked(true);
        if(onCheckedChangeListener!=null){
            onCheckedChangeListener.onCheckedChanged(cb_check, cb_check.isChecked());
        }
    }

    /**
     * Final because every constructor calls it, and an override would run before a subclass's
     * fields are initialised.
     */
    public final void initViews(){
        /* inflate layout */
        inflate(getContext(), R.layout.view_duo_deal_option_item, this);
        /* bind views */
        cb_check = (CheckBox) findViewById(R.id.ddoi_cb_check);
        tv_option_title = findViewById(R.id.ddoi_tv_title);
        tv_option_description = findViewById(R.id.ddoi_tv_description);
        tv_option_points = findViewById(R.id.ddoi_tv_points);
        setOnClickListener(this::selectOption);
    }

    public void bind(SkuDuoDealOption option, BigDecimal unitPrice, String title){
        Context context = getContext();
        skuDuoDealOption = option;
        if(title!=null){
            tv_option_title.setText(title);
        }else {
            // Without a title, the format string gets the option's number minus one; for example,
            // number 2 gives 1.
            tv_option_title.setText(String.format(context.getString(R.string.ddoi_title_description), option.getNumber()-1));
        }
        tv_option_points.setText(String.format(context.getString(R.string.ddoi_points_description), option.getBonusPoints()));

        /* 设置描述部分 */
        /* 1-1. 单价描述字符串 */
        BigDecimal price = option.getPrice();
        String moneyStr = MoneyTools.Companion.getMoneyStr(price);
        String priceDisplay = moneyStr + " ";
        /* 1-2. 折扣描述字符串 */
        BigDecimal discountPrice = unitPrice.subtract(option.getPrice());
        String discountPriceDisplay = MoneyTools.Companion.getMoneyStr(discountPrice);
        // Discount share of the unit price, truncated toward zero: unit price 30 and option price
        // 25 give 5 × 100 / 30 = 16.67, shown as 16. A zero unit price makes divide throw
        // ArithmeticException.
        int discountPricePercentage = discountPrice.multiply(new BigDecimal(100)).divide(unitPrice, 0, BigDecimal.ROUND_DOWN).intValue();
        String discountDisplay = String.format(context.getString(R.string.ddoi_option_description_display), discountPriceDisplay, discountPricePercentage);
        /* 1-3. 已购买数量描述字符串 */
        String boughtPeopleDisplay = "";
        int boughtPeople = option.getBought_count();
        // The bought-count part is left out entirely when the count is zero or below, so the
        // description then ends after the discount text.
        if(boughtPeople>0) {
            boughtPeopleDisplay = " " + String.format(context.getString(R.string.ddoi_option_bought_description_display), boughtPeople);
        }
        /* 1-4. 组装描述字符串 */
        String options_description = priceDisplay + discountDisplay + boughtPeopleDisplay;
        Spannable spannable = new SpannableString(options_description);
        //  金额部分 < 折扣部分 < 已买部分
        int prictStart = 0;
        int priceEnd = prictStart + priceDisplay.length();
        // Span boundaries come from the piece lengths in concatenation order. With a 4-character
        // price piece and a 12-character discount piece, 24dp covers 0–4, 14dp covers 4 to the
        // end, and red covers 0–16, leaving the bought count in the default colour.
        int moneyEnd = (int) (priceEnd + discountDisplay.length());
        spannable.setSpan(new AbsoluteSizeSpan(24, true), prictStart, priceEnd,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(14, true), priceEnd, spannable.length(),  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.google_red)), prictStart, moneyEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv_option_description.setText(spannable);

        /* 结算界面用字符串 */
        checkoutDisplayStr = String.format(context.getString(R.string.ddoi_checkout_display_str), priceDisplay, discountPricePercentage);
        checkoutPrice = price;
    }

    public CheckBox getCb_check() {
        return cb_check;
    }

    public String getCheckoutDisplayStr() {
        return checkoutDisplayStr;
    }

    public BigDecimal getCheckoutPrice() {
        return checkoutPrice;
    }

    public SkuDuoDealOption getSkuDuoDealOption() {
        return skuDuoDealOption;
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public DuoDealOptionItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DuoDealOptionItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
