/*
 * Binds a panel with two LinearLayout containers, a RelativeLayout bottom bar, a summary text view
 * and an included search input held as a nested SearchInputBinding. Only bind is provided, and it
 * takes any root view with no cast, so the caller supplies an already inflated tree. bind checks
 * the ids in order, binds the include as soon as its root is found, and throws naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelnelia.android_v2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearPanelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final RelativeLayout bottomBar;

  /**
   * Holds the include's nested binding rather than its root view; the included children are
   * reached through it.
   */
  @NonNull
  public final SearchInputBinding footerInclude;

  @NonNull
  public final TextView summary;

  public LinearPanelBinding(@NonNull View rootView, @NonNull LinearLayout leftContainer,
      @NonNull LinearLayout rightContainer, @NonNull RelativeLayout bottomBar,
      @NonNull SearchInputBinding footerInclude, @NonNull TextView summary) {
    this.rootView = rootView;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.bottomBar = bottomBar;
    this.footerInclude = footerInclude;
    this.summary = summary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.left_container;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.right_container;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // The footer id yields the root view of the included search input layout.
      id = R.id.footer;
      View footerInclude = ViewBindings.findChildViewById(rootView, id);
      if (footerInclude == null) {
        break missingId;
      }
      // The nested bind runs before summary is looked up, so an exception from it leaves summary
      // unchecked.
      SearchInputBinding binding_footerInclude = SearchInputBinding.bind(footerInclude);

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      return new LinearPanelBinding(rootView, leftContainer, rightContainer, bottomBar,
          binding_footerInclude, summary);
    }
    // Example: a missing bottom_bar leaves id at R.id.bottom_bar, so the message names it, and
    // footer and summary are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
