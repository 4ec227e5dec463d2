package com.pelnelia.saleapp

import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun pinnedIdsResolveThroughTheAppResources() {
        // btn_yes is pinned in res/values/public.xml at the value the code uses
        assertEquals(0x7f0a00e5, R.id.btn_yes)
        assertEquals("btn_yes", context.resources.getResourceEntryName(0x7f0a00e5))
        assertEquals(com.pelnelia.android_v2.R.id.btn_yes, R.id.btn_yes)
        assertEquals("Pelnelia", context.getString(R.string.app_name))
    }
}
