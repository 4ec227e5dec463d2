/*
 * Wraps an inflated search-bar layout into a form text field with autocomplete, a floating title,
 * an optional leading icon, and a background that follows an EditViewState. Every constructor goes
 * through initView. It reads the CheckoutFormEditView XML attributes, applies the title, hint and
 * input settings, sets NOT_FOCUS, and attaches the text and item-click listeners. Typing toggles
 * the placeholder, forwards the text to textChangeListener and clears an ERROR state. Once
 * setEditViewOnFocusChangeListener is called, focus changes switch between FOCUS and NOT_FOCUS.
 * Within this class, validateInput is the only caller that sets ERROR.
 */
package com.pelnelia.android_v2.modules.share.ui.form

import ui.focus.EditViewContract
import ui.focus.EditViewState
import ui.focus.FocusChangeCallback
import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Filterable
import android.widget.ListAdapter
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import app.ui.binding.SearchBarBinding
import androidx.core.content.ContextCompat
import com.pelnelia.saleapp.R

open class FormEditView : RelativeLayout, EditViewContract {

    /**
     * Created in initView, which every constructor calls, so members used after construction can
     * rely on it.
     */
    private lateinit var binding: SearchBarBinding

    var textChangeListener: TextChangeListener? = null
    var autoCompleteSelectListener: AutoCompleteSelectListener? = null
    /**
     * Last state passed to setState; first set in initView before the text watcher is attached, so
     * afterTextChanged never reads it uninitialized.
     */
    private lateinit var state: EditViewState
    /**
     * Field text captured when an autocomplete item is clicked; null until the first pick.
     */
    var lastSelectText: String? = null

