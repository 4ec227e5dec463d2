/*
 * Adds a checkout title to sign-in-required activities: bindTitleView stores a CheckoutTitleView
 * and an optional list title bar, and setTitle, setTitleStep and updateTitlePosition do nothing
 * until it has been called. updateTitlePosition switches the checkout view between steps-only and
 * title-only, depending on whether the list title has scrolled up under it. The loading dialog
 * uses its own style and cannot be cancelled.
 */
package com.pelnelia.android_v2.modules.share.base.mvvm.kt

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.pelnelia.android_v2.modules.order.checkout.view.CheckoutTitleView
import com.pelnelia.android_v2.modules.share.R
import app.ui.binding.TitleBarBinding
import app.dialog.LoadingDialog

abstract class BaseCheckoutActivity<T : ViewBinding> : ShouldSignInActivity<T>() {
    private var checkoutTitleView: CheckoutTitleView? = null
    private var listTitleBinding: TitleBarBinding? = null

    override fun createLoadingDialog(): LoadingDialog {
        return LoadingDialog(this, R.style.MyDialog_language)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        loadingDialog.setCancelable(false)
    }

    fun bindTitleView(checkoutTitleView: CheckoutTitleView, listTitle: TitleBarBinding?) {
        this.checkoutTitleView = checkoutTitleView
        // A null list title keeps any earlier binding instead of clearing it.
        if (listTitle != null) {
            this.listTitleBinding = listTitle
        }
    }

    fun updateTitlePosition() {
        val binding = checkoutTitleView ?: return
        val listBinding = listTitleBinding ?: return
        val rect = IntArray(2)
        listBinding.root.getLocationOnScreen(rect)
        val statusBarHeight = statusBarColorLiveData.value ?: 0
        // E.g. a list title at y 100 with height 80 ends at 180, which is less than 120 + 80 =
        // 200, so only the title shows; at y 150 it ends at 230 and the steps show.
        if (rect[1] + listBinding.root.measuredHeight < (binding.measuredHeight + statusBarHeight)) {
            hideTitleView()
        } else {
            showTitleView()
        }
    }

    fun setTitle(title: String) {
        checkoutTitleView?.let {
            it.setTitle(title)
            it.showBackBtn { onBackPressedDispatcher.onBackPressed() }
            listTitleBinding?.let { listTitle ->
                listTitle.titleText.text = title
                listTitle.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
            }
        }
    }

    fun setTitleStep(titleStep: Int) {
        checkoutTitleView?.setTitleStep(titleStep)
    }

    fun hideTitleView() {
        checkoutTitleView?.showTitleOnly()
    }

    fun showTitleView() {
        checkoutTitleView?.showStepsOnly()
    }
}
