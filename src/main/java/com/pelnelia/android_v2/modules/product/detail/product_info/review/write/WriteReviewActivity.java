/*
 * Form for reviewing one product with a star rating, text and optional photos picked from the
 * album or the camera. initData reads the product and order details from the intent extras and
 * asks WriteReviewViewModel for the product when no name and image are passed. On submit, the
 * rating and text are checked first. The review is then sent at once, or, when photos are picked,
 * each photo is uploaded and the review is sent once the count of finished uploads equals the
 * number of picked photos, with the URLs gathered in urls. A successful result posts a BusEvent
 * carrying the product id and closes the screen.
 */
package com.pelnelia.android_v2.modules.product.detail.product_info.review.write;

import com.pelnelia.android_v2.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelnelia.android_v2.model.ReviewResult;
import com.pelnelia.android_v2.model.StandardProduct;
import com.pelnelia.android_v2.model.UploadStateInfo;
import com.pelnelia.android_v2.modules.share.analytics.AnalyticsHelper;
import com.pelnelia.android_v2.modules.share.base.mvvm.BaseMVVMActivityNew;
import com.pelnelia.android_v2.modules.share.media.ImageSelectHelper;
import com.pelnelia.android_v2.modules.share.ui.customview.image_upload.ImageUploadView;
import com.pelnelia.android_v2.modules.share.util.BarUtils;
import com.pelnelia.android_v2.modules.share.util.LogUtil;
import com.pelnelia.android_v2.modules.share.util.ToastUtils;
import com.pelnelia.android_v2.modules.share.util.Tools;
import event.AppEventBus;
import event.BusEvent;
import com.pelnelia.app.databinding.ActivityWriteReviewBinding;

import java.util.ArrayList;
import java.util.List;

public class WriteReviewActivity extends BaseMVVMActivityNew<WriteReviewViewModel, ActivityWriteReviewBinding> {
    /**
     * Stays -1 unless the extras carry an id.
     */
    public int productId = -1;
    /**
     * Null when the extras have no order_item_id; it is passed to submitReview as it is.
     */
    public Integer orderItemId = null;
    /**
     * 0 means no star has been chosen, and onSubmitClick refuses to submit in that case.
     */
    public Integer rating = 0;
    /**
     * Trimmed text captured at submit, so the upload callbacks send the same text later.
     */
    public String content = "";
    // Images finished uploading for the current submission
    public static int uploadedCount;
    /**
     * URLs of finished uploads in the order they complete, cleared at each submit that has photos.
     */
    public List<String> urls = new ArrayList<>();
    /**
     * Banner for validation messages; choosing a rating hides it.
     */
    public View tipView;

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void eventArriving(BusEvent eventMessage) {

    }

