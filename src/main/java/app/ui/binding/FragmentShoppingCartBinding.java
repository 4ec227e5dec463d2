package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * Binds the cart tab: title bar, the refreshable cart list, the checkout bar and the load states.
 */
public final class FragmentShoppingCartBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView backTopView;

  @NonNull
  public final LinearLayout cartActionLayout;

  @NonNull
  public final LinearLayout checkoutBar;

  @NonNull
  public final Button btnCheckout;

  @NonNull
  public final PageLoadFailLayout loadStateView;

  @NonNull
  public final ProgressBar loadingView;

  public FragmentShoppingCartBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout titleBar, @NonNull Button btnClose, @NonNull LinearLayout contentLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recyclerView, @NonNull ImageView backTopView, @NonNull LinearLayout cartActionLayout, @NonNull LinearLayout checkoutBar, @NonNull Button btnCheckout, @NonNull PageLoadFailLayout loadStateView, @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.btnClose = btnClose;
    this.contentLayout = contentLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.backTopView = backTopView;
    this.cartActionLayout = cartActionLayout;
    this.checkoutBar = checkoutBar;
    this.btnCheckout = btnCheckout;
    this.loadStateView = loadStateView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingCartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.back_top_view;
      ImageView backTopView = ViewBindings.findChildViewById(rootView, id);
      if (backTopView == null) {
        break missingId;
      }

      id = R.id.cart_action_layout;
      LinearLayout cartActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartActionLayout == null) {
        break missingId;
      }

      id = R.id.checkout_bar;
      LinearLayout checkoutBar = ViewBindings.findChildViewById(rootView, id);
      if (checkoutBar == null) {
        break missingId;
      }

      id = R.id.btn_checkout;
      Button btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.load_state_view;
      PageLoadFailLayout loadStateView = ViewBindings.findChildViewById(rootView, id);
      if (loadStateView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new FragmentShoppingCartBinding((RelativeLayout) rootView, titleBar, btnClose, contentLayout, swipeRefreshLayout, recyclerView, backTopView, cartActionLayout, checkoutBar, btnCheckout, loadStateView, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
