package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout;
import com.pelnelia.android_v2.modules.share.ui.customview.RatingBar;

/**
 * Binds the duo deal home item: title, view-all link, the featured product with its prices, rating, discount and sold bar, and the deal list.
 */
public final class ViewDuoDealListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView viewAll;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final DiscountTagBinding discountTag;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RatingBar ratingView;

  @NonNull
  public final TextView reviewsCountText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView retailPriceText;

  @NonNull
  public final LinearLayout soldLayout;

  @NonNull
  public final ProgressBar soldProgress;

  @NonNull
  public final TextView soldText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PageLoadFailLayout loadStateView;

  public ViewDuoDealListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView viewAll, @NonNull ImageView productImage, @NonNull DiscountTagBinding discountTag, @NonNull TextView nameText, @NonNull RatingBar ratingView, @NonNull TextView reviewsCountText, @NonNull TextView priceText, @NonNull TextView retailPriceText, @NonNull LinearLayout soldLayout, @NonNull ProgressBar soldProgress, @NonNull TextView soldText, @NonNull RecyclerView recyclerView, @NonNull PageLoadFailLayout loadStateView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.viewAll = viewAll;
    this.productImage = productImage;
    this.discountTag = discountTag;
    this.nameText = nameText;
    this.ratingView = ratingView;
    this.reviewsCountText = reviewsCountText;
    this.priceText = priceText;
    this.retailPriceText = retailPriceText;
    this.soldLayout = soldLayout;
    this.soldProgress = soldProgress;
    this.soldText = soldText;
    this.recyclerView = recyclerView;
    this.loadStateView = loadStateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDuoDealListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDuoDealListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_duo_deal_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDuoDealListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_all;
      TextView viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.discount_tag;
      View discountTagView = ViewBindings.findChildViewById(rootView, id);
      if (discountTagView == null) {
        break missingId;
      }
      DiscountTagBinding discountTag = DiscountTagBinding.bind(discountTagView);

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.rating_view;
      RatingBar ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.reviews_count_text;
      TextView reviewsCountText = ViewBindings.findChildViewById(rootView, id);
      if (reviewsCountText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.retail_price_text;
      TextView retailPriceText = ViewBindings.findChildViewById(rootView, id);
      if (retailPriceText == null) {
        break missingId;
      }

      id = R.id.sold_layout;
      LinearLayout soldLayout = ViewBindings.findChildViewById(rootView, id);
      if (soldLayout == null) {
        break missingId;
      }

      id = R.id.sold_progress;
      ProgressBar soldProgress = ViewBindings.findChildViewById(rootView, id);
      if (soldProgress == null) {
        break missingId;
      }

      id = R.id.sold_text;
      TextView soldText = ViewBindings.findChildViewById(rootView, id);
      if (soldText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.load_state_view;
      PageLoadFailLayout loadStateView = ViewBindings.findChildViewById(rootView, id);
      if (loadStateView == null) {
        break missingId;
      }

      return new ViewDuoDealListItemBinding((LinearLayout) rootView, titleText, viewAll, productImage, discountTag, nameText, ratingView, reviewsCountText, priceText, retailPriceText, soldLayout, soldProgress, soldText, recyclerView, loadStateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
