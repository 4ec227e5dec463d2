/*
 * Wraps a ConstraintLayout item layout with ten required children: a barrier, a divider, an image,
 * a price container and six text views. Only bind is offered, so callers must already have the
 * inflated item view and pass its root here. bind checks each id in turn and leaves the labeled
 * block at the first null, reporting that id by name. When all ten are found, the root is cast and
 * every reference is stored in one immutable holder.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnelia.android_v2.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ConstraintItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View boxDivider;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDistributionTag1;

  @NonNull
  public final TextView txtDistributionTag2;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtStore;

  @NonNull
  public final TextView txtTag;

  public ConstraintItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View boxDivider, @NonNull ImageView imageView, @NonNull RelativeLayout rlPrice,
      @NonNull TextView txtDescription, @NonNull TextView txtDistributionTag1,
      @NonNull TextView txtDistributionTag2, @NonNull TextView txtPrice,
      @NonNull TextView txtStore, @NonNull TextView txtTag) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.boxDivider = boxDivider;
    this.imageView = imageView;
    this.rlPrice = rlPrice;
    this.txtDescription = txtDescription;
    this.txtDistributionTag1 = txtDistributionTag1;
    this.txtDistributionTag2 = txtDistributionTag2;
    this.txtPrice = txtPrice;
    this.txtStore = txtStore;
    this.txtTag = txtTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception names the missing view.
    int id;
    // Each failed lookup breaks to the code after this block; reaching the return means all ten
    // references are non-null, which matches the constructor's NonNull parameters.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.boxDivider;
      View boxDivider = ViewBindings.findChildViewById(rootView, id);
      if (boxDivider == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rlPrice;
      RelativeLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtDistributionTag1;
      TextView txtDistributionTag1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDistributionTag1 == null) {
        break missingId;
      }

      id = R.id.txtDistributionTag2;
      TextView txtDistributionTag2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDistributionTag2 == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtStore;
      TextView txtStore = ViewBindings.findChildViewById(rootView, id);
      if (txtStore == null) {
        break missingId;
      }

      id = R.id.txtTag;
      TextView txtTag = ViewBindings.findChildViewById(rootView, id);
      if (txtTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even though
      // every child was found.
      return new ConstraintItemBinding((ConstraintLayout) rootView, barrier, boxDivider, imageView,
          rlPrice, txtDescription, txtDistributionTag1, txtDistributionTag2, txtPrice, txtStore,
          txtTag);
    }
    // Only reached by a break, with id holding the last id tried; for example, it is R.id.txtStore
    // when txtPrice was found but txtStore was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
