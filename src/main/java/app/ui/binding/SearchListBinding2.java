/*
 * Backs a list screen's view tree: a RelativeLayout root with an icon, a load-failure layout, a
 * custom recycler list, a search toolbar and a SwipeRefreshLayout. A caller either inflates
 * through one of the inflate overloads, both of which end in bind, or passes an existing root to
 * bind directly. Afterwards every component is reached through the public final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout;
import com.pelnelia.android_v2.modules.share.ui.rlrecyclerview.MyRLRecyclerView;
import com.pelnelia.android_v2.modules.share.ui.toolbar.SearchToolBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the search_list layout; bind fails fast if any of the five children is
 * missing.
 */
public final class SearchListBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final PageLoadFailLayout failLayout;

  @NonNull
  public final MyRLRecyclerView recyclerView;

  @NonNull
  public final SearchToolBar searchBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public SearchListBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull PageLoadFailLayout failLayout, @NonNull MyRLRecyclerView recyclerView,
      @NonNull SearchToolBar searchBar, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.icon = icon;
    this.failLayout = failLayout;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). With no parent, the root is left detached and
    // gets no layout parameters from a container, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps the return value as the inflated root.
    // bind then casts that root to RelativeLayout, which would fail if parent had been returned
    // instead.
    View root = inflater.inflate(R.layout.search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding2 bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.failLayout;
      PageLoadFailLayout failLayout = ViewBindings.findChildViewById(rootView, id);
      if (failLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MyRLRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchBar;
      SearchToolBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // This id is checked last. When several views are missing, the error names an earlier id,
      // such as icon or failLayout, rather than refreshLayout.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new SearchListBinding2((RelativeLayout) rootView, icon, failLayout, recyclerView,
          searchBar, refreshLayout);
    }
    // Reached only through one of the breaks above, so id is the first id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
