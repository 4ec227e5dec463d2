package com.pelnelia.saleapp.account

import android.app.Activity
import android.content.Intent
import android.widget.Button
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.modules.main.account.user.address.location.MapActivityKT
import com.pelnelia.saleapp.AppTestKit
import com.pelnelia.saleapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The map address picker. Its nearby places and the address it hands back come from the map's markers,
 * and Google Maps never gets ready under Robolectric (no Play services): only the refusal to save
 * without a chosen place runs here.
 */
@RunWith(RobolectricTestRunner::class)
class MapPickerTest {
    @Test
    fun savingWithoutAChosenPlaceIsRefused() {
        AppTestKit.server()
        // StreetAddressActivity's "locate in map" opens the picker with a plain intent (request code 2).
        val picker = Robolectric.buildActivity(MapActivityKT::class.java,
            Intent(MyApp.getAppContext(), MapActivityKT::class.java)).setup().get()

        // No map ever becomes ready here, so no place has been chosen when Save is tapped.
        picker.findViewById<Button>(R.id.btn_save).performClick()
        AppTestKit.settle(2)

        // The refusal shows a toast and leaves the screen open. The result is still
        // RESULT_CANCELED because the picker never set one.
        assertEquals("No location found", ShadowToast.getTextOfLatestToast())
        assertFalse(picker.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).resultCode)
    }
}
