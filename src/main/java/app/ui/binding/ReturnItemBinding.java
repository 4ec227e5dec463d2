/*
 * Holds the image, name, model, quantity, price and warranty views of one product row. The row is
 * either inflated on its own or bound to a row already in a larger tree, as ReturnDetailBinding
 * does. Both inflate overloads inflate detached and optionally add the row to parent before
 * binding the new root. bind resolves seven ids in order and throws with the name of the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

/**
 * Binds the returned product row: image, name, model, quantity, prices and warranty.
 */
public final class ReturnItemBinding implements ViewBinding {
  /**
   * The row's own root, so ReturnDetailBinding can reach the whole row through
   * returnItem.getRoot().
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView modelText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView unitPriceText;

  @NonNull
  public final TextView totalPriceText;

  @NonNull
  public final TextView warrantyText;

  public ReturnItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView, @NonNull TextView nameText, @NonNull TextView modelText, @NonNull TextView quantityText, @NonNull TextView unitPriceText, @NonNull TextView totalPriceText, @NonNull TextView warrantyText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.nameText = nameText;
    this.modelText = modelText;
    this.quantityText = quantityText;
    this.unitPriceText = unitPriceText;
    this.totalPriceText = totalPriceText;
    this.warrantyText = warrantyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the row itself; attachToParent
    // controls the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.return_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnItemBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the failure path report exactly which view broke the
    // chain.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.model_text;
      TextView modelText = ViewBindings.findChildViewById(rootView, id);
      if (modelText == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.unit_price_text;
      TextView unitPriceText = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceText == null) {
        break missingId;
      }

      id = R.id.total_price_text;
      TextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceText == null) {
        break missingId;
      }

      id = R.id.warranty_text;
      TextView warrantyText = ViewBindings.findChildViewById(rootView, id);
      if (warrantyText == null) {
        break missingId;
      }

      // The cast demands a RelativeLayout root; ReturnDetailBinding relies on this when binding
      // its return_item child.
      return new ReturnItemBinding((RelativeLayout) rootView, imageView, nameText, modelText, quantityText, unitPriceText, totalPriceText, warrantyText);
    }
    // Converts the failing int id to its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
