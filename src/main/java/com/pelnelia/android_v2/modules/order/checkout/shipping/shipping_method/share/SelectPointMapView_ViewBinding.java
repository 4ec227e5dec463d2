/*
 * Finds the postal-code field, search button and map view of a SelectPointMapView by id, stores
 * them in its fields and nulls them again on unbind. unbind works once; a second call throws
 * IllegalStateException because the target is already cleared.
 */
package com.pelnelia.android_v2.modules.order.checkout.shipping.shipping_method.share;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.pelnelia.android_v2.R;

public class SelectPointMapView_ViewBinding implements Unbinder {
  public SelectPointMapView target;

  public SelectPointMapView_ViewBinding(SelectPointMapView target, View source) {
    this.target = target;

    target.et_postal_code = Utils.findRequiredViewAsType(source, R.id.et_postal_code, "field 'et_postal_code'", EditText.class);
    target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", Button.class);
    // The view at this id must be a MapView; any other type fails the binding.
    target.map_view = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'map_view'", MapView.class);
  }

  @Override
  public void unbind() {
    SelectPointMapView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_postal_code = null;
    target.btn_search = null;
    target.map_view = null;
  }
}
