/*
 * Plays a YouTube video inside a black full-size container. initView stacks a WebView and, above
 * it, a plain overlay view. setVideoUrl builds an HTML page that loads the YouTube IFrame API and
 * starts the given video once the player is ready, and loadHtml must be called after it to show
 * that page. setOnViewClickListener moves taps to the overlay, and the pause, resume and destroy
 * methods forward to the WebView's own lifecycle calls.
 */
package com.pelnelia.android_v2.modules.product.detail.page_modules.img_preview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelnelia.android_v2.modules.share.ui.customview.webview.MyWebView;

public class VideoPreviewView extends RelativeLayout {

    //展示视频的view
    public MyWebView webView;
    //防止webview消费点击事件的（全屏）view
    public View overlayView;

    public String html;

    public VideoPreviewView(Context context) {
        super(context);
        initView();
    }

    public final void initView(){
        //设置背景颜色
        setBackgroundColor(Color.BLACK);
        //设置layout参数
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        setLayoutParams(layoutParams);

        //创建webview
        webView = new MyWebView(getContext());
        RelativeLayout.LayoutParams wbParam = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );
        webView.setLayoutParams(wbParam);
        webView.setBackgroundColor(Color.BLACK);
        WebSettings webSettings = webView.getSettings();
        // Lets onPlayerReady start playback with no tap, which matters because the overlay can
        // keep taps from reaching the player.
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        //创建防止消费点击事件的view
        overlayView = new View(getContext());
        RelativeLayout.LayoutParams oParam = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        overlayView.setLayoutParams(oParam);

        //添加子view
        addView(webView);
        // Added last, so it is drawn above the WebView and receives touches first. A View without
        // a click listener is not clickable and lets touches fall through to the WebView.
        addView(overlayView);
    }

    public void loadHtml(){
        // html stays null until setVideoUrl runs, so that must be called first for this to show
        // the player page.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf8", null);
    }

    public void destroyWebView(){
        // No other WebView method may be called after destroy, so this belongs at the end of the
        // view's life.
        webView.destroy();
    }

    public void pausePlayer(){
        webView.onPause();
    }

    public void resumePlayer(){
        webView.onResume();
    }

    public void setOnViewClickListener(OnClickListener onViewClickListener){
        // Setting a listener makes the overlay clickable, so from here on it consumes taps over
        // the whole area and the WebView no longer gets them.
        webView.setFocusable(false);
        overlayView.setOnClickListener(onViewClickListener);
    }

    public void setVideoUrl(String videoId){
        // The IFrame API is loaded by inserting a script tag; once loaded it calls the global
        // onYouTubeIframeAPIReady, which builds the player in the player div with the given video
        // id.
        String script = "    <script>\n" +
                "      var tag = document.createElement('script');\n" +
                "      tag.src = \"https://www.youtube.com/iframe_api\";\n" +
                "      var firstScriptTag = document.getElementsByTagName('script')[0];\n" +
                "      firstScriptTag.parentNode.insertBefore(tag, firstScriptTag);\n" +
                "      var player;\n" +
                "      function onYouTubeIframeAPIReady() {\n" +
                "        player = new YT.Player('player', {\n" +
                "          height: '100%',\n" +
                "          width: '100%',\n" +
                "          videoId: '"+videoId+"',\n" +
                "          events: {\n" +
                "            'onReady': onPlayerReady\n" +
                "          }\n" +
                "        });\n" +
                "      }\n" +
                "      function onPlayerReady(event) {\n" +
                "        event.target.playVideo();\n" +
                "      }\n" +
                "    </script>";
        // The body fills the viewport with zero margin and padding, so the player's 100% height
        // and width cover the whole view.
        this.html =
                "<!DOCTYPE html>"
                + "<html style=\"height:100%;width:100%;overflow:hidden;\">"
                + "<head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no\" /></head>"
                //设置背景颜色和宽高
                + "<body style=\"background-color:#000000;height:100%;width:100%;padding:0;margin: 0;\">"
                + "<div id=\"player\" width=\"100%\" height=\"100%\"></div>"
                + script
                + "</body>"
                + "</html>";
    }

    public void setWebChromeClient(WebChromeClient webChromeClient){
        this.webView.setWebChromeClient(webChromeClient);
    }

    public VideoPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VideoPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
