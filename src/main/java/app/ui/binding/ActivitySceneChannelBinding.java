/*
 * Holds the scene channel page's views so the activity reaches them as fields. inflate creates
 * activity_scene_channel and passes its root to bind. bind searches for eight children by id in a
 * fixed order: back, title, cart, cart count, more, list, back-to-top image, load state. At the
 * first one that is absent it stops and throws with that id's name, so a layout that is missing
 * several views reports only the earliest in this order. The root itself must be a RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.list.MyNestedRecyclerView;
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout;

/**
 * Binds the scene channel page: title bar with back, cart and more buttons, the nested list and the load state.
 */
public final class ActivitySceneChannelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivCart;

  /**
   * Looked up like every other field; bind throws if the layout has no view with this id.
   */
  @NonNull
  public final TextView tvCartNum;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final MyNestedRecyclerView recyclerView;

  /**
   * Found after the list, so a layout lacking both of them reports the list first.
   */
  @NonNull
  public final ImageView ivBackTop;

  /**
   * The last lookup; its absence is reported only when every earlier view was found.
   */
  @NonNull
  public final PageLoadFailLayout loadingLayout;

  /**
   * Takes nine views already found; callers outside bind must themselves guarantee that none is
   * null.
   */
  public ActivitySceneChannelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull ImageView ivCart, @NonNull TextView tvCartNum, @NonNull ImageView ivMore, @NonNull MyNestedRecyclerView recyclerView, @NonNull ImageView ivBackTop, @NonNull PageLoadFailLayout loadingLayout) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.ivCart = ivCart;
    this.tvCartNum = tvCartNum;
    this.ivMore = ivMore;
    this.recyclerView = recyclerView;
    this.ivBackTop = ivBackTop;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the binding's root is the layout's own root; the parent
    // only supplies layout params. Asking to attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_scene_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneChannelBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_cart;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.tv_cart_num;
      TextView tvCartNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCartNum == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The lookup returns the declared field type, so a view with this id that is not a
      // MyNestedRecyclerView fails with a ClassCastException.
      MyNestedRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.iv_back_top;
      ImageView ivBackTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackTop == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      PageLoadFailLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast requires the root to be a RelativeLayout.
      return new ActivitySceneChannelBinding((RelativeLayout) rootView, ivBack, tvTitle, ivCart, tvCartNum, ivMore, recyclerView, ivBackTop, loadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
