/*
 * Holds a refreshable list screen from the refresh_list5 layout: a swipe-refresh wrapper, a
 * recycler list and a load-failure layout, all under a RelativeLayout root. inflate creates the
 * layout, optionally adds it to a parent and binds it. bind finds the three children and also
 * reuses the root as the container field, so rootView and container point at the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout;
import com.pelnelia.android_v2.modules.share.ui.rlrecyclerview.MyRLRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshListBinding5 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final PageLoadFailLayout failLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MyRLRecyclerView recyclerView;

  /**
   * The constructor is called with the root for both rootView and container, so either field may
   * be used to reach the same layout.
   */
  public RefreshListBinding5(@NonNull RelativeLayout rootView,
      @NonNull PageLoadFailLayout failLayout, @NonNull MyRLRecyclerView recyclerView,
      @NonNull RelativeLayout container, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.failLayout = failLayout;
    this.recyclerView = recyclerView;
    this.container = container;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the three-argument overload exists, so the caller always states a parent, which may be
    // null, and whether to attach.
    View root = inflater.inflate(R.layout.refresh_list5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding5 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The failure layout and the list are searched before the root is cast, so a missing child
      // is reported even when the root has the wrong type.
      id = R.id.page_load_fail_layout;
      PageLoadFailLayout failLayout = (PageLoadFailLayout) ViewBindings.findChildViewById(rootView, id);
      if (failLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MyRLRecyclerView recyclerView = (MyRLRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view also serves as the container.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // container fills both the rootView and container slots, since the root was cast once above.
      return new RefreshListBinding5(container, failLayout, recyclerView,
          container, refreshLayout);
    }
    // Reached only on a break, with id holding the missing view's id, which is then turned into
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
