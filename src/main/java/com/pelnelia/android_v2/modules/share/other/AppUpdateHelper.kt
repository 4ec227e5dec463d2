/*
 * Drives Google Play flexible in-app updates for one activity. checkUpdate fetches update info,
 * starts the flexible flow when one is offered, and listens for install states; a finished
 * download opens a confirm dialog. checkUpdateWithContext only shows that dialog for a download
 * that is already waiting. Cancelling the dialog stores the time in preferences, and both checks
 * then do nothing for 24 hours.
 */
package com.pelnelia.android_v2.modules.share.other

import android.content.Context
import android.content.DialogInterface
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import com.pelnelia.android_v2.modules.share.util.preference.NewPreferenceUtils
import com.pelnelia.android_v2.modules.share.util.preference.PreferenceKeys
import java.util.Locale
import kotlinx.coroutines.launch

class AppUpdateHelper(val activity: AppCompatActivity) {
    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
    /**
     * Read once at construction. A stored value of 0L means the user never cancelled, so the first
     * check is due at once.
     */
    private var lastCancelDate = (NewPreferenceUtils.getPreData(PreferenceKeys.KEY_LAST_UPDATE_CANCEL_DATE,0L) as Number).toLong()
    private var dialog : AlertDialog? = null
    private var installStateListener: InstallStateUpdatedListener? = null

    /**
     * Returns true once a full day has passed since the last cancel. A check 23 hours after a
     * cancel gives 82,800,000 ms, which is below 86,400,000, so that check is skipped.
     */
    private fun isUpdateCheckDue(): Boolean {
        val now = System.currentTimeMillis()
        val oneDayMillis = 24 * 60 * 60 * 1000
        return (now - lastCancelDate) >= oneDayMillis
    }

    /**
     * The launcher receives the result of the Play update flow that onUpdateInfoAvailable starts.
     */
    fun checkUpdate(activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>){
        if (!isUpdateCheckDue()) return
        appUpdateManager.appUpdateInfo.addOnSuccessListener(OnSuccessListener { info ->
            onUpdateInfoAvailable(activityResultLauncher, info)
        })
    }

    fun checkUpdateWithContext(context: Context){
        if (!isUpdateCheckDue()) return
        appUpdateManager.appUpdateInfo.addOnSuccessListener(OnSuccessListener { info ->
            showIfDownloaded(context, info)
        })
    }

    private fun onUpdateInfoAvailable(
        activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>,
        info: AppUpdateInfo
    ) {
        val isUpdateAvailable = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
        val isFlexibleUpdateAllowed = info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)

        if (isUpdateAvailable && isFlexibleUpdateAllowed) {
            activity.lifecycleScope.launch {
                appUpdateManager.startUpdateFlowForResult(
                    info,
                    activityResultLauncher,
                    AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)
                )
                unregisterListener() // 清除旧监听器
                // The field is overwritten here. Without the unregister call above, an earlier
                // listener would stay registered and could no longer be removed.
                installStateListener = InstallStateUpdatedListener { state ->
                    onInstallStateChanged(state)
                }
                installStateListener?.let {
                    appUpdateManager.registerListener(it)
                }
            }
        }
    }

    /**
     * Other statuses are ignored; only a finished download prompts the user.
     */
    private fun onInstallStateChanged(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateDialog(activity)
        }
    }

    /**
     * Unlike checkUpdate, this starts no flow. It only prompts when a download from an earlier
     * flow is waiting to install.
     */
    private fun showIfDownloaded(context: Context, info: AppUpdateInfo){
        val downloaded = info.installStatus() == InstallStatus.DOWNLOADED
        if(downloaded){
            showUpdateDialog(context)
        }
    }

    /**
     * Restarts the 24-hour pause for both check methods, in memory and in preferences.
     */
    fun recordCancelDate() {
        lastCancelDate = System.currentTimeMillis()
        NewPreferenceUtils.setPreData(PreferenceKeys.KEY_LAST_UPDATE_CANCEL_DATE,lastCancelDate)
    }

    fun showUpdateDialog(context: Context) {
        // Keeps dialogs from stacking when a DOWNLOADED state arrives again or both check paths
        // fire.
        if(dialog?.isShowing == true) return
        val prompt = context.getString(R.string.tip)
        val msg = context.getString(R.string.newVersionDownload)
        val positiveLabel = context.getString(R.string.sure).uppercase(Locale.ROOT)
        // The first callback installs the update; the second dismisses the dialog and records the
        // cancel time.
        dialog = AlertDialogUtil.displayCancelSureAndCancelBtnDialog(context,null,prompt, msg, positiveLabel,{ dialog, which ->
            onConfirmUpdate(dialog, which)

        }, { dialog, which ->
            onCancelUpdate(dialog, which)
        },false)
    }

    private fun onConfirmUpdate(dialog: DialogInterface, which: Int) {
        // completeUpdate asks Play to install the downloaded update, which restarts the app.
        appUpdateManager.completeUpdate()
        dialog.dismiss()
    }
    private fun onCancelUpdate(dialog: DialogInterface, which: Int) {
        // Only a cancel starts the 24-hour pause; confirming records no time.
        dialog.dismiss()
        recordCancelDate()
    }




    /**
     * Removes this helper's current install-state listener from appUpdateManager, if one was
     * created. It is also called before a replacement listener is registered.
     */
    fun unregisterListener() {
        installStateListener?.let {
            appUpdateManager.unregisterListener(it)
        }
    }
}
