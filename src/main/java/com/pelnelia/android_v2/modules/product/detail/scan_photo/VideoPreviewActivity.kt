/*
 * Plays a video in a custom web view, passing the "id" extra to setVideoUrl, and shows a loading
 * overlay until the page reports full progress. Fullscreen requests from the page are moved into
 * the activity's own containers through MyWebView, and their callback is kept so that back can
 * leave fullscreen first. The player is paused, resumed and released along with the activity
 * lifecycle.
 */
package com.pelnelia.android_v2.modules.product.detail.scan_photo

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.ui.customview.webview.MyWebView
import com.pelnelia.android_v2.modules.share.util.BarUtils
import app.ui.binding.ProductImagePreviewBinding
import event.BusEvent

class VideoPreviewActivity : BaseActivityKT<ProductImagePreviewBinding>() {
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    override fun createBinding(): ProductImagePreviewBinding {
        return ProductImagePreviewBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        val extraId = intent.getStringExtra("id")
        // TextUtils.isEmpty treats null and "" the same, so either one closes the screen.
        if (TextUtils.isEmpty(extraId)) {
            finish()
            return
        }
        binding.imageView.setOnClickListener { finish() }

        binding.videoPreviewView.setWebChromeClient(object : WebChromeClient() {
            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                MyWebView.showCustomView(this@VideoPreviewActivity, view, binding.frameLayout, binding.containerLayout)
                // Kept until fullscreen ends; while it is non-null, back press leaves fullscreen
                // instead of closing the screen.
                customViewCallback = callback
                super.onShowCustomView(view, callback)
            }

            override fun onHideCustomView() {
                MyWebView.hideCustomView(this@VideoPreviewActivity, binding.frameLayout, binding.containerLayout)
                customViewCallback = null
                super.onHideCustomView()
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // The overlay hides at 100 and comes back if a later load reports progress below
                // 100.
                if (newProgress == 100) {
                    binding.previewLayout.visibility = View.GONE
                } else if (binding.previewLayout.visibility == View.GONE) {
                    binding.previewLayout.visibility = View.VISIBLE
                }
                super.onProgressChanged(view, newProgress)
            }
        })

        // extraId cannot be empty here after the check above; let only unwraps the nullable type.
        extraId?.let {
            binding.videoPreviewView.setVideoUrl(it)
            binding.videoPreviewView.loadVideo()
        }
    }

    override fun initData() {
    }

    override fun eventArriving(event: BusEvent) {
    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun getStatusBarColorRes(): Int? {
        return R.color.view_background
    }

    override fun onDestroy() {
        binding.videoPreviewView.releasePlayer()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.videoPreviewView.pausePlayer()
        // Zero for both animations turns off the transition animation when this screen is left.
        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        super.onResume()
        binding.videoPreviewView.resumePlayer()
    }

    override fun shouldInterceptBackPress(): Boolean {
        // In fullscreen, the callback tells the web view to leave fullscreen and the inner return
        // true consumes the back press. Otherwise the base class decides.
        return customViewCallback?.let {
            it.onCustomViewHidden()
            customViewCallback = null
            return true
        } ?: super.shouldInterceptBackPress()
    }
}
