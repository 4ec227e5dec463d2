/*
 * Connects each view field of MetroPickupActivity to the view with the matching id under the
 * source view, using Butter Knife's binding classes, and releases those fields in unbind. The
 * constructor calls the base binding first, so the base class's views are bound before this
 * class's fields. unbind clears this class's fields and then hands over to the base unbind. An
 * instance can be unbound only once.
 */
package com.pelnelia.android_v2.modules.order.checkout.shipping.shipping_method.metro;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.main.account.user.address.AddressEditText;
import com.pelnelia.android_v2.modules.share.base.mvvm.old.BaseMVVMActivity_ViewBinding;

public class MetroPickupActivity_ViewBinding extends BaseMVVMActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind sets it to null, which marks this binding as spent.
   */
  public MetroPickupActivity target;

  public MetroPickupActivity_ViewBinding(MetroPickupActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of a different class. The
    // quoted text names the field in that error, so a layout mismatch fails here rather than later
    // at first use.
    target.iv_toolbar_close = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_close, "field 'iv_toolbar_close'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.spinner_line = Utils.findRequiredViewAsType(source, R.id.spinner_line, "field 'spinner_line'", Spinner.class);
    target.spinner_station = Utils.findRequiredViewAsType(source, R.id.spinner_station, "field 'spinner_station'", Spinner.class);
    target.tv_first_name_1st = Utils.findRequiredViewAsType(source, R.id.tv_first_name_1st, "field 'tv_first_name_1st'", TextView.class);
    target.tv_last_name_1st = Utils.findRequiredViewAsType(source, R.id.tv_last_name_1st, "field 'tv_last_name_1st'", TextView.class);
    target.tv_customer_pickup_title_2nd = Utils.findRequiredViewAsType(source, R.id.tv_customer_pickup_title_2nd, "field 'tv_customer_pickup_title_2nd'", TextView.class);
    target.rl_customer_pickup_2nd_information = Utils.findRequiredViewAsType(source, R.id.rl_customer_pickup_2nd_information, "field 'rl_customer_pickup_2nd_information'", RelativeLayout.class);
    target.tv_first_name_2nd = Utils.findRequiredViewAsType(source, R.id.tv_first_name_2nd, "field 'tv_first_name_2nd'", TextView.class);
    target.tv_last_name_2nd = Utils.findRequiredViewAsType(source, R.id.tv_last_name_2nd, "field 'tv_last_name_2nd'", TextView.class);
    target.tv_remove_2nd = Utils.findRequiredViewAsType(source, R.id.tv_remove_2nd, "field 'tv_remove_2nd'", TextView.class);
    target.rl_customer_pickup_2nd_input = Utils.findRequiredViewAsType(source, R.id.rl_customer_pickup_2nd_input, "field 'rl_customer_pickup_2nd_input'", RelativeLayout.class);
    target.et_first_name = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'et_first_name'", AddressEditText.class);
    target.et_last_name = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'et_last_name'", AddressEditText.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled before any clearing, so a second call hits the
    // exception instead of clearing the fields twice.
    MetroPickupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view drops the activity's references to the views, so they are not held after
    // unbinding.
    target.iv_toolbar_close = null;
    target.tv_toolbar_title = null;
    target.spinner_line = null;
    target.spinner_station = null;
    target.tv_first_name_1st = null;
    target.tv_last_name_1st = null;
    target.tv_customer_pickup_title_2nd = null;
    target.rl_customer_pickup_2nd_information = null;
    target.tv_first_name_2nd = null;
    target.tv_last_name_2nd = null;
    target.tv_remove_2nd = null;
    target.rl_customer_pickup_2nd_input = null;
    target.et_first_name = null;
    target.et_last_name = null;
    target.iv_add = null;
    target.btn_save = null;

    // The base unbind runs last, after this class's fields have been cleared.
    super.unbind();
  }
}
