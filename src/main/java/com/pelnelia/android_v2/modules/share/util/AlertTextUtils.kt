/*
 * Shows a brief, toast-like dialog with a message and an optional start icon, then dismisses it
 * after the given delay. The suspend call returns only after the dismissal, so a caller can
 * sequence work after the message goes away.
 */
package com.pelnelia.android_v2.modules.share.util

import android.app.Activity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import app.ui.binding.SingleTextBinding3
import com.pelnelia.android_v2.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class AlertTextUtils {
    companion object {
        suspend fun showToastDialog(activity: Activity, msg: String, @DrawableRes icon: Int = 0, duration: Long = 2000L){
            val dialogBuilder = AlertDialog.Builder(activity, R.style.dialog_semi_transparent)
            val dialogBinding = SingleTextBinding3.inflate(LayoutInflater.from(activity), null, false)
            dialogBuilder.setView(dialogBinding.root)
            dialogBinding.textView.setText(msg)
            dialogBinding.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
            // A finishing activity skips creating and showing the dialog, and the call returns at
            // once without waiting.
            if (activity.isFinishing) {
                return
            }
            val dialog = dialogBuilder.create()
            dialog.show()
            dialog.window?.setWindowAnimations(R.style.alpha_in_out_anim)
            dialog.window?.setBackgroundDrawableResource(R.color.clear_background)
            // The window is not focusable, so input focus stays with the activity's own window.
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            // Tapping the text dismisses the dialog early, and the later dismiss() then has no
            // visible effect.
            dialogBinding.root.setOnClickListener { dialog.dismiss() }
            // delay only suspends and does not block, and dismiss() resumes on the caller's
            // dispatcher, which must be the main thread for these UI calls.
            withContext(Dispatchers.IO){
                delay(duration)
            }
            dialog.dismiss()
        }
    }
}
