/*
 * Binds two icons, a radio button and a label view that sit directly inside a parent, from the
 * address_payment_item layout. inflate adds the layout's children into the given parent and then
 * binds that parent, so getRoot returns the parent rather than a separate root view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.order.checkout.view.form.label.AddressPaymentItemLabelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddressPaymentItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final AddressPaymentItemLabelView label;

  @NonNull
  public final RadioButton radio;

  /**
   * The parameter order is iconEnd, iconStart, radio, label, which differs from the field
   * declarations, and the two ImageView parameters can be swapped without any error.
   */
  public AddressPaymentItemBinding(@NonNull View rootView, @NonNull ImageView iconEnd,
      @NonNull ImageView iconStart, @NonNull RadioButton radio,
      @NonNull AddressPaymentItemLabelView label) {
    this.rootView = rootView;
    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
    this.radio = radio;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up the four required children in order and throws on the first one missing, and rootView
   * is kept as given, with no cast.
   */
  @NonNull
  public static AddressPaymentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_btn_edit_credit_cart;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.iv_credit_cart_unchecked_logo;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.rb_name;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.v_expired_label;
      AddressPaymentItemLabelView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new AddressPaymentItemBinding(rootView, iconEnd, iconStart, radio, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AddressPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at runtime, so a null parent is rejected here with an
    // exception that names the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent.
    inflater.inflate(R.layout.address_payment_item, parent);
    // Because bind searches all of parent's descendants, views that parent held before this call
    // can also satisfy the lookups.
    return bind(parent);
  }
}
