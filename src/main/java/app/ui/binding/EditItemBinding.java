/*
 * Binds an editable field row: a text input, two symbol images, two row containers, and label,
 * error and required text views. inflate puts the layout directly into the given parent and then
 * binds parent, so the binding's root is the caller's container and its eight fields are looked up
 * beneath it. bind walks the ids in a fixed order and throws for the first id absent, naming it
 * through the resource table.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelnelia.android_v2.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class EditItemBinding implements ViewBinding {
  /**
   * Kept as a plain View and never cast, so any container works as the root as long as all eight
   * children are found under it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imgLeftSymbol;

  @NonNull
  public final ImageView imgRightSymbol;

  @NonNull
  public final LinearLayout linearLayoutEditRow1;

  @NonNull
  public final LinearLayout linearLayoutEditRow2;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtRequired;

  public EditItemBinding(@NonNull View rootView, @NonNull EditText editText,
      @NonNull ImageView imgLeftSymbol, @NonNull ImageView imgRightSymbol,
      @NonNull LinearLayout linearLayoutEditRow1, @NonNull LinearLayout linearLayoutEditRow2,
      @NonNull TextView txtError, @NonNull TextView txtLabel, @NonNull TextView txtRequired) {
    this.rootView = rootView;
    this.editText = editText;
    this.imgLeftSymbol = imgLeftSymbol;
    this.imgRightSymbol = imgRightSymbol;
    this.linearLayoutEditRow1 = linearLayoutEditRow1;
    this.linearLayoutEditRow2 = linearLayoutEditRow2;
    this.txtError = txtError;
    this.txtLabel = txtLabel;
    this.txtRequired = txtRequired;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required here because it is both where the views are added and the view that bind
    // searches; passing null fails at once with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this overload attaches the inflated views to parent and returns parent,
    // so its result is not needed.
    inflater.inflate(R.layout.edit_item, parent);
    return bind(parent);
  }

  @NonNull
  public static EditItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception names the missing view.
    int id;
    // If one id is absent, say R.id.txtLabel, the block exits with id still set to it and the
    // later txtRequired lookup is skipped.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imgLeftSymbol;
      ImageView imgLeftSymbol = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftSymbol == null) {
        break missingId;
      }

      id = R.id.imgRightSymbol;
      ImageView imgRightSymbol = ViewBindings.findChildViewById(rootView, id);
      if (imgRightSymbol == null) {
        break missingId;
      }

      id = R.id.linear_layout_edit_row1;
      LinearLayout linearLayoutEditRow1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEditRow1 == null) {
        break missingId;
      }

      id = R.id.linear_layout_edit_row2;
      LinearLayout linearLayoutEditRow2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEditRow2 == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txtRequired;
      TextView txtRequired = ViewBindings.findChildViewById(rootView, id);
      if (txtRequired == null) {
        break missingId;
      }

      return new EditItemBinding(rootView, editText, imgLeftSymbol, imgRightSymbol,
          linearLayoutEditRow1, linearLayoutEditRow2, txtError, txtLabel, txtRequired);
    }
    // The message reads Missing required view with ID: followed by the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
