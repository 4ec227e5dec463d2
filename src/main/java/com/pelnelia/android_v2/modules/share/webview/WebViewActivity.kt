/*
 * Hosts a WebView that shows either a URL or an HTML string taken from the launching intent, under
 * one of two toolbars chosen by the payment flag. initView first copies the intent extras into
 * WebViewViewModel, and initData then loads whichever content is present. The chrome client ties
 * page progress to the swipe-refresh spinner. It also sends file uploads through a system chooser,
 * whose result comes back through onActivityResult to the stored filePathCallback, and tracks
 * fullscreen custom views so that a back press can leave them. The page reaches JsInterface under
 * the name APP_INTERFACE, a successful paymentResult opens the checkout-success screen, and
 * finishWithResult hands a checkout id back to the caller.
 */
package com.pelnelia.android_v2.modules.share.webview

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.viewModels
import app.ui.binding.SearchToolbarPageBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.ui.customview.webview.MyWebView
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import com.pelnelia.android_v2.modules.share.util.BarUtils
import com.pelnelia.android_v2.modules.share.util.ToastUtils
import com.pelnelia.android_v2.modules.share.util.Tools
import event.BusEvent
import app.navigation.IntentNavigator
import app.search.CheckoutSession

class WebViewActivity : BaseActivityKT<SearchToolbarPageBinding>() {
    /**
     * Set in onShowFileChooser and cleared once the chooser result is delivered, so each WebView
     * upload request is answered exactly once.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Non-null only while a custom view is shown; shouldInterceptBackPress reads it to decide
     * whether a back press leaves fullscreen or goes on to the default handling.
     */
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    val webViewModel: WebViewViewModel by viewModels()

    override fun createBinding() = SearchToolbarPageBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before the isPayment check below, because it is what fills the view model from
        // the intent.
        readIntentExtras()
        // Payment mode hides the search toolbar and shows a title-only bar whose back button
        // finishes the activity.
        if (webViewModel.isPayment) {
            binding.searchToolbar.visibility = View.GONE
            binding.titleView.visibility = View.VISIBLE
            binding.titleView.setTitle(getString(R.string.txt_payment))
            binding.titleView.showTitleOnly()
            binding.titleView.showBackBtn { finish() }
        } else {
            binding.searchToolbar.visibility = View.VISIBLE
            binding.titleView.visibility = View.GONE
            binding.searchToolbar.bindToActivity(this)
        }

        setupSwipeRefresh(binding.headerBlock.swipeRefresh)
        binding.headerBlock.swipeRefresh.isEnabled = true
        binding.headerBlock.swipeRefresh.setOnRefreshListener { reloadWebView() }

        // The bridge object gets this activity and the same view model instance that the activity
        // observes.
        binding.headerBlock.webView.addJavascriptInterface(
            JsInterface(this, webViewModel),
            "APP_INTERFACE"
        )

