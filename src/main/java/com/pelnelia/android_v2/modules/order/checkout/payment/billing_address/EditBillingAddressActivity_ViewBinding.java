/*
 * Butter Knife view binding for the billing address screen. The constructor looks up each view by
 * id in source and assigns it to the activity's fields, and findRequiredViewAsType throws if a
 * view is missing or has the wrong type. The base binding's constructor runs first. unbind
 * reverses this: it nulls every field, drops the target, and then lets the base class unbind its
 * own fields.
 */
package com.pelnelia.android_v2.modules.order.checkout.payment.billing_address;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.main.account.user.address.AddressEditText;
import com.pelnelia.android_v2.modules.share.base.mvvm.old.BaseMVVMActivity_ViewBinding;

public class EditBillingAddressActivity_ViewBinding extends BaseMVVMActivity_ViewBinding {
  /**
   * Held from construction until unbind. A null value marks the bindings as already cleared.
   */
  public EditBillingAddressActivity target;

  public EditBillingAddressActivity_ViewBinding(EditBillingAddressActivity target, View source) {
    // The base binding binds its own fields before this class binds the ones declared on this
    // activity.
    super(target, source);

    // Stored so that unbind can later find the activity and clear its fields.
    this.target = target;

    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.tv_select_address = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tv_select_address'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);

    target.et_first_name = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'et_first_name'", AddressEditText.class);
    target.et_last_name = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'et_last_name'", AddressEditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", AddressEditText.class);
    target.et_city = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'et_city'", AddressEditText.class);

    target.et_photo_num = Utils.findRequiredViewAsType(source, R.id.et_photo_num, "field 'et_photo_num'", AddressEditText.class);

    target.spinner_province = Utils.findRequiredViewAsType(source, R.id.spinner_province, "field 'spinner_province'", Spinner.class);
    target.et_postal_code = Utils.findRequiredViewAsType(source, R.id.et_postal_code, "field 'et_postal_code'", AddressEditText.class);

    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
  }

  @Override
  public void unbind() {
    EditBillingAddressActivity target = this.target;
    // A second unbind finds target already null and throws, rather than clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any unbind after this one fails the check above.
    this.target = null;

    target.iv_toolbar_back = null;
    target.tv_select_address = null;
    target.tv_title = null;

    target.et_first_name = null;
    target.et_last_name = null;

    target.et_address = null;
    target.et_city = null;

    target.et_photo_num = null;
    target.spinner_province = null;
    target.et_postal_code = null;
    target.btn_save = null;

    // The base class unbinds last, after this class has cleared its own fields.
    super.unbind();
  }
}
