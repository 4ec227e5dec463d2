/*
 * A radio button that switches between a bold and a regular font whenever its checked state is
 * set, so the checked tab stands out. Both fonts are loaded once, when the button is built.
 */
package com.pelnelia.android_v2.modules.main.account.my_benefits.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.res.ResourcesCompat
import com.pelnelia.android_v2.R

class TabFontChangeBtn @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.radioButtonStyle
) : AppCompatRadioButton(context, attrs, defStyleAttr) {
    private val checkedTypeface: Typeface? = ResourcesCompat.getFont(context, R.font.tab_font_bold)
    private val uncheckedTypeface: Typeface? = ResourcesCompat.getFont(context, R.font.tab_font_regular)

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        // Reads isChecked after the super call, so the font follows the state the superclass
        // actually stored rather than the raw argument.
        typeface = if (isChecked) checkedTypeface else uncheckedTypeface
    }
}
