/*
 * Shows a filter option whose text may start with a digit and "feuilles" or "leafs"; setText
 * strips that prefix and shows it as that many filled leaf icons instead. ratingNum and isChecked
 * redraw through refreshUI only when their value changes, and the shared pattern lets callers test
 * text first with isReviewStartItem.
 */
package com.pelnelia.android_v2.modules.share.ui.customview.sort_by

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.pelnelia.android_v2.R
import app.ui.binding.LinearTextBinding2
import java.util.regex.Pattern

class ProductFilterLeafSingleItemView : RelativeLayout {

    private lateinit var binding: LinearTextBinding2

    private fun initView() {
        binding = LinearTextBinding2.inflate(LayoutInflater.from(context), this)
        refreshUI()
    }

    /**
     * Checked selects the bold icon set and the secondaryDark text colour.
     */
    var isChecked: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                refreshUI()
            }
        }

    companion object {
        /**
         * Anchored at the start: "3 leafs & up" matches "3 leafs", while "up to 3 leafs" does not
         * match.
         */
        val RATING_TYPE_PATTERN = Pattern.compile("^[0-9] ((feuilles)|(leafs))")

        fun isReviewStartItem(text: String): Boolean {
            return RATING_TYPE_PATTERN.matcher(text).find()
        }
    }

    var ratingNum: Int = 0
        private set(value) {
            if (field != value) {
                field = value
                refreshUI()
            }
        }

    private val fullRatingCheckedIconId by lazy {
        R.drawable.ic_full_star_bold
    }

    private val fullRatingUnCheckIconId by lazy {
        R.drawable.ic_full_star
    }

    private val emptyRatingCheckedIconId by lazy {
        R.drawable.ic_empty_star_bold
    }

    private val emptyRatingUnCheckIconId by lazy {
        R.drawable.ic_empty_star
    }

    /**
     * Must stay below the property declarations: refreshUI reads the lazy icon ids, whose
     * delegates are only created as those lines run.
     */
    init {
        initView()
    }

    private fun refreshUI() {
        binding.textView.setTextColor(ContextCompat.getColor(context, if (isChecked) R.color.secondaryDark else R.color.fontBaseColor))
        binding.linearLayout.run {
            // Every child must be an ImageView; with ratingNum 3 and four children, indexes 0-2
            // get full icons and index 3 an empty one.
            for (index in 0 until childCount) {
                (getChildAt(index) as ImageView).setImageDrawable(
                    if (ratingNum > index) {
                        ContextCompat.getDrawable(context, if (isChecked) fullRatingCheckedIconId else fullRatingUnCheckIconId)
                    } else {
                        ContextCompat.getDrawable(context, if (isChecked) emptyRatingCheckedIconId else emptyRatingUnCheckIconId)
                    }
                )
            }
        }
    }

    fun setText(text: String) {
        val matcher = RATING_TYPE_PATTERN.matcher(text)
        if (matcher.find()) {
            // The leading digit of the match is the rating, kept within 1..4
            var matchCount = matcher.group().substring(0, 1).run {
                try {
                    this.toInt()
                } catch (e: NumberFormatException) {
                    1
                }
            }
            // "7 leafs" gives 7, clamped to 4; "0 feuilles" gives 0, raised to 1.
            if (matchCount > 4) {
                matchCount = 4
            }
            if (matchCount < 1) {
                matchCount = 1
            }
            binding.linearLayout.visibility = View.VISIBLE
            ratingNum = matchCount
            // "3 leafs & up" leaves " & up" as the label beside three filled icons.
            binding.textView.text = text.replace(matcher.group(), "", false)
        } else {
            // Without the prefix the icons are hidden and ratingNum keeps its last value.
            binding.linearLayout.visibility = View.GONE
            binding.textView.text = text

        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

}
