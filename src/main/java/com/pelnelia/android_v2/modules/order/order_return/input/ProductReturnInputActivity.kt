/*
 * Lets the user file a return request for one order item handed over in the intent, showing that
 * item's details, taking optional photos through an ImageUploader and validating choices in a
 * return input view. On submit with images, the view model uploads them first, and only when
 * uploadCompleted turns true does the request go out with the uploaded URLs. Without images the
 * request goes out at once. A non-null returnInfo means success: a toast shows, the return history
 * opens and this screen closes. Return methods, reasons and the quantity limit reach the form only
 * through view model observers.
 */
package com.pelnelia.android_v2.modules.order.order_return.input

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.OrderItem
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import com.pelnelia.android_v2.modules.share.util.MoneyTools
import com.pelnelia.android_v2.modules.share.util.OrderItemUtils
import com.pelnelia.android_v2.modules.share.util.ToastUtils
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.ReturnInputBinding
import event.BusEvent
import app.navigation.IntentNavigator
import app.image.ImageLoader2
import app.upload.ImageUploader

class ProductReturnInputActivity : BaseActivityKT<ReturnInputBinding>() {

    val viewModel by viewModels<ProductReturnInputViewModel>()
    /**
     * Assigned only in initView after the order item check passes, so any method touching it
     * before that would throw because it is lateinit.
     */
    lateinit var imageUploadHelper: ImageUploader

    override fun createBinding(): ReturnInputBinding = ReturnInputBinding.inflate(layoutInflater)

    override fun initView(bundle: Bundle?) {
        binding.topStrip.value.setText(R.string.order_share_return_product_title)

        @Suppress("DEPRECATION")
        val orderItem = intent.getSerializableExtra("order_item") as? OrderItem
        if (orderItem == null) {
            finish()
            return
        }
        // The observer is registered later in observeViewModel, but LiveData hands it this latest
        // value once it is active, so the panel still gets filled.
        viewModel.orderItem.value = orderItem

        // 初始化图片上传帮助类
        imageUploadHelper = ImageUploader(
            this,
            binding.detailPanel.includedPanel.rvUpload,
            binding.detailPanel.includedPanel.llAddImage,
            { requestCameraPermission() },
            {
                //Android 13 及以上直接选图，否则先申请存储权限
                if (Build.VERSION.SDK_INT >= 33) {
                    // On Android 13 and above, picking starts with no storage permission request.
                    startImageUpload()
                } else {
                    requestStoragePermission()
                }
            }
        )

        // A failed validation submits nothing, and with images attached the submit is deferred
        // until the upload result arrives.
        binding.detailPanel.button.setOnClickListener {
            // 验证返回表单
            if (binding.returnInputView.validateSelections(this@ProductReturnInputActivity)) {
                //若有添加图片，上传图片
                if (imageUploadHelper.images.size > 0) {
                    viewModel.uploadImages(imageUploadHelper.images)
                } else {
                    //若无添加图片，直接提交返回申请
                    submitReturn(false)
                }
            }
        }
        binding.topStrip.imageSub.setOnClickListener { finish() }
        observeViewModel()
    }

