/*
 * Binds an inflated ConstraintLayout that holds three TabFontChangeBtn views, stored as firstTab,
 * secondTab and thirdTab. bind checks the ids in order and throws a NullPointerException naming
 * the first one not found; the root cast to ConstraintLayout happens only after all three are
 * found.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.main.account.my_benefits.view.TabFontChangeBtn;

public final class TabButtonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabFontChangeBtn firstTab;

  @NonNull
  public final TabFontChangeBtn secondTab;

  @NonNull
  public final TabFontChangeBtn thirdTab;

  public TabButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull TabFontChangeBtn firstTab,
      @NonNull TabFontChangeBtn secondTab, @NonNull TabFontChangeBtn thirdTab) {
    this.rootView = rootView;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rb_tab_available;
      // The result is typed as TabFontChangeBtn, so a view with this id of another class fails
      // with ClassCastException rather than the missing-view message.
      TabFontChangeBtn firstTab = ViewBindings.findChildViewById(rootView, id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.rb_tab_claimed;
      TabFontChangeBtn secondTab = ViewBindings.findChildViewById(rootView, id);
      if (secondTab == null) {
        break missingId;
      }

      id = R.id.rb_tab_expired;
      TabFontChangeBtn thirdTab = ViewBindings.findChildViewById(rootView, id);
      if (thirdTab == null) {
        break missingId;
      }

      return new TabButtonsBinding((ConstraintLayout) rootView, firstTab, secondTab, thirdTab);
    }
    // Reached only through a break, with id holding the tab id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
