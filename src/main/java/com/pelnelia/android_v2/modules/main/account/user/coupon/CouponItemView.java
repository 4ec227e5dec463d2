/*
 * Shows one coupon row, either in the account coupon list or in the cart's coupon chooser. Every
 * constructor inflates the row layout into this view and binds its fields through ButterKnife.
 * setAccountCouponData and setCartCouponData each pick available or grey colors from the coupon
 * state. They then write the type text and the two name lines through setCouponTypeText and
 * setNameTexts, and fill or clear the code, condition and expiry texts. The cart version also
 * shows a selected look when the cart screen holds a coupon code.
 */
package com.pelnelia.android_v2.modules.main.account.user.coupon;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.CouponInfo;
import com.pelnelia.android_v2.modules.share.util.TimeFormatUtils;

public class CouponItemView extends RelativeLayout {

    @BindView(R.id.tv_applied)
    public TextView tv_applied;
    @BindView(R.id.rl_message_group)
    public RelativeLayout rl_message_group;
    @BindView(R.id.tv_name_1)
    public TextView tv_name_1;
    @BindView(R.id.tv_name_2)
    public TextView tv_name_2;
    @BindView(R.id.tv_coupon_type)
    public TextView tv_coupon_type;
    @BindView(R.id.tv_coupon_code)
    public TextView tv_coupon_code;
    @BindView(R.id.tv_coupon_condition)
    public TextView tv_coupon_condition;
    @BindView(R.id.tv_coupon_offer_expires)
    public TextView tv_coupon_offer_expires;
    @BindView(R.id.iv_coupon_selected)
    public ImageView iv_coupon_selected;

    public View rootView;
    public Context context;
    /**
     * Every constructor except the two-argument one leaves this null, and with null
     * setCartCouponData never shows the selected look.
     */
    public SelectCouponActivityKT selectCouponActivity;

    public CouponItemView(Context context) {
        super(context);
        this.context = context;
        selectCouponActivity = null;
        init();
    }

    public CouponItemView(Context context, SelectCouponActivityKT selectCouponActivity) {
        super(context);
        this.context = context;
        this.selectCouponActivity = selectCouponActivity;
        init();
    }

    public CouponItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public CouponItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public final void init() {
        rootView =  inflate(getContext(), R.layout.item_view_coupon_list, this);
        // Binding must follow the inflate so the views exist when the fields are looked up.
        ButterKnife.bind(this);
    }

    public final void setNameTexts(String[] nameTexts) {
        // Only the first two entries are used, so ["A","B","C"] shows "A" and "B". An empty first
        // entry, or an empty or null array, puts record_no_data in the first line and leaves the
        // second untouched.
        if(nameTexts != null && nameTexts.length > 0 && !TextUtils.isEmpty(nameTexts[0])) {
            tv_name_1.setText(nameTexts[0]);
            if(nameTexts.length > 1 && !TextUtils.isEmpty(nameTexts[1])) {
                tv_name_2.setText(nameTexts[1]);
            }
            else {
                // With only one usable entry the second line is hidden; setCouponTypeText makes it
                // visible again before the next call.
                tv_name_2.setVisibility(GONE);
            }
        }
        else {
            tv_name_1.setText(getResources().getString(R.string.record_no_data));
        }
    }

    public final void setCouponTypeText(CouponInfo couponInfo) {
        // This is reset first because setNameTexts may hide the line, and a reused row would
        // otherwise keep it hidden.
        tv_name_2.setVisibility(View.VISIBLE);
        String couponType;
        // getTypes() must hold at least one value, and only the first one decides the text. Types
        // 1 and 2 use formatted, uppercased text and 3 and 5 use the raw value. Any other type
        // falls to the default, which always asks for the value of type 4.
        int firstCouponTypeValue = couponInfo.getTypes().get(0);
        switch (firstCouponTypeValue) {
            case 1:
                couponType = String.format(getResources().getString(R.string.coupon_item_discount), couponInfo.getTypeValue(context, 1)).toUpperCase();
                break;
            case 2:
                couponType = String.format(getResources().getString(R.string.coupon_item_dollar), couponInfo.getTypeValue(context, 2)).toUpperCase();
                break;
            case 3:
                couponType = couponInfo.getTypeValue(context, 3);
                break;
            case 5:
                couponType = couponInfo.getTypeValue(context, 5);
                break;
            default:
                couponType = String.format(getResources().getString(R.string.coupon_item_off), couponInfo.getTypeValue(context, 4));
                break;

        }
        // Splitting the type text on single spaces feeds the two name lines, so a two-word type
        // text fills both lines.
        setNameTexts(couponType.split(" "));
        tv_coupon_type.setText(couponType);
    }

