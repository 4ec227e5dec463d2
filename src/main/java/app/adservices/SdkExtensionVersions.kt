package app.adservices

import android.os.Build
import android.os.ext.SdkExtensions
import androidx.annotation.RequiresApi

/**
 * Utility for discovering the present extension version(s) of the SDK or relating extensions.
 */
object SdkExtensionVersions {

    /**
     * Returns the AdServices extension version.
     */
    fun getAdServicesVersion(): Int {
        // AD_SERVICES is queried only on API 33 and up; older devices report 0.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AdServicesExtension.getVersion()
        } else {
            0
        }
    }

    /**
     * Returns the S extension version on API 31 and 32, otherwise 0.
     */
    fun getAdServicesExtensionVersion(): Int {
        // Only API 31 and 32 read the S extension version; every other level reports 0.
        return if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S ||
            Build.VERSION.SDK_INT == Build.VERSION_CODES.S_V2) {
            SExtension.getVersion()
        } else {
            0
        }
    }

    /**
     * The API 33 call sits in its own object behind RequiresApi and the caller's version check.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    object AdServicesExtension {
        fun getVersion() : Int {
            return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES)
        }
    }

    @RequiresApi(Build.VERSION_CODES.S)
    object SExtension {
        fun getVersion() : Int {
            return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S)
        }
    }
}
