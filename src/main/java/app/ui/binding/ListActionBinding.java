/*
 * Binds a list layout that is inflated straight into a caller's parent: inflate adds the content
 * of R.layout.list_action to parent and then binds parent itself. As a result, the binding's root
 * is the parent, and its lookups search the parent's whole subtree. bind finds a button, a status
 * view wrapped by ItemTagBinding.bind, a content layout, a recycler view and a footer. It throws a
 * NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.rlrecyclerview.MyRLRecyclerView;

public final class ListActionBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is the caller's parent, not a view from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ItemTagBinding statusBinding;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MyRLRecyclerView recyclerView;

  @NonNull
  public final View footerView;

  public ListActionBinding(@NonNull View rootView, @NonNull Button actionButton,
      @NonNull ItemTagBinding statusBinding, @NonNull LinearLayout contentLayout,
      @NonNull MyRLRecyclerView recyclerView, @NonNull View footerView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.statusBinding = statusBinding;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so a null parent is rejected here before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why bind receives
    // parent rather than a separate root.
    inflater.inflate(R.layout.list_action, parent);
    return bind(parent);
  }

  @NonNull
  public static ListActionBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error after the labeled block names the missing
    // view.
    int id;
    missingId: {
      id = R.id.list_action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }
      ItemTagBinding binding_statusView = ItemTagBinding.bind(statusView);

      id = R.id.list_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      MyRLRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.footer_view;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      return new ListActionBinding(rootView, actionButton, binding_statusView, contentLayout,
          recyclerView, footerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
