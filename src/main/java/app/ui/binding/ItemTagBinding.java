/*
 * Gives typed access to a tag item laid out in a LinearLayout: two ImageViews and an
 * AppCompatTextView, located by id under the root. bind builds the binding from a view. It either
 * returns a binding with all three set or throws a NullPointerException naming the first missing
 * id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class ItemTagBinding implements ViewBinding {
    /**
     * Bound from tv_title. chips_tag_left comes from iv_back and chips_tag_right from iv_close.
     */
    public final @NonNull AppCompatTextView chips_tag;
  
    public final @NonNull ImageView chips_tag_left;
  
    public final @NonNull ImageView chips_tag_right;
  
    public final @NonNull LinearLayout rootView;
  
    public ItemTagBinding(@NonNull LinearLayout rootView,
                           @NonNull ImageView chips_tag_left, @NonNull ImageView chips_tag_right,
                           @NonNull AppCompatTextView chips_tag) {
      this.rootView = rootView;
      this.chips_tag_left = chips_tag_left;
      this.chips_tag_right = chips_tag_right;
      this.chips_tag = chips_tag;
    }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView chips_tag_left = ViewBindings.findChildViewById(rootView, id);
      if (chips_tag_left == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView chips_tag_right = ViewBindings.findChildViewById(rootView, id);
      if (chips_tag_right == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // findChildViewById is generic, so the result is assigned as AppCompatTextView with no
      // written cast. A view of another type under tv_title fails with ClassCastException at this
      // assignment.
      AppCompatTextView chips_tag = ViewBindings.findChildViewById(rootView, id);
      if (chips_tag == null) {
        break missingId;
      }

      // The root cast happens only here, after all three children are found, so a non-LinearLayout
      // root passes every lookup and then throws ClassCastException.
      return new ItemTagBinding((LinearLayout) rootView, chips_tag_left, chips_tag_right, chips_tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
