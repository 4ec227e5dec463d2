/*
 * Tests the daily bonus screen opened the way the app opens it, through IntentNavigator, and
 * checks points both on screen and in the stub shop's customer record. openDailyBonus asserts that
 * the navigator's intent targets DailyBonusActivity, builds that activity from the same intent and
 * waits for its requests. The full-week test uses debug mode and SessionData.currentDate to check
 * in on six days through the repository, then on the seventh through the screen, restoring both
 * settings in finally.
 */
package com.pelnelia.android_v2.modules.day_bonus

import android.app.Activity
import app.api.facade.RequestRegistry
import app.navigation.IntentNavigator
import com.pelnelia.android_v2.modules.brands.ScreenKit
import com.pelnelia.saleapp.AppTestKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import session.SessionData
import java.time.DayOfWeek
import java.time.LocalDate

/** Daily bonus: opened from the home header's bonus icon (IntentNavigator.openDailyBonus), check in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DailyBonusTest {

    private fun openDailyBonus(): DailyBonusActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        IntentNavigator(caller).openDailyBonus()
        val next = shadowOf(caller).nextStartedActivity
        assertEquals(DailyBonusActivity::class.java.name, next.component!!.className)
        // Built from the navigator's own intent, so any extras it carries reach the screen.
        val activity = Robolectric.buildActivity(DailyBonusActivity::class.java, next).setup().get()
        AppTestKit.settle()
        return activity
    }

    @Test
    fun checkInAddsPointsAndMarksToday() {
        val customer = AppTestKit.signIn()
        val before = customer.points
        val activity = openDailyBonus()
        val binding = activity.binding
        assertEquals("$before", binding.bonusText.text.toString())
        assertTrue(binding.bonusLayout.isEnabled)
        // The week strip shows all seven days; the check-in button reads as one.
        assertTrue(ScreenKit.texts(binding.calendarView).containsAll(listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")))

        // Taps by the button's label; click climbs to the clickable ancestor and settles.
        ScreenKit.click(binding.root, "Daily check-in")
        AppTestKit.settle()

        // Read from the shop's customer record, so this is what the server stored, not only what
        // the screen shows.
        assertEquals(before + 10, customer.points)
        assertEquals("${before + 10}", binding.bonusText.text.toString())
        // Today's calendar day is checked now, so the button is off and the dialog shows the points.
        assertFalse(binding.bonusLayout.isEnabled)
        assertTrue(ShadowDialog.getLatestDialog() is CheckInDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    /** The app's debug mode sends the session's date; the last day of a week checked in every day earns its bonus. */
    @Test
    fun fullWeekCheckInShowsItsRewards() {
        val customer = AppTestKit.signIn()
        val savedDate = SessionData.currentDate
        System.setProperty("pelnelia.debug.mode", "true")
        try {
            // with(MONDAY) stays in the same ISO week, e.g. a Thursday gives the Monday three days
            // earlier.
            val monday = LocalDate.now().with(DayOfWeek.MONDAY)
            // Days 0 to 5 are Monday to Saturday, checked in through the repository with empty
            // callbacks instead of through the screen.
            for (day in 0L until 6L) {
                SessionData.currentDate = monday.plusDays(day).toString()
                RequestRegistry.accountRepository.getDailyBonusCheckIn(this, {}, {})
                AppTestKit.settle(2)
            }
            SessionData.currentDate = monday.plusDays(6).toString()
            openDailyBonus().binding.bonusLayout.performClick()
            AppTestKit.settle()

            // 120 equals seven check-ins of 10 plus the 50-point full-week bonus listed in the
            // dialog.
            assertEquals(120, customer.points)
            val rewards = ScreenKit.texts((ShadowDialog.getLatestDialog() as CheckInDialog).window!!.decorView)
            assertTrue(rewards.containsAll(listOf("+10 S-points", "+50 S-points full week bonus", "+10")))
        } finally {
            // Restored so later tests run without debug mode and with the date the session had
            // before.
            System.clearProperty("pelnelia.debug.mode")
            SessionData.currentDate = savedDate
        }
    }

    @Test
    fun secondCheckInTheSameDayIsRefused() {
        val customer = AppTestKit.signIn()
        val activity = openDailyBonus()
        activity.binding.bonusLayout.performClick()
        AppTestKit.settle()
        // Points after the first check-in; the refused attempt below must leave them unchanged.
        val points = customer.points

        // A second screen for the same day: the button is already off; asking anyway is refused.
        val again = openDailyBonus()
        assertFalse(again.binding.bonusLayout.isEnabled)
        val viewModel = androidx.lifecycle.ViewModelProvider(again)[DailyBonusViewModel::class.java]
        // Called on the ViewModel directly because the button is disabled, so the request reaches
        // the server and its refusal is tested.
        viewModel.checkIn()
        AppTestKit.settle()
        assertEquals(points, customer.points)
        assertEquals("You have already checked in today", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun signedOutOpensSignInInstead() {
        AppTestKit.signOut()
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Signed out, the navigator starts the login screen instead of the bonus screen.
        IntentNavigator(caller).openDailyBonus()
        assertEquals("com.pelnelia.android_v2.modules.main.account.login.login.LoginActivityKT",
            shadowOf(caller).nextStartedActivity.component!!.className)
    }
}
