package app.credentials

import android.os.Bundle

/**
 * Base class for credential retrieval options.
 */
abstract class CredentialOption {

    /**
     * Bundle.getBoolean returns false when the key is absent, so auto-select is off by default.
     */
    companion object AutoSelectParser {
        /** Convenience function to check if the auto select is allowed for this option. */
        fun isAutoSelectAllowed(data: Bundle): Boolean =
            data.getBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED")

    }
}
