/*
 * Wraps the platform WebView with fixed settings, an error page and listener hooks, plus static
 * helpers for system downloads and fullscreen views. Every constructor runs initView, which turns
 * on JavaScript and DOM storage, sets the user agent and installs ErrorWebViewClient with an
 * inflated error layout. The layout's retry button calls reloadAndErrorReload, which loads
 * errorUrl when it is set and otherwise reloads the current page. Measure and scroll changes go to
 * one optional listener each.
 */
package com.pelnelia.android_v2.modules.share.ui.customview.webview;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil;
import com.pelnelia.android_v2.modules.share.util.LogUtil;
import com.pelnelia.android_v2.modules.share.util.Tools;
import com.pelnelia.saleapp.R;

import s8.ErrorWebViewClient;

import config.ApiConfig;

import app.spans.Base64Encoder;
import app.spans.ScreenUtils;

public class MyWebView extends WebView {
    private static final String                              TAG                    = "MyWebView";
    /**
     * Page to retry when not null: reloadAndErrorReload loads it instead of calling reload.
     */
    public String                                            errorUrl;
    public Boolean                                           isClearHistory         = false;
    public Boolean                                           isError                = false;
    private ImageView                                        mLoadAgain;
    private RelativeLayout                                   mErrorLayout;
    private MeasureListener                                  measureListener;
    private OnScrollChangeLinstener                          onScrollChangeLinstener;

    /**
     * Each constructor runs initView after super, so the settings and error client apply whether
     * the view is built in code or from XML.
     */
    public MyWebView(Context context) {
        super(getFixedContext(context));
        initView();
    }

    /**
     * 使用系统下载 api 下载文件
     */
    public static void downloadBySystem(boolean needAuth, Context context, String extraUserAgent, String url,
        String contentDisposition, String mimetype) {
        // 指定下载地址
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // 允许媒体扫描，根据下载的文件类型被加入相册、音乐等媒体库
        request.allowScanningByMediaScanner();
        //设置通知的显示类型，下载进行时和下载完成后通知栏是否显示
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Copies the WebView's cookies for this URL so the system download carries the same
        // session as the page.
        request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(url));
        request.addRequestHeader("user-agent", extraUserAgent);
        // The Basic header is added only when the caller asks for it and both configured
        // credentials exist; its value is the Base64 of username:password.
        if (needAuth && ApiConfig.getAuthUsername() != null && ApiConfig.getAuthPassword() != null) {
            request.addRequestHeader("authorization",
                "Basic " + Base64Encoder.encode(ApiConfig.getAuthUsername() + ":" + ApiConfig.getAuthPassword()));
        }

        // The cleaned name is used both as the notification title and as the file name in the
        // public Downloads folder.
        String fileName = formatFileName(URLUtil.guessFileName(url, contentDisposition, mimetype));

