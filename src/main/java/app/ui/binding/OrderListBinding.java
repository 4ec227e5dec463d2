/*
 * Binds the order_list layout, whose root must be a DrawerLayout. Both inflate overloads inflate
 * the root detached and attach it only on request. bind then casts the root and checks a filter
 * view, three page views and an included toolbar in order, wrapping the toolbar in its own
 * ImageTextBinding. The first missing id is reported by resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.drawerlayout.widget.DrawerLayout;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.order.list.OrderListPageView;
import com.pelnelia.android_v2.modules.order.list.filter.OrderListFilterView;
import com.pelnelia.android_v2.modules.order.list.search.OrderListSearchPageView;
import com.pelnelia.android_v2.modules.order.list.search.result.OrderListSearchResultPageView;

public final class OrderListBinding implements ViewBinding {
  public final DrawerLayout rootView;

  public final DrawerLayout drawerLayout;

  public final OrderListFilterView filterView;

  public final ImageTextBinding toolbarBinding;

  public final OrderListPageView pageView;

  public final OrderListSearchResultPageView searchResultPageView;

  public final OrderListSearchPageView searchPageView;

  public OrderListBinding(DrawerLayout rootView, DrawerLayout drawerLayout,
      OrderListFilterView filterView, ImageTextBinding toolbarBinding,
      OrderListPageView pageView,
      OrderListSearchResultPageView searchResultPageView,
      OrderListSearchPageView searchPageView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.filterView = filterView;
    this.toolbarBinding = toolbarBinding;
    this.pageView = pageView;
    this.searchResultPageView = searchResultPageView;
    this.searchPageView = searchPageView;
  }

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached root with no parent, so the root gets no layout params from a container.
   */
  public static OrderListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrderListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. parent, when present, still supplies layout
    // params, and the addView below attaches by hand only when asked.
    View root = inflater.inflate(R.layout.order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrderListBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a DrawerLayout fails with
      // ClassCastException before any id is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.filter_view;
      OrderListFilterView filterView = (OrderListFilterView) ViewBindings.findChildViewById(rootView, R.id.filter_view);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, R.id.include_toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar view is handed to ImageTextBinding.bind, and the result is kept as a
      // nested binding rather than as the raw view.
      ImageTextBinding toolbarBinding = ImageTextBinding.bind(toolbar);

      id = R.id.order_list_view;
      OrderListPageView pageView = (OrderListPageView) ViewBindings.findChildViewById(rootView, R.id.order_list_view);
      if (pageView == null) {
        break missingId;
      }

      id = R.id.search_result_view;
      OrderListSearchResultPageView searchResultPageView = (OrderListSearchResultPageView) ViewBindings.findChildViewById(rootView, R.id.search_result_view);
      if (searchResultPageView == null) {
        break missingId;
      }

      id = R.id.search_view;
      OrderListSearchPageView searchPageView = (OrderListSearchPageView) ViewBindings.findChildViewById(rootView, R.id.search_view);
      if (searchPageView == null) {
        break missingId;
      }

      // The same DrawerLayout fills both rootView and drawerLayout, so getRoot and the
      // drawerLayout field return one object.
      return new OrderListBinding(drawerLayout, drawerLayout, filterView, toolbarBinding,
          pageView, searchResultPageView, searchPageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
