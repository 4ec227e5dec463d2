/*
 * Binds sixteen child views of ProductReviewItemView onto its public fields by id and clears them
 * on unbind. The constructor assigns each field from source and throws an exception naming the
 * field when an id is missing or the view has another class. unbind throws IllegalStateException
 * on a second call. Otherwise it forgets the target and nulls every field it set, after which
 * those fields read null.
 */
package com.pelnelia.android_v2.modules.product.detail;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.RatingBar;

public class ProductReviewItemView_ViewBinding implements Unbinder {
  /**
   * View whose fields are filled. unbind sets it to null, and that is how a repeated call is
   * caught.
   */
  public ProductReviewItemView target;

  public ProductReviewItemView_ViewBinding(ProductReviewItemView target, View source) {
    this.target = target;

    // Field types must match the classes named here; this RatingBar is the app's own custom view
    // class, not the platform widget.
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
    target.tv_stars = Utils.findRequiredViewAsType(source, R.id.tv_stars, "field 'tv_stars'", TextView.class);
    target.tv_review_date = Utils.findRequiredViewAsType(source, R.id.tv_review_date, "field 'tv_review_date'", TextView.class);
    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    target.hsv_img_list = Utils.findRequiredViewAsType(source, R.id.hsv_img_list, "field 'hsv_img_list'", HorizontalScrollView.class);
    target.ll_img_list = Utils.findRequiredViewAsType(source, R.id.ll_img_list, "field 'll_img_list'", LinearLayout.class);
    target.tv_review_content = Utils.findRequiredViewAsType(source, R.id.tv_review_content, "field 'tv_review_content'", TextView.class);
    target.rl_reply_layout = Utils.findRequiredViewAsType(source, R.id.rl_reply_layout, "field 'rl_reply_layout'", RelativeLayout.class);
    target.tv_reply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tv_reply'", TextView.class);
    target.tv_review_helpful_tips = Utils.findRequiredViewAsType(source, R.id.tv_review_helpful_tips, "field 'tv_review_helpful_tips'", TextView.class);
    target.tv_review_helpful_btn = Utils.findRequiredViewAsType(source, R.id.tv_review_helpful_btn, "field 'tv_review_helpful_btn'", TextView.class);
    // v_bottom_line is declared as a plain View, so it uses the untyped lookup, which only checks
    // that the id is present and does no cast.
    target.v_bottom_line = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'v_bottom_line'");
    target.ll_see_all_btn = Utils.findRequiredViewAsType(source, R.id.ll_see_all_btn, "field 'll_see_all_btn'", LinearLayout.class);
    target.tv_see_all = Utils.findRequiredViewAsType(source, R.id.tv_see_all, "field 'tv_see_all'", TextView.class);
    target.ll_helpful = Utils.findRequiredViewAsType(source, R.id.ll_helpful, "field 'll_helpful'", LinearLayout.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after the member is nulled. Nulling the member
    // first makes any repeated call throw above.
    ProductReviewItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rating_bar = null;
    target.tv_stars = null;
    target.tv_review_date = null;
    target.tv_customer_name = null;
    target.hsv_img_list = null;
    target.ll_img_list = null;
    target.tv_review_content = null;
    target.rl_reply_layout = null;
    target.tv_reply = null;
    target.tv_review_helpful_tips = null;
    target.tv_review_helpful_btn = null;
    target.v_bottom_line = null;
    target.ll_see_all_btn = null;
    target.tv_see_all = null;
    target.ll_helpful = null;
    target.iv_vip = null;
  }
}
