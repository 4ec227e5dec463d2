/*
 * Wraps the inflated product_list_filter layout and keeps direct references to its filter button
 * and badge, so callers skip repeated id lookups. Both inflate overloads build the view tree and
 * hand its root to bind, which looks up each child by id. bind then either builds the binding or
 * throws when a child is absent.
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
 * Binds the filter button of a product list toolbar and the badge that marks active filters.
 */
public final class ProductListFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button filterButton;

  @NonNull
  public final ImageView filterBadge;

  public ProductListFilterBinding(@NonNull LinearLayout rootView, @NonNull Button filterButton, @NonNull ImageView filterBadge) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.filterBadge = filterBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching happens in the next step, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.product_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListFilterBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the first view not found, checking
    // filter_button before filter_badge.
    int id;
    missingId: {
      id = R.id.filter_button;
      Button filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filter_badge;
      ImageView filterBadge = ViewBindings.findChildViewById(rootView, id);
      if (filterBadge == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new ProductListFilterBinding((LinearLayout) rootView, filterButton, filterBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
