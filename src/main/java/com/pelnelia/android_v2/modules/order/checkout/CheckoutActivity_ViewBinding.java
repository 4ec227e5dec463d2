/*
 * Binds CheckoutActivity's list, back icon and place-order button from the inflated view by
 * resource ID, after the base class binds its own views, and clears them again in unbind.
 * findRequiredViewAsType fails when a view is missing or has another type, naming the field in its
 * message.
 */
package com.pelnelia.android_v2.modules.order.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.base.mvvm.old.BaseMVVMActivity_ViewBinding;

public class CheckoutActivity_ViewBinding extends BaseMVVMActivity_ViewBinding {
  public CheckoutActivity activity;

  @UiThread
  public CheckoutActivity_ViewBinding(CheckoutActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    activity.btn_place_order = Utils.findRequiredViewAsType(source, R.id.btn_place_order, "field 'btn_place_order'", Button.class);
  }

  @Override
  public void unbind() {
    CheckoutActivity target = activity;
    // A second unbind throws because the first one cleared the activity reference. This class's
    // fields are nulled before the base class unbinds its own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.recyclerView = null;
    target.iv_back = null;
    target.btn_place_order = null;

    super.unbind();
  }
}
