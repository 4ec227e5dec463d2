package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.RatingBar;
import com.pelnelia.android_v2.modules.share.ui.customview.image_upload.ImageUploadView;

/**
 * Binds the write-review page: the product, the rating with its label and tip, the comment field, the image upload strip and the submit button.
 */
public final class ActivityWriteReviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvRatingLabel;

  @NonNull
  public final ReviewTipBinding tipLayout;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageUploadView imageUploadView;

  @NonNull
  public final Button btnSubmit;

  public ActivityWriteReviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivProduct, @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvQty, @NonNull RatingBar ratingBar, @NonNull TextView tvRatingLabel, @NonNull ReviewTipBinding tipLayout, @NonNull TextView tvTips, @NonNull EditText etContent, @NonNull ImageUploadView imageUploadView, @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivProduct = ivProduct;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvQty = tvQty;
    this.ratingBar = ratingBar;
    this.tvRatingLabel = tvRatingLabel;
    this.tipLayout = tipLayout;
    this.tvTips = tvTips;
    this.etContent = etContent;
    this.imageUploadView = imageUploadView;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_write_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_rating_label;
      TextView tvRatingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingLabel == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      View tipLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (tipLayoutView == null) {
        break missingId;
      }
      ReviewTipBinding tipLayout = ReviewTipBinding.bind(tipLayoutView);

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.image_upload_view;
      ImageUploadView imageUploadView = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadView == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      return new ActivityWriteReviewBinding((RelativeLayout) rootView, ivClose, ivProduct, tvName, tvPrice, tvQty, ratingBar, tvRatingLabel, tipLayout, tvTips, etContent, imageUploadView, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