        request.setTitle(fileName);
        // 设置此方法，允许使用计费网络
        request.setAllowedOverMetered(true);
        // 设置是否在系统Downloads 文件夹中可见。在
        // DownloadManager 中可见需要设置VISIBILITY_VISIBLE或者 VISIBILITY_VISIBLE_NOTIFY_COMPLETED
        request.setVisibleInDownloadsUi(true);
        request.setAllowedOverRoaming(true);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        // The system service runs the download outside the app, so the dialog below appears right
        // after enqueue and does not wait for the download to end.
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager != null) {
            downloadManager.enqueue(request);
        }

        AlertDialogUtil.tipDialog(context, null, String.format(context.getString(R.string.downloadfilesuccess), fileName), null);
    }

    /**
     * Treats the text from the last dot onward as the extension and leaves it as it is. From the
     * rest it strips every character except ASCII letters, digits and CJK ideographs in U+4E00 to
     * U+9FA5. For example, "my report (1).pdf" gives "myreport1.pdf", and "README" has no dot, so
     * it is kept whole. For "--.txt" the name part ends up empty, so the current time in
     * milliseconds replaces it.
     */
    private static String formatFileName(String url) {
        String namePart = url;
        String ext = "";
        int i = url.lastIndexOf(".");
        if (i != -1) {
            ext = url.substring(i);
            namePart = url.substring(0, i);
        }

        String newNamePrt = namePart.replaceAll("[^a-zA-Z0-9\\u4E00-\\u9FA5]", "");
        if (newNamePrt.equals("")) {
            newNamePrt = String.valueOf(System.currentTimeMillis());
        }

        return newNamePrt + ext;
    }

    /**
     * Returns the context unchanged; every constructor passes its context through here before
     * calling super.
     */
    private static Context getFixedContext(Context context) {
        return context;
    }

    /**
     * 隐藏全屏
     */
    public static void hideCustomView(Activity activity, ViewGroup customViewContainer, View contentView) {
        ScreenUtils.setFullScreen(activity, false);
        ScreenUtils.setPortrait(activity);
        contentView.setVisibility(View.VISIBLE);
        customViewContainer.setVisibility(View.GONE);
        // Clearing the container lets the next showCustomView add its view to an empty container.
        customViewContainer.removeAllViews();
    }

    /**
     * 初始化 WebView
     */
    private void initView() {
        final Context context = getContext();
        final WebSettings webSettings = getSettings();
        // Settings are applied before the client is set and before any load; Tools.getUserAgent is
        // given the current settings to build the user agent.
        webSettings.setJavaScriptEnabled(true);// 启用JS脚本,启用 JavaScript支持
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        //其他细节操作
        webSettings.setDomStorageEnabled(true);
        webSettings.setUserAgentString(Tools.getUserAgent(webSettings, context));// 设置 User-Agent
        // This flag is static, so it applies to every WebView in the app process, not just this
        // one.
        WebView.setWebContentsDebuggingEnabled(ApiConfig.isDebugMode());//启用webview调试
        // Inflated without a parent and handed to ErrorWebViewClient together with this view.
        mErrorLayout = (RelativeLayout) View.inflate(context, R.layout.common_error_layout, null);
        this.setWebViewClient(new ErrorWebViewClient(context, this, mErrorLayout));

        mLoadAgain = mErrorLayout.findViewById(R.id.ivReLoad);// 无网络时，层显示的网页刷新按钮
        mLoadAgain.setOnClickListener(v -> reloadAndErrorReload());
    }

    /**
     * 显示全屏
     */
    public static void showCustomView(Activity activity, View view, ViewGroup customViewContainer, View contentView) {
        ScreenUtils.setFullScreen(activity, true);// 将activity标题栏隐藏
        ScreenUtils.setLandscape(activity);// 设置activity横屏
        // Hides the page and shows the container with the supplied view; hideCustomView undoes
        // each of these steps.
        contentView.setVisibility(View.GONE);
        customViewContainer.setVisibility(View.VISIBLE);
        customViewContainer.addView(view);
    }

    @Override
    public void loadUrl(String url) {
        LogUtil.i(TAG, "loadUrl-->" + url);
        super.loadUrl(url);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The listener runs after super, so the measured width and height are already set when it
        // is called.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (measureListener != null) {
            measureListener.onMeasure();
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangeLinstener != null) {
            onScrollChangeLinstener.onScrollChange(l, t, oldl, oldt);
        }
    }

    /**
     * Goes through the overridden loadUrl, so each retry is logged; isError is cleared only on the
     * errorUrl path.
     */
    public void reloadAndErrorReload() {
        if (errorUrl != null) {
            this.loadUrl(errorUrl);
            isError = false;
        } else {
            this.reload();
        }
    }

    public void setMeasureListener(MeasureListener measureListener) {
        this.measureListener = measureListener;
    }

    public void setOnScrollChangeLinstener(OnScrollChangeLinstener onScrollChangeLinstener) {
        this.onScrollChangeLinstener = onScrollChangeLinstener;
    }

    public interface MeasureListener {
       void onMeasure();
    }

    public interface OnScrollChangeLinstener {
       void onScrollChange(int l, int t, int oldl, int oldt);
    }

  public MyWebView(Context context, AttributeSet attrs) {
    super(getFixedContext(context), attrs);
    initView();
  }

  public MyWebView(Context context, AttributeSet attrs, int defStyle) {
    super(getFixedContext(context), attrs, defStyle);
    initView();
  }
}
