package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.DiscountTagView;
import com.pelnelia.android_v2.modules.share.ui.customview.RatingBar;

public final class ProductCardBinding3 implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Found by R.id.container beneath the root; it is distinct from rootView, which is the parent
   * passed to inflate.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LabelBinding priceBlock;

  @NonNull
  public final ImageView imageMain;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView brandText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView originalPriceText;

  @NonNull
  public final AppCompatTextView soldText;

  @NonNull
  public final DiscountTagView discountTag;

  public ProductCardBinding3(@NonNull View rootView, @NonNull ConstraintLayout container,
      @NonNull LabelBinding priceBlock, @NonNull ImageView imageMain,
      @NonNull ImageView imageBadge, @NonNull RatingBar ratingBar,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView brandText,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView originalPriceText,
      @NonNull AppCompatTextView soldText, @NonNull DiscountTagView discountTag) {
    this.rootView = rootView;
    this.container = container;
    this.priceBlock = priceBlock;
    this.imageMain = imageMain;
    this.imageBadge = imageBadge;
    this.ratingBar = ratingBar;
    this.nameText = nameText;
    this.brandText = brandText;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.soldText = soldText;
    this.discountTag = discountTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCardBinding3 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so bind receives parent rather than
    // a new root view.
    inflater.inflate(R.layout.product_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductCardBinding3 bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.priceBlock;
      View priceBlock = ViewBindings.findChildViewById(rootView, id);
      if (priceBlock == null) {
        break missingId;
      }
      // The price block is wrapped in its own LabelBinding as soon as it is found, before any
      // later lookup.
      LabelBinding binding_priceBlock = LabelBinding.bind(priceBlock);

      id = R.id.imageMain;
      ImageView imageMain = ViewBindings.findChildViewById(rootView, id);
      if (imageMain == null) {
        break missingId;
      }

      // Several ids do not match their field names: R.id.image fills imageBadge,
      // R.id.secondaryText fills originalPriceText, and the card-prefixed ids fill ratingBar,
      // nameText, brandText and priceText.
      id = R.id.image;
      ImageView imageBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageBadge == null) {
        break missingId;
      }

      id = R.id.cardRatingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.cardNameText;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.cardBrandText;
      AppCompatTextView brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      id = R.id.cardPriceText;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      AppCompatTextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.soldText;
      AppCompatTextView soldText = ViewBindings.findChildViewById(rootView, id);
      if (soldText == null) {
        break missingId;
      }

      id = R.id.discountTag;
      DiscountTagView discountTag = ViewBindings.findChildViewById(rootView, id);
      if (discountTag == null) {
        break missingId;
      }

      // Reached only after all eleven ids resolve. rootView is passed in uncast, and priceBlock is
      // stored as its binding rather than as the raw view.
      return new ProductCardBinding3(rootView, container, binding_priceBlock, imageMain, imageBadge,
          ratingBar, nameText, brandText, priceText, originalPriceText, soldText, discountTag);
    }
    // For example, a card without a discount tag passes the first ten lookups, and the message
    // ends in id/discountTag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
