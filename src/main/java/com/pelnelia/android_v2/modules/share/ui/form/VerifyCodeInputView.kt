/*
 * A form row combining a text input with a captcha image and an action button. Pressing the button
 * reloads the captcha through Glide, sending the app's request headers with the image request.
 * Text, state and completeness are delegated to formEditView, and titleText shows error tips.
 * Nothing in the shown code loads the captcha at creation, so the image appears only after the
 * button is pressed or loadCaptcha is called from outside.
 */
package com.pelnelia.android_v2.modules.share.ui.form

import ui.focus.EditViewState
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.api2.ApiUrls
import app.ui.binding.FormBinding
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.saleapp.R
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import app.image.ImageLoader

class VerifyCodeInputView : RelativeLayout {
    private lateinit var binding : FormBinding

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun handleClick(btn : View) {
        loadCaptcha()
    }

    /**
     * Returns the inverse of formEditView.validateInput(), so it is true exactly when that call
     * returns false.
     */
    val isComplete : Boolean
        get() = !binding.formEditView.validateInput()

    fun initView() {
        binding = FormBinding.inflate(LayoutInflater.from(context), this)
        setBackgroundResource(R.drawable.shape_r_5_cfffff_border1)
        val v = Tools.dp2px(context, 16f)
        setPadding(v, v, v, v)
        binding.actionButton.setOnClickListener {
            handleClick(it)
        }
    }

    /**
     * The headers are gathered into a map by Tools.getRequestHeaders, then copied into
     * LazyHeaders. The GlideUrl therefore carries them on the image request to the captcha URL.
     */
    fun loadCaptcha() {
        val url = ApiUrls.rucaptchaUrl().toString()
        val header = HashMap<String, String>()
        Tools.getRequestHeaders(header)
        val builder = LazyHeaders.Builder()
        for ((key, value) in header) {
            builder.addHeader(key, value)
        }
        val requestBody = builder.build()
        val glideUrl = GlideUrl(url, requestBody)
        val requestBuilder =
            ImageLoader.retrieveFromView(binding.imageView)
                .load(glideUrl)
        requestBuilder.into(binding.imageView)
    }

    fun getInputText() : String? {
        return binding.formEditView.text?.toString()
    }

    /**
     * An empty string hides the tip view, and any other string shows it with that text.
     */
    fun setErrorTips(error: String) {
        if (error.isEmpty()) {
            binding.titleText.visibility = View.GONE
        } else {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = error
        }
    }

    fun setState(state: EditViewState) {
        binding.formEditView.setState(state)
    }

    fun setText(text: String?) {
        binding.formEditView.setText(text)
    }
}
