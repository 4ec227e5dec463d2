package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.product.list.search.FilterDrawerView;
import com.pelnelia.android_v2.modules.share.ui.customview.BottomSortByView;
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout;
import com.pelnelia.android_v2.modules.share.ui.refresh_load_recycler_view.RefreshLoadRecyclerView;

/**
 * Binds the product list page: toolbar, the product grid with its back-to-top image, the load state, the sort panel and the filter drawer.
 */
public final class ActivityProductListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ProductListToolbarBinding toolbar;

  @NonNull
  public final RefreshLoadRecyclerView recyclerView;

  @NonNull
  public final ImageView listTopView;

  @NonNull
  public final ImageView backTopButton;

  @NonNull
  public final PageLoadFailLayout stateView;

  @NonNull
  public final PageLoadFailLayout statusView;

  @NonNull
  public final BottomSortByView sortView;

  @NonNull
  public final BottomSortByView sortByView;

  @NonNull
  public final FilterDrawerView filterDrawer;

  public ActivityProductListBinding(@NonNull FrameLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull ProductListToolbarBinding toolbar, @NonNull RefreshLoadRecyclerView recyclerView, @NonNull ImageView listTopView, @NonNull ImageView backTopButton, @NonNull PageLoadFailLayout stateView, @NonNull PageLoadFailLayout statusView, @NonNull BottomSortByView sortView, @NonNull BottomSortByView sortByView, @NonNull FilterDrawerView filterDrawer) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.listTopView = listTopView;
    this.backTopButton = backTopButton;
    this.stateView = stateView;
    this.statusView = statusView;
    this.sortView = sortView;
    this.sortByView = sortByView;
    this.filterDrawer = filterDrawer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ProductListToolbarBinding toolbar = ProductListToolbarBinding.bind(toolbarView);

      id = R.id.recycler_view;
      RefreshLoadRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.list_top_view;
      ImageView listTopView = ViewBindings.findChildViewById(rootView, id);
      if (listTopView == null) {
        break missingId;
      }

      id = R.id.back_top_button;
      ImageView backTopButton = ViewBindings.findChildViewById(rootView, id);
      if (backTopButton == null) {
        break missingId;
      }

      id = R.id.state_view;
      PageLoadFailLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.status_view;
      PageLoadFailLayout statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.sort_view;
      BottomSortByView sortView = ViewBindings.findChildViewById(rootView, id);
      if (sortView == null) {
        break missingId;
      }

      id = R.id.sort_by_view;
      BottomSortByView sortByView = ViewBindings.findChildViewById(rootView, id);
      if (sortByView == null) {
        break missingId;
      }

      id = R.id.filter_drawer;
      FilterDrawerView filterDrawer = ViewBindings.findChildViewById(rootView, id);
      if (filterDrawer == null) {
        break missingId;
      }

      return new ActivityProductListBinding((FrameLayout) rootView, drawerLayout, toolbar, recyclerView, listTopView, backTopButton, stateView, statusView, sortView, sortByView, filterDrawer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
