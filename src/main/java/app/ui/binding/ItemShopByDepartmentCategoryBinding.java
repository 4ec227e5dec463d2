/*
 * Binds to an already inflated root; there is no inflate method, so the caller inflates the layout
 * and passes its root to bind. bind resolves icon, label, message_text and container in that order
 * and throws naming the first id absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

/**
 * Binds one department category on a view that has already inflated it: icon, label, message and its item container.
 */
public final class ItemShopByDepartmentCategoryBinding implements ViewBinding {
  /**
   * Typed as a plain View, so bind accepts any root type without a cast failing.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView messageText;

  /**
   * A LinearLayout held for the caller; this class adds no children to it.
   */
  @NonNull
  public final LinearLayout container;

  public ItemShopByDepartmentCategoryBinding(@NonNull View rootView, @NonNull ImageView icon, @NonNull TextView label, @NonNull TextView messageText, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.messageText = messageText;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopByDepartmentCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ItemShopByDepartmentCategoryBinding((View) rootView, icon, label, messageText, container);
    }
    // Only a break reaches here, with id still set to the lookup that returned null; for example,
    // a missing label yields a message ending in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
