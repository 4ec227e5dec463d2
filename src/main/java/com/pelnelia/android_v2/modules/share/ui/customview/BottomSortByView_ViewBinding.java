/*
 * Binds BottomSortByView's annotated fields to the views with matching ids in a given root and
 * clears them again on unbind. The one-argument constructor uses the view itself as the root. Each
 * lookup throws if its id is missing, and the typed lookups also throw if the view has another
 * type.
 */
package com.pelnelia.android_v2.modules.share.ui.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnelia.android_v2.R;

public class BottomSortByView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private BottomSortByView target;

  @UiThread
  public BottomSortByView_ViewBinding(BottomSortByView target) {
    this(target, target);
  }

  @UiThread
  public BottomSortByView_ViewBinding(BottomSortByView target, View source) {
    this.target = target;

    target.rl_sort_by_group = Utils.findRequiredViewAsType(source, R.id.rl_sort_by_group, "field 'rl_sort_by_group'", RelativeLayout.class);
    target.tv_sort_by = Utils.findRequiredViewAsType(source, R.id.tv_sort_by, "field 'tv_sort_by'", TextView.class);
    target.rl_picker_group = Utils.findRequiredViewAsType(source, R.id.rl_picker_group, "field 'rl_picker_group'", RelativeLayout.class);
    target.iv_picker_submit = Utils.findRequiredViewAsType(source, R.id.iv_picker_submit, "field 'iv_picker_submit'", ImageView.class);
    target.pv_data = Utils.findRequiredViewAsType(source, R.id.pv_data, "field 'pv_data'", PickerView.class);
    target.rl_filter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rl_filter'", RelativeLayout.class);
    // Looked up without a type check because the field is declared as a plain View.
    target.include_line_vertical = Utils.findRequiredView(source, R.id.include_line_vertical, "field 'include_line_vertical'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSortByView target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops holding the view.
    this.target = null;

    target.rl_sort_by_group = null;
    target.tv_sort_by = null;
    target.rl_picker_group = null;
    target.iv_picker_submit = null;
    target.pv_data = null;
    target.rl_filter = null;
    target.include_line_vertical = null;
  }
}
