/*
 * Extends the base activity binding to find this screen's back image, title, map view, list and
 * back-to-top image by id and store them in the activity's fields. The superclass constructor runs
 * first, and unbind clears these fields before calling super.unbind. The target is kept in its own
 * field so that a second unbind is detected and throws IllegalStateException.
 */
package com.pelnelia.android_v2.modules.order.checkout.shipping.shipping_method.ups;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.order.checkout.shipping.shipping_method.share.SelectPointMapView;
import com.pelnelia.android_v2.modules.share.base.mvvm.old.BaseMVVMActivity_ViewBinding;
import com.pelnelia.android_v2.modules.share.ui.refresh_load_recycler_view.RefreshLoadRecyclerView;

public class SelectUpsActivity_ViewBinding extends BaseMVVMActivity_ViewBinding {
  public SelectUpsActivity target9;

  public SelectUpsActivity_ViewBinding(SelectUpsActivity target, View source) {
    super(target, source);

    this.target9 = target;

    target.toolbar_backimg = Utils.findRequiredViewAsType(source, R.id.toolbar_backimg, "field 'toolbar_backimg'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    // The view at this id must be a SelectPointMapView; its own constructors have already inflated
    // and bound its children.
    target.select_point_map_view = Utils.findRequiredViewAsType(source, R.id.select_point_map_view, "field 'select_point_map_view'", SelectPointMapView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshLoadRecyclerView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectUpsActivity target = this.target9;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target9 = null;

    target.toolbar_backimg = null;
    target.tv_toolbar_title = null;
    target.select_point_map_view = null;
    target.recyclerView = null;
    target.iv_top = null;

    // The superclass clears its own bindings last, after this class has nulled its five fields.
    super.unbind();
  }
}
