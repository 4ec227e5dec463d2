/*
 * Wraps the inflated product_list_sort layout with references to its sort button and indicator
 * image. Either inflate overload builds the tree and passes its root to bind. bind resolves both
 * children by id in a fixed order and throws a NullPointerException naming the first one that is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

/**
 * Binds the sort button of a product list toolbar and its indicator.
 */
public final class ProductListSortBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button sortButton;

  @NonNull
  public final ImageView sortIndicator;

  public ProductListSortBinding(@NonNull LinearLayout rootView, @NonNull Button sortButton, @NonNull ImageView sortIndicator) {
    this.rootView = rootView;
    this.sortButton = sortButton;
    this.sortIndicator = sortIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListSortBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-specific layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_list_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListSortBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call and falling
    // through to the error path. For example, a layout lacking sort_indicator ends with id set to
    // R.id.sort_indicator.
    missingId: {
      id = R.id.sort_button;
      Button sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      id = R.id.sort_indicator;
      ImageView sortIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sortIndicator == null) {
        break missingId;
      }

      return new ProductListSortBinding((LinearLayout) rootView, sortButton, sortIndicator);
    }
    // getResourceName turns the numeric id into a package:type/name string, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
