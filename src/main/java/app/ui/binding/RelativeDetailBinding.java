/*
 * Binds an already-inflated RelativeLayout holding an ImageView, a LinearLayout, two nested
 * RelativeLayouts, two TextViews and a divider View. bind is the only factory; callers pass it the
 * root, and it looks the seven ids up in order and throws a NullPointerException naming the first
 * id not found. The root is cast to RelativeLayout only once every lookup has succeeded.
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

public final class RelativeDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Typed as a plain View, so any widget class carrying the v_line id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  public RelativeDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout firstLayout,
      @NonNull RelativeLayout secondLayout, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull View divider) {
    this.rootView = rootView;
    this.image = image;
    this.linearLayout = linearLayout;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every lookup is scoped to rootView's descendants; a shared id such as v_line resolves
      // independently in each binding's own root.
      id = R.id.iv_sort_by;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_button_group;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rl_filter;
      RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.rl_sort_by_group;
      RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_sort_by;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Checked last, so a missing divider is reported only when the six views above were all
      // found.
      id = R.id.v_line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new RelativeDetailBinding((RelativeLayout) rootView, image, linearLayout, firstLayout,
          secondLayout, firstText, secondText, divider);
    }
    // Turns the failing integer id into its resource name so the exception message identifies the
    // view, e.g. rl_sort_by_group when that container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
