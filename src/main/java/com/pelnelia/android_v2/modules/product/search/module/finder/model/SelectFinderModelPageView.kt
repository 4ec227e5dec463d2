/*
 * Builds a page with a header (brand link, keyword box, search button) above a selectable list of
 * FinderInfo models, filtered by an in-order character match on the keyword. The host supplies the
 * full list through setViewData and the current choices through setSelectBrand and setSelectItem.
 * The view keeps that full list and the last keyword, and each refresh filters again from the full
 * list. Row taps and brand taps go out through PageClickListener, and the back chip finishes the
 * hosting Activity.
 */
package com.pelnelia.android_v2.modules.product.search.module.finder.model

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.product.search.module.finder.info.FinderInfo
import com.pelnelia.android_v2.modules.share.util.Tools

import app.ui.binding.FinderHeadBinding
import app.ui.binding.ListActionBinding

import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType

import androidx.core.content.ContextCompat

class SelectFinderModelPageView : RelativeLayout {
    private lateinit var binding: ListActionBinding
    private lateinit var headViewBinding: FinderHeadBinding
    private lateinit var adapter: FinderAdapter
    var pageClickListener: PageClickListener? = null
    /**
     * The unfiltered list; stays null until setViewData, and filterList does nothing before then.
     */
    private var items : List<FinderInfo>? = null
    private var keyword : String? = null

    /**
     * Lazy because the pixel conversion needs the view's context; it runs on first layout, not
     * during construction.
     */
    private val itemMarginVer: Int by lazy { Tools.dp2px(context, 3F) }
    private val itemMarginHor: Int by lazy { Tools.dp2px(context, 34F) }
    private val headMarginHor: Int by lazy { Tools.dp2px(context, 24F) }


    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        initViews()
    }

    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) : super(context, set, defStyleAttr) {
        initViews()
    }

    private fun initViews() {
        binding = ListActionBinding.inflate(LayoutInflater.from(context), this)
        // The throwaway ConstraintLayout parent only supplies layout params; attachToRoot is
        // false, so the header is added to the adapter instead.
        headViewBinding = FinderHeadBinding.inflate(LayoutInflater.from(context),ConstraintLayout(context), false)

        binding.statusBinding.chips_tag.text = context.getString(R.string.text_shop_by_models)
        binding.statusBinding.chips_tag_right.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.GONE

        binding.statusBinding.chips_tag_left.setOnClickListener(::onBackClick)

        adapter = FinderAdapter()
        adapter.addHeaderView(headViewBinding.root)
        binding.recyclerView.adapter = adapter

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // The header is not a TextView; list items are.
                if (view !is TextView) {
                    outRect.left = headMarginHor
                    outRect.right = headMarginHor
                } else {
                    // Left, right and top spacing apply to every list row, and only the bottom
                    // spacing depends on position.
                    val position = parent.getChildLayoutPosition(view)
                    outRect.left = itemMarginHor
                    outRect.right = itemMarginHor
                    outRect.top = itemMarginVer
                    if (position == state.itemCount) {
                        outRect.bottom = itemMarginVer
                    }
                }
            }
        })

        headViewBinding.searchButton.setOnClickListener(::onSearchClick)
        headViewBinding.keywordEdit.setOnEditorActionListener(::onSearchAction)

        binding.statusBinding.chips_tag_right.setOnClickListener(::onClearClick)

        adapter.setOnItemClickListener(object : FinderAdapter.OnItemClickListener {
            override fun onItemClicked(item: FinderInfo) {
                pageClickListener?.onItemSelected(item)
            }
        })
    }

    /**
     * Replaces the full list, then applies any keyword already entered so the shown rows stay
     * filtered.
     */
    fun setViewData(value: List<FinderInfo>){
        items = value
        filterList()
    }

    fun setSelectBrand(value: FinderInfo) {
        val prefix = context.getString(R.string.text_selected_line)
        val suffix = value.name
        val spanBuilder = SpannableStringBuilder(String.format("%s%s", prefix, suffix))
        // The span runs from prefix.length to the end, so only the brand name is a link; e.g. a
        // 10-character prefix and name "HP" give the range 10..12.
        spanBuilder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    pageClickListener?.onBrandClick()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(context, R.color.colorLink)
                }
            }, prefix.length, spanBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Without LinkMovementMethod, taps on the ClickableSpan would not reach onClick.
        headViewBinding.brandText.movementMethod = LinkMovementMethod.getInstance()
        headViewBinding.brandText.text = spanBuilder
    }

    fun setSelectItem(value : FinderInfo?){
        adapter.setSelectedItem(value)
    }

    private fun onBackClick(view: View) {
        (context as Activity).finish()
    }

    /**
     * The keyword is only read on search, not while typing, so the list changes only when the
     * search is triggered.
     */
    private fun onSearchClick(view: View) {
        keyword = headViewBinding.keywordEdit.text.toString()
        filterList()
        // The cast requires that the view was created with an Activity context.
        Tools.hideSoftInput(context as Activity, headViewBinding.keywordEdit)
    }

    private fun onSearchAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Routing through the button keeps keyboard search and button taps on one code path;
            // returning true consumes the action.
            headViewBinding.searchButton.performClick()
            return true
        }
        return false
    }

    private fun onClearClick(view: View) {
        // The right chip asks the host for the same brand change as tapping the brand name.
        pageClickListener?.onBrandClick()
    }

    /**
     * Does not filter again; call filterList or setViewData afterwards to show the full list.
     */
    fun clearKeyword(){
        headViewBinding.keywordEdit.setText("")
        keyword = null
    }

    fun filterList(){
        var list = items
        // A null keyword skips filtering entirely; a blank one trims to empty and matches every
        // item.
        val searchKey = keyword?.trim()
        if(list != null) {
            if (searchKey != null) list = list.filter {
                matchesKeyword(searchKey,it.name)
            }
            // Always hands over a new mutable copy, so adapter edits never touch the stored full
            // list.
            adapter.updateList(ListUpdate<FinderInfo>(updateType = UpdateType.REFRESH_LIST, listData = list.toMutableList()))
        }
    }

    // True when the keyword's characters (spaces ignored) occur in order within the item name, ignoring case.
    private fun matchesKeyword(keyword: String,itemName : String): Boolean {
        // Example: "hp 4" becomes [H, P, 4]; scanning "HP LASERJET 400" uses up H, then P, then
        // the first 4, and returns true.
        val searchKey = keyword.replace(" ","").uppercase().toCharArray().toMutableList()
        val upperItemName = itemName.uppercase()
        if(searchKey.isEmpty()) return true
        upperItemName.forEach{
            // Greedy: each character of the name can use up at most one key character, and only
            // the next unmatched one.
            if(it == searchKey[0]) {
                searchKey.removeAt(0)
                if(searchKey.isEmpty()) return true
            }
        }
        return false
    }


    /**
     * Implemented by the host, which decides what selecting an item or changing the brand does.
     */
    interface PageClickListener {
        fun onItemSelected(value: FinderInfo)
        fun onBrandClick()
    }
}
