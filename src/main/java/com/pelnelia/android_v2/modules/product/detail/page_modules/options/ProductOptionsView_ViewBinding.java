/*
 * Fills and clears the 20 @BindView fields of a ProductOptionsView. The constructor finds each
 * child by id inside source, casts it to the field's declared type and writes it straight into the
 * view's public field. unbind reverses this by nulling the same fields and may run only once.
 * source must contain every listed id, so the inflated options layout has to keep all of them.
 */
package com.pelnelia.android_v2.modules.product.detail.page_modules.options;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.product.detail.page_modules.special_offer.SpecialOfferView;

public class ProductOptionsView_ViewBinding implements Unbinder {
  public ProductOptionsView view;

  /**
   * view receives the fields and source is searched for the children.
   */
  public ProductOptionsView_ViewBinding(ProductOptionsView view, View source) {
    this.view = view;

    // Each lookup raises an exception naming the quoted field when the id is absent or the view
    // has another type, so a layout change that drops or retypes a child fails here at binding
    // time.
    view.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    view.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view.tv_combo_price_save = Utils.findRequiredViewAsType(source, R.id.tv_combo_price_save, "field 'tv_combo_price_save'", TextView.class);
    view.tv_list_price = Utils.findRequiredViewAsType(source, R.id.tv_list_price, "field 'tv_list_price'", TextView.class);
    view.tv_market_price = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tv_market_price'", TextView.class);
    view.ll_variant_content = Utils.findRequiredViewAsType(source, R.id.ll_variant_content, "field 'll_variant_content'", LinearLayout.class);
    view.iv_btn_reduce = Utils.findRequiredViewAsType(source, R.id.iv_btn_reduce, "field 'iv_btn_reduce'", ImageView.class);
    view.iv_btn_gain = Utils.findRequiredViewAsType(source, R.id.iv_btn_gain, "field 'iv_btn_gain'", ImageView.class);
    view.et_quantity = Utils.findRequiredViewAsType(source, R.id.et_quantity, "field 'et_quantity'", EditText.class);
    view.rl_local_delivery_group = Utils.findRequiredViewAsType(source, R.id.rl_local_delivery_group, "field 'rl_local_delivery_group'", RelativeLayout.class);
    view.tv_postal_code_check_tips = Utils.findRequiredViewAsType(source, R.id.tv_postal_code_check_tips, "field 'tv_postal_code_check_tips'", TextView.class);
    view.et_postal_code = Utils.findRequiredViewAsType(source, R.id.et_postal_code, "field 'et_postal_code'", EditText.class);
    view.btn_check = Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'btn_check'", Button.class);
    // The custom SpecialOfferView is cast the same way, so the layout must place that exact class
    // under this id.
    view.v_special_offer = Utils.findRequiredViewAsType(source, R.id.v_special_offer, "field 'v_special_offer'", SpecialOfferView.class);
    view.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    view.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    view.ll_quantity = Utils.findRequiredViewAsType(source, R.id.ll_quantity, "field 'll_quantity'", LinearLayout.class);
    view.tv_out_of_stock_tips = Utils.findRequiredViewAsType(source, R.id.tv_out_of_stock_tips, "field 'tv_out_of_stock_tips'", TextView.class);
    view.tv_limited = Utils.findRequiredViewAsType(source, R.id.tv_limited, "field 'tv_limited'", TextView.class);
    // v_bottom_line is declared as a plain View, so findRequiredView is enough and no cast is
    // needed.
    view.v_bottom_line = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'v_bottom_line'");
  }

  @Override
  public void unbind() {
    ProductOptionsView view = this.view;
    // Guards against a second unbind, since the first one already cleared view.
    if (view == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // From here on ProductOptionsView methods that touch these fields, such as setQuantity or
    // bindProduct, would find them null, so unbind belongs at the end of the view's use.
    this.view = null;
    view.iv_img = null;
    view.tv_price = null;
    view.tv_combo_price_save = null;
    view.tv_list_price = null;
    view.tv_market_price = null;
    view.ll_variant_content = null;
    view.iv_btn_reduce = null;
    view.iv_btn_gain = null;
    view.et_quantity = null;
    view.rl_local_delivery_group = null;
    view.tv_postal_code_check_tips = null;
    view.et_postal_code = null;
    view.btn_check = null;
    view.v_special_offer = null;
    view.iv_close = null;
    view.rl_content = null;
    view.ll_quantity = null;
    view.tv_out_of_stock_tips = null;
    view.tv_limited = null;
    view.v_bottom_line = null;
  }
}
