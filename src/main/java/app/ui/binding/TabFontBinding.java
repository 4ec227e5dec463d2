/*
 * Binds a ConstraintLayout that holds three TabFontChangeBtn tabs, keeping each as a final field.
 * Only bind is provided; it looks up tab_one, tab_two and tab_three in that order, throws naming
 * the first missing id, and casts the root only after all three are found.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.main.account.my_benefits.view.TabFontChangeBtn;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabFontBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabFontChangeBtn tabOne;

  @NonNull
  public final TabFontChangeBtn tabTwo;

  @NonNull
  public final TabFontChangeBtn tabThree;

  /**
   * The constructor stores the views unchecked; bind is what ensures all three exist.
   */
  public TabFontBinding(@NonNull ConstraintLayout rootView, @NonNull TabFontChangeBtn tabOne,
      @NonNull TabFontChangeBtn tabTwo, @NonNull TabFontChangeBtn tabThree) {
    this.rootView = rootView;
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
    this.tabThree = tabThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabFontBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to the missing tab's id; success returns from inside
    // the block.
    missingId: {
      id = R.id.tab_one;
      TabFontChangeBtn tabOne = ViewBindings.findChildViewById(rootView, id);
      if (tabOne == null) {
        break missingId;
      }

      id = R.id.tab_two;
      TabFontChangeBtn tabTwo = ViewBindings.findChildViewById(rootView, id);
      if (tabTwo == null) {
        break missingId;
      }

      id = R.id.tab_three;
      TabFontChangeBtn tabThree = ViewBindings.findChildViewById(rootView, id);
      if (tabThree == null) {
        break missingId;
      }

      return new TabFontBinding((ConstraintLayout) rootView, tabOne, tabTwo, tabThree);
    }
    // Example: if only tab_three is absent, the first two lookups succeed and the message names
    // tab_three.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
