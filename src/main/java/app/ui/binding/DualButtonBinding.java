/*
 * Holds two buttons and two AppCompatTextView fields for content inflated straight into a parent
 * from the dual_button layout. inflate appends that content to parent and binds parent, so the
 * binding's root is the parent. bind on its own works with any view that contains the four IDs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class DualButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Button buttonOne;

  @NonNull
  public final Button buttonTwo;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  /**
   * Callers must pass buttonOne, buttonTwo, textOne, textTwo in that order, because the pairs
   * share a type and a swap goes unnoticed.
   */
  public DualButtonBinding(@NonNull View rootView, @NonNull Button buttonOne,
      @NonNull Button buttonTwo, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textTwo) {
    this.rootView = rootView;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DualButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, because the inflated children have no root of
    // their own and need a parent to hold them.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.dual_button, parent);
    return bind(parent);
  }

  /**
   * Finds the four required children in order, and the first absent one is named in the thrown
   * NullPointerException, with no binding created.
   */
  @NonNull
  public static DualButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_shop_now;
      Button buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.btn_sign_in;
      Button buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = R.id.tv_cart_empty_desc;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.tv_cart_empty_title;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      return new DualButtonBinding(rootView, buttonOne, buttonTwo, textOne, textTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
