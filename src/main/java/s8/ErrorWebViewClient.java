package s8;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelnelia.android_v2.modules.share.ui.customview.webview.MyWebView;

/**
 * Client of a MyWebView: a page that fails to load is covered by the error layout (its retry
 * button calls MyWebView.reloadAndErrorReload, which loads errorUrl); the next page that loads
 * without error takes the layout away again and, when isClearHistory is set, clears the history.
 */
public class ErrorWebViewClient extends WebViewClient {
    private final MyWebView webView;
    private final View errorLayout;

    /**
     * context is not kept.
     */
    public ErrorWebViewClient(Context context, MyWebView webView, View errorLayout) {
        this.webView = webView;
        this.errorLayout = errorLayout;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Cleared at each start, so the failure of the previous page does not hold the error
        // layout up after a clean reload.
        webView.isError = false;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Errors of images or scripts inside a page leave the page as it is.
        if (!request.isForMainFrame()) return;
        // onPageFinished still runs after a failed main-frame load, and this flag makes it leave
        // the error layout in place.
        webView.isError = true;
        // The failed address, which the retry button loads again.
        webView.errorUrl = request.getUrl().toString();
        // The check keeps repeated errors from adding the layout twice; adding a view that already
        // has a parent throws.
        if (errorLayout.getParent() == null) {
            webView.addView(errorLayout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (webView.isError) return;
        if (errorLayout.getParent() != null) webView.removeView(errorLayout);
        // Boolean.TRUE.equals treats a null flag as false.
        if (Boolean.TRUE.equals(webView.isClearHistory)) {
            webView.clearHistory();
            // Reset, so history is cleared only once: everything before the first page that loads
            // cleanly after it was set.
            webView.isClearHistory = false;
        }
    }
}
