/*
 * Collects twenty-one named child views of layout native_product_detail_review, plus its
 * RelativeLayout root, into one object whose final fields callers use instead of findViewById.
 * inflate creates the tree, attaches it if asked, and passes the new root to bind. bind searches
 * for the children in a fixed order and either returns a complete binding or throws a
 * NullPointerException with the name of the first id it could not find. Many fields use
 * app-specific view classes. Each lookup is assigned to its declared type, so the layout element
 * for that id must be that class or a subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.product.detail.review.images.FadeInImageListView;
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout;
import com.pelnelia.android_v2.modules.share.ui.customview.RatingBar;
import com.pelnelia.android_v2.modules.share.ui.myLayout.MyVerScrollView;
import com.pelnelia.android_v2.modules.share.ui.rlrecyclerview.MyRLRecyclerView;

public final class ProductReviewBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FadeInImageListView reviewImages;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final PageLoadFailLayout loadFailLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RelativeLayout popupLayout;

  @NonNull
  public final MyRLRecyclerView recyclerView;

  @NonNull
  public final MyVerScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView contentText;

  /**
   * dividerTop and dividerBottom are typed only as View, so any element carrying those ids
   * satisfies the lookup.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * The constructor stores the views without any check. The guarantee that no field is null comes
   * from bind, which calls the constructor only after all twenty-one lookups have succeeded.
   */
  public ProductReviewBinding2(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FadeInImageListView reviewImages,
      @NonNull ImageView imageFirst, @NonNull ImageView imageSecond,
      @NonNull LinearLayout headerLayout, @NonNull RelativeLayout emptyLayout,
      @NonNull PageLoadFailLayout loadFailLayout, @NonNull RatingBar ratingBar,
      @NonNull RelativeLayout footerLayout, @NonNull RelativeLayout popupLayout,
      @NonNull MyRLRecyclerView recyclerView, @NonNull MyVerScrollView scrollView,
      @NonNull TextView titleText, @NonNull TextView priceText, @NonNull TextView subtitleText,
      @NonNull TextView countText, @NonNull TextView timeText, @NonNull TextView nameText,
      @NonNull TextView contentText, @NonNull View dividerTop, @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.reviewImages = reviewImages;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.headerLayout = headerLayout;
    this.emptyLayout = emptyLayout;
    this.loadFailLayout = loadFailLayout;
    this.ratingBar = ratingBar;
    this.footerLayout = footerLayout;
    this.popupLayout = popupLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.timeText = timeText;
    this.nameText = nameText;
    this.contentText = contentText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductReviewBinding2 inflate(@NonNull LayoutInflater inflater) {
    // The new root is created without a parent, so it gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductReviewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root, which bind needs.
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.native_product_detail_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductReviewBinding2 bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first absent view. For example, if content_layout exists but
    // review_images is missing, the break leaves id equal to R.id.review_images and the remaining
    // nineteen lookups are skipped.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.review_images;
      // The generic lookup is assigned to FadeInImageListView here. A view with this id but of
      // another class therefore throws ClassCastException at this line instead of breaking to the
      // missing-id path.
      FadeInImageListView reviewImages = ViewBindings.findChildViewById(rootView, id);
      if (reviewImages == null) {
        break missingId;
      }

      id = R.id.image_first;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.image_second;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.load_fail_layout;
      PageLoadFailLayout loadFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadFailLayout == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.popup_layout;
      RelativeLayout popupLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      MyRLRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      MyVerScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException after all
      // the lookups have already succeeded.
      return new ProductReviewBinding2((RelativeLayout) rootView, contentLayout, reviewImages,
          imageFirst, imageSecond, headerLayout, emptyLayout, loadFailLayout, ratingBar,
          footerLayout, popupLayout, recyclerView, scrollView, titleText, priceText, subtitleText,
          countText, timeText, nameText, contentText, dividerTop, dividerBottom);
    }
    // This line is reached only through a break. getResourceName turns the id left in id into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
