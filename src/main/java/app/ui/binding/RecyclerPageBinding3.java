/*
 * Inflates or wraps a page made of a header, a PageLoadFailLayout and a MyRLRecyclerView. The
 * inflate overloads build the recycler_page3 tree without attaching it during inflation, add it to
 * the parent only on request, and pass the layout root to bind. bind first turns the header view
 * into an ImageTextBinding, then finds the other two views, stopping with an exception at the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout;
import com.pelnelia.android_v2.modules.share.ui.rlrecyclerview.MyRLRecyclerView;

/**
 * Holds the views of the recycler_page3 layout, whose root is a RelativeLayout, including the
 * nested header binding.
 */
public final class RecyclerPageBinding3 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageTextBinding header;

  @NonNull
  public final PageLoadFailLayout loadFailLayout;

  @NonNull
  public final MyRLRecyclerView recyclerView;

  public RecyclerPageBinding3(@NonNull RelativeLayout rootView, @NonNull ImageTextBinding header,
      @NonNull PageLoadFailLayout loadFailLayout, @NonNull MyRLRecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.loadFailLayout = loadFailLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPageBinding3 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container, so
    // the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPageBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_page3, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPageBinding3 bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so a failure inside
      // ImageTextBinding.bind propagates before loadFailLayout or recyclerView are checked.
      ImageTextBinding binding_header = ImageTextBinding.bind(header);

      id = R.id.loadFailLayout;
      PageLoadFailLayout loadFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadFailLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      MyRLRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new RecyclerPageBinding3((RelativeLayout) rootView, binding_header, loadFailLayout,
          recyclerView);
    }
    // id names the first lookup that failed, which is header, loadFailLayout or recycler_view,
    // tried in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
