/*
 * Makes a RelativeLayout square by measuring it with one dimension's constraint applied to both
 * axes. The axis comes from a boolean styled attribute read once at construction, and setUseHeight
 * can change it afterwards.
 */
package com.pelnelia.android_v2.modules.share.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.pelnelia.saleapp.R

/**
 * 自动调整成正方形的RelativeLayout
 */
class SquareRelativeLayout : RelativeLayout {

    /**
     * False lets the width spec drive both sides; true lets the height spec drive both sides.
     */
    private var useHeight: Boolean = false

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(attrs)
    }

    constructor(context: Context) : super(context) {
        applyAttributes(null)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val a = context.obtainStyledAttributes(attrs, R.styleable.SquareRelativeLayout)
            useHeight = a.getBoolean(0, false)
            a.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing the same spec twice makes the resolved width and height equal whenever the
        // parent allows it.
        if (useHeight) {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        }
    }

    fun setUseHeight(useHeight: Boolean) {
        this.useHeight = useHeight
    }
}
