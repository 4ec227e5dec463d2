/*
 * Inflates the recycler_refresh layout, rooted in a ConstraintLayout, and binds an included header
 * as a nested TitleBarBinding together with an RLRecyclerView and a SwipeRefreshLayout. Both
 * inflate overloads inflate without attaching, add the root to the parent themselves when asked,
 * and pass the root to bind. bind looks up the header first and binds it at once, then finds the
 * recycler view and the refresh layout, throwing with the first missing id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnelia.android_v2.R;
import com.zenravik.librlrecyclerview.recycler_view.RLRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerRefreshBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the header's nested binding, so the header's own children are reached through it rather
   * than through this class.
   */
  @NonNull
  public final TitleBarBinding headerInclude;

  @NonNull
  public final RLRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public RecyclerRefreshBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBarBinding headerInclude, @NonNull RLRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.headerInclude = headerInclude;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached and gets no layout parameters from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; adding to parent happens only in the branch below.
    View root = inflater.inflate(R.layout.recycler_refresh, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerRefreshBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates before recycler_view and refresh_layout are
      // checked.
      TitleBarBinding binding_headerInclude = TitleBarBinding.bind(headerInclude);

      id = R.id.recycler_view;
      // The search covers all descendants of the root, so the recycler view is found whether or
      // not it sits inside the refresh layout.
      RLRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed.
      return new RecyclerRefreshBinding((ConstraintLayout) rootView, binding_headerInclude,
          recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
