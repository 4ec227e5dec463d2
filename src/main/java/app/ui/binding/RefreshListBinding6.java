/*
 * Binds a refreshable list screen under a RelativeLayout: an included header bound as an
 * ImageTextBinding, an image, a PageLoadFailLayout, a MyRLRecyclerView and a SwipeRefreshLayout.
 * The inflate overloads build the refresh_list_6 layout and pass its root to bind. bind finds each
 * child by id in the order header, image, fail_load_layout, recycler_view, refresh_layout. If any
 * is absent, the lookup stops at it and a NullPointerException reports its resource name; the
 * header is bound as soon as it is found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout;
import com.pelnelia.android_v2.modules.share.ui.rlrecyclerview.MyRLRecyclerView;

public final class RefreshListBinding6 implements ViewBinding {
  /**
   * Nested binding created from the view found under the header id, so the header's own views are
   * reached through it rather than directly.
   */
  @NonNull
  public final ImageTextBinding headerBinding;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PageLoadFailLayout failLayout;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MyRLRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public RefreshListBinding6(@NonNull RelativeLayout rootView,
      @NonNull ImageTextBinding headerBinding, @NonNull ImageView imageView,
      @NonNull PageLoadFailLayout failLayout, @NonNull MyRLRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.imageView = imageView;
    this.failLayout = failLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding6 inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation and needs a non-null parent; the root is
    // bound whether or not it was attached.
    View root = inflater.inflate(R.layout.refresh_list_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding6 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ImageTextBinding headerBinding = ImageTextBinding.bind(header);

      id = R.id.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.fail_load_layout;
      PageLoadFailLayout failLayout = ViewBindings.findChildViewById(rootView, id);
      if (failLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      MyRLRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The constructor takes the header binding and the views in the same order they were looked
      // up.
      return new RefreshListBinding6((RelativeLayout) rootView, headerBinding, imageView, failLayout,
          recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
