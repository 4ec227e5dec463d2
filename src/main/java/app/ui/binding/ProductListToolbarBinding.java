/*
 * Binds the product list toolbar in one pass. bind looks up the plain buttons and text views by
 * id, then finds the filter, sort and search containers and hands each to that section's own bind.
 * It stores the nested bindings rather than raw views. The lookups run in field order and stop at
 * the first absence, which the shared error path reports by resource name. Callers reach nested
 * controls through the section bindings, for example sortContainer.sortButton.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

/**
 * Binds the product list toolbar: back, menu, cart with its count, filter and sort controls, and
 * the search bar.
 */
public final class ProductListToolbarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button menuButton;

  @NonNull
  public final Button cartButton;

  @NonNull
  public final TextView cartCountView;

  @NonNull
  public final TextView cartBadge;

  @NonNull
  public final Button filterButton;

  @NonNull
  public final ProductListFilterBinding filterLayout;

  @NonNull
  public final ProductListSortBinding sortContainer;

  @NonNull
  public final SearchBarBinding2 searchBar;

  public ProductListToolbarBinding(@NonNull RelativeLayout rootView, @NonNull Button backButton, @NonNull Button menuButton, @NonNull Button cartButton, @NonNull TextView cartCountView, @NonNull TextView cartBadge, @NonNull Button filterButton, @NonNull ProductListFilterBinding filterLayout, @NonNull ProductListSortBinding sortContainer, @NonNull SearchBarBinding2 searchBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.menuButton = menuButton;
    this.cartButton = cartButton;
    this.cartCountView = cartCountView;
    this.cartBadge = cartBadge;
    this.filterButton = filterButton;
    this.filterLayout = filterLayout;
    this.sortContainer = sortContainer;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards attaches it just as inflating with attach
    // would, while still letting the parent supply layout parameters.
    View root = inflater.inflate(R.layout.product_list_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.menu_button;
      Button menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.cart_button;
      Button cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.cart_count_view;
      TextView cartCountView = ViewBindings.findChildViewById(rootView, id);
      if (cartCountView == null) {
        break missingId;
      }

      id = R.id.cart_badge;
      TextView cartBadge = ViewBindings.findChildViewById(rootView, id);
      if (cartBadge == null) {
        break missingId;
      }

      // findChildViewById searches the toolbar's whole subtree, so this returns the first
      // filter_button found there. If the toolbar has no other, that can be the one inside
      // filter_layout.
      id = R.id.filter_button;
      Button filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      View filterLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (filterLayoutView == null) {
        break missingId;
      }
      // A failure inside this nested bind does not break to the label below.
      // ProductListFilterBinding.bind throws its own NullPointerException naming the missing inner
      // view, such as filter_badge.
      ProductListFilterBinding filterLayout = ProductListFilterBinding.bind(filterLayoutView);

      id = R.id.sort_container;
      View sortContainerView = ViewBindings.findChildViewById(rootView, id);
      if (sortContainerView == null) {
        break missingId;
      }
      // The same holds here: a sort container without sort_indicator fails inside
      // ProductListSortBinding.bind, before searchBar is looked up.
      ProductListSortBinding sortContainer = ProductListSortBinding.bind(sortContainerView);

      id = R.id.searchBar;
      View searchBarView = ViewBindings.findChildViewById(rootView, id);
      if (searchBarView == null) {
        break missingId;
      }
      // searchBar is checked last, so it is only searched for once every earlier view and nested
      // binding has been found.
      SearchBarBinding2 searchBar = SearchBarBinding2.bind(searchBarView);

      // The root must be a RelativeLayout; the cast throws ClassCastException for any other type.
      return new ProductListToolbarBinding((RelativeLayout) rootView, backButton, menuButton, cartButton, cartCountView, cartBadge, filterButton, filterLayout, sortContainer, searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
