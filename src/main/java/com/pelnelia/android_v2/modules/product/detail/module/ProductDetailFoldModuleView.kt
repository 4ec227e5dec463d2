/*
 * A titled product detail section with two independent folds. The whole-module fold (allFold),
 * tapped on linearLayout2, hides or shows relativeLayout1. The brief fold (folded), tapped on
 * linearLayout1, clips relativeLayout2 to foldHeight or lets it wrap. Callers fill relativeLayout2
 * via setContentView and switch the brief fold on through briefFoldModelEnable. After setAllFold
 * they must call updateAllFoldUi, since setAllFold only stores the flag.
 */
package com.pelnelia.android_v2.modules.product.detail.module

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.pelnelia.android_v2.R
import app.ui.binding.LinearRelativeRowBinding

/**
 * 产品详情页 折叠view（整展开和部分展开）
 */
open class ProductDetailFoldModuleView @JvmOverloads constructor(context: Context,
                                                                 attrs: AttributeSet? = null,
                                                                 defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {

    val foldHeight by lazy { dimenFoldHeight(context) }
    var onBriefFoldClickListener: ((view: View) -> Unit)? = null
    /**
     * Enabling shows the toggle row and applies the current folded state at once; disabling hides
     * the toggle and binding.view but leaves relativeLayout2's height as last applied.
     */
    var briefFoldModelEnable: Boolean = false
        set(value) {
            field = value
            if (value) {
                binding.linearLayout1.visibility = View.VISIBLE
                updateFoldUi()
            } else {
                binding.view.visibility = View.GONE
                binding.linearLayout1.visibility = View.GONE
            }
        }
    //整展开折叠
    private var allFold: Boolean = false
    //局部展开折叠
    private var folded = true

    private val binding = LinearRelativeRowBinding.inflate(LayoutInflater.from(context), this)

    val foldContentView get() = binding.relativeLayout1

    fun setAllFold(allFold: Boolean) {
        this.allFold = allFold
    }

    /**
     * Assigning the height into the existing layout params does not relayout on its own, hence
     * requestLayout; overrides receive the folded flag from updateFoldUi.
     */
    open fun applyFoldState(fold: Boolean) {
        //设置折叠
        if (fold) {
            binding.relativeLayout2.layoutParams.height = foldHeight
        } else {
            binding.relativeLayout2.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        binding.relativeLayout2.requestLayout()
    }

    fun updateFoldUi() {
        applyFoldState(folded)
        if (folded) {
            binding.view.visibility = View.VISIBLE
            binding.text1.setText(R.string.expand)
            binding.image.setImageResource(R.mipmap.wh_ic_next_category)
        } else {
            binding.view.visibility = View.GONE
            binding.text1.setText(R.string.packup)
            binding.image.setImageResource(R.mipmap.wh_ic_retract)
        }
    }

    fun updateAllFoldUi() {
        if (allFold) {
            //收起
            binding.text3.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.wh_ic_next_category, 0)
            binding.relativeLayout1.visibility = View.GONE
        } else {
            //展开
            binding.text3.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.wh_ic_retract, 0)
            binding.relativeLayout1.visibility = View.VISIBLE
        }
    }

    private fun dimenFoldHeight(context: Context): Int {
        return context.resources.getDimension(R.dimen.length66).toInt()
    }

    fun setContentView(view: View) {
        // Replaces any earlier content, so relativeLayout2 holds just the one view whose height
        // the brief fold clips.
        binding.relativeLayout2.removeAllViews()
        binding.relativeLayout2.addView(view)
    }

    /**
     * Flips the brief fold and refreshes; the listener fires only on collapsing, e.g. folded true
     * to false gives no callback, the next tap from false to true does.
     */
    private fun onFoldClick(view: ProductDetailFoldModuleView, clickedView: View) {
        view.folded = !view.folded
        view.updateFoldUi()
        if (view.folded) {
            onBriefFoldClickListener?.invoke(view)
        }
    }

    private fun onAllFoldClick(view: ProductDetailFoldModuleView, clickedView: View) {
        view.allFold = !view.allFold
        view.updateAllFoldUi()
    }

    /**
     * 全模块 展开或折叠
     */
    fun setFoldModelEnable(enabled: Boolean) {
        // Disabling drops the click handler and text3's icon but keeps relativeLayout1's current
        // visibility; re-enabling shows no icon until updateAllFoldUi runs.
        if (enabled) {
            binding.linearLayout2.setOnClickListener { view -> onAllFoldClick(this, view) }
        } else {
            binding.linearLayout2.setOnClickListener(null)
            binding.text3.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    fun setTitle(title: String) {
        binding.text2.text = title
    }

    fun setTitle2(title2: String) {
        binding.text3.text = title2
    }

    /**
     * Must run after binding is created, as Kotlin initializes in textual order; the field
     * initializer of briefFoldModelEnable bypasses its setter, so the explicit assignment here is
     * what hides the toggle.
     */
    init {
        binding.text1.paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
        // Assigning flags replaced every paint flag, anti-aliasing included, so it is switched
        // back on here.
        binding.text1.paint.isAntiAlias = true//抗锯齿
        binding.linearLayout1.setOnClickListener { view -> onFoldClick(this, view) }
        setFoldModelEnable(true)
        briefFoldModelEnable = false
    }
}
