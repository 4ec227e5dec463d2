/*
 * Implements ButterKnife's Unbinder for GiftItemView. The constructor looks up the two fields'
 * views in the source view and assigns them to the target, and unbind clears them again.
 */
package com.pelnelia.android_v2.modules.order.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnelia.android_v2.R;

public class GiftItemView_ViewBinding implements Unbinder {
  public GiftItemView target;

  public GiftItemView_ViewBinding(GiftItemView target, View source) {
    this.target = target;

    // The lookup fails if the id is absent or the view has another type, and the quoted string
    // names the field in that error.
    target.iv_gift_img = Utils.findRequiredViewAsType(source, R.id.iv_gift_img, "field 'iv_gift_img'", ImageView.class);
    target.tv_gift_name = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tv_gift_name'", TextView.class);
  }

  @Override
  public void unbind() {
    GiftItemView target = this.target;
    // unbind works only once. It clears target first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_gift_img = null;
    target.tv_gift_name = null;
  }
}
