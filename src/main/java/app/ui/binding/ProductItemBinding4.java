/*
 * Binds a product item layout: a product image, a price container, and the text views
 * txtDescription, txtNewPrice, txtOldPrice, txtSold, txtRequired and txtTag. inflate(inflater)
 * passes a null parent and no attaching to the three-argument form, which inflates the layout, may
 * add the root to parent, and then calls bind. bind checks the eight children in order, throws
 * with the resource name of the first one absent, and casts the root to RelativeLayout.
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

import com.pelnelia.android_v2.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ProductItemBinding4 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgProduct;

  /**
   * A RelativeLayout found under the root, distinct from rootView even though both have that type.
   */
  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtNewPrice;

  @NonNull
  public final TextView txtOldPrice;

  @NonNull
  public final TextView txtSold;

  @NonNull
  public final TextView txtRequired;

  @NonNull
  public final TextView txtTag;

  public ProductItemBinding4(@NonNull RelativeLayout rootView, @NonNull ImageView imgProduct,
      @NonNull RelativeLayout rlPrice, @NonNull TextView txtDescription,
      @NonNull TextView txtNewPrice, @NonNull TextView txtOldPrice, @NonNull TextView txtSold,
      @NonNull TextView txtRequired, @NonNull TextView txtTag) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.rlPrice = rlPrice;
    this.txtDescription = txtDescription;
    this.txtNewPrice = txtNewPrice;
    this.txtOldPrice = txtOldPrice;
    this.txtSold = txtSold;
    this.txtRequired = txtRequired;
    this.txtTag = txtTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding4 inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root carries no layout
    // parameters until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root, which bind needs. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.product_item4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemBinding4 bind(@NonNull View rootView) {
    // id is set before each lookup so the exception names the missing view.
    int id;
    // The order of checks decides the reported id: if txtOldPrice and txtTag are both absent, the
    // exception names txtOldPrice.
    missingId: {
      id = R.id.imgProduct;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.rlPrice;
      RelativeLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtNewPrice;
      TextView txtNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtNewPrice == null) {
        break missingId;
      }

      id = R.id.txtOldPrice;
      TextView txtOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOldPrice == null) {
        break missingId;
      }

      id = R.id.txtSold;
      TextView txtSold = ViewBindings.findChildViewById(rootView, id);
      if (txtSold == null) {
        break missingId;
      }

      id = R.id.txtRequired;
      TextView txtRequired = ViewBindings.findChildViewById(rootView, id);
      if (txtRequired == null) {
        break missingId;
      }

      id = R.id.txtTag;
      TextView txtTag = ViewBindings.findChildViewById(rootView, id);
      if (txtTag == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a RelativeLayout, after all
      // eight children were found.
      return new ProductItemBinding4((RelativeLayout) rootView, imgProduct, rlPrice, txtDescription,
          txtNewPrice, txtOldPrice, txtSold, txtRequired, txtTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
