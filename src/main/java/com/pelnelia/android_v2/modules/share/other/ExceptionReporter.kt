/*
 * Logs an exception's message when it has one, and always records the exception in Firebase
 * Crashlytics as a non-fatal report.
 */
package com.pelnelia.android_v2.modules.share.other

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pelnelia.android_v2.modules.share.util.LogUtil

class ExceptionReporter {
    companion object{
        fun reportException(exception: Exception){
            val errorMessage = exception.message
            // A null message skips only the log, not the report.
            if(errorMessage!=null){
                LogUtil.e("ExceptionReporter", errorMessage)
            }
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.recordException(exception)
        }
    }
}
