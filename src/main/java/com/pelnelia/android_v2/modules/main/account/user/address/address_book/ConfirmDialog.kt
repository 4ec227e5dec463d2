/*
 * Shows a yes/no dialog with a message and two buttons. Callers must set message and onConfirm
 * before the dialog is first shown, because onCreate reads the message once.
 */
package com.pelnelia.android_v2.modules.main.account.user.address.address_book

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.pelnelia.android_v2.R
import app.ui.binding.DialogButtonsBinding3

class ConfirmDialog(context: Context) : AppCompatDialog(context, R.style.DialogTheme) {

    /**
     * The binding is inflated lazily on first use in onCreate, which is after the dialog's
     * layoutInflater is available.
     */
    private val binding: DialogButtonsBinding3 by lazy { DialogButtonsBinding3.inflate(layoutInflater) }

    var message: String = ""
    var onConfirm: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.messageText.text = message

        val onCancelClick = { _: View ->
            dismiss()
        }

        binding.cancelButton.setOnClickListener(onCancelClick)

        // The callback runs before the dialog is dismissed; when onConfirm is null, the button
        // only dismisses.
        val onConfirmClick = { _: View ->
            onConfirm?.invoke()
            dismiss()
        }

        binding.confirmButton.setOnClickListener(onConfirmClick)
    }
}
