package com.pelnelia.saleapp

import android.content.Context
import androidx.core.content.ContextCompat
import com.pelnelia.android_v2.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Code elsewhere refers to these resources by raw number. These checks fail if a resource rebuild
 * moves an id or a styleable index those numbers rely on.
 */
@RunWith(RobolectricTestRunner::class)
class PinnedValuesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun numericValueLiteralsResolveToTheirPinnedResources() {
        // ErrorHandler formats the HTTP code into the string literal 2132018102 (0x7f1403b6)
        assertEquals("Server error (503). Please try again later.",
            String.format(context.getString(2132018102), 503))
        // the status bar / badge colour literal 2131100519 (0x7f060367)
        assertEquals(0xFFFFFFFF.toInt(), ContextCompat.getColor(context, 2131100519))
        // The same id check, made by the resource's entry name instead of its value.
        assertEquals("dialog_ok", context.resources.getResourceEntryName(2132018169))
    }

    @Test
    fun rawIndexStyleablesKeepTheOrderTheirViewsRead() {
        // ArcProgressBar reads index 6 as the stroke width and FormEditView index 4 as the title
        assertEquals(6, R.styleable.ArcProgressBar_arcStrokeWidth)
        assertEquals(4, R.styleable.CheckoutFormEditView_formTitle)
        assertEquals(9, R.styleable.ShadowFilletLayout_shadowShowBorder)
    }
}
