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
import com.pelnelia.android_v2.modules.share.ui.customview.RatingBar;

public final class ProductRatingBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout only after all eight lookups succeed.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final LinearLayout priceRow;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView stockText;

  public ProductRatingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout infoRow, @NonNull LinearLayout priceRow,
      @NonNull RatingBar ratingBar, @NonNull TextView nameText, @NonNull TextView brandText,
      @NonNull TextView priceText, @NonNull TextView stockText) {
    this.rootView = rootView;
    this.image = image;
    this.infoRow = infoRow;
    this.priceRow = priceRow;
    this.ratingBar = ratingBar;
    this.nameText = nameText;
    this.brandText = brandText;
    this.priceText = priceText;
    this.stockText = stockText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null result breaks out of this block to the throw. A successful path never reaches the
    // throw, because the return leaves the method.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.infoRow;
      LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }

      id = R.id.priceRow;
      LinearLayout priceRow = ViewBindings.findChildViewById(rootView, id);
      if (priceRow == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // brandText is found by R.id.secondaryText and priceText by R.id.ratingPriceText, so these
      // ids do not follow the field names.
      id = R.id.secondaryText;
      TextView brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      id = R.id.ratingPriceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.stockText;
      TextView stockText = ViewBindings.findChildViewById(rootView, id);
      if (stockText == null) {
        break missingId;
      }

      return new ProductRatingBinding((RelativeLayout) rootView, image, infoRow, priceRow,
          ratingBar, nameText, brandText, priceText, stockText);
    }
    // Example: if infoRow and stockText are both absent, binding stops at infoRow, so only
    // id/infoRow appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
