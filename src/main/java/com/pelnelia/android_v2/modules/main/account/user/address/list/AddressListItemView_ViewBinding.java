/*
 * Looks up the address text and edit link of an address list row by id and stores them in the
 * row's fields; unbind clears them again.
 */
package com.pelnelia.android_v2.modules.main.account.user.address.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnelia.android_v2.R;

public class AddressListItemView_ViewBinding implements Unbinder {
  public AddressListItemView target;

  public AddressListItemView_ViewBinding(AddressListItemView target, View source) {
    this.target = target;

    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressListItemView target = this.target;
    // unbind may run only once; the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_address = null;
    target.tv_edit = null;
  }
}
