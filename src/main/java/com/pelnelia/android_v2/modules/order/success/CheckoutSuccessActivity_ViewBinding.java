/*
 * Binds the success activity's recycler view and its back and top buttons from the source view by
 * id, failing if any is missing or of the wrong type, and clears them again on unbind. unbind may
 * run only once: a second call throws because the target was already dropped before the superclass
 * unbinds its own fields.
 */
package com.pelnelia.android_v2.modules.order.success;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.base.mvvm.old.BaseMVVMActivity_ViewBinding;
import com.pelnelia.android_v2.modules.share.ui.refresh_load_recycler_view.RefreshLoadRecyclerView;

public class CheckoutSuccessActivity_ViewBinding extends BaseMVVMActivity_ViewBinding {
  public CheckoutSuccessActivity target;

  public CheckoutSuccessActivity_ViewBinding(CheckoutSuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RefreshLoadRecyclerView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
  }

  @Override
  public void unbind() {
    CheckoutSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.iv_back = null;
    target.iv_top = null;

    super.unbind();
  }
}
