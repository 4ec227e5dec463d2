/*
 * Inflates and binds the click_load_more_list layout: a RelativeLayout root holding an included
 * toolbar, a MyClickLoadMoreRecyclerView and a SwipeRefreshLayout. Both inflate overloads end in
 * bind, which finds each child by id in turn and throws on the first one that is absent. The
 * included toolbar's view is wrapped by ItemImageBinding.bind, giving a nested binding stored as
 * includedToolbar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.rlrecyclerview.click_load_more.MyClickLoadMoreRecyclerView;

public final class ClickLoadMoreListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MyClickLoadMoreRecyclerView listView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ItemImageBinding includedToolbar;

  public ClickLoadMoreListBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemImageBinding includedToolbar, @NonNull MyClickLoadMoreRecyclerView listView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.includedToolbar = includedToolbar;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClickLoadMoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClickLoadMoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attaching is done by
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.click_load_more_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClickLoadMoreListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_toolbar;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      // The found view is handed to ItemImageBinding.bind, which builds the nested binding for the
      // include before the remaining lookups run.
      ItemImageBinding binding_includedToolbar = ItemImageBinding.bind(includedToolbar);

      id = R.id.recyclerView;
      MyClickLoadMoreRecyclerView listView =
          (MyClickLoadMoreRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout refreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ClickLoadMoreListBinding((RelativeLayout) rootView, binding_includedToolbar,
          listView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
