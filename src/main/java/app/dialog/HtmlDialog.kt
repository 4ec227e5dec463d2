/*
 * Centered dialog that shows an HTML string in a WebView, with a button that dismisses it. Its
 * window is sized to the screen minus fixed margins on each side. The content binding exists only
 * after onCreate, so loadHtml must be called once the dialog has been created.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import app.ui.binding.FilletWebBinding
import com.pelnelia.android_v2.modules.share.util.Tools
import app.spans.ScreenUtils

class HtmlDialog(context: Context, theme: Int) : AlertDialog(context, theme) {
    /**
     * Computed lazily on first use from 20 dp per side via Tools.dp2px.
     */
    private val horizontalPaddingPx: Int by lazy {
        defaultHorizontalPadding(context)
    }

    val horizontalPadding: Int
        /** 获取水平内边距，单位：px */
        get() = horizontalPaddingPx

    private val verticalPaddingPx: Int by lazy {
        defaultVerticalPadding(context)
    }

    val verticalPadding: Int
        /** 获取垂直内边距，单位：px */
        get() = verticalPaddingPx

    private var binding: FilletWebBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val middleLayout = FilletWebBinding.inflate(layoutInflater)
        setContentView(middleLayout.root)
        window?.apply {
            attributes.apply {
                gravity = Gravity.CENTER
                // Example: on a 1080 px wide screen with 60 px horizontal padding, the window is
                // 1080 - 2 * 60 = 960 px wide. Height works the same way with the 40 dp vertical
                // padding.
                width = ScreenUtils.getScreenWidth(getContext()) - horizontalPadding * 2
                height = ScreenUtils.getScreenHeight(getContext()) - verticalPadding * 2
            }
            // Removing the window background and decor padding lets the content fill exactly the
            // computed size.
            setBackgroundDrawable(null)
            decorView.setPadding(0, 0, 0, 0)
        }
        middleLayout.button.setOnClickListener { dismiss() }
        binding = middleLayout
    }

    fun loadHtml(htmlStr: String) {
        // Before onCreate the binding is null, so this call is silently a no-op.
        binding?.webView?.loadDataWithBaseURL(
            null,
            htmlStr,
            "text/html",
            "utf8",
            null
        )
    }

    companion object {
        fun defaultHorizontalPadding(context: Context?): Int {
            return Tools.dp2px(context, 20f)
        }

        fun defaultVerticalPadding(context: Context?): Int {
            return Tools.dp2px(context, 40f)
        }
    }
}
