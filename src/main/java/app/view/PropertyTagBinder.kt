/*
 * Styles a TextView as a property tag. Text and text color are set only when the tag has a name.
 * The background is set every time, and is gray when the color string gives null.
 */
package app.view

import android.graphics.Color
import android.widget.TextView
import com.google.common.base.Strings
import com.pelnelia.android_v2.model.PropertyTag
import com.pelnelia.android_v2.modules.share.util.Tools

class PropertyTagBinder(private val tagText: TextView) {

    fun bind(tag: PropertyTag): TextView {
        if (!Strings.isNullOrEmpty(tag.name)) {
            tagText.text = tag.capitalizeName
            val textColor = Tools.getColorByStr(tag.textColor)
            // Falls back to white text when the color string gives null.
            tagText.setTextColor(textColor ?: Color.WHITE)
        }

        val bgColor = Tools.getColorByStr(tag.bgColor)
        tagText.setBackgroundColor(bgColor ?: Color.GRAY)

        return tagText
    }
}
