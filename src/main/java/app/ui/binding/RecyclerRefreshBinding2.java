/*
 * Inflates the recycler_refresh_2 layout into a caller's parent and binds four views: a
 * swipe-to-refresh container, a RecyclerView and two buttons. The stored root is the parent passed
 * in, so getRoot returns that container. bind checks the views in field order and reports the
 * first one it cannot find by resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

/**
 * Binds an address list inflated into its parent: the refreshable list and its select and use-address buttons.
 */
public final class RecyclerRefreshBinding2 implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button selectButton;

  @NonNull
  public final Button useAddressButton;

  public RecyclerRefreshBinding2(@NonNull View rootView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recyclerView, @NonNull Button selectButton, @NonNull Button useAddressButton) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.selectButton = selectButton;
    this.useAddressButton = useAddressButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerRefreshBinding2 inflateInto(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout's views are attached to parent during inflation, so parent is both the search
    // scope and the binding's root.
    inflater.inflate(R.layout.recycler_refresh_2, parent);
    return bind(parent);
  }

  @NonNull
  public static RecyclerRefreshBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.swipe_refresh_layout;
      // If a view with this id is not a SwipeRefreshLayout, the generic assignment throws
      // ClassCastException rather than reaching the missing-view error.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_button;
      Button selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      // For example, if every view but use_address_button is present, the block breaks here with
      // id set to R.id.use_address_button, and the exception names use_address_button.
      id = R.id.use_address_button;
      Button useAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (useAddressButton == null) {
        break missingId;
      }

      return new RecyclerRefreshBinding2((View) rootView, swipeRefreshLayout, recyclerView, selectButton, useAddressButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