    /**
     * Marks the field as required: it drives validateInput and the asterisk and color in setTitle,
     * and defaults to true unless the XML attribute at index 3 says otherwise.
     */
    private var requestOption: Boolean = true

    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView(attrs)
    }

    val text get() = binding.searchInput.text

    /**
     * Returns true when the field is required and empty, after switching it to ERROR; a
     * non-required field, or one with any text, returns false and keeps its state. For example, a
     * required field with "" gives true, with "a" false.
     */
    fun validateInput(): Boolean {
        if (requestOption) {
            val text = binding.searchInput.text
            if (text.isNullOrEmpty()) {
                setState(EditViewState.ERROR)
                return true
            }
        }
        return false
    }

    fun initView(attrs: AttributeSet?) {
        // Inflates with this view as parent, so the layout's views become children of this
        // RelativeLayout.
        binding = SearchBarBinding.inflate(LayoutInflater.from(context), this)

        attrs?.also {
            val typeAttrs = context.obtainStyledAttributes(it, R.styleable.CheckoutFormEditView)

            // Attribute indices within R.styleable.CheckoutFormEditView
            val h = typeAttrs.getString(2)
            val t = typeAttrs.getString(4)
            val inputType = typeAttrs.getInt(0, binding.searchInput.inputType)
            val imeOption = typeAttrs.getInt(1, binding.searchInput.imeOptions)
            // Read before setTitle below, because setTitle picks the asterisk and color from
            // requestOption.
            requestOption = typeAttrs.getBoolean(3, requestOption)

            typeAttrs.recycle()

            setTitle(t)
            setHint(h)
            binding.searchInput.inputType = inputType
            binding.searchInput.imeOptions = imeOption
        }
        // Runs even when attributes are present, so the field starts with no icon and its left
        // padding equal to its end padding.
        setLogo(null)

        setState(EditViewState.NOT_FOCUS)

        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                run {
                    val str = s?.toString()
                    if (str.isNullOrEmpty()) {
                        // titleText holds the hint (see setHint), so it shows only while the field
                        // is empty.
                        binding.titleText.visibility = VISIBLE
                    } else {
                        binding.titleText.visibility = GONE
                    }
                }
                run {
                    textChangeListener?.onTextChange(s?.toString() ?: "")
                }
                // Any edit clears a validation error back to NOT_FOCUS.
                if (state == EditViewState.ERROR) {
                    setState(EditViewState.NOT_FOCUS)
                }
            }

        })

        binding.searchInput.setOnItemClickListener { parent, view, position, _ ->

            lastSelectText = binding.searchInput.text.toString()
            autoCompleteSelectListener?.onItemSelected(position)
        }
    }

    fun <T> setAutoCompleteAdapter(adapter: T) where T : ListAdapter, T : Filterable {
        binding.searchInput.setAdapter(adapter)
    }

    override fun setEditViewOnFocusChangeListener(listener: FocusChangeCallback) {
        binding.searchInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                setState(EditViewState.FOCUS)
                // Puts the cursor after the existing text so typing on focus appends.
                binding.searchInput.setSelection(binding.searchInput.text?.length ?: 0)
                listener.onScrollRequested()
            } else {
                setState(EditViewState.NOT_FOCUS)
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.searchInput.isEnabled = enabled
    }

    fun setHint(text: String?) {
        binding.titleText.text = text ?: ""
    }


    /**
     * A null id hides the icon and copies the current end padding into the left padding of both
     * input and title; any other id shows the icon and sets that left padding to 0 so the text
     * sits beside it.
     */
    fun setLogo(@DrawableRes resId: Int?) {
        if (resId == null) {
            binding.clearIcon.setImageResource(0)
            binding.clearIcon.visibility = GONE
            binding.searchInput.setPadding(
                    binding.searchInput.paddingEnd,
                    binding.searchInput.paddingTop,
                    binding.searchInput.paddingEnd,
                    binding.searchInput.paddingBottom
            )
            binding.titleText.setPadding(
                    binding.titleText.paddingEnd,
                    binding.titleText.paddingTop,
                    binding.titleText.paddingEnd,
                    binding.titleText.paddingBottom
            )
        } else {
            binding.clearIcon.setImageResource(resId)
            binding.clearIcon.visibility = VISIBLE
            binding.searchInput.setPadding(
                    0,
                    binding.searchInput.paddingTop,
                    binding.searchInput.paddingEnd,
                    binding.searchInput.paddingBottom
            )
            binding.titleText.setPadding(
                    0,
                    binding.titleText.paddingTop,
                    binding.titleText.paddingEnd,
                    binding.titleText.paddingBottom
            )
        }
    }

    fun setRequestOption(requestOption: Boolean) {
        this.requestOption = requestOption
    }

    /**
     * Stores the state and uses its bgId as the container background.
     */
    fun setState(state: EditViewState) {
        this.state = state
        binding.container.setBackgroundResource(state.bgId)
    }

    /**
     * Moves the cursor to the end only when the input is focused; the SpannableStringBuilder
     * overload below does not touch the cursor.
     */
    fun setText(text: String?) {
        binding.searchInput.setText(text)
        if (binding.searchInput.isFocused) {
            binding.searchInput.setSelection(binding.searchInput.text.length)
        }
    }

    fun setText(text: SpannableStringBuilder) {
        binding.searchInput.setText(text)
    }

    fun setTitle(text: String?) {
        if (text.isNullOrEmpty()) {
            binding.subtitleText.visibility = GONE
        } else {
            binding.subtitleText.visibility = VISIBLE
            // Example: title "Name" with requestOption true shows "Name*" in redPrimary, with
            // false "Name" in greyThirdLevel. The style is fixed here, so a later setRequestOption
            // leaves an already set title as it is.
            binding.subtitleText.text = if (requestOption) text + "*" else text

            if (requestOption) {
                binding.subtitleText.setTextColor(
                        ContextCompat.getColor(context, R.color.redPrimary)
                )
            } else {
                binding.subtitleText.setTextColor(
                        ContextCompat.getColor(context, R.color.greyThirdLevel)
                )
            }
        }
    }


    /**
     * Receives the full text after each change, or an empty string when the editable is null.
     */
    interface TextChangeListener {
        fun onTextChange(input: String)
    }

    /**
     * Receives the adapter position of a clicked autocomplete item, after lastSelectText has been
     * updated.
     */
    interface AutoCompleteSelectListener {
        fun onItemSelected(position: Int)
    }
}
