/*
 * Gives typed access to a cart notice's title, content, footer and close button. inflate attaches
 * the layout straight into parent and binds parent, so parent acts as the root and the lookups
 * search its subtree. bind needs all four ids and throws with the first missing one's resource
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

/**
 * Binds a cart notice inflated into its parent: title, content, footer and the close button.
 */
public final class ViewCartNoticeBinding implements ViewBinding {
  /**
   * Holds parent from inflate, or the view handed to bind, kept as a plain View.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final Button closeButton;

  public ViewCartNoticeBinding(@NonNull View rootView, @NonNull TextView titleText, @NonNull TextView contentText, @NonNull TextView footerText, @NonNull Button closeButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentText = contentText;
    this.footerText = footerText;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCartNoticeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Because parent is non-null, this inflate attaches the layout and returns parent, which is
    // why bind is given parent.
    inflater.inflate(R.layout.view_cart_notice, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCartNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup so the failure path can name the view that was not
    // found.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new ViewCartNoticeBinding((View) rootView, titleText, contentText, footerText, closeButton);
    }
    // getResourceName yields the package:type/name text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
