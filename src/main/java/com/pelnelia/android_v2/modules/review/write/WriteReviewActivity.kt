/*
 * Screen where a user rates a product, writes optional text, attaches images and submits a review
 * through WriteReviewViewModel. initData reads the product and order details from the intent and
 * closes the screen at once when no spu_id is passed, while initView wires the rating bar, the
 * submit button and the LiveData observers. With no images, a click submits straight away; with
 * images it starts an upload, and the uploadsCompleteLiveData observer submits later using the
 * reviewText and rating fields saved at click time. The anonymous checkbox state is written to
 * preferences whenever the screen finishes.
 */
package com.pelnelia.android_v2.modules.review.write

import app.analytics.DataCollectionManager
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.api.facade.RequestRegistry
import app.ui.binding.RatingDetailBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Customer
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import com.pelnelia.android_v2.modules.share.util.ToastUtils
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.android_v2.modules.share.util.preference.NewPreferenceUtils
import com.pelnelia.android_v2.modules.share.util.preference.PreferenceKeys
import event.BusEvent
import org.greenrobot.eventbus.EventBus
import app.upload.ImageUploader
import app.image.ImageLoader2

class WriteReviewActivity : BaseActivityKT<RatingDetailBinding>() {

    val viewModel: WriteReviewViewModel by viewModels()
    private val topSpacingPx by lazy { Tools.dp2px(this, 10f) }
    private val tipOffsetPx by lazy { Tools.dp2px(this, 10f) }
    lateinit var imageUploadHelper: ImageUploader

    var reviewText: String? = null
    var rating: Int = 0

    override fun createBinding() = RatingDetailBinding.inflate(layoutInflater)

    override fun isEventBusEnabled() = false

    override fun getStatusBarColorRes(): Int? = R.color.white

