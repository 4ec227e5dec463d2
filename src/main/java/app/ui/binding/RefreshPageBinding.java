/*
 * Binds a page built from the refresh_page layout, whose RelativeLayout root holds an included
 * header, an image, a PageLoadFailLayout, a MyRLRecyclerView and a SwipeRefreshLayout. inflate
 * creates the views and delegates to bind. bind walks the ids header, image, fail_load_layout,
 * recycler_view and refresh_layout in order and wraps the header in an ImageTextBinding. It either
 * builds the binding from all five or throws a NullPointerException naming the first one not
 * found.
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

public final class RefreshPageBinding implements ViewBinding {
  /**
   * Wraps the included header view; it is built inside bind before the remaining four lookups.
   */
  @NonNull
  public final ImageTextBinding headerBinding;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PageLoadFailLayout failLayout;

  @NonNull
  public final MyRLRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rootView;

  public RefreshPageBinding(@NonNull RelativeLayout rootView,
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
  public static RefreshPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; the addView below does that
    // instead, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.refresh_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshPageBinding bind(@NonNull View rootView) {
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

      // Only a RelativeLayout root passes this cast; any other root type throws
      // ClassCastException.
      return new RefreshPageBinding((RelativeLayout) rootView, headerBinding, imageView, failLayout,
          recyclerView, refreshLayout);
    }
    // id is the one whose lookup failed, so a page lacking only refresh_layout reports that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
