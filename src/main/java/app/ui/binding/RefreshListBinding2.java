/*
 * Binds a refresh_list2 layout whose RelativeLayout root holds a SwipeRefreshLayout, a
 * MyRLRecyclerView, a PageLoadFailLayout, an ImageView and an included sub-layout. inflate builds
 * a detached tree, optionally adds it to a parent, and then binds it. bind resolves each child by
 * id and hands the included sub-layout to ImageTextBinding.bind. A missing child view ends binding
 * with a NullPointerException naming its id.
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

public final class RefreshListBinding2 implements ViewBinding {
    /**
     * A nested binding, not a view. Its root is the view with id include_toolbar, and its own
     * children are resolved by ImageTextBinding.
     */
    public final @NonNull ImageTextBinding emptyLayout;
  
    public final @NonNull ImageView img_empty_view;
  
    public final @NonNull PageLoadFailLayout lr6;
  
    public final @NonNull MyRLRecyclerView recyclerView;
  
    public final @NonNull RelativeLayout rootView;
  
    public final @NonNull SwipeRefreshLayout swipeRefreshLayout;
  
    public RefreshListBinding2(@NonNull RelativeLayout rootView,
                                @NonNull ImageTextBinding emptyLayout,
                                @NonNull ImageView img_empty_view, @NonNull PageLoadFailLayout lr6,
                                @NonNull MyRLRecyclerView recyclerView,
                                @NonNull SwipeRefreshLayout swipeRefreshLayout) {
      this.rootView = rootView;
      this.emptyLayout = emptyLayout;
      this.img_empty_view = img_empty_view;
      this.lr6 = lr6;
      this.recyclerView = recyclerView;
      this.swipeRefreshLayout = swipeRefreshLayout;
    }

  @Override
  public @NonNull RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root stays detached and is inflated without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the inflated root itself and parent only
    // supplies layout params. When attachToParent is true, the root is added afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.refresh_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding2 bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include_toolbar;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found and before the remaining lookups,
      // acting on the included view's own subtree. Whatever it does about a missing inner view
      // happens before iv_top is checked.
      ImageTextBinding binding_emptyLayout = ImageTextBinding.bind(emptyLayout);

      id = R.id.iv_top;
      ImageView img_empty_view = ViewBindings.findChildViewById(rootView, id);
      if (img_empty_view == null) {
        break missingId;
      }

      id = R.id.page_load_fail_layout;
      PageLoadFailLayout lr6 = ViewBindings.findChildViewById(rootView, id);
      if (lr6 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MyRLRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout. It runs only after all five
      // lookups have passed.
      return new RefreshListBinding2((RelativeLayout) rootView, binding_emptyLayout, img_empty_view,
          lr6, recyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