    override fun initView(savedInstanceState: Bundle?) {
        binding.selector.value.setText(R.string.write_review_header)

        // The camera callback only asks for camera permission; the gallery callback opens the
        // picker directly on API 33 and above, and below that asks for storage permission first.
        imageUploadHelper = ImageUploader(
            this@WriteReviewActivity,
            binding.rv_tag,
            binding.ll,
            { requestCameraPermission() },
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    openImagePicker()
                } else {
                    requestStoragePermission()
                }
            },
        )

        binding.rv_tag.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the top offset is changed, so each tag item gets topSpacingPx of space
                // above it and keeps the default offsets on its other sides.
                outRect.top = topSpacingPx
            }
        })

        binding.rb.setOnRatingChangeListener { fraction ->
            binding.tv4.visibility = View.VISIBLE

            // fraction is the selected star count and position is that star's zero-based view
            // index, e.g. 3 stars gives getRatingView(2); a value outside 1..5 leaves the label
            // text unchanged.
            val position = fraction - 1
            val ratingView = binding.rb.getRatingView(position)
            when (fraction) {
                1 -> binding.tv4.text = resources.getString(R.string.very_bad)
                2 -> binding.tv4.text = resources.getString(R.string.bad)
                3 -> binding.tv4.text = resources.getString(R.string.common)
                4 -> binding.tv4.text = resources.getString(R.string.good)
                5 -> binding.tv4.text = resources.getString(R.string.very_good)
            }
            // Center the label horizontally over the selected star
            val location = IntArray(2)
            ratingView.getLocationOnScreen(location)
            // Integer maths: a star at screen x 300 with width 60, a label 100 wide and a 30px
            // offset gives 300 + 30 - 50 - 30 = 250.
            binding.tv4.x = (location[0] + ratingView.measuredWidth / 2 - binding.tv4.measuredWidth / 2 - tipOffsetPx).toFloat()

            // Choosing a star hides the "should rate" warning that the submit button shows.
            if (binding.headerPanel.root.visibility == View.VISIBLE)
                binding.headerPanel.root.visibility = View.GONE
        }
        binding.bt.setOnClickListener {
            // The rating bar's number is truncated to an Int, and 0 means nothing was selected.
            rating = binding.rb.getRatingNum().toInt()
            if (rating == 0) {
                binding.headerPanel.root.visibility = View.VISIBLE
                binding.headerPanel.textView.text = getString(R.string.should_rate)
                return@setOnClickListener
            }

            reviewText = binding.et.text.toString().trim()
            // A blank or whitespace-only text becomes null, so the view model never receives an
            // empty string.
            if (reviewText.isNullOrEmpty()) reviewText = null

            binding.headerPanel.root.visibility = View.GONE
            // The fourth submitReview argument is false here and true in the
            // uploadsCompleteLiveData observer, which handles the image path.
            if (imageUploadHelper.images.size == 0) viewModel.submitReview(
                reviewText,
                binding.cb.isChecked,
                rating,
                false,
            ) else viewModel.uploadImage(imageUploadHelper.images)
        }

        binding.selector.imageSub.setOnClickListener { finish() }

        observeViewModel(viewModel)

        viewModel.reviewResultLiveData.observe(this@WriteReviewActivity) { result ->
            if (result == null) return@observe
            // The message is shown for both success and failure; only success tracks, notifies and
            // closes.
            ToastUtils.showShortToast(result.message)
            if (result.isSuccess) {
                // This uses the view model's rating, not this activity's rating field.
                DataCollectionManager.getInstance().trackRate(
                    this@WriteReviewActivity,
                    viewModel.productId.toString(),
                    viewModel.rating.toDouble()
                )
                // The event is posted before finish(), so subscribers receive it while this screen
                // is still closing.
                val eventBus = BusEvent(160, viewModel.productId)
                EventBus.getDefault().post(eventBus)
                finish()
            }
        }

        viewModel.productLiveData.observe(this) { product ->
            if (product == null) return@observe
            // Missing product data falls back to an empty name and an empty image URL.
            binding.tv.text = product.masterProduct?.skuName ?: ""
            val url: String = product.masterProduct?.image?.medium ?: ""
            ImageLoader2.getInstance().with(binding.im).load(url, binding.im)
        }

        // Set once the images are uploaded; submit the review together with them
        viewModel.uploadsCompleteLiveData.observe(this) { isSubmit ->
            if (isSubmit == null) return@observe
            if (isSubmit) {
                viewModel.submitReview(
                    reviewText,
                    binding.cb.isChecked,
                    rating,
                    true,
                )
                // LiveData gives its last value to new observers, so resetting to false stops the
                // same true value from submitting the review a second time.
                viewModel.uploadsCompleteLiveData.value = false
            }
        }

        viewModel.submittingLiveData.observe(this) { isUploading ->
            if (isUploading == null) return@observe
            // The button stays disabled while a submission runs, which blocks duplicate taps.
            binding.bt.isEnabled = !isUploading
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result code and grant array go to the base class handler, which decides what each
        // request code does.
        handlePermissionResult(requestCode, grantResults)
    }

    fun showExitConfirmDialog() {
        // The positive button dismisses the dialog and then calls Tools.getAppDetailSettingIntent;
        // the negative button only dismisses it.
        AlertDialogUtil.displayDisenableCancelSureAndCancelBtnDialog(
            this,
            getString(R.string.exit_review),
            getString(R.string.unsaved_changes),
            null,
            null,
            { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                Tools.getAppDetailSettingIntent(this)
                Unit
            },
            { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                Unit
            },
        )
    }

    fun showDiscardConfirmDialog() {
        // This uses the same button handling as showExitConfirmDialog, with different title and
        // message strings.
        AlertDialogUtil.displayDisenableCancelSureAndCancelBtnDialog(
            this,
            getString(R.string.exit_review_message),
            getString(R.string.continue_go_back),
            null,
            null,
            { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                Tools.getAppDetailSettingIntent(this)
                Unit
            },
            { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                Unit
            },
        )
    }

    fun updateAnonymousState(_isReviewAnonymous: Boolean) {
        // When the review is forced anonymous, the box is checked, locked and dimmed to half
        // opacity; otherwise it shows the saved preference, which defaults to false, and can be
        // changed.
        if (_isReviewAnonymous) {
            binding.cb.isChecked = true
            binding.cb.isEnabled = false
            binding.cb.alpha = 0.5f
        } else {
            binding.cb.isChecked =
                NewPreferenceUtils.getPreData(PreferenceKeys.KEY_IS_REVIEW_ANONYMOUS, false)
            binding.cb.isEnabled = true
            binding.cb.alpha = 1f
        }
    }

    fun openImagePicker() {
        imageUploadHelper.pickImages()
    }

    fun openCamera() {
        imageUploadHelper.takePhoto()
    }

    override fun initData() {
        // -1 marks a missing id, so the screen finishes and returns before any view or view-model
        // setup.
        val passIntExtra = intent.getIntExtra("spu_id", -1)
        viewModel.productId = passIntExtra
        if (viewModel.productId == -1) {
            finish()
            return
        }
        val passName = intent.getStringExtra("name")
        val imgUrl = intent.getStringExtra("img")
        val passOrderItemId = intent.getIntExtra("order_item_id", -1)
        val price = intent.getStringExtra("price")
        val qty = intent.getIntExtra("qty", 1)
        val showTips = intent.getStringExtra("show_tips")
        val star = intent.getFloatExtra("star_num", 0f)
        // Both name and image are needed to skip the network load; if either is missing,
        // loadProduct runs and the productLiveData observer fills both views.
        if (passName != null && imgUrl != null) {
            binding.tv.text = passName
            ImageLoader2.getInstance().with(binding.im).load(imgUrl, binding.im)
        } else {
            viewModel.loadProduct()
        }

        // An order item id of -1 (absent) is stored as a null target.
        viewModel.targetId = if (passOrderItemId == -1) null else passOrderItemId

        if (price != null) {
            binding.tv1.text = String.format(resources.getString(R.string.say_price), price)
        } else {
            binding.tv1.visibility = View.GONE
        }
        // qty defaults to 1 when the extra is absent.
        binding.tv2.text = String.format(resources.getString(R.string.say_qty), qty.toString() + "")

        if (showTips != null) {
            binding.tv3.visibility = View.VISIBLE
            binding.tv3.text = showTips
        }

        if (star != 0f) {
            // post defers the work until the rating bar is laid out, so star views and widths
            // exist. The listener is called by hand to show the label; e.g. star 3.5 shows the
            // label for 3.
            binding.rb.post {
                binding.rb.setStar(star)
                binding.rb.onRatingChangeListener?.onRatingChange(star.toInt())
            }
        }

        val customer: Customer? = RequestRegistry.profileRepository.currentCustomer
        // A null customer counts as not anonymous, so the saved preference is used.
        updateAnonymousState(customer?.isReviewAnonymous ?: false)
    }

    override fun eventArriving(eventBus: BusEvent) {}

    override fun finish() {
        // The checkbox is saved on every finish, including the forced anonymous state and the
        // submit-success path.
        NewPreferenceUtils.setPreData(PreferenceKeys.KEY_IS_REVIEW_ANONYMOUS, binding.cb.isChecked)
        super.finish()
    }

    companion object
}
