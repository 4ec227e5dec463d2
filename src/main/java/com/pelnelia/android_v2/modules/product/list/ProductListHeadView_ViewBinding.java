/*
 * Assigns the header view's five view fields by id after inflation and clears them again on
 * unbind. The constructor throws if any of them is missing or of the wrong type. unbind can run
 * once: a second call throws because target is already null.
 */
package com.pelnelia.android_v2.modules.product.list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnelia.android_v2.R;

public class ProductListHeadView_ViewBinding implements Unbinder {
  public ProductListHeadView target;

  public ProductListHeadView_ViewBinding(ProductListHeadView target, View source) {
    this.target = target;

    target.fl_banner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'fl_banner'", FrameLayout.class);
    target.tv_category_title = Utils.findRequiredViewAsType(source, R.id.tv_category_title, "field 'tv_category_title'", TextView.class);
    target.fl_on_sales_single_hor = Utils.findRequiredViewAsType(source, R.id.fl_on_sales_single_hor, "field 'fl_on_sales_single_hor'", FrameLayout.class);
    target.fl_news_arrivals_single_hor = Utils.findRequiredViewAsType(source, R.id.fl_news_arrivals_single_hor, "field 'fl_news_arrivals_single_hor'", FrameLayout.class);
    target.tv_result_num = Utils.findRequiredViewAsType(source, R.id.tv_result_num, "field 'tv_result_num'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductListHeadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails the null check.
    this.target = null;

    target.fl_banner = null;
    target.tv_category_title = null;
    target.fl_on_sales_single_hor = null;
    target.fl_news_arrivals_single_hor = null;
    target.tv_result_num = null;
  }
}
