/*
 * A dropdown form field that shows a text row and, on click or on gaining focus, opens a
 * PopupWindow holding one WheelView per column of strList, laid side by side. setSpinnerContent
 * must supply columns first, since showPopup does nothing while strList is empty. Every wheel
 * scroll re-reads all wheels through collectSelection, which refills selectResultLazy and notifies
 * selectListener. The shown text changes only through setText, not from the wheels. Opening the
 * popup sets the FOCUS background and hides the arrow, and dismissing it restores NOT_FOCUS and
 * the arrow.
 */
package com.pelnelia.android_v2.modules.share.ui.form

import ui.focus.EditViewState
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.get
import app.ui.binding.RelativeListBinding
import app.ui.binding.TextTripleBinding
import com.pelnelia.android_v2.modules.share.util.AppUtils
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.saleapp.R
import com.pelnelia.wheelview.WheelView

class FormSpinnerView : RelativeLayout {
    private lateinit var binding : TextTripleBinding
    private var popWindow: PopupWindow? = null
    /**
     * One inner list per wheel column, in the same order as the wheels added to the popup's
     * infoLayout; collectSelection maps child index to column by that order.
     */
    private val strList : ArrayList<List<String>> by lazy {
        ArrayList()
    }
    /**
     * Computed once, on the first showPopup, as 148dp converted to pixels for this context.
     */
    private val popWinHeightLazy: Int by lazy {
        computePopWinHeight()
    }
    /**
     * One chosen string per column, in column order. showPopup reads it to place the wheels, and
     * collectSelection and the setters overwrite it. selectResult returns this same list, so a
     * caller holding it sees later changes.
     */
    private val selectResultLazy: ArrayList<String> by lazy {
        ArrayList()
    }
    val selectResult : List<String>
        get() = selectResultLazy
    var selectListener: OnSelectListener? = null

    val text : CharSequence
        get() = binding.firstText.text

    private fun handleClick(view: View) {
        showPopup()
    }