        binding.headerBlock.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, progress: Int) {
                // Any progress below 100 turns the spinner on only if it is off, and 100 turns it
                // off; for example, updates of 10, 60 and 100 show the spinner once and then hide
                // it.
                if (progress == 100) {
                    binding.headerBlock.swipeRefresh.isRefreshing = false
                } else if (!binding.headerBlock.swipeRefresh.isRefreshing) {
                    binding.headerBlock.swipeRefresh.isRefreshing = true
                }
                super.onProgressChanged(view, progress)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Returning true tells the WebView that the app will answer through this callback.
                // The request code 10003 must match the checks in onActivityResult and
                // handleFileChooserResult.
                this@WebViewActivity.filePathCallback = filePathCallback
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "*/*"
                startActivityForResult(Intent.createChooser(intent, "File Browser"), 10003)
                return true
            }

            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                MyWebView.showCustomView(
                    this@WebViewActivity,
                    view,
                    binding.containerLayout,
                    binding.leftLayout
                )
                // Kept so that a later back press can call onCustomViewHidden.
                customViewCallback = callback
                super.onShowCustomView(view, callback)
            }

            override fun onHideCustomView() {
                MyWebView.hideCustomView(
                    this@WebViewActivity,
                    binding.containerLayout,
                    binding.leftLayout
                )
                customViewCallback = null
                super.onHideCustomView()
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
            }
        }

        // The url is asserted non-null on both paths, so a null url throws here.
        binding.headerBlock.webView.setDownloadListener { url, userAgent, contentDisposition, mimeType, _ ->
            // Below Android 12 the storage permission is checked before downloading
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                downloadWithPermission(url!!, userAgent, contentDisposition, mimeType)
                return@setDownloadListener
            }
            downloadFile(url!!, userAgent, contentDisposition, mimeType)
        }

        // The back key is consumed only while the WebView has history to go back to; returning
        // false lets the activity handle it.
        binding.headerBlock.webView.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && binding.headerBlock.webView.canGoBack()) {
                binding.headerBlock.webView.goBack()
                return@setOnKeyListener true
            }
            false
        }

        observeViewModel()
    }

    private fun observeViewModel() {
        observeViewModel(webViewModel)
        // The emitted value is asserted non-null before it is passed to updateStatusBar, so a null
        // emission throws.
        statusBarColorLiveData.observe(this) { needWithColor ->
            updateStatusBar(needWithColor!!)
        }
        webViewModel.paymentResult.observe(this) { success ->
            handlePaymentResult(success)
        }
    }

    override fun setLoadingVisible(visible: Boolean) {
        // Maps the base class's loading indicator onto the same swipe-refresh spinner that page
        // progress drives.
        binding.headerBlock.swipeRefresh.isRefreshing = visible
    }

    override fun initData() {
        // A non-empty URL wins when both are set; HTML is loaded with a null base URL and a null
        // history URL.
        if (!TextUtils.isEmpty(webViewModel.url)) {
            webViewModel.url?.let { binding.headerBlock.webView.loadUrl(it) }
        } else if (!TextUtils.isEmpty(webViewModel.htmlString)) {
            webViewModel.htmlString?.let {
                binding.headerBlock.webView.loadDataWithBaseURL(
                    null,
                    it,
                    "text/html",
                    "utf8",
                    null
                )
            }
        }
    }

    override fun getStatusBarColorRes(): Int? = null

    fun readIntentExtras() {
        // Assigning url goes through the view model's setter, which rewrites non-null values.
        webViewModel.url = intent.getStringExtra("url")
        webViewModel.htmlString = intent.getStringExtra("html_str")
        webViewModel.isPayment = intent.getBooleanExtra("is_payment", false)
        webViewModel.isAuthorization = intent.getBooleanExtra("is_authorization", false)
    }

    private fun updateStatusBar(needWithColor: Int) {
        // Payment mode draws a toolbar_height-sized background behind titleView. Otherwise the
        // status bar is coloured and the root is padded down by needWithColor pixels.
        if (webViewModel.isPayment) {
            val statusBarHeight =
                this.resources.getDimension(R.dimen.toolbar_height).toInt()
            BarUtils.setStatusBarDrawableHolder(
                this,
                R.drawable.bg_toolbar_color_primarydark,
                statusBarHeight,
                needWithColor,
                binding.root,
                binding.titleView,
                false
            )
        } else {
            BarUtils.setStatusBarColorWithHolderViewRes(
                this,
                R.color.colorPrimaryDark,
                needWithColor
            )
            binding.root.setPadding(0, needWithColor, 0, 0)
        }
    }

    fun reloadWebView() {
        binding.headerBlock.webView.reload()
    }

    override fun onResume() {
        super.onResume()
        binding.headerBlock.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.headerBlock.webView.onPause()
    }

    override fun onDestroy() {
        // The WebView is emptied and destroyed before super.onDestroy, while the binding is still
        // in use.
        binding.headerBlock.webView.removeAllViews()
        binding.headerBlock.webView.destroy()
        super.onDestroy()
    }

    private fun handlePaymentResult(success: Boolean) {
        // Failures are ignored. A success with no current order in CheckoutSession also does
        // nothing.
        if (!success) return
        val order = CheckoutSession.orderLiveData.value
        order?.let {
            IntentNavigator(this).openCheckoutSuccess(it.id.toString(), it.amountSaved, it.afterOrderCouponInfo)
        }
    }

    override fun shouldInterceptBackPress(): Boolean {
        // While fullscreen, the first back press only asks the WebView to hide the custom view and
        // consumes the event.
        if (customViewCallback != null) {
            customViewCallback?.onCustomViewHidden()
            customViewCallback = null
            return true
        }
        return super.shouldInterceptBackPress()
    }

    fun handleFileChooserResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Returns when no chooser request is pending.
        val callback = filePathCallback ?: return
        var results: Array<Uri>? = null
        if (requestCode == 10003) {
            // A cancel or an empty result leaves results null, and null is still delivered, which
            // the WebView treats as no file chosen.
            if (resultCode == RESULT_OK && data != null) {
                val resultData = data.dataString
                val clipData = data.clipData
                // Three picked items give an array of three Uris. If dataString is also set, the
                // check below replaces them with a one-item array.
                if (clipData != null) {
                    // Placeholders, replaced by the picked items below
                    results = Array(clipData.itemCount) { Uri.parse("") }
                    for (index in 0 until clipData.itemCount) {
                        results[index] = clipData.getItemAt(index).uri
                    }
                }
                if (resultData != null) {
                    results = arrayOf(Uri.parse(resultData))
                }
            }
            callback.onReceiveValue(results)
            filePathCallback = null
        }
    }

    override fun eventArriving(event: BusEvent) {
        // Only bus event code 61 reloads the page; all other codes are ignored.
        if (event.code == 61) {
            reloadWebView()
        }
    }

    override fun isEventBusEnabled(): Boolean = true

    /**
     * The "id" extra is always set and "errors" only when it is non-null. Success returns
     * RESULT_OK and failure returns result code 1.
     */
    fun finishWithResult(checkoutId: Int, isSuccess: Boolean, errorMessages: String?) {
        val intent = Intent()
        intent.putExtra("id", checkoutId)
        if (errorMessages != null) {
            intent.putExtra("errors", errorMessages)
        }
        if (isSuccess) {
            setResult(RESULT_OK, intent)
        } else {
            setResult(1, intent)
        }
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the file chooser's request code is handled; other results go only to super.
        if (requestCode == 10003) {
            val callback = filePathCallback
            if (callback != null && filePathCallback != null) {
                handleFileChooserResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code and grant results are forwarded so that handlePermissionResult can
        // continue the download flow.
        handlePermissionResult(requestCode, grantResults)
    }

    fun downloadFile(url: String, userAgent: String?, contentDisposition: String?, mimeType: String?) {
        var downloadUrl = url
        // Drop anything in front of the first "http"
        val index = url.indexOf("http")
        // The check is index > 0, so a URL that already starts with "http" (index 0) or lacks it
        // (-1) is kept as is. A 5-character prefix gives index 5, and those 5 characters are cut.
        if (index > 0) {
            downloadUrl = url.substring(index)
        }
        // isAuthorization from the intent is passed straight through to the system download.
        MyWebView.downloadBySystem(
            webViewModel.isAuthorization,
            this,
            userAgent,
            downloadUrl,
            contentDisposition,
            mimeType
        )
    }

    fun showNoPermissionToast() {
        ToastUtils.showLongToast(getString(R.string.webview_download_started))
    }

    fun showPermissionRationaleDialog() {
        // The first button dismisses the dialog and calls Tools.getAppDetailSettingIntent; the
        // second only dismisses.
        AlertDialogUtil.displayDisenableCancelSureAndCancelBtnDialog(
            this,
            getString(R.string.webview_download_message),
            getString(R.string.webview_download_confirm),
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

    companion object
}
