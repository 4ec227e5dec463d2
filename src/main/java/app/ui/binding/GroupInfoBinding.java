/*
 * Binds a ConstraintLayout-rooted row made of a ConstraintLayout Group, an icon, a title, a
 * subtitle and two dividers, keeping each as a final field. Only bind is provided, so callers
 * inflate the layout themselves. bind looks up the six children in order and throws, naming the
 * first id it does not find. It casts the root to ConstraintLayout only when all six are found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.pelnelia.android_v2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GroupInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is itself a child view, so it is found by id like the others; it sets
   * visibility for whichever views the layout has it reference.
   */
  @NonNull
  public final Group detailGroup;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  public GroupInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Group detailGroup,
      @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull View dividerTop, @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.detailGroup = detailGroup;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detail_group;
      Group detailGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailGroup == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The title and subtitle fields come from the group_title and group_subtitle ids, so a
      // failure message shows those id names rather than the field names.
      id = R.id.group_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.group_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // The cast comes after all six lookups, so a root of another type fails here with a
      // ClassCastException rather than the missing-id message.
      return new GroupInfoBinding((ConstraintLayout) rootView, detailGroup, icon, title, subtitle,
          dividerTop, dividerBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
