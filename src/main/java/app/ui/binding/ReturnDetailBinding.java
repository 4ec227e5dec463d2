/*
 * Gathers the return request's labels, values, nested product row and attachment list into one
 * object, so a screen can fill them without its own lookups. Unlike the detached-inflate bindings,
 * inflate attaches the layout straight into parent and then binds parent itself. Parent therefore
 * becomes the root, and every search runs over parent's whole subtree. bind checks thirteen ids in
 * a fixed order and delegates the product row to ReturnItemBinding. On the first absent view it
 * throws with that view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

/**
 * Binds one return request inflated into its parent: status, the returned product, type, quantity, reason, comment and attachments.
 */
public final class ReturnDetailBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind, not a view created
   * from this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView sectionLabel;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView itemLabel;

  /**
   * Nested binding for the return_item child; its views are reached through this field, as in
   * returnItem.nameText.
   */
  @NonNull
  public final ReturnItemBinding returnItem;

  @NonNull
  public final TextView returnTypeLabel;

  @NonNull
  public final TextView returnTypeText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView reasonLabel;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final TextView commentLabel;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final LinearLayout attachmentsLayout;

  @NonNull
  public final RecyclerView attachmentRecycler;

  public ReturnDetailBinding(@NonNull View rootView, @NonNull TextView sectionLabel, @NonNull TextView statusText, @NonNull TextView itemLabel, @NonNull ReturnItemBinding returnItem, @NonNull TextView returnTypeLabel, @NonNull TextView returnTypeText, @NonNull TextView quantityText, @NonNull TextView reasonLabel, @NonNull TextView reasonText, @NonNull TextView commentLabel, @NonNull TextView commentText, @NonNull LinearLayout attachmentsLayout, @NonNull RecyclerView attachmentRecycler) {
    this.rootView = rootView;
    this.sectionLabel = sectionLabel;
    this.statusText = statusText;
    this.itemLabel = itemLabel;
    this.returnItem = returnItem;
    this.returnTypeLabel = returnTypeLabel;
    this.returnTypeText = returnTypeText;
    this.quantityText = quantityText;
    this.reasonLabel = reasonLabel;
    this.reasonText = reasonText;
    this.commentLabel = commentLabel;
    this.commentText = commentText;
    this.attachmentsLayout = attachmentsLayout;
    this.attachmentRecycler = attachmentRecycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnDetailBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches to parent because parent is non-null, and it returns
    // parent rather than the layout's own root, which is why bind receives parent.
    inflater.inflate(R.layout.return_detail, parent);
    return bind(parent);
  }

  @NonNull
  public static ReturnDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it names the view that was not found;
    // the first absent id in this order is the one reported.
    missingId: {
      id = R.id.section_label;
      TextView sectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionLabel == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.item_label;
      TextView itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      id = R.id.return_item;
      // Looked up as a plain View because ReturnItemBinding.bind casts it to RelativeLayout and
      // resolves its children; that call throws its own missing-view exception for an incomplete
      // row.
      View returnItemView = ViewBindings.findChildViewById(rootView, id);
      if (returnItemView == null) {
        break missingId;
      }
      ReturnItemBinding returnItem = ReturnItemBinding.bind(returnItemView);

      id = R.id.return_type_label;
      TextView returnTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (returnTypeLabel == null) {
        break missingId;
      }

      id = R.id.return_type_text;
      TextView returnTypeText = ViewBindings.findChildViewById(rootView, id);
      if (returnTypeText == null) {
        break missingId;
      }

      // quantity_text is also an id inside the product row. This search covers the whole root, so
      // it takes the first view with that id found in the tree, which may belong to return_item.
      id = R.id.quantity_text;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.reason_label;
      TextView reasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (reasonLabel == null) {
        break missingId;
      }

      id = R.id.reason_text;
      TextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.comment_label;
      TextView commentLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentLabel == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.attachments_layout;
      LinearLayout attachmentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsLayout == null) {
        break missingId;
      }

      id = R.id.attachment_recycler;
      RecyclerView attachmentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (attachmentRecycler == null) {
        break missingId;
      }

      // The (View) cast changes nothing; rootView is already a View, so any root type is accepted.
      return new ReturnDetailBinding((View) rootView, sectionLabel, statusText, itemLabel, returnItem, returnTypeLabel, returnTypeText, quantityText, reasonLabel, reasonText, commentLabel, commentText, attachmentsLayout, attachmentRecycler);
    }
    // getResourceName gives the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
