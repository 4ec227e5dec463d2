/*
 * Binds the thirteen child views of a product_review layout, which is inflated directly into a
 * parent supplied by the caller; that parent then serves as the binding's root. inflate attaches
 * the layout to parent and calls bind on parent. bind looks up each child by id in a fixed order
 * and constructs the binding only when all are found. The first missing id ends the lookups and is
 * reported by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.RatingBar;

public final class ProductReviewBinding implements ViewBinding {
    /**
     * Bound from v_filter_title_divider, while topDivider comes from v_divider. Both are typed as
     * plain View, so their lookups cannot fail on type.
     */
    public final @NonNull View bottomDivider;
  
    public final @NonNull RelativeLayout leftLayout;
  
    public final @NonNull TextView moreText;
  
    /**
     * Typed as the custom RatingBar class imported above, not android.widget.RatingBar. A
     * reviewRatingbar view of the framework type would fail the implicit cast in bind.
     */
    public final @NonNull RatingBar ratingBar;
  
    public final @NonNull TextView ratingCountText;
  
    public final @NonNull LinearLayout ratingStarLayout;
  
    public final @NonNull LinearLayout ratingStarLiner;
  
    public final @NonNull TextView ratingText;
  
    public final @NonNull TextView reviewCountText;
  
    public final @NonNull RecyclerView reviewList;
  
    public final @NonNull TextView reviewText;
  
    public final @NonNull RelativeLayout rightLayout;
  
    /**
     * Typed as View because inflate binds the parent ViewGroup and bind never casts it.
     */
    public final @NonNull View rootView;
  
    public final @NonNull View topDivider;
  
    public ProductReviewBinding(@NonNull View rootView,
                                 @NonNull LinearLayout ratingStarLayout,
                                 @NonNull LinearLayout ratingStarLiner, @NonNull RatingBar ratingBar,
                                 @NonNull RelativeLayout leftLayout, @NonNull RelativeLayout rightLayout,
                                 @NonNull RecyclerView reviewList, @NonNull TextView ratingText,
                                 @NonNull TextView ratingCountText, @NonNull TextView reviewText,
                                 @NonNull TextView reviewCountText, @NonNull TextView moreText,
                                 @NonNull View topDivider, @NonNull View bottomDivider) {
      this.rootView = rootView;
      this.ratingStarLayout = ratingStarLayout;
      this.ratingStarLiner = ratingStarLiner;
      this.ratingBar = ratingBar;
      this.leftLayout = leftLayout;
      this.rightLayout = rightLayout;
      this.reviewList = reviewList;
      this.ratingText = ratingText;
      this.ratingCountText = ratingCountText;
      this.reviewText = reviewText;
      this.reviewCountText = reviewCountText;
      this.moreText = moreText;
      this.topDivider = topDivider;
      this.bottomDivider = bottomDivider;
    }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductReviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent". The value returned by inflate is discarded below, so
    // without a parent nothing would keep hold of the inflated views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument form attaches the inflated content to parent,
    // which is why parent is what gets bound.
    inflater.inflate(R.layout.product_review, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductReviewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_rating_title;
      LinearLayout ratingStarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingStarLayout == null) {
        break missingId;
      }

      id = R.id.ll_review_progress_group;
      LinearLayout ratingStarLiner = ViewBindings.findChildViewById(rootView, id);
      if (ratingStarLiner == null) {
        break missingId;
      }

      // The lookup uses R.id.reviewRatingbar exactly as declared, so renaming that id in the
      // layout requires changing this line.
      id = R.id.reviewRatingbar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rl_fold_content;
      RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.rl_review_img;
      RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // rv_image fills the field named reviewList. Field names here do not follow the ids, so this
      // method is the map between them.
      id = R.id.rv_image;
      RecyclerView reviewList = ViewBindings.findChildViewById(rootView, id);
      if (reviewList == null) {
        break missingId;
      }

      id = R.id.tv_img_title;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.tv_img_title_2;
      TextView ratingCountText = ViewBindings.findChildViewById(rootView, id);
      if (ratingCountText == null) {
        break missingId;
      }

      id = R.id.tv_review_filter_title;
      TextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.tv_review_score;
      TextView reviewCountText = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountText == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.v_filter_title_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The argument order must match the constructor signature, which differs from the field
      // declaration order; ratingStarLayout comes right after rootView.
      return new ProductReviewBinding(rootView, ratingStarLayout, ratingStarLiner, ratingBar, leftLayout, rightLayout, reviewList, ratingText, ratingCountText, reviewText, reviewCountText, moreText, topDivider, bottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
