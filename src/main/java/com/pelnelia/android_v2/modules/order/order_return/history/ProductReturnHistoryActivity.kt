/*
 * Shows the history of one product return as a list and, while the view model allows it, a comment
 * panel with optional images as the list footer. initView builds the panel, the image uploader and
 * the list, then registers the observers; initData works out which return to show from the intent
 * and loads its details. Sending a comment with images takes two steps: viewModel.uploadImages
 * runs first, and when uploadDone turns true the activity calls submitComment(true). commentSent
 * clears the panel, and errorState switches the screen between the list and the load-fail layout.
 */
package com.pelnelia.android_v2.modules.order.order_return.history

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType
import app.ui.binding.InputPanelBinding
import app.ui.binding.RecyclerPageBinding3
import app.upload.ImageUploader
import event.BusEvent
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.order.order_return.share.model.ProductReturnInfo
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import com.pelnelia.android_v2.modules.share.util.ToastUtils
import com.pelnelia.android_v2.modules.share.util.Tools

class ProductReturnHistoryActivity : BaseActivityKT<RecyclerPageBinding3>() {
    /**
     * Gives every item the same top gap, the first item included, so the list also starts one gap
     * below its top edge.
     */
    private class TopSpacingDecoration(
        private val spacing: Int,
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.top = spacing
        }
    }

    private val viewModel: ProductReturnHistoryViewModel by viewModels()
    private lateinit var adapter: ProductReturnHistoryAdapter
    /**
     * Inflated with no parent because it is added as an adapter footer only while cancelEnabled is
     * true, and removed again when it turns false.
     */
    private lateinit var commentInputBinding: InputPanelBinding
    private lateinit var imageUploadHelper: ImageUploader

    override fun getStatusBarColorRes(): Int? = R.color.status_bar_grey

    override fun isEventBusEnabled(): Boolean = false

    override fun createBinding(): RecyclerPageBinding3 {
        return RecyclerPageBinding3.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.header.value.setText(R.string.myrma)

        commentInputBinding = InputPanelBinding.inflate(layoutInflater, null, false)
        commentInputBinding.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        // The first lambda leads to the camera-permission path. The second leads to the media
        // path, which skips the storage request on API 33 and above.
        imageUploadHelper =
            ImageUploader(
                this,
                commentInputBinding.includedPanel.rvUpload,
                commentInputBinding.includedPanel.llAddImage,
                { openImagePicker() },
                { requestMediaPermission() },
            )

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = ProductReturnHistoryAdapter()
        binding.recyclerView.setAdapter(adapter)
        // The 2f is in dp; Tools.dp2px turns it into pixels for the current screen density.
        binding.recyclerView.addItemDecoration(TopSpacingDecoration(Tools.dp2px(this, 2f)))

        commentInputBinding.button.setOnClickListener { onSendClick(it) }
        binding.header.imageSub.setOnClickListener { onBackClick(it) }
        binding.loadFailLayout.setOnErrorButtonClickListener { onRetryClick(it) }
        observeViewModel()
    }

    override fun initData() {
        binding.loadFailLayout.visibility = View.VISIBLE
        binding.loadFailLayout.showLoadingView()
        binding.recyclerView.visibility = View.GONE
        // The view model from viewModels() survives configuration changes, so the intent is read
        // only on first creation (returnId still -1) and cannot overwrite state after a rotation.
        if (viewModel.returnId == -1) {
            val data = intent.getSerializableExtra("data") as? ProductReturnInfo
            var returnRequestId = intent.getIntExtra("return_request_id", -1)
            val orderId = intent.getIntExtra("order_id", -1)

            // The page needs either the serialized info or both ids; for example,
            // return_request_id 5 with no order_id closes the page at once.
            if (data == null && (returnRequestId == -1 || orderId == -1)) {
                finish()
                return
            }

            if (data != null) {
                // With a full info object, the id comes from that object and itemId is left unset;
                // only the id-only path sets itemId.
                returnRequestId = data.id.toInt()
                viewModel.applyReturnInfo(data)
            } else {
                viewModel.itemId = orderId
            }
            viewModel.returnId = returnRequestId
        }
        // Skips the request when applyReturnInfo already supplied the info or an earlier load
        // filled it.
        if (viewModel.returnInfo == null) {
            viewModel.loadReturnDetail()
        }
    }

    // The shared loading indicator is skipped while the page's own loading view is showing
    override fun setLoadingVisible(loadingVisible: Boolean) {
        if (loadingVisible) {
            // During the first load and on retry, loadFailLayout is visible with its own loading
            // view, so requests to show the shared indicator are dropped then; hiding it is always
            // passed on.
            if (binding.loadFailLayout.visibility != View.VISIBLE) {
                super.setLoadingVisible(true)
            }
            return
        }
        super.setLoadingVisible(false)
    }

    override fun eventArriving(event: BusEvent) {}

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The base handling runs first, then handlePermissionResult gets the request code and
        // results.
        handlePermissionResult(requestCode, grantResults)
    }

    /**
     * The confirm button dismisses the dialog and then hands off to
     * Tools.getAppDetailSettingIntent; cancel only dismisses.
     */
    fun showPermissionDeniedDialog() {
        AlertDialogUtil.displayDisenableCancelSureAndCancelBtnDialog(
            this,
            getString(R.string.dtwaipekzxtyhqd),
            getString(R.string.stanxbhh),
            null,
            null,
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                Tools.getAppDetailSettingIntent(this@ProductReturnHistoryActivity)
            },
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            },
        )
    }

    /**
     * Same two-button setup as showPermissionDeniedDialog, with different message and button text.
     */
    fun showStoragePermissionDialog() {
        AlertDialogUtil.displayDisenableCancelSureAndCancelBtnDialog(
            this,
            getString(R.string.dtwaipekzxtyhqdphoto),
            getString(R.string.sure),
            null,
            null,
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                Tools.getAppDetailSettingIntent(this@ProductReturnHistoryActivity)
            },
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            },
        )
    }

    fun launchCamera() {
        imageUploadHelper.takePhoto()
    }

    fun launchMediaPicker() {
        imageUploadHelper.pickImages()
    }

    /**
     * Reads the text at the moment of the call, so the comment sent after an upload finishes is
     * whatever is in the field then.
     */
    fun submitComment(isUploadImage: Boolean) {
        viewModel.submitComment(commentInputBinding.editText.text.toString(), isUploadImage)
    }

    private fun observeViewModel() {
        observeViewModel(viewModel)
        viewModel.cancelEnabled.observe(this) { cancelReturnVisible ->
            if (cancelReturnVisible == null) return@observe
            if (cancelReturnVisible) {
                // cancelEnabled can emit true more than once, so this check keeps the same view
                // from being added as a footer twice.
                if (!adapter.getNewFooterViewList().containsValue(commentInputBinding.root)) {
                    adapter.addFooterView(commentInputBinding.root)
                }
            } else {
                adapter.removeFooterView(commentInputBinding.root)
            }
        }
        viewModel.mergedList.observe(this) { list ->
            if (list == null) return@observe
            adapter.updateList(ListUpdate(UpdateType.REFRESH_LIST, list))
        }
        viewModel.uploadDone.observe(this) { shouldAddComment ->
            if (shouldAddComment == null) return@observe
            if (shouldAddComment) {
                submitComment(true)
                // LiveData hands its last value to a new observer, so resetting to false keeps a
                // recreated activity from sending the comment again.
                viewModel.uploadDone.value = false
            }
        }
        viewModel.commentSent.observe(this) { clearInputState ->
            if (clearInputState == null) return@observe
            if (clearInputState) {
                // Runs only after a successful send, so a failed send keeps the typed text and
                // picked images.
                imageUploadHelper.clear()
                commentInputBinding.editText.setText("")
            }
        }
        viewModel.errorState.observe(this) { errorVisible ->
            if (errorVisible == null) return@observe
            // The list and the load-fail layout are never visible together; on false, the list is
            // shown and the loading view is hidden.
            if (errorVisible) {
                binding.recyclerView.visibility = View.GONE
                binding.loadFailLayout.visibility = View.VISIBLE
                binding.loadFailLayout.showLoadFailView()
                return@observe
            }
            binding.recyclerView.visibility = View.VISIBLE
            binding.loadFailLayout.visibility = View.GONE
        }
    }

    private fun openImagePicker() {
        // Picking from the camera button always goes through the camera-permission request first.
        requestCameraPermission()
    }

    private fun requestMediaPermission() {
        // From API 33 on, the picker opens with no storage-permission request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            launchMediaPicker()
            return
        }
        requestStoragePermission()
    }

    private fun onSendClick(view: View) {
        // An empty text blocks sending, even if images are attached.
        if (TextUtils.isEmpty(commentInputBinding.editText.text)) {
            ToastUtils.showShortToast(getString(R.string.pwkhs))
            return
        }
        if (imageUploadHelper.images.size > 0) {
            // The comment is not sent here; the uploadDone observer sends it once the upload
            // reports done.
            viewModel.uploadImages(imageUploadHelper.images)
            return
        }
        submitComment(false)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onRetryClick(view: View) {
        // Showing the page's own loading view first means setLoadingVisible suppresses the shared
        // indicator for this reload.
        binding.loadFailLayout.showLoadingView()
        viewModel.loadReturnDetail()
    }
}