    @Override
    public ActivityWriteReviewBinding createBinding() {
        return ActivityWriteReviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public WriteReviewViewModel createViewModel() {
        return new ViewModelProvider(this).get(WriteReviewViewModel.class);
    }

    @Override
    public void initView() {
        BarUtils.Companion.setStatusBarColorRes(this, R.color.pure_white);

        // The album and camera pickers return their result through onActivityResult below.
        binding.imageUploadView.setOnViewClickListener(new ImageUploadView.OnViewClickListener() {
            @Override
            public void onSelectAlbum() {
                binding.imageUploadView.startAlbumSelect();
            }

            @Override
            public void onSelectCamera() {
                binding.imageUploadView.startTakePhoto();
            }
        });
        binding.ratingBar.setOnRatingChangeListener(this::updateRatingLabel);
        binding.btnSubmit.setOnClickListener(this::onSubmitClick);
        tipView = binding.tipLayout.getRoot();
        binding.ivClose.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        viewModel.getUploadResult().observe(this, this::handleAuthState);
        viewModel.getReviewResult().observe(this, this::onReviewResult);
        viewModel.getProduct().observe(this, this::showProduct);
        viewModel.getUploadState().observe(this, this::onUploadStateChanged);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the upload view can take the picked or captured image.
        binding.imageUploadView.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        productId = bundle.getInt("id");
        // Name and image are used only when both extras are present; otherwise the product is
        // fetched and showProduct fills them.
        if (bundle.containsKey("name") && bundle.containsKey("img")) {
            binding.tvName.setText(bundle.getString("name"));
            imageLoader.load(bundle.getString("img"), binding.ivProduct);
        } else {
            viewModel.loadProduct(productId);
        }
        if (bundle.containsKey("order_item_id")) {
            orderItemId = bundle.getInt("order_item_id");
        }
        if (bundle.containsKey("price")) {
            binding.tvPrice.setText(String.format(getResources().getString(R.string.review_price), bundle.getString("price")));
            binding.tvQty.setText(String.format(getResources().getString(R.string.review_quantity), "1"));
        } else {
            binding.tvPrice.setVisibility(View.GONE);
            // Quantity is always shown as 1.
            binding.tvQty.setText(String.format(getResources().getString(R.string.review_quantity), "1"));
        }
        if (bundle.containsKey("show_tips")) {
            binding.tvTips.setVisibility(View.VISIBLE);
            binding.tvTips.setText(bundle.getString("show_tips"));
        }
        if (bundle.containsKey("star_num")) {
            float starNum = bundle.getFloat("star_num", 0);
            binding.ratingBar.setStar(starNum);
            if (binding.ratingBar.getOnRatingChangeListener() != null && starNum != 0) {
                // Calls the listener by hand with the truncated value so rating and the label
                // follow the preset, e.g. 4.5 gives rating 4; a preset of 0 leaves the form
                // unrated.
                binding.ratingBar.getOnRatingChangeListener().onRatingChange((int) starNum);
            }
        }
    }

    private void handleAuthState(Boolean auth) {
        if (auth == null) {
            return;
        }
        if (auth) {
            // A true result counts as one finished upload and, like onUploadStateChanged, submits
            // once the count reaches the number of picked photos, but it adds no URL to urls.
            uploadedCount += 1;
            if (uploadedCount == binding.imageUploadView.getImageList().size()) {
                viewModel.submitReview(content, rating, productId, orderItemId, urls);
            }
        }
    }

    @Override
    public SwipeRefreshLayout createRefreshLayout() {
        // This screen has no pull-to-refresh.
        return null;
    }

    private void showProduct(StandardProduct standardProduct) {
        if (standardProduct == null) {
            return;
        }
        // Requires the product to carry a master product with an image, because both are
        // dereferenced without checks.
        binding.tvName.setText(standardProduct.getMasterProduct().getSkuName());
        imageLoader.load(standardProduct.getMasterProduct().getImage().getMedium(), binding.ivProduct);
    }

    private void onReviewResult(ReviewResult r) {
        if (r == null) {
            return;
        }
        // The server message is shown whether or not the review was accepted.
        ToastUtils.showShortToast(r.getMessage());
        if (r.isSuccess()) {
            AnalyticsHelper.getInstance().logReview(this, String.valueOf(productId), rating.doubleValue());
            // Posts a BusEvent with code 160 and the product id on the app bus, then closes the
            // screen.
            BusEvent eventMessage = new BusEvent(160, productId);
            AppEventBus.getInstance().post(eventMessage);
            finish();
        }
    }

    private void onUploadStateChanged(UploadStateInfo uploadInfo) {
        if (uploadInfo == null) {
            return;
        }
        // Only COMPLETED transfers count and add their URL; other states change nothing.
        if (uploadInfo.getTransferState() == TransferState.COMPLETED) {
            uploadedCount += 1;
            urls.add(uploadInfo.getUrl());
            // E.g. with three picked photos, the third COMPLETED state raises uploadedCount to 3
            // and submits with three URLs.
            if (uploadedCount == binding.imageUploadView.getImageList().size()) {
                viewModel.submitReview(content, rating, productId, orderItemId, urls);
            }
        }
    }

    private void updateRatingLabel(int rating) {
        this.rating = rating;
        binding.tvRatingLabel.setVisibility(View.VISIBLE);
        // Slides the label under the chosen star, 54dp per step: rating 1 gets no padding and
        // rating 3 gets 108dp.
        binding.tvRatingLabel.setPadding(Tools.dp2px(this, (rating - 1) * 54), 0, 0, 0);
        // A rating outside 1 to 5 keeps the previous text.
        switch (rating) {
            case 1:
                //最差
                binding.tvRatingLabel.setText(getResources().getString(R.string.rating_label_poor));
                break;
            case 2:
                //差
                binding.tvRatingLabel.setText(getResources().getString(R.string.rating_label_fair));
                break;
            case 3:
                //一般
                binding.tvRatingLabel.setText(getResources().getString(R.string.rating_label_average));
                break;
            case 4:
                //不错
                binding.tvRatingLabel.setText(getResources().getString(R.string.rating_label_good));
                break;
            case 5:
                //超赞
                binding.tvRatingLabel.setText(getResources().getString(R.string.rating_label_excellent));
                break;
        }

        if (tipView.getVisibility() == View.VISIBLE) {
            tipView.setVisibility(View.GONE);
        }
    }

    private void onSubmitClick(View view) {
        // Resets the counter before validation so a new round of uploads counts from zero.
        uploadedCount = 0;
        if (rating == 0) {
            tipView.setVisibility(View.VISIBLE);
            binding.tipLayout.tvTip.setText(getString(R.string.select_rating_tip));
            return;
        } else {
            tipView.setVisibility(View.GONE);
        }
        // Trimmed, so text made only of whitespace counts as empty.
        content = binding.etContent.getText().toString().trim();
        if (content.length() == 0) {
            tipView.setVisibility(View.VISIBLE);
            binding.tipLayout.tvTip.setText(getResources().getString(R.string.enter_review_text));
            return;
        } else {
            tipView.setVisibility(View.GONE);
        }
        if (binding.imageUploadView.getImageList().size() == 0) {
            // With no photos, the review is sent at once with a null URL list.
            viewModel.submitReview(content, rating, productId, orderItemId, null);
        } else {
            // Turns on the loading state while the uploads run.
            viewModel.getLoadingState().setValue(true);
            // Drops URLs from an earlier attempt so only this round's uploads are submitted.
            urls.clear();
            for (int i = 0; i < binding.imageUploadView.getImageList().size(); i++) {
                // Casts each picked item to LocalMedia to get its file path; each upload's
                // completion arrives later through getUploadState.
                String filePath = ImageSelectHelper.Companion.getPath((LocalMedia) binding.imageUploadView.getImageList().get(i));
                LogUtil.i("NewWriteReviewActivity", "file-path-->" + filePath);
                viewModel.uploadImage(filePath);
            }

        }

    }
}
