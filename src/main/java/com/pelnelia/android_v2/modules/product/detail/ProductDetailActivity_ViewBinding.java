/*
 * Attaches the product detail screen's views to ProductDetailActivity's fields and detaches them
 * again, layered on the base MVVM activity binding. The constructor lets the superclass bind
 * first. It then looks up twenty views in source by id and stores each one in the activity's
 * matching public field. unbind() refuses a second call, forgets the target and nulls every field
 * it set. Only after that does it release the superclass, which is the reverse of construction
 * order. Each instance is constructed once and can be unbound at most once.
 */
package com.pelnelia.android_v2.modules.product.detail;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.product.detail.page_modules.options.PostalCodeCheckView;
import com.pelnelia.android_v2.modules.product.detail.page_modules.options.ProductOptionsView;
import com.pelnelia.android_v2.modules.share.base.mvvm.old.BaseMVVMActivity_ViewBinding;
import com.pelnelia.android_v2.modules.share.ui.refresh_load_recycler_view.RefreshLoadRecyclerView;

public class ProductDetailActivity_ViewBinding extends BaseMVVMActivity_ViewBinding {
  /**
   * Activity being filled. It becomes null once unbind has run, and that is how a repeated unbind
   * is caught.
   */
  public ProductDetailActivity target;

  public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {
    // Base bindings are made before any lookup here.
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is absent from source or the view is not of the requested
    // class, and the quoted text names the field in the message. So dropping or retyping one of
    // these ids in the layout fails at construction, not on first use.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RefreshLoadRecyclerView.class);
    target.ib_btn_back = Utils.findRequiredViewAsType(source, R.id.ib_btn_back, "field 'ib_btn_back'", ImageButton.class);
    target.ib_btn_cart = Utils.findRequiredViewAsType(source, R.id.ib_btn_cart, "field 'ib_btn_cart'", ImageButton.class);
    target.ll_btn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'll_btn'", LinearLayout.class);
    target.v_product_options = Utils.findRequiredViewAsType(source, R.id.v_product_options, "field 'v_product_options'", ProductOptionsView.class);
    target.v_postal_code_check = Utils.findRequiredViewAsType(source, R.id.v_postal_code_check, "field 'v_postal_code_check'", PostalCodeCheckView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.tv_cart_num = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tv_cart_num'", TextView.class);
    target.btn_notify_me = Utils.findRequiredViewAsType(source, R.id.btn_notify_me, "field 'btn_notify_me'", Button.class);
    target.ll_normal_bottom_btn = Utils.findRequiredViewAsType(source, R.id.ll_normal_bottom_btn, "field 'll_normal_bottom_btn'", LinearLayout.class);
    target.btn_add_to_cart = Utils.findRequiredViewAsType(source, R.id.btn_add_to_cart, "field 'btn_add_to_cart'", Button.class);
    target.btn_buy_now = Utils.findRequiredViewAsType(source, R.id.btn_buy_now, "field 'btn_buy_now'", Button.class);
    target.ll_individual_buy = Utils.findRequiredViewAsType(source, R.id.ll_individual_buy, "field 'll_individual_buy'", LinearLayout.class);
    target.ll_checkout_duo_deal = Utils.findRequiredViewAsType(source, R.id.ll_checkout_duo_deal, "field 'll_checkout_duo_deal'", LinearLayout.class);
    target.tv_selling_money = Utils.findRequiredViewAsType(source, R.id.tv_selling_money, "field 'tv_selling_money'", TextView.class);
    target.tv_duo_deal_price = Utils.findRequiredViewAsType(source, R.id.tv_duo_deal_price, "field 'tv_duo_deal_price'", TextView.class);
    target.tv_duo_deal_checkout = Utils.findRequiredViewAsType(source, R.id.tv_duo_deal_checkout, "field 'tv_duo_deal_checkout'", TextView.class);
    target.ll_duo_deal_bottom_btn = Utils.findRequiredViewAsType(source, R.id.ll_duo_deal_bottom_btn, "field 'll_duo_deal_bottom_btn'", LinearLayout.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.fl_full_screen = Utils.findRequiredViewAsType(source, R.id.fl_full_screen, "field 'fl_full_screen'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after the member is nulled. Nulling the member
    // before clearing makes any repeated call fail the check above.
    ProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any read of these fields in the activity sees null.
    target.recyclerView = null;
    target.ib_btn_back = null;
    target.ib_btn_cart = null;
    target.ll_btn = null;
    target.v_product_options = null;
    target.v_postal_code_check = null;
    target.iv_top = null;
    target.tv_cart_num = null;
    target.btn_notify_me = null;
    target.ll_normal_bottom_btn = null;
    target.btn_add_to_cart = null;
    target.btn_buy_now = null;
    target.ll_individual_buy = null;
    target.ll_checkout_duo_deal = null;
    target.tv_selling_money = null;
    target.tv_duo_deal_price = null;
    target.tv_duo_deal_checkout = null;
    target.ll_duo_deal_bottom_btn = null;
    target.rl_content = null;
    target.fl_full_screen = null;

    super.unbind();
  }
}
