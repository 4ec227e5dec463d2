/*
 * Binds the twenty-six TextViews of an order_info layout that is inflated straight into a parent
 * supplied by the caller. inflate attaches the layout to parent and then binds parent itself, so
 * parent becomes the binding's root and every lookup searches under it. bind checks each id in a
 * fixed sequence and returns only when all are found; a miss throws a NullPointerException with
 * the missing id's resource name. The number in each field name gives its place in that lookup
 * sequence.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class OrderInfoBinding implements ViewBinding {
    /**
     * Numbers follow the lookup sequence in bind, and neighbours mostly pair a title view with its
     * value view, for example text1 from tv_after_coupon_discount_title and text2 from
     * tv_after_coupon_discount_value.
     */
    public final @NonNull TextView text1;
  
    /**
     * Fields are declared in the string order of their names, so text10 through text19 sit between
     * text1 and text2. The number, not the position here, matches the lookup order in bind.
     */
    public final @NonNull TextView text10;
  
    public final @NonNull TextView text11;
  
    public final @NonNull TextView text12;
  
    public final @NonNull TextView text13;
  
    public final @NonNull TextView text14;
  
    /**
     * text15 is bound from tv_spoint_rewards and has no title/value partner. This shifts the
     * pairing, so from text16 to text23 the titles take even numbers.
     */
    public final @NonNull TextView text15;
  
    public final @NonNull TextView text16;
  
    public final @NonNull TextView text17;
  
    public final @NonNull TextView text18;
  
    public final @NonNull TextView text19;
  
    public final @NonNull TextView text2;
  
    public final @NonNull TextView text20;
  
    public final @NonNull TextView text21;
  
    public final @NonNull TextView text22;
  
    public final @NonNull TextView text23;
  
    /**
     * text24, text25 and text26 come from tv_total, tv_total_dol_type and tv_total_value, a group
     * of three rather than a pair.
     */
    public final @NonNull TextView text24;
  
    public final @NonNull TextView text25;
  
    public final @NonNull TextView text26;
  
    public final @NonNull TextView text3;
  
    public final @NonNull TextView text4;
  
    public final @NonNull TextView text5;
  
    public final @NonNull TextView text6;
  
    public final @NonNull TextView text7;
  
    public final @NonNull TextView text8;
  
    public final @NonNull TextView text9;
  
    /**
     * Typed as plain View because inflate passes the parent ViewGroup itself as the root, whatever
     * its layout class, and bind never casts it.
     */
    public final @NonNull View view;
  
    public OrderInfoBinding(@NonNull View view,
                             @NonNull TextView text1, @NonNull TextView text2,
                             @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5,
                             @NonNull TextView text6, @NonNull TextView text7, @NonNull TextView text8,
                             @NonNull TextView text9, @NonNull TextView text10,
                             @NonNull TextView text11, @NonNull TextView text12,
                             @NonNull TextView text13, @NonNull TextView text14,
                             @NonNull TextView text15, @NonNull TextView text16,
                             @NonNull TextView text17, @NonNull TextView text18,
                             @NonNull TextView text19, @NonNull TextView text20,
                             @NonNull TextView text21, @NonNull TextView text22,
                             @NonNull TextView text23, @NonNull TextView text24,
                             @NonNull TextView text25, @NonNull TextView text26) {
      this.view = view;
      this.text1 = text1;
      this.text2 = text2;
      this.text3 = text3;
      this.text4 = text4;
      this.text5 = text5;
      this.text6 = text6;
      this.text7 = text7;
      this.text8 = text8;
      this.text9 = text9;
      this.text10 = text10;
      this.text11 = text11;
      this.text12 = text12;
      this.text13 = text13;
      this.text14 = text14;
      this.text15 = text15;
      this.text16 = text16;
      this.text17 = text17;
      this.text18 = text18;
      this.text19 = text19;
      this.text20 = text20;
      this.text21 = text21;
      this.text22 = text22;
      this.text23 = text23;
      this.text24 = text24;
      this.text25 = text25;
      this.text26 = text26;
    }

  @Override
  public @NonNull View getRoot() {
    return view;
  }

  /**
   * There is no detached form here: the caller must supply the parent the inflated views will live
   * in, and that parent is what gets bound.
   */
  @NonNull
  public static OrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null argument at run time, so this check fails fast
    // with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is not used. With a non-null parent, this two-argument inflate attaches and
    // returns the parent, which is why bind receives parent directly.
    inflater.inflate(R.layout.order_info, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // First lookup. If this id and a later one are both missing, the message names
      // tv_after_coupon_discount_title.
      id = R.id.tv_after_coupon_discount_title;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv_after_coupon_discount_value;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tv_coupon_discount_title;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.tv_coupon_discount_value;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.tv_deposit_title;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.tv_deposit_value;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.tv_ehf_title;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.tv_ehf_value;
      TextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.tv_plus_discount_title;
      TextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.tv_plus_discount_value;
      TextView text10 = ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = R.id.tv_refund_total_title;
      TextView text11 = ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      id = R.id.tv_refund_total_value;
      TextView text12 = ViewBindings.findChildViewById(rootView, id);
      if (text12 == null) {
        break missingId;
      }

      id = R.id.tv_shipping_cost_title;
      TextView text13 = ViewBindings.findChildViewById(rootView, id);
      if (text13 == null) {
        break missingId;
      }

      id = R.id.tv_shipping_cost_value;
      TextView text14 = ViewBindings.findChildViewById(rootView, id);
      if (text14 == null) {
        break missingId;
      }

      id = R.id.tv_spoint_rewards;
      TextView text15 = ViewBindings.findChildViewById(rootView, id);
      if (text15 == null) {
        break missingId;
      }

      id = R.id.tv_store_credit_title;
      TextView text16 = ViewBindings.findChildViewById(rootView, id);
      if (text16 == null) {
        break missingId;
      }

      id = R.id.tv_store_credit_value;
      TextView text17 = ViewBindings.findChildViewById(rootView, id);
      if (text17 == null) {
        break missingId;
      }

      id = R.id.tv_subtotal_title;
      TextView text18 = ViewBindings.findChildViewById(rootView, id);
      if (text18 == null) {
        break missingId;
      }

      id = R.id.tv_subtotal_value;
      TextView text19 = ViewBindings.findChildViewById(rootView, id);
      if (text19 == null) {
        break missingId;
      }

      id = R.id.tv_tax1_title;
      TextView text20 = ViewBindings.findChildViewById(rootView, id);
      if (text20 == null) {
        break missingId;
      }

      id = R.id.tv_tax1_value;
      TextView text21 = ViewBindings.findChildViewById(rootView, id);
      if (text21 == null) {
        break missingId;
      }

      id = R.id.tv_tax2_title;
      TextView text22 = ViewBindings.findChildViewById(rootView, id);
      if (text22 == null) {
        break missingId;
      }

      id = R.id.tv_tax2_value;
      TextView text23 = ViewBindings.findChildViewById(rootView, id);
      if (text23 == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView text24 = ViewBindings.findChildViewById(rootView, id);
      if (text24 == null) {
        break missingId;
      }

      id = R.id.tv_total_dol_type;
      TextView text25 = ViewBindings.findChildViewById(rootView, id);
      if (text25 == null) {
        break missingId;
      }

      id = R.id.tv_total_value;
      TextView text26 = ViewBindings.findChildViewById(rootView, id);
      if (text26 == null) {
        break missingId;
      }

      // rootView is passed uncast because the root field is a plain View. The arguments follow the
      // constructor's numeric order, not the field declaration order.
      return new OrderInfoBinding(rootView, text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11, text12, text13, text14, text15, text16, text17, text18, text19, text20, text21, text22, text23, text24, text25, text26);
    }
    // Reached only by a break. id still holds the id that failed, so the message shows its
    // package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
