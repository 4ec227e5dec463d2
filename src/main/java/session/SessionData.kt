package session

import android.app.Activity
import android.view.KeyEvent
import android.widget.Toast
import com.pelnelia.android_v2.modules.day_bonus.model.DailyBonusInfo
import config.ApiConfig
import java.time.LocalDate

/**
 * Values kept for the running session only. currentDate is the day the daily bonus requests ask
 * about (yyyy-MM-dd); null leaves it to the server's own date. In debug mode the daily-bonus
 * screen's check button starts a test session in which the volume keys move that day.
 */
object SessionData {
    var currentDate: String? = null
    private var dailyBonus: DailyBonusInfo? = null
    private var started = false

    /** The last daily-bonus answer; its today is the day a test session starts from. */
    @JvmStatic
    fun saveDailyBonus(info: DailyBonusInfo) {
        dailyBonus = info
    }

    @JvmStatic
    fun start(activity: Activity) {
        started = true
        // A date set by an earlier start is kept, so starting again continues from the day already
        // moved to.
        if (currentDate == null) {
            val now = LocalDate.now()
            // today is a day of the month placed into the current month. Null, or a day the month
            // lacks (such as 31 in April), falls back to the current date.
            currentDate = (dailyBonus?.today?.let { runCatching { now.withDayOfMonth(it) }.getOrNull() } ?: now).toString()
        }
        Toast.makeText(activity, currentDate, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun handleKeyDown(activity: Activity, keyCode: Int) {
        if (!started || !ApiConfig.isDebugMode()) return
        val days = when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> 1L
            KeyEvent.KEYCODE_VOLUME_DOWN -> -1L
            else -> return
        }
        // plusDays crosses month and year ends, unlike the day-of-month placement in start.
        currentDate = LocalDate.parse(currentDate).plusDays(days).toString()
        Toast.makeText(activity, currentDate, Toast.LENGTH_SHORT).show()
    }
}
