/*
 * Holds the views of a list tab whose header is itself a nested binding. bind finds the header
 * root and hands it to JustForYouHeaderBinding.bind, which in turn binds the search bar inside it.
 * bind then resolves the refresh layout, list, top button and empty layout in that order. Any
 * missing id throws a NullPointerException naming it, whether the gap is in this layout or in the
 * nested header or search bar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout;

/**
 * Binds the just-for-you tab: header, the refreshable product list, its back-to-top image and the empty layout.
 */
public final class JustForYouBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The header's own views, and the search bar binding inside it, are reached through this field.
   */
  @NonNull
  public final JustForYouHeaderBinding header;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView topButton;

  @NonNull
  public final PageLoadFailLayout emptyLayout;

  public JustForYouBinding(@NonNull RelativeLayout rootView, @NonNull JustForYouHeaderBinding header, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull ImageView topButton, @NonNull PageLoadFailLayout emptyLayout) {
    this.rootView = rootView;
    this.header = header;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.topButton = topButton;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JustForYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JustForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.just_for_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JustForYouBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Throws before the checks below if the header lacks search_bar, search_button,
      // shop_now_icon or empty_state_view, or if the search bar lacks its title or button; the
      // message then names that nested id.
      JustForYouHeaderBinding header = JustForYouHeaderBinding.bind(headerView);

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_button;
      ImageView topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      // The last lookup; only when it succeeds are all six values ready for the constructor.
      PageLoadFailLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      return new JustForYouBinding((RelativeLayout) rootView, header, refreshLayout, recyclerView, topButton, emptyLayout);
    }
    // id is the lookup from this method that failed; failures inside the header bind throw from
    // that method and never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
