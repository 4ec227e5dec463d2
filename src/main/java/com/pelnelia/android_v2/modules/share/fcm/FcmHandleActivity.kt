/*
 * Receives a launch intent; when it carries a serializable "push" extra, stores it in pushMessage
 * and posts it as bus event code 71, then finishes in every case.
 */
package com.pelnelia.android_v2.modules.share.fcm

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.pelnelia.android_v2.model.PushMessage
import event.AppEventBus
import event.BusEvent

class FcmHandleActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = intent
        if (intent.hasExtra("push")) {
            pushMessage = intent.getSerializableExtra("push") as PushMessage

            AppEventBus.getInstance().post(
                BusEvent(71, pushMessage)
            )
        }
        finish()
    }

    companion object {
        /**
         * Static, so it keeps the last push message after the activity finishes; null until one
         * arrives.
         */
        var pushMessage: PushMessage? = null
    }

}
