/*
 * Butter Knife view binding for the shipping screen. The base binding runs first, then the
 * recycler view and back button are looked up by id and assigned to the activity's fields, and
 * findRequiredViewAsType throws if either is missing. unbind nulls both fields and the target
 * before calling the base unbind. A second call throws IllegalStateException.
 */
package com.pelnelia.android_v2.modules.order.checkout.shipping;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.base.mvvm.old.BaseMVVMActivity_ViewBinding;

public class SelectShippingActivity_ViewBinding extends BaseMVVMActivity_ViewBinding {
  public SelectShippingActivity target;

  public SelectShippingActivity_ViewBinding(SelectShippingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectShippingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above stops any repeated unbind.
    this.target = null;

    target.recyclerView = null;
    target.iv_toolbar_back = null;

    super.unbind();
  }
}
