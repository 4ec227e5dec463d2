/*
 * Wraps a plain string in a SpannableString carrying one span over its whole length, so callers
 * can combine the results or set them on views. The one exception appends an inline drawable
 * straight onto a TextView. The helpers keep no state and can be called in any order. Color and
 * drawable ids are resolved through ContextCompat with the given Context.
 */
package app.spans

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

class SpanBuilder {
    companion object {
        fun underlined(text: String): SpannableString {
            val spannableString = SpannableString(text)
            // EXCLUSIVE_EXCLUSIVE means text inserted later at either edge does not pick up the
            // underline.
            spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannableString
        }

        fun bold(text: String): SpannableString {
            val spannableString = SpannableString(text)
            spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannableString
        }

        fun sized(text: String, size: Int): SpannableString {
            val spannableString = SpannableString(text)
            // With this constructor the size is read as pixels, not dp, so 16 gives 16 px text.
            spannableString.setSpan(AbsoluteSizeSpan(size), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannableString
        }

        fun colored(context: Context, text: String, res: Int): SpannableString {
            val spannableString = SpannableString(text)
            // INCLUSIVE_EXCLUSIVE lets text inserted at the start take the color, while text added
            // at the end stays uncolored.
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, res)), 0, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            return spannableString
        }

        fun clickable(context: Context, text: String, res: Int, onClick: (View) -> Unit): SpannableString {
            val spannableString = SpannableString(text)
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClick(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // The base call applies the link color and underline; the line after replaces
                    // only the color, so the underline remains.
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(context, res)
                }
            }, 0, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            return spannableString
        }

        fun appendImage(context: Context, textView: TextView, icon: Int) {
            // The character after the leading space is replaced by the image
            val spannableString = SpannableString(" ?")
            val iconDrawable = ContextCompat.getDrawable(context, icon)
            // A null drawable means nothing is appended and the TextView stays unchanged.
            if (iconDrawable != null) {
                // ImageSpan draws within the drawable's bounds, so without this call the icon
                // would have no size.
                iconDrawable.setBounds(0, 0, iconDrawable.intrinsicWidth, iconDrawable.intrinsicHeight)
                // The span covers index 1 to 2, replacing only the placeholder; the leading space
                // stays as a gap before the icon.
                spannableString.setSpan(ImageSpan(iconDrawable, ImageSpan.ALIGN_BASELINE), 1, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                textView.append(spannableString)
            }
        }
    }
}
