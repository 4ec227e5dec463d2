/*
 * Shows a foldable product-detail section whose body is either an HTML description in a web view
 * or a list of name/value spec rows, with one of the two visible at a time. init builds a vertical
 * content layout that holds the web view above the spec layout, gives both the same horizontal
 * padding and passes it to the parent with setContentView. showDescription and showSpecs set the
 * section title and swap which child is visible. UrlWebViewClient routes every link tap out of the
 * web view. Full-screen video works only once setFullScreenHandler installs
 * CustomViewChromeClient, which records the callback that exitCustomView later uses.
 */
package com.pelnelia.android_v2.modules.product.detail.module.web

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.webkit.WebChromeClient
import android.webkit.WebChromeClient.CustomViewCallback
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.ui.binding.TwoTextBinding4
import com.pelnelia.android_v2.model.SpecAttributeItem
import com.pelnelia.android_v2.modules.product.detail.module.ProductDetailFoldModuleView
import com.pelnelia.android_v2.modules.share.ui.customview.webview.MyWebView
import com.pelnelia.android_v2.modules.share.util.Tools
import app.navigation.IntentNavigator

class ProductDetailWebItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ProductDetailFoldModuleView(context, attrs, defStyleAttr) {
    private val contentLayout: LinearLayout = LinearLayout(context)
    val webView: MyWebView
    val specLayout: LinearLayout
    /**
     * Set by CustomViewChromeClient when the page enters full screen. It is cleared when the page
     * leaves full screen or when exitCustomView runs, so a non-null value means a custom view is
     * currently showing.
     */
    var customViewCallback: CustomViewCallback? = null
        private set

    /**
     * Computed on first use, which happens in init, and cached from then on: 10dp converted to
     * pixels by getPaddingPx.
     */
    private val contentPaddingHorLazy: Lazy<Int> = lazy {
        getPaddingPx(context)
    }

    private val contentPaddingHor: Int
        get() = contentPaddingHorLazy.value

    init {
        contentLayout.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        contentLayout.orientation = LinearLayout.VERTICAL
        setContentView(contentLayout)

        webView = MyWebView(context)
        webView.setPadding(contentPaddingHor, 0, contentPaddingHor, 0)
        webView.settings.layoutAlgorithm =
            WebSettings.LayoutAlgorithm.NARROW_COLUMNS //使网页能够自适应屏幕 设置preferences版面排版算法
        // The argument is a percentage, so 1 asks for the smallest possible initial scale.
        webView.setInitialScale(1)
        webView.isHorizontalScrollBarEnabled = false
        webView.setScrollBarSize(0)
        contentLayout.addView(webView)

        specLayout = LinearLayout(context)
        specLayout.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        specLayout.orientation = LinearLayout.VERTICAL
        specLayout.setPadding(contentPaddingHor, 0, contentPaddingHor, 0)
        contentLayout.addView(specLayout)

        // Installed in init, so link handling is in place before any content loads. No chrome
        // client is set until setFullScreenHandler is called.
        webView.webViewClient = UrlWebViewClient(context)
    }

    /**
     * The web view is asked to re-measure before the parent applies the new fold state.
     */
    override fun applyFoldState(isFolded: Boolean) {
        webView.requestLayout()
        super.applyFoldState(isFolded)
    }

    /**
     * Returns true only when a full-screen view was showing: its callback is told to hide, and the
     * reference is dropped so that a second call returns false.
     */
    fun exitCustomView(): Boolean {
        customViewCallback?.let {
            it.onCustomViewHidden()
            customViewCallback = null
            return true
        }
        return false
    }

    fun loadHtmlBody(webBody: String) {
        // The body is wrapped by Tools.packageHtml and loaded with no base URL and no history URL.
        webView.loadDataWithBaseURL(null, Tools.packageHtml(webBody), "text/html", "utf8", null)
    }

    fun destroyWebView() {
        webView.destroy()
    }

    fun pauseWebView() {
        webView.onPause()
    }

    fun resumeWebView() {
        webView.onResume()
    }

    /**
     * An empty htmlInfo changes nothing, not even the title, so whichever child was visible before
     * stays visible.
     */
    fun showDescription(title: String, htmlInfo: String) {
        if (!TextUtils.isEmpty(htmlInfo)) {
            setTitle(title)
            loadHtmlBody(htmlInfo)
            specLayout.visibility = View.GONE
            webView.visibility = View.VISIBLE
        }
    }

    fun setFullScreenHandler(
        activity: Activity, parentView: ViewGroup, contentView: View
    ) {
        webView.webChromeClient = CustomViewChromeClient(activity, parentView, contentView, this)
    }

    /**
     * Rows are rebuilt on each call. An empty list still shows the now-empty spec layout and hides
     * the web view.
     */
    fun showSpecs(title: String, specInfo: List<SpecAttributeItem>) {
        specLayout.removeAllViews()
        setTitle(title)
        for (i in specInfo) {
            val spec = TwoTextBinding4.inflate(LayoutInflater.from(context), specLayout, true)
            spec.tv1.text = i.name
            spec.tv2.text = i.value
        }
        specLayout.visibility = View.VISIBLE
        webView.visibility = View.GONE
    }

    /**
     * Holds the activity and the two views that MyWebView's show and hide helpers need, plus the
     * item view whose callback field it updates.
     */
    class CustomViewChromeClient(
        private val activity: Activity, private val parentView: ViewGroup,
        private val contentView: View,
        private val webItemView: ProductDetailWebItemView
    ) : WebChromeClient() {

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            MyWebView.showCustomView(activity, view, parentView, contentView)
            // The callback is stored after the full-screen view is shown, so exitCustomView can
            // close it later.
            webItemView.customViewCallback = callback
            super.onShowCustomView(view, callback)
        }

        override fun onHideCustomView() {
            MyWebView.hideCustomView(activity, parentView, contentView)
            webItemView.customViewCallback = null
            super.onHideCustomView()
        }
    }

    class UrlWebViewClient(private val context: Context) : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }

        /**
         * Always returns true, so the web view never navigates by itself. A URL whose extension is
         * "pdf", such as ".../manual.pdf", opens in the browser; any other URL, including a null
         * or empty one, goes to openWebView with false.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val href = request?.url?.toString()
            val extension = MimeTypeMap.getFileExtensionFromUrl(href) ?: ""
            if (!href.isNullOrEmpty() && extension == "pdf") {
                IntentNavigator(context).openUrlInBrowser(href)
            } else {
                IntentNavigator(context).openWebView(href, false)
            }

            return true
        }
    }

    companion object {
        /**
         * 10dp converted to pixels for the given context's screen density.
         */
        fun getPaddingPx(context: Context): Int {
            return Tools.dp2px(context, 10.0f)
        }
    }

}
