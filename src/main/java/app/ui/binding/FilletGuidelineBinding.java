/*
 * Binds an inflated ConstraintLayout that holds two FilletLayout views and two Guideline views,
 * storing each in a final field. bind looks the four ids up in order, and the first one absent
 * ends the search with a NullPointerException carrying its resource name, so later ids go
 * unchecked.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.FilletLayout;

public final class FilletGuidelineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FilletLayout firstFillet;

  @NonNull
  public final FilletLayout secondFillet;

  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final Guideline secondGuideline;

  public FilletGuidelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilletLayout firstFillet, @NonNull FilletLayout secondFillet,
      @NonNull Guideline firstGuideline, @NonNull Guideline secondGuideline) {
    this.rootView = rootView;
    this.firstFillet = firstFillet;
    this.secondFillet = secondFillet;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilletGuidelineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_item;
      FilletLayout firstFillet = ViewBindings.findChildViewById(rootView, id);
      if (firstFillet == null) {
        break missingId;
      }

      id = R.id.fl_item_2;
      FilletLayout secondFillet = ViewBindings.findChildViewById(rootView, id);
      if (secondFillet == null) {
        break missingId;
      }

      // Guidelines are looked up after both fillets, so if a fillet and a guideline are both
      // absent only the fillet's id is reported.
      id = R.id.gl_item_1_bottom;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = R.id.gl_item_2_top;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root must also be a
      // ConstraintLayout or the cast throws.
      return new FilletGuidelineBinding((ConstraintLayout) rootView, firstFillet, secondFillet,
          firstGuideline, secondGuideline);
    }
    // id still holds the value set just before the failing lookup, e.g. gl_item_2_top when only
    // that guideline is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
