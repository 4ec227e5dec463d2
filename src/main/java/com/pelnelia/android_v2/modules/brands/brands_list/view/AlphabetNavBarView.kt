/*
 * Vertical letter index bar: initViews inflates one equally weighted TextView per entry of letters
 * into leftLayout and puts a touch listener on it. Each touch y goes through indexAt to a letter
 * index; when that index changes, showIndicator moves the floating rightLayout beside the letter
 * or hideIndicator hides it, and navBarTouchListener gets the letter or null. selectedIndex is the
 * state shared across touch events that stops repeated callbacks until ACTION_UP resets it.
 * setHighLight recolors the children separately and relies on their order matching letters.
 */
package com.pelnelia.android_v2.modules.brands.brands_list.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.FooterBinding
import java.util.Locale

/**
 * 字母导航条
 */
class AlphabetNavBarView : LinearLayout {
    /**
     * Last value given to setHighLight; a call with the same value returns early without
     * recoloring.
     */
    private var highLight: String? = null
    lateinit var binding: FooterBinding
    var navBarTouchListener: OnLetterSelectedListener? = null
    /**
     * These three values are read from resources on first access, not in the constructor.
     */
    private val textHighLineColorLazy = lazy { resolveHighLineColor() }
    private val textNormalColorLazy = lazy { resolveNormalColor() }
    private val paddingVerLazy = lazy { getNavBarPaddingVer() }
    /**
     * Index under the current touch, or -1 for none; each DOWN or MOVE compares against it to skip
     * duplicate callbacks.
     */
    private var selectedIndex: Int = -1
    private val textHighLineColor: Int
        get() = textHighLineColorLazy.value
    private val textNormalColor: Int
        get() = textNormalColorLazy.value
    private val llNavBarPaddingVer: Float
        get() = paddingVerLazy.value

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    fun hideIndicator() {
        binding.rightLayout.visibility = View.INVISIBLE
    }

    /**
     * 判断当前触摸坐标在第几个字符上
     */
    fun indexAt(y: Float): Int {
        // The padding is removed at both ends and the rest is split evenly over the 27 letters.
        // Example: padding 10 and measuredHeight 290 give 270 / 27 = 10 per letter; y = 45 gives
        // start 35 and index 3, which is "C". Any y past the last slice gives -1.
        val start = y - llNavBarPaddingVer
        val llHeight = measuredHeight - 2 * llNavBarPaddingVer
        val indexAtHeight = llHeight / letters.size
        // A touch inside the top padding gives -1. Before layout, measuredHeight is 0, so
        // indexAtHeight is not positive and the result is also -1.
        if (start < 1 || indexAtHeight <= 0) {
            return -1
        }
        val index = (start / indexAtHeight).toInt()
        return if (index > (letters.size - 1)) {
            -1
        } else {
            index
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initViews() {
        // Passing this as parent attaches the inflated layout to this view; leftLayout,
        // rightLayout and textView come from it.
        binding = FooterBinding.inflate(LayoutInflater.from(context), this)
        val itemW = Tools.dp2px(context, 26f)
        for (letter in letters) {
            val textView = inflate(
                context,
                R.layout.modules_brands_footer_textview,
                null
            ) as AppCompatTextView
            // Height 0 with weight 1 gives every letter an equal share of leftLayout's height,
            // which is the even split indexAt assumes.
            val param = LayoutParams(itemW, 0)
            textView.text = letter
            // 权重（按字符占比进行布局）
            param.weight = 1f
            binding.leftLayout.addView(textView, param)
        }
        // 触摸导航条监听
        binding.leftLayout.setOnTouchListener { _: View?, event: MotionEvent ->
            val listener = navBarTouchListener ?: return@setOnTouchListener true
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    val y = event.y
                    val index = indexAt(y)
                    // Dragging within one letter's slice fires no repeated callbacks;
                    // selectedIndex is reset on ACTION_UP, so touching the same letter again
                    // selects it anew.
                    if (index == selectedIndex) {
                        return@setOnTouchListener true
                    }
                    selectedIndex = index
                    // An index of -1, from the padding or past the letters, hides the indicator
                    // and reports null.
                    if (index != -1) {
                        showIndicator(index)
                    } else {
                        hideIndicator()
                    }
                    if (index != -1) {
                        listener.onLetterSelected(letters[index])
                    } else {
                        listener.onLetterSelected(null)
                    }
                }
                // Resetting to -1 lets the next touch on the same letter fire again.
                MotionEvent.ACTION_UP -> {
                    selectedIndex = -1
                    hideIndicator()
                }
            }
            true
        }
        // The indicator stays hidden until the first touch.
        hideIndicator()
    }

    /**
     * 导航字符条，对应的索引
     *
     * @param index
     */
    fun showIndicator(index: Int) {
        // Guards letters[index] and getChildAt(index) against out-of-range values.
        if (index < 0 || index >= letters.size) {
            hideIndicator()
            return
        }
        binding.textView.text = letters[index]
        val child = binding.leftLayout.getChildAt(index)
        // Copies the letter view's y so the indicator sits level with that letter.
        binding.rightLayout.y = child.y
        binding.rightLayout.visibility = View.VISIBLE
    }

    /**
     * 允许外部设置字母索引条上文字高亮
     *
     * @param highLight
     */
    fun setHighLight(highLight: String?) {
        if (highLight == this.highLight)
            return
        this.highLight = highLight
        // #会字符排在第一个，字符分组排在后面
        val index = if (highLight == null) -1 else letters.indexOf(highLight.uppercase(Locale.ROOT))
        // Children are matched by position, so this depends on initViews adding them in letters
        // order.
        for (i in 0 until binding.leftLayout.childCount) {
            val view = binding.leftLayout.getChildAt(i) as AppCompatTextView
            if (index == i) {
                view.setTextColor(textHighLineColor)
                view.paint.isFakeBoldText = true
            } else {
                view.setTextColor(textNormalColor)
                view.paint.isFakeBoldText = false
            }
        }
    }

    // 自定义接口，向父容器提供监听方法
    interface OnLetterSelectedListener {
        /**
         * 触摸到对应字符。
         *
         * @param letter 当没有触摸字符时，该参数为null。
         */
        fun onLetterSelected(letter: String?): Boolean
    }

    companion object {
        /**
         * Index 0 is "#", followed by A to Z. indexAt, showIndicator, setHighLight and the touch
         * listener all index into this list.
         */
        val letters = listOf(
            "#",
            "A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
        )

        /**
         * These are private extensions on the view, so the lazy fields can resolve them with the
         * view's own context.
         */
        private fun AlphabetNavBarView.getNavBarPaddingVer() =
                context.resources.getDimension(com.pelnelia.android_v2.R.dimen.footer_padding_v)

        private fun AlphabetNavBarView.resolveHighLineColor() =
                ContextCompat.getColor(context, R.color.modules_brands_orange)

        private fun AlphabetNavBarView.resolveNormalColor() =
                ContextCompat.getColor(context, R.color.clr_333)

    }
}
