/*
 * Keeps the title and view-all button of the search bar layout, which JustForYouHeaderBinding
 * binds from inside its own bind. Its inflate forms and bind follow the same path: inflate the
 * layout, then look up title_text and view_all_button and throw on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

/**
 * Binds the just-for-you search bar: its title and the view-all button.
 */
public final class JustForYouSearchBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button viewAllButton;

  /**
   * Public, so a caller can build it from views it already holds; no check is made that they sit
   * under rootView.
   */
  public JustForYouSearchBarBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText, @NonNull Button viewAllButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.viewAllButton = viewAllButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JustForYouSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JustForYouSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.just_for_you_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JustForYouSearchBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      // IncludedRowBinding also looks up title_text; R.id values are shared across layouts, so
      // each binding searches only under the root it is given.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_all_button;
      Button viewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllButton == null) {
        break missingId;
      }

      // This cast is what requires the header's search_bar view to be a RelativeLayout.
      return new JustForYouSearchBarBinding((RelativeLayout) rootView, titleText, viewAllButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