    public void setAccountCouponData(CouponInfo couponInfo) {
        // getState() must not be null. Only "can_use" gives the available colors.
        if(!couponInfo.getState().equals("can_use")) {
            setItemAvailable(false);
        }
        else {
            setItemAvailable(true);
        }
        setCouponTypeText(couponInfo);
        // The account list never shows the selected look, so every bind hides the icon and
        // restores full opacity.
        iv_coupon_selected.setVisibility(GONE);
        rootView.setAlpha(1);
        // Each text is cleared when its value is empty, so a reused row does not keep text from an
        // earlier coupon.
        if(!TextUtils.isEmpty(couponInfo.getCouponCode())) {
            tv_coupon_code.setText(getResources().getString(R.string.coupon_code) + ": " + couponInfo.getCouponCode());
        } else {
            tv_coupon_code.setText("");
        }
        if(!TextUtils.isEmpty(couponInfo.getNotice())) {
            tv_coupon_condition.setText(getResources().getString(R.string.coupon_condition) +  couponInfo.getNotice());
        } else {
            tv_coupon_condition.setText("");
        }
        if(!TextUtils.isEmpty(couponInfo.getInvalidAt())) {
            tv_coupon_offer_expires.setText(getResources().getString(R.string.coupon_offer_expires) + TimeFormatUtils.couponDateToString(TimeFormatUtils.timeFormat(couponInfo.getInvalidAt())));
        } else {
            tv_coupon_offer_expires.setText("");
        }
    }

    public void setCartCouponData(CouponInfo couponInfo) {
        if(!couponInfo.getState().equals("valid")) {
            setItemAvailable(false);
        }
        else {
            setItemAvailable(true);
        }
        setCouponTypeText(couponInfo);
        // The selected look needs a cart screen, a checked coupon, a non-empty coupon code on that
        // screen and the state "valid". It comes after setCouponTypeText, because that call would
        // otherwise overwrite the first name line.
        if(selectCouponActivity != null) {
            if(couponInfo.isCheck() && !TextUtils.isEmpty(selectCouponActivity.getCouponCode())) {
                if(couponInfo.getState().equals("valid")) {
                    tv_name_1.setText(getResources().getString(R.string.cart_coupon_selected));
                    tv_name_2.setVisibility(GONE);
                    iv_coupon_selected.setVisibility(VISIBLE);
                    rootView.setAlpha(0.5f);
                }
            }
            else {
                iv_coupon_selected.setVisibility(GONE);
                rootView.setAlpha(1);
            }
        }
        else {
            iv_coupon_selected.setVisibility(GONE);
            rootView.setAlpha(1);
        }

        if(!TextUtils.isEmpty(couponInfo.getCouponCode())) {
            tv_coupon_code.setText(getResources().getString(R.string.coupon_code) + ": " + couponInfo.getCouponCode());
        } else {
            tv_coupon_code.setText("");
        }
        if(!TextUtils.isEmpty(couponInfo.getNotice())) {
            tv_coupon_condition.setText(getResources().getString(R.string.coupon_condition) +  couponInfo.getNotice());
        } else {
            tv_coupon_condition.setText("");
        }
        if(!TextUtils.isEmpty(couponInfo.getInvalidAt())) {
            tv_coupon_offer_expires.setText(getResources().getString(R.string.coupon_offer_expires) + TimeFormatUtils.couponDateToString(TimeFormatUtils.timeFormat(couponInfo.getInvalidAt())));
        } else {
            tv_coupon_offer_expires.setText("");
        }
    }

    /**
     * Available rows get the orange background with white type and code texts. Unavailable rows
     * turn the background and every text the same grey.
     */
    public void setItemAvailable(boolean available) {
        if(available) {
            rl_message_group.setBackgroundColor(getResources().getColor(R.color.color_light_orange));
            tv_coupon_type.setTextColor(getResources().getColor(R.color.white));
            tv_coupon_code.setTextColor(getResources().getColor(R.color.white));
            tv_coupon_condition.setTextColor(getResources().getColor(R.color.color_coupon_expires));
            tv_coupon_offer_expires.setTextColor(getResources().getColor(R.color.color_coupon_expires));
        }
        else {
            rl_message_group.setBackgroundColor(getResources().getColor(R.color.unselectable_gray));
            tv_coupon_type.setTextColor(getResources().getColor(R.color.unselectable_gray));
            tv_coupon_code.setTextColor(getResources().getColor(R.color.unselectable_gray));
            tv_coupon_condition.setTextColor(getResources().getColor(R.color.unselectable_gray));
            tv_coupon_offer_expires.setTextColor(getResources().getColor(R.color.unselectable_gray));
        }
    }

}
