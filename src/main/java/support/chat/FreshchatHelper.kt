/*
 * Wraps the Freshchat SDK: initialization with a config that enables camera capture and gallery
 * selection, user reset, profile update, and opening the conversation screen.
 */
package support.chat

import android.app.Application
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig
import com.freshchat.consumer.sdk.FreshchatUser
import com.freshchat.consumer.sdk.exception.MethodNotAllowedException

object FreshchatHelper {
    private lateinit var appContext : Application
    /**
     * Must run before any other method, because appContext is lateinit and reading it earlier
     * throws.
     */
    fun init2(context: Application) {
        appContext = context
        val config =
            FreshchatConfig("YOUR_FRESHCHAT_APP_ID", "YOUR_FRESHCHAT_APP_KEY")
        config.isCameraCaptureEnabled = true
        config.isGallerySelectionEnabled = true
        Freshchat.getInstance(context).init(config)
    }

    fun logout() {
        Freshchat.resetUser(appContext)
    }

    /**
     * Null names or email are stored as empty strings.
     */
    fun updateUser(firstName: String?, lastName: String?, email: String?) {
        // Leave other fields unchanged
        val freshchatUser = Freshchat.getInstance(appContext).user
        // setting first name of the user
        freshchatUser.firstName = firstName ?: ""
        // setting last name of the user
        freshchatUser.lastName = lastName ?: ""
        // setting email of the user
        freshchatUser.email = email ?: ""

        // A rejected update is only printed, and the caller is not told.
        try {
            Freshchat.getInstance(appContext).user = freshchatUser
        } catch (e: MethodNotAllowedException) {
            e.printStackTrace()
        }
    }

    fun showConversations() {
        Freshchat.showConversations(appContext)
    }
}
