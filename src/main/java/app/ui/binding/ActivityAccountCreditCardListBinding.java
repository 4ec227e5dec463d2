/*
 * Holds the saved-cards page's views so that the activity needs no lookups of its own. inflate
 * builds the activity_account_credit_card_list layout and hands its root to bind. bind looks each
 * required child up by id in a fixed order: it returns a complete binding, or it throws naming the
 * first id it could not find. The toolbar child is wrapped in its own ToolbarTitleBinding, so the
 * views inside the toolbar are reached through includeToolbar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

/**
 * Binds the saved cards page: the included title bar and the refreshable card list.
 */
public final class ActivityAccountCreditCardListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ToolbarTitleBinding includeToolbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Takes views that are already found; bind is the path that checks that none of them is absent.
   */
  public ActivityAccountCreditCardListBinding(@NonNull RelativeLayout rootView, @NonNull ToolbarTitleBinding includeToolbar, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCreditCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCreditCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attaching is asked for, so root stays the layout's own
    // root rather than the parent. The parent only supplies layout params before addView; asking
    // to attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_account_credit_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCreditCardListBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.include_toolbar;
      View includeToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarView == null) {
        break missingId;
      }
      ToolbarTitleBinding includeToolbar = ToolbarTitleBinding.bind(includeToolbarView);

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Assumes the layout's root is a RelativeLayout; bind on any other root throws
      // ClassCastException.
      return new ActivityAccountCreditCardListBinding((RelativeLayout) rootView, includeToolbar, swipeRefresh, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in package:type/entry form, for example ending in
    // id/swipe_refresh.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
