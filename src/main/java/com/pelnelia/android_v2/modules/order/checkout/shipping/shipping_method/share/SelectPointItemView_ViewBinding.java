/*
 * Finds each child view of a SelectPointItemView by resource id and stores it in the matching
 * public field, then clears those fields on unbind. The constructor fills all ten fields from the
 * given source view. unbind works only once: a second call finds the target already cleared and
 * throws IllegalStateException.
 */
package com.pelnelia.android_v2.modules.order.checkout.shipping.shipping_method.share;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnelia.android_v2.R;

public class SelectPointItemView_ViewBinding implements Unbinder {
  public SelectPointItemView target;

  public SelectPointItemView_ViewBinding(SelectPointItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if source has no view with this id or the view has another
    // type, and its error message names the quoted field.
    target.tv_site_number = Utils.findRequiredViewAsType(source, R.id.tv_site_number, "field 'tv_site_number'", TextView.class);
    target.tv_location_name = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tv_location_name'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_province = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tv_province'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_postal_code = Utils.findRequiredViewAsType(source, R.id.tv_postal_code, "field 'tv_postal_code'", TextView.class);
    target.iv_checked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'iv_checked'", ImageView.class);
    target.tv_shipping_cost = Utils.findRequiredViewAsType(source, R.id.tv_shipping_cost, "field 'tv_shipping_cost'", TextView.class);
    target.btn_ship_here = Utils.findRequiredViewAsType(source, R.id.btn_ship_here, "field 'btn_ship_here'", Button.class);
  }

  @Override
  public void unbind() {
    SelectPointItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so a repeat call stops at the
    // check above.
    this.target = null;

    target.tv_site_number = null;
    target.tv_location_name = null;
    target.tv_distance = null;
    target.tv_province = null;
    target.tv_city = null;
    target.tv_address = null;
    target.tv_postal_code = null;
    target.iv_checked = null;
    target.tv_shipping_cost = null;
    target.btn_ship_here = null;
  }
}
