/*
 * Holds the views of a list page layout, including a nested TitleBarBinding for the included title
 * bar. bind finds the included bar's root by its id and hands it to TitleBarBinding.bind. It then
 * resolves the refresh layout, list, image and fail layout in that order. The first id it cannot
 * find ends the block and is named in the thrown exception, and the inflate methods reach the same
 * bind.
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

/**
 * Binds a refreshable list page: the included title bar, the list, the back-to-top image and the load-fail layout.
 */
public final class IncludeListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A binding rather than a view: the title bar's views are reached through that binding's own
   * fields.
   */
  @NonNull
  public final TitleBarBinding includedBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MyRLRecyclerView recyclerView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PageLoadFailLayout failLayout;

  public IncludeListBinding(@NonNull RelativeLayout rootView, @NonNull TitleBarBinding includedBar, @NonNull SwipeRefreshLayout refreshLayout, @NonNull MyRLRecyclerView recyclerView, @NonNull ImageView image, @NonNull PageLoadFailLayout failLayout) {
    this.rootView = rootView;
    this.includedBar = includedBar;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.image = image;
    this.failLayout = failLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.included_bar;
      // Looked up as a plain View because only its presence is checked here; the typed views come
      // from TitleBarBinding.bind on the next line.
      View includedBarView = ViewBindings.findChildViewById(rootView, id);
      if (includedBarView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this call throws comes ahead of the checks
      // for refresh_layout and the later ids.
      TitleBarBinding includedBar = TitleBarBinding.bind(includedBarView);

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The view with this id must be a MyRLRecyclerView, not just any RecyclerView, or the
      // assignment fails its cast.
      MyRLRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.fail_layout;
      PageLoadFailLayout failLayout = ViewBindings.findChildViewById(rootView, id);
      if (failLayout == null) {
        break missingId;
      }

      return new IncludeListBinding((RelativeLayout) rootView, includedBar, refreshLayout, recyclerView, image, failLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