    /**
     * Turning focus into a click means focusing the field opens the popup just as tapping it does.
     */
    private fun handleFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            view.performClick()
        }
    }

    private fun computePopWinHeight(): Int {
        val height = 148
        return Tools.dp2px(context, height.toFloat())
    }

    /**
     * Rebuilds the selection from scratch, with the child index doubling as the column index. When
     * init is true each wheel's initPosition is read instead of its scrolled selectedItem. For
     * columns [["A","B"],["1","2","3"]] with wheels at 1 and 2 the result is ["B","3"]. The
     * listener fires in both modes.
     */
    fun collectSelection(group: ViewGroup, init: Boolean = false) {
        selectResultLazy.clear()
        for (index in 0 until group.childCount) {
            val item = group[index]
            if (item is WheelView) {
                val selectedPosition = strList[index]
                val selectedItem = if (init) item.initPosition else item.selectedItem
                selectResultLazy.add(selectedPosition[selectedItem])
            }
        }
        selectListener?.onSelect(selectResultLazy)
    }

    private fun showDropDown() {
        popWindow?.showAsDropDown(binding.firstText)
    }

    /**
     * Undoes what showPopup set when opening: background state and the end arrow drawable.
     */
    private fun onPopupDismiss() {
        setState(EditViewState.NOT_FOCUS)
        binding.firstText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_thick, 0)
    }

    /**
     * The position is ignored, and every wheel is re-read so all columns stay in step after any
     * single scroll.
     */
    private fun onWheelSelected(popupBinding: RelativeListBinding, position: Int) {
        collectSelection(popupBinding.infoLayout)
    }

    // Sizes the footer to one wheel line and, with no text yet, takes the initial positions as the selection
    private fun onWheelMeasured(popupBinding: RelativeListBinding, view: WheelView) {
        popupBinding.infoSeparator.layoutParams.height = view.lineHeight
        val txt = binding.firstText.text
        if (txt.isEmpty()) {
            collectSelection(popupBinding.infoLayout, true)
        }
    }

    /**
     * Builds a fresh WheelView on every read. Zero width with weight 1 splits infoLayout evenly
     * across the columns. The !! throws if the font cannot be loaded.
     */
    private val wheelView : WheelView
        get() {
            val wheel = WheelView(context)
            wheel.itemsVisibleCount = 7
            wheel.textSize = 17f
            wheel.outerTextColor = Tools.getColor(R.color.color_c7c7c7)
            wheel.centerTextColor = Tools.getColor(R.color.color_61de2a)
            wheel.typeface = ResourcesCompat.getFont(context, R.font.woodland_regular)!!
            wheel.scaleX = 1f
            wheel.applyStyle()
            val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
            params.weight = 1f
            wheel.layoutParams = params
            return wheel
        }

    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs)
    }

    /**
     * Returns true, after setting the ERROR background, when the text is null or empty, and
     * returns false otherwise.
     */
    fun validate(): Boolean {
        val text = binding.firstText.text
        if (text.isNullOrEmpty()) {
            setState(EditViewState.ERROR)
            return true
        }
        return false
    }

    fun dismissPopup() {
        popWindow?.dismiss()
    }

    /**
     * Title and hint come from the CheckoutFormEditView styleable at indices 4 and 2. The
     * attributes are recycled before the values are used.
     */
    fun initView(attrs: AttributeSet?) {
        isFocusable = true
        isFocusableInTouchMode = true
        binding = TextTripleBinding.inflate(LayoutInflater.from(context), this)
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.CheckoutFormEditView)
            val title = a.getString(4)
            val hint = a.getString(2)
            a.recycle()
            setTitle(title)
            setHint(hint)
        }
        binding.firstText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_thick, 0)
        val start = binding.firstText.paddingStart
        val top = binding.firstText.paddingTop
        val padding = Tools.dp2px(context, 24f)
        val bottom = binding.firstText.paddingBottom
        // Only the end padding is replaced, with 24dp, while start, top and bottom keep their
        // layout values.
        binding.firstText.setPadding(start, top, padding, bottom)
        setOnClickListener {
            handleClick(it)
        }
        setOnFocusChangeListener { v, hasFocus ->
            handleFocusChange(v, hasFocus)
        }
    }

    /**
     * Any popup already showing is dismissed first, which also runs onPopupDismiss. A new
     * PopupWindow is then built, as wide as firstText's measured width and focusable, so it takes
     * touches until dismissed.
     */
    fun showPopup() {
        if (popWindow?.isShowing == true) {
            dismissPopup()
        }
        if (strList.isNotEmpty()) {
            val popupBinding = RelativeListBinding.inflate(LayoutInflater.from(context), null, false)
            popWindow = PopupWindow(popupBinding.root, binding.firstText.measuredWidth, popWinHeightLazy, true)
            setState(EditViewState.FOCUS)
            binding.firstText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            popWindow?.setOnDismissListener {
                onPopupDismiss()
            }
            val count = strList.size
            for (i in 0 until count) {
                val wheel = wheelView
                wheel.items = strList[i]
                // Restores an earlier choice: the wheel starts at the stored string's index in its
                // column, and a string not found there leaves the wheel's default position.
                if (selectResultLazy.size > i) {
                    val index = strList[i].indexOf(selectResultLazy[i])
                    if (index != -1) {
                        wheel.initPosition = index
                    }
                }
                wheel.listener = {
                    onWheelSelected(popupBinding, it)
                }
                popupBinding.infoLayout.addView(wheel)
            }
            // Only the first wheel gets a measure listener, and onWheelMeasured uses its line
            // height for the separator.
            if (popupBinding.infoLayout.childCount != 0) {
                val first = popupBinding.infoLayout.getChildAt(0) as WheelView
                first.setMeasureListener {
                    onWheelMeasured(popupBinding, first)
                }
            }
            popWindow?.elevation = 10f
            val activity = context as Activity?
            if (activity != null && !activity.isFinishing) {
                // Showing is posted to the view's message queue, so it runs after this method
                // returns, while the keyboard is hidden right away.
                post {
                    showDropDown()
                }
                AppUtils.hideInput(activity)
            }
        }
    }

    fun setHint(hint: String?) {
        binding.secondText.text = hint ?: ""
    }

    /**
     * Replaces the selection without notifying selectListener, unlike setSelectedStr.
     */
    fun setInitSelectedStr(selected: List<String>) {
        selectResultLazy.clear()
        selectResultLazy.addAll(selected)
    }

    fun setSelectedStr(selected: List<String>) {
        selectResultLazy.clear()
        selectResultLazy.addAll(selected)
        selectListener?.onSelect(selectResultLazy)
    }

    /**
     * If the popup is open it is dismissed, then rebuilt with the new columns. The first items are
     * seeded only when no selection exists yet, and empty columns are skipped, so
     * [["a","b"],[],["x"]] gives ["a","x"].
     */
    fun setSpinnerContent(content: List<List<String>>) {
        val showing = popWindow?.isShowing == true
        if (showing) {
            dismissPopup()
        }
        strList.clear()
        strList.addAll(content)
        if (selectResultLazy.isEmpty()) {
            for (strArr in strList) {
                if (strArr.isNotEmpty()) {
                    selectResultLazy.add(strArr[0])
                }
            }
        }
        if (showing) {
            showPopup()
        }
    }

    fun setState(state: EditViewState) {
        binding.firstText.setBackgroundResource(state.bgId)
    }

    fun setText(text: String?) {
        binding.firstText.text = text ?: ""
        // The hint stays visible only while the field text is empty.
        binding.secondText.visibility =
            if (binding.firstText.text.isEmpty()) View.VISIBLE else View.GONE
    }

    fun setTitle(title: String?) {
        if (title.isNullOrEmpty()) {
            binding.thirdText.visibility = View.GONE
        } else {
            binding.thirdText.visibility = View.VISIBLE
            // A non-empty title is shown with "*" appended, and a null or empty one hides the
            // title view.
            binding.thirdText.text = "$title*"
        }
    }

    interface OnSelectListener {
        fun onSelect(selected: List<String>)
    }
}
