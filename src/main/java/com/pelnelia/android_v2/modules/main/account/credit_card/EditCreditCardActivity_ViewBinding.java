/*
 * Binds each view field of EditCreditCardActivity to its view in the layout and clears them again
 * on unbind. The constructor looks up every id under the given source view, failing if a view is
 * missing or has another type. unbind nulls the same fields and then lets the base binding clear
 * its own. A binding can be unbound only once.
 */
package com.pelnelia.android_v2.modules.main.account.credit_card;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.main.account.user.address.AddressEditText;
import com.pelnelia.android_v2.modules.share.base.mvvm.old.BaseMVVMActivity_ViewBinding;
import com.pelnelia.android_v2.modules.share.ui.customview.MySwitch;

public class EditCreditCardActivity_ViewBinding extends BaseMVVMActivity_ViewBinding {
  /**
   * Held until unbind; a null target marks the binding as already cleared.
   */
  public EditCreditCardActivity target;

  public EditCreditCardActivity_ViewBinding(EditCreditCardActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType raises an error naming the field when a view is absent or of the
    // wrong class. A broken layout therefore fails at bind time rather than as a later null view.
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    target.tv_expiration_date = Utils.findRequiredViewAsType(source, R.id.tv_expiration_date, "field 'tv_expiration_date'", TextView.class);
    target.tv_scan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tv_scan'", TextView.class);
    target.et_cart_num = Utils.findRequiredViewAsType(source, R.id.et_cart_num, "field 'et_cart_num'", AddressEditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_save_card = Utils.findRequiredViewAsType(source, R.id.ll_save_card, "field 'll_save_card'", LinearLayout.class);
    target.tv_add_billing_address = Utils.findRequiredViewAsType(source, R.id.tv_add_billing_address, "field 'tv_add_billing_address'", TextView.class);
    target.ll_billing_address = Utils.findRequiredViewAsType(source, R.id.ll_billing_address, "field 'll_billing_address'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_btn_edit_address = Utils.findRequiredViewAsType(source, R.id.tv_btn_edit_address, "field 'tv_btn_edit_address'", TextView.class);
    target.et_security_code = Utils.findRequiredViewAsType(source, R.id.et_security_code, "field 'et_security_code'", AddressEditText.class);
    target.sw_save_card = Utils.findRequiredViewAsType(source, R.id.sw_save_card, "field 'sw_save_card'", MySwitch.class);
  }

  @Override
  public void unbind() {
    EditCreditCardActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all fourteen fields set in the constructor, so the activity no longer holds its views
    // after unbinding.
    target.iv_toolbar_back = null;
    target.btn_save = null;
    target.tv_expiration_date = null;
    target.tv_scan = null;
    target.et_cart_num = null;
    target.tv_title = null;
    target.ll_save_card = null;
    target.tv_add_billing_address = null;
    target.ll_billing_address = null;
    target.tv_name = null;
    target.tv_address = null;
    target.tv_btn_edit_address = null;
    target.et_security_code = null;
    target.sw_save_card = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
