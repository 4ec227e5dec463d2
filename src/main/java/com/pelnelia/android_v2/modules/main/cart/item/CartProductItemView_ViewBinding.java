/*
 * Looks up each annotated child of CartProductItemView in the inflated layout by its resource id,
 * checks its type and assigns it to the matching public field. unbind sets those fields back to
 * null. The constructor runs once against the inflated view, and unbind may run only once: a
 * second call finds the target cleared and throws.
 */
package com.pelnelia.android_v2.modules.main.cart.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.pelnelia.android_v2.R;

/**
 * The target is held only from construction until unbind, and a null target marks the bindings as
 * cleared.
 */
public class CartProductItemView_ViewBinding implements Unbinder {
    public CartProductItemView target;

    public CartProductItemView_ViewBinding(CartProductItemView target, View source) {
        this.target = target;

        // Each lookup is required, so a missing or wrongly typed view fails at this point, and the
        // quoted field name identifies which view it was.
        target.iv_cart_item_img = Utils.findRequiredViewAsType(source, R.id.iv_cart_item_img, "field 'iv_cart_item_img'", ImageView.class);
        target.rl_cart_item_remove = Utils.findRequiredViewAsType(source, R.id.rl_cart_item_remove, "field 'rl_cart_item_remove'", RelativeLayout.class);
        target.rl_cart_item_save = Utils.findRequiredViewAsType(source, R.id.rl_cart_item_save, "field 'rl_cart_item_save'", RelativeLayout.class);
        target.tv_cart_item_name = Utils.findRequiredViewAsType(source, R.id.tv_cart_item_name, "field 'tv_cart_item_name'", TextView.class);
        target.tv_cart_item_origin_price = Utils.findRequiredViewAsType(source, R.id.tv_cart_item_origin_price, "field 'tv_cart_item_origin_price'", TextView.class);
        target.tv_cart_item_unit_price = Utils.findRequiredViewAsType(source, R.id.tv_cart_item_unit_price, "field 'tv_cart_item_unit_price'", TextView.class);
        target.tv_earn_spoints = Utils.findRequiredViewAsType(source, R.id.tv_earn_spoints, "field 'tv_earn_spoints'", TextView.class);
        target.iv_item_num_decrease = Utils.findRequiredViewAsType(source, R.id.iv_item_num_decrease, "field 'iv_item_num_decrease'", ImageView.class);
        target.tv_item_num = Utils.findRequiredViewAsType(source, R.id.tv_item_num, "field 'tv_item_num'", TextView.class);
        target.iv_item_num_increase = Utils.findRequiredViewAsType(source, R.id.iv_item_num_increase, "field 'iv_item_num_increase'", ImageView.class);
        target.tv_item_total_price = Utils.findRequiredViewAsType(source, R.id.tv_item_total_price, "field 'tv_item_total_price'", TextView.class);
        target.tv_item_process_time = Utils.findRequiredViewAsType(source, R.id.tv_item_process_time, "field 'tv_item_process_time'", TextView.class);
        target.tv_cart_item_discount_price = Utils.findRequiredViewAsType(source, R.id.tv_cart_item_discount_price, "field 'tv_cart_item_discount_price'", TextView.class);
        target.rl_ld_tips = Utils.findRequiredViewAsType(source, R.id.rl_ld_tips, "field 'rl_ld_tips'", RelativeLayout.class);
        target.tv_tax = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'tv_tax'", TextView.class);
        target.fl_tag_group = Utils.findRequiredViewAsType(source, R.id.fl_tag_group, "field 'fl_tag_group'", FlexboxLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before the views are nulled, so
        // a repeated call reaches the exception instead of touching fields already released.
        CartProductItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the row's children be released with the layout. bind must
        // not run after this, because it dereferences every one of these fields.
        target.iv_cart_item_img = null;
        target.rl_cart_item_remove = null;
        target.rl_cart_item_save = null;
        target.tv_cart_item_name = null;
        target.tv_cart_item_origin_price = null;
        target.tv_cart_item_unit_price = null;
        target.tv_earn_spoints = null;
        target.iv_item_num_decrease = null;
        target.tv_item_num = null;
        target.iv_item_num_increase = null;
        target.tv_item_total_price = null;
        target.tv_item_process_time = null;
        target.tv_cart_item_discount_price = null;
        target.rl_ld_tips = null;
        target.tv_tax = null;
        target.fl_tag_group = null;
    }
}
