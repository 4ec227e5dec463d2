/*
 * Fills and clears the @BindView fields of a PostalCodeCheckView. The constructor looks up each
 * child by id inside source and casts it to the field's type. unbind drops those references and
 * may run only once.
 */
package com.pelnelia.android_v2.modules.product.detail.page_modules.options;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnelia.android_v2.R;

public class PostalCodeCheckView_ViewBinding implements Unbinder {
  public PostalCodeCheckView view;

  public PostalCodeCheckView_ViewBinding(PostalCodeCheckView view, View source) {
    this.view = view;

    // The quoted field name goes into the exception raised when the id is missing or the view has
    // another type.
    view.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    view.tv_postal_code_check_tips = Utils.findRequiredViewAsType(source, R.id.tv_postal_code_check_tips, "field 'tv_postal_code_check_tips'", TextView.class);
    view.et_postal_code = Utils.findRequiredViewAsType(source, R.id.et_postal_code, "field 'et_postal_code'", EditText.class);
    view.btn_check = Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'btn_check'", Button.class);
  }

  @Override
  public void unbind() {
    PostalCodeCheckView view = this.view;
    // A second unbind finds view already null and throws.
    if (view == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.view = null;
    view.iv_close = null;
    view.tv_postal_code_check_tips = null;
    view.et_postal_code = null;
    view.btn_check = null;
  }
}
