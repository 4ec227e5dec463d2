/*
 * Binds a view tree whose root is a LinearLayout holding three views of type TabFontChangeBtn.
 * There is no inflate method, so the caller passes an already inflated root to bind. bind finds
 * tabOne, tabTwo and tabThree in that order. It returns a binding only when all three exist;
 * otherwise it throws with the name of the first one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.main.account.my_benefits.view.TabFontChangeBtn;

public final class TabBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabFontChangeBtn tabOne;

  @NonNull
  public final TabFontChangeBtn tabTwo;

  @NonNull
  public final TabFontChangeBtn tabThree;

  public TabBarBinding(@NonNull LinearLayout rootView, @NonNull TabFontChangeBtn tabOne,
      @NonNull TabFontChangeBtn tabTwo, @NonNull TabFontChangeBtn tabThree) {
    this.rootView = rootView;
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
    this.tabThree = tabThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // For example, if tabTwo is missing, id equals R.id.tabTwo at the break, tabThree is never
    // searched, and the message carries tabTwo's resource name.
    missingId: {
      id = R.id.tabOne;
      TabFontChangeBtn tabOne = ViewBindings.findChildViewById(rootView, id);
      if (tabOne == null) {
        break missingId;
      }

      id = R.id.tabTwo;
      TabFontChangeBtn tabTwo = ViewBindings.findChildViewById(rootView, id);
      if (tabTwo == null) {
        break missingId;
      }

      id = R.id.tabThree;
      TabFontChangeBtn tabThree = ViewBindings.findChildViewById(rootView, id);
      if (tabThree == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new TabBarBinding((LinearLayout) rootView, tabOne, tabTwo, tabThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
