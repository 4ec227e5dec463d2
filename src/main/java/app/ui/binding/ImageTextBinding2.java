/*
 * Binds the image_text2 layout: three images, a RelativeLayout container, a label and an included
 * row that gets its own IncludedRowBinding. inflate places the layout's views directly into a
 * required parent and binds that parent, so the parent serves as the root. bind alone works on any
 * view that already holds the ids. bind walks the ids in order, binds the included row as soon as
 * its root is found, and throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelnelia.android_v2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextBinding2 implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final RelativeLayout container;

  /**
   * Holds a nested binding, not a view; the included row's own children are reached through it.
   */
  @NonNull
  public final IncludedRowBinding rowInclude;

  @NonNull
  public final TextView label;

  public ImageTextBinding2(@NonNull View rootView, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
      @NonNull RelativeLayout container, @NonNull IncludedRowBinding rowInclude,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.container = container;
    this.rowInclude = rowInclude;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so a null parent is rejected here with a
    // clear message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This call attaches the views to parent; its return value is dropped because bind searches
    // parent.
    inflater.inflate(R.layout.image_text2, parent);
    return bind(parent);
  }

  @NonNull
  public static ImageTextBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.item_image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.item_image_three;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The footer id finds the root view of the included row layout, which is then handed to the
      // nested bind.
      id = R.id.footer;
      View rowInclude = ViewBindings.findChildViewById(rootView, id);
      if (rowInclude == null) {
        break missingId;
      }
      // The nested bind runs before label is looked up, so any exception it throws propagates from
      // here and label is never checked.
      IncludedRowBinding binding_rowInclude = IncludedRowBinding.bind(rowInclude);

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ImageTextBinding2(rootView, imageOne, imageTwo, imageThree, container,
          binding_rowInclude, label);
    }
    // Example: if item_image_three is missing, the two earlier images are found, id stays at
    // R.id.item_image_three, and container, footer and label are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
