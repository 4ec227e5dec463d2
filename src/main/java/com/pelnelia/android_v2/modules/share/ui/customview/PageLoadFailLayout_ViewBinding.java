/*
 * Binds PageLoadFailLayout's six fields to their views in a given root: the progress bar, the two
 * status images, the tips text, the retry button and the content container. unbind nulls all six.
 * The one-argument constructor uses the layout as its own root.
 */
package com.pelnelia.android_v2.modules.share.ui.customview;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnelia.android_v2.R;

public class PageLoadFailLayout_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; once it is null, the binding counts as already cleared.
   */
  private PageLoadFailLayout target;

  @UiThread
  public PageLoadFailLayout_ViewBinding(PageLoadFailLayout target) {
    this(target, target);
  }

  @UiThread
  public PageLoadFailLayout_ViewBinding(PageLoadFailLayout target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type, so the inflated
    // layout must contain all six views.
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.iv_no_items = Utils.findRequiredViewAsType(source, R.id.iv_no_items, "field 'iv_no_items'", ImageView.class);
    target.iv_loading_failed = Utils.findRequiredViewAsType(source, R.id.iv_loading_failed, "field 'iv_loading_failed'", ImageView.class);
    target.tv_loading_result_tips = Utils.findRequiredViewAsType(source, R.id.tv_loading_result_tips, "field 'tv_loading_result_tips'", TextView.class);
    target.btn_try_again = Utils.findRequiredViewAsType(source, R.id.btn_try_again, "field 'btn_try_again'", Button.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageLoadFailLayout target = this.target;
    // A repeated unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress_bar = null;
    target.iv_no_items = null;
    target.iv_loading_failed = null;
    target.tv_loading_result_tips = null;
    target.btn_try_again = null;
    target.ll_content = null;
  }
}
