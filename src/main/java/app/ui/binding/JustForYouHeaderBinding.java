/*
 * Keeps the views of the header layout that JustForYouBinding binds, including a nested
 * JustForYouSearchBarBinding. bind finds the search bar's root by id and binds it. It then
 * resolves the search button, icon and empty state view in order, throwing with the first missing
 * id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

/**
 * Binds the just-for-you header: search bar, search button, the animated shop-now icon and the empty state.
 */
public final class JustForYouHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final JustForYouSearchBarBinding searchBar;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final ImageView shopNowIcon;

  /**
   * Held as a plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View emptyStateView;

  public JustForYouHeaderBinding(@NonNull RelativeLayout rootView, @NonNull JustForYouSearchBarBinding searchBar, @NonNull Button searchButton, @NonNull ImageView shopNowIcon, @NonNull View emptyStateView) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.searchButton = searchButton;
    this.shopNowIcon = shopNowIcon;
    this.emptyStateView = emptyStateView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JustForYouHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JustForYouHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.just_for_you_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JustForYouHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_bar;
      // JustForYouSearchBarBinding.bind casts this view to RelativeLayout, so the view with id
      // search_bar must be one.
      View searchBarView = ViewBindings.findChildViewById(rootView, id);
      if (searchBarView == null) {
        break missingId;
      }
      // Runs before search_button is checked; a search bar missing title_text or view_all_button
      // throws from that call with its own message.
      JustForYouSearchBarBinding searchBar = JustForYouSearchBarBinding.bind(searchBarView);

      id = R.id.search_button;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.shop_now_icon;
      ImageView shopNowIcon = ViewBindings.findChildViewById(rootView, id);
      if (shopNowIcon == null) {
        break missingId;
      }

      id = R.id.empty_state_view;
      // The only lookup here typed as View, so it fails only when the id is absent, never on type.
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      return new JustForYouHeaderBinding((RelativeLayout) rootView, searchBar, searchButton, shopNowIcon, emptyStateView);
    }
    // Reports an id from this method only; a failure in the nested search bar bind has already
    // thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
