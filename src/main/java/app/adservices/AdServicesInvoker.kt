package app.adservices

import android.content.Context
import android.util.Log

object AdServicesInvoker {
    /**
     * Runs [manager] on the given context, or returns null if the AdServices code is missing.
     */
    inline fun <T : Any> invokeSafely(context: Context, tag: String, manager: Context.() -> T): T? {
        // NoClassDefFoundError means the AdServices classes are absent at runtime; it is logged
        // and null returned instead of crashing.
        return try {
            manager(context)
        } catch (ignore: NoClassDefFoundError) {
            Log.d(tag, "Unable to find adservices code, check manifest for uses-library tag," +
                    " versionS=${SdkExtensionVersions.getAdServicesExtensionVersion()}")
            null
        }
    }
}
