/*
 * Shows a two-button dialog that cannot be cancelled by back press or outside touch, so only its
 * buttons act. The first button dismisses it. The second passes the dialog to confirmListener and
 * leaves closing it to that listener.
 */
package com.pelnelia.android_v2.modules.main.account.user.setting.del_account

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import app.ui.binding.DialogButtonsBinding2

class ConfirmDialog : AlertDialog {
    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogButtonsBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
        binding.firstButton.setOnClickListener {
            onCancelClick(it)
        }
        binding.secondButton.setOnClickListener {
            onConfirmClick(it)
        }
    }

    /**
     * Does not dismiss; with no listener set, the confirm button does nothing.
     */
    private fun onConfirmClick(it: View?) {
        confirmListener?.invoke(this)
    }

    fun onCancelClick(it: View?) {
        dismiss()
    }

    lateinit var binding: DialogButtonsBinding2
    /**
     * Must be assigned before the confirm button is tapped for the click to have any effect.
     */
    var confirmListener: ((AlertDialog) -> Unit)? = null
}
