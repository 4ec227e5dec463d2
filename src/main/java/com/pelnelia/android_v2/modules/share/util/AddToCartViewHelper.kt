/*
 * Connects an add-to-cart view model helper to on-screen feedback and runs the add-to-cart click
 * flow. initViewModel must be called before clicks, since it stores the helper that
 * onAddToCartClick calls through a null-safe reference. It also registers observers on the
 * helper's LiveData, which show toasts, a loading dialog, a confirmation dialog or a dialog
 * refresh. Several observers reset their value after handling it, so the same event does not fire
 * again when observed later. Products with several variants open a ProductVariantDialog that
 * collects an option and a quantity; the others go straight to addToCart with the master product
 * and a quantity of 1.
 */
package com.pelnelia.android_v2.modules.share.util

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.StandardProduct
import app.dialog.EmailInputDialog
import app.dialog.LoadingDialog
import app.dialog.ProductVariantDialog
import app.dialog.SimpleDialog
import com.pelnelia.android_v2.modules.product.detail.module.options.VariantSelectRelativeLayout
import kotlinx.coroutines.launch

class AddToCartViewHelper(private val owner: LifecycleOwner, val activity: Activity) {
    private var viewModelHelper: AddToCartViewModelHelper? = null
    /**
     * Holds the variant dialog currently shown; the refresh observer reads it, and the dialog's
     * dismiss listener sets it back to null.
     */
    private var displayOptionDialog: ProductVariantDialog? = null
    /**
     * Created on first use, so no LoadingDialog exists until loading is first reported.
     */
    private val mProgressDialog: LoadingDialog by lazy {
        LoadingDialog(activity)
    }

    private fun dismissProgressDialog() {
        mProgressDialog?.let {
            if (it.isShowing) it.dismiss()
        }
    }

    private fun showProgressDialog() {
        mProgressDialog?.let {
            // Skipping a destroyed activity keeps the dialog from being attached to a dead window.
            if (!it.isShowing && !activity.isDestroyed) it.show()
        }
    }

    fun initViewModel(viewModelHelper: AddToCartViewModelHelper) {
        this.viewModelHelper = viewModelHelper
        viewModelHelper.apply {
            val showDoneToastLiveData = showDoneToastLiveData
            showDoneToastLiveData.observe(owner) { text: String? ->
                text ?: return@observe
                owner.lifecycleScope.launch {
                    activity.let { AlertTextUtils.showToastDialog(activity, text, R.drawable.ic_20_delete_all) }
                }
                // Reset to null so that a later observer does not show the same toast again.
                showDoneToastLiveData.value = null
            }

            variantUnSelectName.observe(owner) { variant ->
                variant ?: return@observe

                owner.lifecycleScope.launch {
                    activity.let {
                        // For example, a variant name of "Size" gives the liebPleaseSelect string,
                        // a space, then "Size".
                        val text = String.format("%s %s", it.getString(R.string.liebPleaseSelect), variant)
                        AlertTextUtils.showToastDialog(activity, text)
                    }
                }
                variantUnSelectName.value = null
            }

            isAddToCartLoading.observe(owner) { isLoading: Boolean? ->
                isLoading ?: return@observe
                // A null value means no state has been reported yet, so the dialog is left
                // unchanged.
                if (isLoading) showProgressDialog() else dismissProgressDialog()
            }

            val showNotifyEmailDoneLiveData = showNotifyEmailDoneLiveData
            showNotifyEmailDoneLiveData.observe(owner) { show: Boolean? ->
                if (show != null && show) {
                    if (!activity.isFinishing && show) {
                        SimpleDialog(activity, R.style.CartDirectDialog)
                                .show()
                    }
                    // Reset to false so the confirmation is shown only once for each event.
                    showNotifyEmailDoneLiveData.value = false
                }
            }

            val refreshOptionDialogWithSkuID = refreshOptionDialogWithSkuID
            refreshOptionDialogWithSkuID.observe(owner) { skuId: Int? ->
                skuId ?: return@observe
                displayOptionDialog?.let {
                    if (it.isShowing) {
                        // Rebinds only when the visible dialog's master product id equals the
                        // emitted SKU id; other dialogs are left as they are.
                        if (it?.product?.masterProduct?.id == skuId) {
                            it.rebindCurrentProduct()
                        }
                    }
                }
            }
        }
    }

    fun onAddToCartClick(list: IProductItemList?, product: StandardProduct?) {
        product ?: return
        if (product.products.size > 1 && product.variantTypes != null) {
            // Closes any open variant dialog so that only one is tracked at a time.
            if (displayOptionDialog != null && displayOptionDialog!!.isShowing) displayOptionDialog!!.dismiss()
            val variantDialog = ProductVariantDialog(activity, 0)
            variantDialog.setOnDismissListener {
                displayOptionDialog = null
                // Cancels the special-offer request started by onProductReady once the dialog goes
                // away.
                viewModelHelper?.cancelSpecialOfferRequest()
            }
            if (!activity.isFinishing) {
                variantDialog.show()
                // The reference is stored only when the dialog was actually shown.
                displayOptionDialog = variantDialog
            }
            variantDialog.onProductReady = {
                viewModelHelper?.requestSpecialInfo(it)
            }
            variantDialog.showProduct(product)
            variantDialog.notifyEmailClickListener = View.OnClickListener {
                val emailDialog = EmailInputDialog(activity, R.style.CartDirectDialog)
                emailDialog.setOnSubmitListener { dialog: Dialog, strEmail: String ->
                    viewModelHelper?.enterEmail(variantDialog.selectedOption, strEmail)
                    dialog.dismiss()
                }
                if (!activity.isFinishing) {
                    emailDialog.show()
                }
                // Dismissing here also runs the dismiss listener, which clears displayOptionDialog
                // and cancels the special-offer request.
                variantDialog.dismiss()
            }
            variantDialog.onSelectChange = VariantSelectRelativeLayout.OnSelectListener {
                list?.refreshItem(product)
            }
            variantDialog.addToCartListener = View.OnClickListener {
                // -1 means no variant option has been chosen yet
                if (variantDialog.selectedOption == -1) {
                    val variantName: String? = variantDialog.presenter.findUnselectedTypeName()
                    // Setting this LiveData sends the name to the variantUnSelectName observer,
                    // which shows the "please select" toast.
                    if (variantName != null) viewModelHelper?.variantUnSelectName?.value = variantName
                } else {
                    viewModelHelper?.addToCart(activity, variantDialog.selectedOption, product, variantDialog.selectedQty)
                    // The dialog closes only after a valid option was passed to addToCart.
                    variantDialog.dismiss()
                }
            }
            return
        }
        // Single-variant path: nothing is added when masterProduct is null.
        val masterProduct = product.masterProduct
        if (masterProduct != null) {
            viewModelHelper?.addToCart(activity, masterProduct.id.toInt(), product, 1)
        }
    }
}
