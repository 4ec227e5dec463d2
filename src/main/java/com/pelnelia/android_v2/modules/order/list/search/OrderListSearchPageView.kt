/*
 * A horizontal white bar with a back button and a single-line keyword box, hidden until
 * setSearchMode(true). Both controls report through one OrderSearchListener: the back button calls
 * onBack, and the keyboard's search action calls onSearch with the trimmed text. setSearchText
 * fills the box from outside and leaves the caret at its end.
 */
package com.pelnelia.android_v2.modules.order.list.search

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.pelnelia.android_v2.R

/**
 * The order search page: a back button and a keyword box. It shows only in search mode; the
 * search key of the keyboard hands the typed keyword to the listener.
 */
class OrderListSearchPageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OrderSearchListener {
        fun onBack()
        fun onSearch(searchKey: String)
    }

    /**
     * Null until setViewListener is called; taps and searches made before then are dropped.
     */
    private var listener: OrderSearchListener? = null
    private val backView = ImageView(context)
    private val searchEdit = EditText(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(R.color.white)
        backView.setImageResource(R.drawable.ic_toolbar_back)
        backView.setOnClickListener { listener?.onBack() }
        addView(backView)
        searchEdit.setSingleLine()
        // Gives the keyboard a search key, whose action id is the one the listener below tests.
        searchEdit.imeOptions = EditorInfo.IME_ACTION_SEARCH
        // Returning false for other actions or a blank keyword leaves the event to the EditText's
        // default handling; for example "  " trims to "" and nothing is sent. Returning true marks
        // the search as consumed.
        searchEdit.setOnEditorActionListener { _, actionId, _ ->
            val key = searchEdit.text.toString().trim()
            // An empty keyword is not searched for.
            if (actionId != EditorInfo.IME_ACTION_SEARCH || key.isEmpty()) return@setOnEditorActionListener false
            listener?.onSearch(key)
            true
        }
        // Width 0 with weight 1 lets the box take all the width left after the back button.
        addView(searchEdit, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        visibility = View.GONE
    }

    fun setViewListener(listener: OrderSearchListener) {
        this.listener = listener
    }

    fun setSearchMode(isSearching: Boolean) {
        visibility = if (isSearching) View.VISIBLE else View.GONE
        if (isSearching) searchEdit.requestFocus()
    }

    fun setSearchText(searchText: String) {
        searchEdit.setText(searchText)
        // Puts the caret after the last character, so typing continues the given keyword.
        searchEdit.setSelection(searchText.length)
    }
}
