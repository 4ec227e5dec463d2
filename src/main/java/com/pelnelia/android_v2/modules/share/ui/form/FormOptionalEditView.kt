/*
 * Builds a simpler form text field from an inflated row layout made of an input, a placeholder
 * label, a title view and an underline view. initView reads the same CheckoutFormEditView
 * attributes for title, hint and input type. It then attaches a watcher that shows the label only
 * while the input is empty. Once setEditViewOnFocusChangeListener is called, focus changes restyle
 * the underline and text through OptionalFieldState and ask the callback to scroll.
 */
package com.pelnelia.android_v2.modules.share.ui.form

import ui.focus.EditViewContract
import ui.focus.FocusChangeCallback
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import app.ui.binding.EditTextRowBinding
import androidx.core.content.ContextCompat
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.saleapp.R

class FormOptionalEditView : RelativeLayout, EditViewContract {

    private lateinit var binding: EditTextRowBinding

    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView(attrs)
    }

    val text get() = binding.input.text

    private fun initView(attrs: AttributeSet?) {
        binding = EditTextRowBinding.inflate(LayoutInflater.from(context), this)

        attrs?.also {
            val typeAttrs = context.obtainStyledAttributes(it, R.styleable.CheckoutFormEditView)

            // Attribute indices within R.styleable.CheckoutFormEditView
            val h = typeAttrs.getString(2)
            val t = typeAttrs.getString(4)
            val inputType = typeAttrs.getInt(0, binding.input.inputType)
            // Only indices 0, 2 and 4 are read here; ime options and the required flag are not
            // taken from XML for this view.
            typeAttrs.recycle()

            setTitle(t)
            setHint(h)
            binding.input.inputType = inputType
        }

        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val str = s?.toString()
                if (str.isNullOrEmpty()) {
                    // label holds the hint text (see setHint), so it acts as a placeholder shown
                    // only while the input is empty.
                    binding.label.visibility = VISIBLE
                } else {
                    binding.label.visibility = GONE
                }
            }

        })

    }
    override fun setEditViewOnFocusChangeListener(listener: FocusChangeCallback) {
        binding.input.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                setState(OptionalFieldState.FOCUS)
                // Places the cursor at the end of the existing text on focus.
                binding.input.setSelection(binding.input.text?.length ?: 0)
                listener.onScrollRequested()
            } else {
                setState(OptionalFieldState.NOT_FOCUS)
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.input.isEnabled = enabled
    }

    fun setHint(text: String?) {
        binding.label.text = text ?: ""
    }

    /**
     * Applies the line height, line color and text color together; for example, FOCUS gives a 1 dp
     * line converted by Tools.dp2px, a greyLight background and grey3 text.
     */
    fun setState(state: OptionalFieldState) {
        binding.view.layoutParams.height = Tools.dp2px(context, state.bottomLineHeightDP)
        binding.view.setBackgroundResource(state.bottomLineColorId)
        binding.input.setTextColor(ContextCompat.getColor(context, state.textColor))
    }

    fun setText(text: String?) {
        binding.input.setText(text)
    }

    /**
     * The title goes into the view named hint, which is hidden when the text is null or empty.
     */
    fun setTitle(text: String?) {
        if (text.isNullOrEmpty()) {
            binding.hint.visibility = GONE
        } else {
            binding.hint.visibility = VISIBLE
            binding.hint.text = text
        }
    }

    /**
     * Each constant pairs an underline color, an input text color and an underline thickness in
     * dp; ERROR makes both the line and the text pink.
     */
    enum class OptionalFieldState(
            @ColorRes val bottomLineColorId: Int,
            @ColorRes val textColor: Int,
            val bottomLineHeightDP: Float
    ) {
        NOT_FOCUS(R.color.divider, R.color.grey3, 0.5f),
        FOCUS(R.color.greyLight, R.color.grey3, 1f),
        ERROR(R.color.pink, R.color.pink, 1f);
    }
}
