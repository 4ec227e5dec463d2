/*
 * Connects CouponItemView's fields to the views inside a source view and clears them again. The
 * constructor looks up each id in source and casts the view to the field's type. ButterKnife's
 * findRequiredViewAsType throws when a view is absent, so each id must exist in the inflated
 * layout. unbind nulls the target and every field.
 */
package com.pelnelia.android_v2.modules.main.account.user.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnelia.android_v2.R;

public class CouponItemView_ViewBinding implements Unbinder {

    public CouponItemView target;

    public CouponItemView_ViewBinding(CouponItemView target, View source) {
        this.target = target;

        target.tv_applied = Utils.findRequiredViewAsType(source, R.id.tv_applied, "field 'tv_applied'", TextView.class);
        target.rl_message_group = Utils.findRequiredViewAsType(source, R.id.rl_message_group, "field 'rl_message_group'", RelativeLayout.class);
        target.tv_name_1 = Utils.findRequiredViewAsType(source, R.id.tv_name_1, "field 'tv_name_1'", TextView.class);
        target.tv_name_2 = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'tv_name_2'", TextView.class);
        target.tv_coupon_type = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'tv_coupon_type'", TextView.class);
        target.tv_coupon_code = Utils.findRequiredViewAsType(source, R.id.tv_coupon_code, "field 'tv_coupon_code'", TextView.class);
        target.tv_coupon_condition = Utils.findRequiredViewAsType(source, R.id.tv_coupon_condition, "field 'tv_coupon_condition'", TextView.class);
        target.tv_coupon_offer_expires = Utils.findRequiredViewAsType(source, R.id.tv_coupon_offer_expires, "field 'tv_coupon_offer_expires'", TextView.class);
        target.iv_coupon_selected = Utils.findRequiredViewAsType(source, R.id.iv_coupon_selected, "field 'iv_coupon_selected'", ImageView.class);
    }

    @Override
    public void unbind() {
        CouponItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind fail at the check above.
        this.target = null;

        target.tv_applied = null;
        target.rl_message_group = null;
        target.tv_name_1 = null;
        target.tv_name_2 = null;
        target.tv_coupon_type = null;
        target.tv_coupon_code = null;
        target.tv_coupon_condition = null;
        target.tv_coupon_offer_expires = null;
        target.iv_coupon_selected = null;
    }
}
