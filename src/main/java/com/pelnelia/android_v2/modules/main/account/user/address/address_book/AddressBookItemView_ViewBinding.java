/*
 * Looks up the five child views of an address book row by id inside source and stores them in that
 * row's fields. It implements Unbinder directly, with no base binding, and unbind nulls the fields
 * again.
 */
package com.pelnelia.android_v2.modules.main.account.user.address.address_book;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnelia.android_v2.R;

public class AddressBookItemView_ViewBinding implements Unbinder {
  public AddressBookItemView target;

  public AddressBookItemView_ViewBinding(AddressBookItemView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // that drops a view fails here at bind time.
    target.iv_select_area = Utils.findRequiredViewAsType(source, R.id.iv_select_area, "field 'iv_select_area'", ImageView.class);
    target.tv_first_name = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tv_first_name'", TextView.class);
    target.tv_last_name = Utils.findRequiredViewAsType(source, R.id.tv_last_name, "field 'tv_last_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressBookItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_select_area = null;
    target.tv_first_name = null;
    target.tv_last_name = null;
    target.tv_address = null;
    target.tv_edit = null;
  }
}
