/*
 * ButterKnife binding that looks up the close button and filter list in the inflated view and
 * assigns them to the drawer's fields; findRequiredViewAsType throws if either view is missing.
 */
package com.pelnelia.android_v2.modules.product.list.search;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnelia.android_v2.R;

public class FilterDrawerView_ViewBinding implements Unbinder {
  public FilterDrawerView target;

  public FilterDrawerView_ViewBinding(FilterDrawerView target, View source) {
    this.target = target;

    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.elv_filter = Utils.findRequiredViewAsType(source, R.id.elv_filter, "field 'elv_filter'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    FilterDrawerView target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.elv_filter = null;
  }
}
