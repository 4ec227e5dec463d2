package badge

import android.content.Context
import android.content.Intent

/**
 * Sets the number shown on the app's launcher icon: launchers that support icon badges listen for
 * the BADGE_COUNT_UPDATE broadcast (others show the notification dots by themselves).
 */
object BadgeUpdater {

    @JvmStatic
    fun update(context: Context, count: Int) {
        // With no launch activity there is no class name to send, so nothing is broadcast.
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component ?: return
        // The extras name the package and launcher activity whose icon should show count.
        val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
        intent.putExtra("badge_count", count)
        intent.putExtra("badge_count_package_name", context.packageName)
        intent.putExtra("badge_count_class_name", launcher.className)
        context.sendBroadcast(intent)
    }
}
