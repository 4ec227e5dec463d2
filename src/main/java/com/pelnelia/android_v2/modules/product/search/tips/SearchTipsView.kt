/*
 * Builds a search-tips panel: a RelativeLayout that inflates FlexboxProgressBinding into itself
 * and shows a title, a right-hand text, a progress indicator and a wrapping row of clickable text
 * labels. Every constructor runs initView, so binding is set before any setter can reach it.
 * setContentInfo rebuilds all labels from a list of strings, and a tapped label hands its current
 * text to onSearchTabClickListener. setIsLoading swaps the progress indicator with the right-hand
 * text.
 */
package com.pelnelia.android_v2.modules.product.search.tips

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.util.Tools
import androidx.core.content.ContextCompat
import app.ui.binding.FlexboxProgressBinding
import android.graphics.Typeface

class SearchTipsView : RelativeLayout {
    fun interface SearchTabClickListener {
        fun onTabClick(contentText: String)
    }

    /**
     * Assigned in initView, which all three constructors call, so the setters below never see it
     * uninitialised.
     */
    private lateinit var binding: FlexboxProgressBinding

    /**
     * Read at tap time rather than when a label is built, so a listener set after setContentInfo
     * still gets taps; while it is null, taps do nothing.
     */
    var onSearchTabClickListener: SearchTabClickListener? = null

    /**
     * Each lazy size is computed once on first label build and then shared by every label.
     */
    private val labelPaddingHor: Int by lazy { Tools.dp2px(context, 3f) }
    private val labelMargin: Int by lazy { Tools.dp2px(context, 3f) }
    private val labelPaddingVer: Int by lazy { Tools.dp2px(context, 2f) }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * Creates a new styled label on each call; the caller sets the text afterwards.
     */
    private fun getContentView(): TextView {
        val textView = TextView(context)
        textView.setBackgroundResource(R.drawable.search_tab_bg)
        textView.gravity = Gravity.CENTER
        textView.setPadding(labelPaddingHor, labelPaddingVer, labelPaddingHor, labelPaddingVer)
        val textColor = ContextCompat.getColor(context, R.color.text_big_color)
        textView.setTextColor(textColor)
        textView.setTypeface(Typeface.create(context.getString(R.string.font_n), Typeface.NORMAL))
        textView.setOnClickListener {
            // The text is read when the label is clicked, so it reports the text that
            // setContentInfo assigned after creation.
            onSearchTabClickListener?.onTabClick(textView.getText().toString())
        }
        return textView
    }

    fun initView() {
        // Passing this as parent puts the inflated layout inside this view.
        binding = FlexboxProgressBinding.inflate(LayoutInflater.from(context), this)
        setBackgroundResource(R.color.white)
        val dp10 = Tools.dp2px(context, 10f)
        // Horizontal padding of 10 dp on each side, with no vertical padding.
        setPadding(dp10, 0, dp10, 0)
    }

    fun setRightBtnClickListener(listener: OnClickListener?) {
        binding.titleText.setOnClickListener(listener)
    }

    fun setRightText(text: String) {
        binding.titleText.text = text
    }

    fun setTitle(title: String) {
        // Note that the title goes into subtitleText, while setRightText writes titleText.
        binding.subtitleText.text = title
    }

    /**
     * Clears old labels first, so each call replaces rather than appends; three strings give
     * exactly three labels, and an empty list leaves the row empty.
     */
    fun setContentInfo(strs: List<String?>) {
        binding.flexbox.removeAllViews()
        for (i in strs.indices) {
            val contentView = getContentView()
            contentView.text = strs[i]
            val params = FlexboxLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // The same margin on all four sides means neighbouring labels sit two margins apart,
            // e.g. 3 dp + 3 dp.
            params.setMargins(labelMargin, labelMargin, labelMargin, labelMargin)
            binding.flexbox.addView(contentView, params)
        }
    }

    fun setIsLoading(isLoading: Boolean) {
        // Only the progress view and titleText toggle; the title and labels stay as they are.
        binding.progress.visibility = if (isLoading) VISIBLE else GONE
        binding.titleText.visibility = if (isLoading) GONE else VISIBLE
    }
}
