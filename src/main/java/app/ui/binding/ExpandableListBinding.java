/*
 * Binds an existing view to six required children: two text views, an ExpandableListView, an
 * image, a PageLoadFailLayout and a RelativeLayout. bind resolves them in field order and throws a
 * NullPointerException naming the first id it cannot find. There is no inflate, so callers obtain
 * the view elsewhere.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout;

public final class ExpandableListBinding implements ViewBinding {
  /**
   * Kept as a plain View; bind never casts it, so the root's own type is not checked.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView discountName;

  @NonNull
  public final ExpandableListView expandedList;

  @NonNull
  public final ImageView imageRight2;

  /**
   * Read from the layout_date_state id, so a layout change must keep that id.
   */
  @NonNull
  public final PageLoadFailLayout layoutDataState;

  /**
   * Searched for among rootView's descendants by R.id.main, so it is not the root itself.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView value;

  public ExpandableListBinding(@NonNull View rootView, @NonNull TextView discountName,
      @NonNull ExpandableListView expandedList, @NonNull ImageView imageRight2,
      @NonNull PageLoadFailLayout layoutDataState, @NonNull RelativeLayout main,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.discountName = discountName;
    this.expandedList = expandedList;
    this.imageRight2 = imageRight2;
    this.layoutDataState = layoutDataState;
    this.main = main;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // Each lookup writes id first, so when a break fires, id names the child just tried. For
    // example, with discountName and expandedList present but imageRight2 absent, the message
    // reports imageRight2.
    missingId: {
      id = R.id.discountName;
      TextView discountName = ViewBindings.findChildViewById(rootView, id);
      if (discountName == null) {
        break missingId;
      }

      id = R.id.expandedList;
      ExpandableListView expandedList = ViewBindings.findChildViewById(rootView, id);
      if (expandedList == null) {
        break missingId;
      }

      id = R.id.imageRight2;
      ImageView imageRight2 = ViewBindings.findChildViewById(rootView, id);
      if (imageRight2 == null) {
        break missingId;
      }

      id = R.id.layout_date_state;
      PageLoadFailLayout layoutDataState = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataState == null) {
        break missingId;
      }

      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ExpandableListBinding(rootView, discountName, expandedList, imageRight2,
          layoutDataState, main, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
