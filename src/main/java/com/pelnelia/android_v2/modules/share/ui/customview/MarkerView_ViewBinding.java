/*
 * Binds MarkerView's tv_number field to the view with that id in a given root and clears it on
 * unbind. The one-argument constructor uses the view as its own root.
 */
package com.pelnelia.android_v2.modules.share.ui.customview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnelia.android_v2.R;

public class MarkerView_ViewBinding implements Unbinder {
  private MarkerView target;

  @UiThread
  public MarkerView_ViewBinding(MarkerView target) {
    this(target, target);
  }

  @UiThread
  public MarkerView_ViewBinding(MarkerView target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not an AppCompatTextView.
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarkerView target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_number = null;
  }
}
