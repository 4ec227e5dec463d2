/*
 * Holds the benefits page's views. inflate creates activity_my_benefits and passes its root to
 * bind. bind finds the toolbar include, the refresh layout and the list by id, in that order, and
 * stops at the first one that is absent. A complete binding is returned only when all three are
 * found; the included toolbar is wrapped in its own ToolbarTitleViewBinding.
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
import com.pelnelia.android_v2.modules.share.ui.rlrecyclerview.MyRLRecyclerView;

/**
 * Binds the benefits page: the included title bar and the refreshable benefits list.
 */
public final class ActivityMyBenefitsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ToolbarTitleViewBinding includedToolbar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MyRLRecyclerView listView;

  public ActivityMyBenefitsBinding(@NonNull RelativeLayout rootView, @NonNull ToolbarTitleViewBinding includedToolbar, @NonNull SwipeRefreshLayout refreshLayout, @NonNull MyRLRecyclerView listView) {
    this.rootView = rootView;
    this.includedToolbar = includedToolbar;
    this.refreshLayout = refreshLayout;
    this.listView = listView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left unattached and without parent layout params; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately through addView, so the binding's root is always the inflated
    // layout itself, never the parent. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_my_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBenefitsBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return, and id is left naming the view that was not found.
    missingId: {
      id = R.id.included_toolbar;
      View includedToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbarView == null) {
        break missingId;
      }
      // Can throw on its own if the toolbar layout lacks one of its views.
      ToolbarTitleViewBinding includedToolbar = ToolbarTitleViewBinding.bind(includedToolbarView);

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.list_view;
      MyRLRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityMyBenefitsBinding((RelativeLayout) rootView, includedToolbar, refreshLayout, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the full resource, for example one ending in id/list_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
