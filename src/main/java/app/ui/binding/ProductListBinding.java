/*
 * Inflates the product_list layout, rooted in a RelativeLayout, and keeps typed references to two
 * banner images, a ListView, a RelativeLayout container, a ProductWaterfallView and an included
 * section bound as ProductListToolbarBinding. Both inflate overloads inflate without attaching,
 * optionally add the root to the parent themselves, and then call bind on the new root. bind
 * fetches the children in a fixed order, binds the include once its root is found, and throws
 * naming the first id it cannot find. The root is cast only when everything is present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView bannerOne;

  @NonNull
  public final ImageView bannerTwo;

  @NonNull
  public final ListView listView;

  @NonNull
  public final RelativeLayout emptyContainer;

  @NonNull
  public final ProductListToolbarBinding waterfallInclude;

  @NonNull
  public final ProductWaterfallView waterfallView;

  public ProductListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bannerOne,
      @NonNull ImageView bannerTwo, @NonNull ListView listView,
      @NonNull RelativeLayout emptyContainer, @NonNull ProductListToolbarBinding waterfallInclude,
      @NonNull ProductWaterfallView waterfallView) {
    this.rootView = rootView;
    this.bannerOne = bannerOne;
    this.bannerTwo = bannerTwo;
    this.listView = listView;
    this.emptyContainer = emptyContainer;
    this.waterfallInclude = waterfallInclude;
    this.waterfallView = waterfallView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no layout parameters from a parent, and the caller
    // must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout parameters from parent
    // while the flag below decides whether the root is added.
    View root = inflater.inflate(R.layout.product_list, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_one;
      ImageView bannerOne = ViewBindings.findChildViewById(rootView, id);
      if (bannerOne == null) {
        break missingId;
      }

      id = R.id.banner_two;
      ImageView bannerTwo = ViewBindings.findChildViewById(rootView, id);
      if (bannerTwo == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.empty_container;
      RelativeLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      // The include id yields the root of the included layout, which is then bound by
      // ProductListToolbarBinding.
      id = R.id.waterfall;
      View waterfallInclude = ViewBindings.findChildViewById(rootView, id);
      if (waterfallInclude == null) {
        break missingId;
      }
      // An exception from the nested bind propagates from here, so waterfall_view is not looked up
      // in that case.
      ProductListToolbarBinding binding_waterfallInclude = ProductListToolbarBinding.bind(waterfallInclude);

      // waterfall_view is found by searching the whole root, not through the nested binding of the
      // waterfall include.
      id = R.id.waterfall_view;
      ProductWaterfallView waterfallView = ViewBindings.findChildViewById(rootView, id);
      if (waterfallView == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs after every lookup has passed, so a root of another type
      // fails with a ClassCastException here.
      return new ProductListBinding((RelativeLayout) rootView, bannerOne, bannerTwo, listView,
          emptyContainer, binding_waterfallInclude, waterfallView);
    }
    // Example: if listView is missing, both banners have been found, id holds R.id.listView, and
    // the message names it while later ids stay unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
