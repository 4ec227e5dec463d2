/*
 * Binds a RelativeLayout root to its container, header, main and more sections, a nested
 * IncludedRowBinding, an image and a title text. bind checks ids in field order, builds the nested
 * row binding as soon as layout_remove is found, and casts the root midway. It throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;

public final class ListPanelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutMore;

  /**
   * A binding, not a view: it wraps the child at layout_remove, and that row's own children are
   * reached through it.
   */
  @NonNull
  public final IncludedRowBinding layoutRemove;

  /**
   * Holds the same object as rootView, taken from one cast of the argument.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView textImage;

  @NonNull
  public final TextView title;

  public ListPanelBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutContainer,
      @NonNull RelativeLayout layoutHeader, @NonNull RelativeLayout layoutMain,
      @NonNull RelativeLayout layoutMore, @NonNull IncludedRowBinding layoutRemove,
      @NonNull RelativeLayout root, @NonNull ImageView textImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.layoutHeader = layoutHeader;
    this.layoutMain = layoutMain;
    this.layoutMore = layoutMore;
    this.layoutRemove = layoutRemove;
    this.root = root;
    this.textImage = textImage;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPanelBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // For example, if layout_main is absent, the break leaves id at R.id.layout_main, and
    // layout_more and later children are never looked up.
    missingId: {
      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_header;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_main;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_more;
      RelativeLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layout_remove;
      View layoutRemove = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemove == null) {
        break missingId;
      }
      // IncludedRowBinding.bind runs before text_image and title are checked, so any failure
      // inside it surfaces before those ids are reached.
      IncludedRowBinding binding_layoutRemove = IncludedRowBinding.bind(layoutRemove);

      // This cast comes after five lookups and before the last two. A root that is not a
      // RelativeLayout but has the first five children throws ClassCastException here, and
      // text_image and title are never checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.text_image;
      ImageView textImage = ViewBindings.findChildViewById(rootView, id);
      if (textImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ListPanelBinding((RelativeLayout) rootView, layoutContainer, layoutHeader,
          layoutMain, layoutMore, binding_layoutRemove, root, textImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
