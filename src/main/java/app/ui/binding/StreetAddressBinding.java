package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.refresh_load_recycler_view.RefreshLoadRecyclerView;

/**
 * Binds the street address search page: back and voice buttons, the refreshable address list and the keyboard spacer.
 */
public final class StreetAddressBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button voiceSearchButton;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RefreshLoadRecyclerView addressList;

  @NonNull
  public final ImageView listTopView;

  @NonNull
  public final View keyboardSpacer;

  public StreetAddressBinding(@NonNull RelativeLayout rootView, @NonNull Button backButton, @NonNull Button voiceSearchButton, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RefreshLoadRecyclerView addressList, @NonNull ImageView listTopView, @NonNull View keyboardSpacer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.voiceSearchButton = voiceSearchButton;
    this.refreshLayout = refreshLayout;
    this.addressList = addressList;
    this.listTopView = listTopView;
    this.keyboardSpacer = keyboardSpacer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreetAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreetAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.street_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreetAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.voice_search_button;
      Button voiceSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceSearchButton == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.address_list;
      RefreshLoadRecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.list_top_view;
      ImageView listTopView = ViewBindings.findChildViewById(rootView, id);
      if (listTopView == null) {
        break missingId;
      }

      id = R.id.keyboard_spacer;
      View keyboardSpacer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardSpacer == null) {
        break missingId;
      }

      return new StreetAddressBinding((RelativeLayout) rootView, backButton, voiceSearchButton, refreshLayout, addressList, listTopView, keyboardSpacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
