/*
 * Gives a review screen typed fields for one review's reviewer, rating, date, title, comment,
 * image rows, thanks button and service reply. inflate merges the layout into parent and binds
 * parent, so parent serves as the root and each lookup searches its whole subtree. If parent
 * already holds views with the same ids, a lookup may resolve to one of those. bind requires all
 * eleven ids and throws with the first absent one's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.RatingBar;

/**
 * Binds one review inflated into its parent: reviewer, rating, date, comment, images, the thanks button and the service reply.
 */
public final class ReviewItemBinding implements ViewBinding {
  /**
   * The parent from inflate or the view given to bind; it is not cast, so any View type is kept.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView plusImage;

  /**
   * The app's own RatingBar class from the share module, not android.widget.RatingBar.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView commentText;

  /**
   * imagesLayout and imagesContainer are two separate LinearLayouts with distinct ids, and both
   * must be present.
   */
  @NonNull
  public final LinearLayout imagesLayout;

  @NonNull
  public final LinearLayout imagesContainer;

  @NonNull
  public final Button thanksButton;

  @NonNull
  public final LinearLayout csReplyLayout;

  @NonNull
  public final TextView csReplyText;

  public ReviewItemBinding(@NonNull View rootView, @NonNull TextView nameText, @NonNull ImageView plusImage, @NonNull RatingBar ratingBar, @NonNull TextView dateText, @NonNull TextView titleText, @NonNull TextView commentText, @NonNull LinearLayout imagesLayout, @NonNull LinearLayout imagesContainer, @NonNull Button thanksButton, @NonNull LinearLayout csReplyLayout, @NonNull TextView csReplyText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.plusImage = plusImage;
    this.ratingBar = ratingBar;
    this.dateText = dateText;
    this.titleText = titleText;
    this.commentText = commentText;
    this.imagesLayout = imagesLayout;
    this.imagesContainer = imagesContainer;
    this.thanksButton = thanksButton;
    this.csReplyLayout = csReplyLayout;
    this.csReplyText = csReplyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // With a non-null parent, the two-argument inflate attaches the layout and returns parent, so
    // bind works on parent, not on a fresh root.
    inflater.inflate(R.layout.review_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ReviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup so a break leaves id naming the missing view; the
    // checks run in field order and stop at the first gap.
    missingId: {
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.plus_image;
      ImageView plusImage = ViewBindings.findChildViewById(rootView, id);
      if (plusImage == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      // The lookup is generic, so a view with this id but of another class fails with
      // ClassCastException on assignment, not with the missing-view error.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.images_layout;
      LinearLayout imagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagesLayout == null) {
        break missingId;
      }

      id = R.id.images_container;
      LinearLayout imagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (imagesContainer == null) {
        break missingId;
      }

      id = R.id.thanks_button;
      Button thanksButton = ViewBindings.findChildViewById(rootView, id);
      if (thanksButton == null) {
        break missingId;
      }

      id = R.id.cs_reply_layout;
      LinearLayout csReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (csReplyLayout == null) {
        break missingId;
      }

      id = R.id.cs_reply_text;
      TextView csReplyText = ViewBindings.findChildViewById(rootView, id);
      if (csReplyText == null) {
        break missingId;
      }

      return new ReviewItemBinding((View) rootView, nameText, plusImage, ratingBar, dateText, titleText, commentText, imagesLayout, imagesContainer, thanksButton, csReplyLayout, csReplyText);
    }
    // getResourceName turns the int id into package:type/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
