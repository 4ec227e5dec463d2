/*
 * Keeps the search bar and title of the included row layout, whose root is a RelativeLayout.
 * inflate builds the layout and passes it to bind. bind checks search_bar and then title_text and
 * throws naming whichever it finds missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

/**
 * Binds the included title row of a search toolbar: the search bar and the title beside it.
 */
public final class IncludedRowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final TextView titleText;

  /**
   * Assigns each argument to its field as given; bind is the caller that has checked all three.
   */
  public IncludedRowBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout searchBar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.included_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_bar;
      // The search bar is held as a LinearLayout; if the view with this id is of another type, the
      // assignment throws ClassCastException.
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new IncludedRowBinding((RelativeLayout) rootView, searchBar, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
