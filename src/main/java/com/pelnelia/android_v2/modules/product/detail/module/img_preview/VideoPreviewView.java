/*
 * A full-size black view that plays one YouTube video inside a WebView, with a transparent view
 * layered on top to catch taps. setVideoUrl only builds the HTML page, which embeds the IFrame API
 * script and starts playback once the player is ready. loadVideo then has to be called to load it.
 * The pause, resume and release methods forward to the WebView's lifecycle calls. After
 * releasePlayer destroys the WebView, the instance cannot play again.
 */
package com.pelnelia.android_v2.modules.product.detail.module.img_preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.RelativeLayout;

import com.pelnelia.android_v2.modules.share.ui.customview.webview.MyWebView;

/**
 * 视频预览view
 */

public class VideoPreviewView extends RelativeLayout {
    public MyWebView webView;
    /**
     * Stays null until setVideoUrl is called; loadVideo reads it.
     */
    public String html;
    public View clickMask; //遮挡层，用于监听点击事件

    /**
     * The listener is stored here and also set on clickMask.
     */
    public View.OnClickListener clickListener;

    public VideoPreviewView(Context context) {
        super(context);
        initViews();
    }

    public VideoPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VideoPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        //播放窗黑色背景
        setBackgroundColor(0xFF000000);

        //宽高占满父布局
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        //webview，用来播放视频
        webView = new MyWebView(getContext());
        webView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        webView.setBackgroundColor(0xFF000000);
        // Turning off the gesture requirement lets the script's playVideo call in onPlayerReady
        // start playback without a tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        //在播放视频的窗口上通蒙一层，以监听点击事件
        clickMask = new View(getContext());
        clickMask.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        addView(webView);
        // The mask is added after the WebView, so it is drawn on top and receives the touches.
        addView(clickMask);
    }

    //转义视频id，避免破坏脚本
    private static String escapeJs(String value) {
        // A null id passes through, and string concatenation then writes the text null into the
        // script.
        if (value == null) {
            return null;
        }
        // Backslashes are escaped first so the escapes added later are not doubled. For example,
        // a'b becomes a\'b, and < becomes \x3c so the value cannot close the script tag.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\"", "\\\"")
                .replace("<", "\\x3c")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    /**
     * The id is escaped and placed inside a single-quoted JavaScript string. The result is stored
     * in html, and nothing loads until loadVideo is called.
     */
    public void setVideoUrl(String vid) {
        //视频播放器脚本
        String sscript = "    <script>\n" +
                "      var tag = document.createElement('script');\n" +
                "      tag.src = \"https://www.youtube.com/iframe_api\";\n" +
                "      var firstScriptTag = document.getElementsByTagName('script')[0];\n" +
                "      firstScriptTag.parentNode.insertBefore(tag, firstScriptTag);\n" +
                "      var player;\n" +
                "      function onYouTubeIframeAPIReady() {\n" +
                "        player = new YT.Player('player', {\n" +
                "          height: '100%',\n" +
                "          width: '100%',\n" +
                "          videoId: '" + escapeJs(vid) + "',\n" +
                "          events: {\n" +
                "            'onReady': onPlayerReady\n" +
                "          }\n" +
                "        });\n" +
                "      }\n" +
                "      function onPlayerReady(event) {\n" +
                "        event.target.playVideo();\n" +
                "      }\n" +
                "    </script>";

        //动态生成网页:核心是viewport和webview的高度、宽度
        html = "<!DOCTYPE html>" +
                "<html style=\"height:100%;width:100%;overflow:hidden;\">" +
                "<head><meta name=\"viewport\" content=\"width=device-width," +
                "initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no\" />" +
                "</head>" +
                "<body style=\"background-color:#000000;height:100%;width:100%;padding:0;margin: 0;\">" +
                "<div id=\"player\" width=\"100%\" height=\"100%\"></div>" + sscript + "</body></html>";

    }

    public void loadVideo() {
        // The page is loaded with a null base URL; the script pulls the YouTube API from its
        // absolute https address.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf8", null);
    }

    public void releasePlayer() {
        webView.destroy();
    }

    public void pausePlayer() {
        webView.onPause();
    }

    public void resumePlayer() {
        webView.onResume();
    }

    public void setOnViewClickListener(OnClickListener clickListener) {
        // Making the WebView non-focusable keeps focus and touches away from the page, so taps
        // reach the mask's listener.
        webView.setFocusable(false);

        this.clickListener = clickListener;
        clickMask.setOnClickListener(clickListener);
    }

    public void setWebChromeClient(WebChromeClient client) {
        webView.setWebChromeClient(client);
    }

}