    //监听ViewModel的数据变化
    private fun observeViewModel() {
        observeViewModel(viewModel)
        viewModel.orderItem.observe(this) { orderItem ->
            //订单数据
            if (orderItem == null) return@observe
            binding.selectorPanel.nameText.text = orderItem.name
            // Shows the sort label and the model joined by a colon, for example "Sort: X1".
            binding.selectorPanel.levelText.text = String.format("%s: %s", getString(R.string.app_sort), orderItem.model)
            binding.selectorPanel.scoreText.text = String.format(
                resources.getString(R.string.order_item_x),
                orderItem.quantity
            )
            binding.selectorPanel.detailText1.text =
                MoneyTools.getMoneyStrHasType(this, orderItem.unitPrice, orderItem.isUsedUsd)
            ImageLoader2.getInstance().with(this).load(orderItem.productImageUrl, binding.selectorPanel.iconImage)
            binding.selectorPanel.detailText2.text =
                OrderItemUtils.getOrderItemTotalPrice(this, orderItem, orderItem.isUsedUsd)

            // A null warranty string hides the third detail line instead of leaving it empty.
            val warrantyStr = OrderItemUtils.getWarrantyStr(this, orderItem)
            if (warrantyStr != null) {
                binding.selectorPanel.detailText3.visibility = View.VISIBLE
                binding.selectorPanel.detailText3.text = warrantyStr
            } else {
                binding.selectorPanel.detailText3.visibility = View.GONE
            }
        }

        //返货方式
        viewModel.returnTypes.observe(this) { returnTypes ->
            binding.returnInputView.setReturnMethod(returnTypes)
        }
        //原因
        viewModel.reasons.observe(this) { reasons ->
            binding.returnInputView.setReturnReason(reasons)
        }
        //图片上传完成
        viewModel.uploadCompleted.observe(this) {
            if (it == null) return@observe
            // Resetting to false stops the same true value from triggering a second submission if
            // LiveData redelivers it.
            if (it) {
                submitReturn(true)
                viewModel.uploadCompleted.value = false
            }
        }
        //返货成功
        viewModel.returnInfo.observe(this) { returnInfo ->
            if (returnInfo == null) return@observe

            ToastUtils.showDoneMsgToast(getString(R.string.submit_res_suc))
            IntentNavigator(this).openProductReturnHistory(returnInfo)
            finish()
        }
        //最大可退数量
        viewModel.canReturnQuantity.observe(this) { maxQuantity ->
            if (maxQuantity != null && maxQuantity >= 0) {
                binding.returnInputView.setReturnMaxQuantity(maxQuantity)
            }
        }
    }

    //显示相机权限弹窗
    fun showPermissionDialog() {
        // This and showStorageDialog differ only in title and message, and confirming in either
        // opens the app's system settings.
        AlertDialogUtil.displayDisenableCancelSureAndCancelBtnDialog(
            this,
            this.getString(R.string.app_permission),
            getString(R.string.app_camera_permission),
            null,
            null,
            { dialog, _ ->
                dialog.dismiss()
                Tools.getAppDetailSettingIntent(this)
            },
            { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    //显示存储空间权限弹窗
    fun showStorageDialog() {
        AlertDialogUtil.displayDisenableCancelSureAndCancelBtnDialog(
            this,
            this.getString(R.string.dialog_delete),
            getString(R.string.app_storage_permission),
            null,
            null,
            { dialog, _ ->
                dialog.dismiss()
                Tools.getAppDetailSettingIntent(this)
            },
            { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    fun startImageUpload() {
        imageUploadHelper.pickImages()
    }

    //提交返货
    fun submitReturn(isImages: Boolean) {
        // The uploader is cleared before the form is read, because on the image path the URLs
        // already sit in viewModel.uploadedImageUrls.
        imageUploadHelper.clear()
        // A null quantity from the view falls back to 1.
        val qty = binding.returnInputView.getQuantity() ?: 1
        val rid = binding.returnInputView.getSelectMethodId().toInt()
        val oId = binding.returnInputView.getSelectReasonId().toInt()
        val verify = binding.returnInputView.getIsPackageOpen()
        val detailContent = binding.detailPanel.editText.getText().toString()
        viewModel.submitReturn(
            rid,
            oId,
            verify,
            qty,
            detailContent,
            if (isImages) viewModel.uploadedImageUrls else null
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Also passes the request code and grant results to the two-argument
        // onRequestPermissionsResult overload.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun initData() {
        // Requests the return options that the returnTypes, reasons and canReturnQuantity
        // observers put into the form.
        viewModel.loadReturnOptions()
    }

    override fun eventArriving(event: BusEvent) {

    }

    fun releaseImageUploader() {
        // Starts photo capture through the uploader, so it must only be called after initView has
        // created it.
        imageUploadHelper.takePhoto()
    }

    override fun isEventBusEnabled(): Boolean = false

    override fun getStatusBarColorRes(): Int? = R.color.white
}
