/*
 * Shows a full-width dialog with a title, an HTML message, a cancel button that dismisses it and
 * an optional confirm button that forwards to a caller's listener. onCreate inflates the binding
 * and wires cancel. After that, showUnsavedError fills in fixed resource strings through
 * setupButtons, which uses bindTexts for the shared text setup.
 */
package paymentdialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.View
import app.ui.binding.DialogButtonsBinding2
import com.pelnelia.android_v2.R

internal class UnsavedChangesDialog(
    context: Context,
    themeResId: Int
) : Dialog(context, themeResId) {

    /**
     * This is assigned only in onCreate, so calling showUnsavedError, setupButtons or bindTexts
     * before the dialog is created throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogButtonsBinding2

    companion object {
        private fun onEnterClick(
            onEnterListener: DialogInterface.OnClickListener,
            dialog: UnsavedChangesDialog,
            view: View
        ) {
            // The listener receives this dialog and the fixed which value 1. The clicked view and
            // the dismissal are left to the caller.
            onEnterListener.onClick(dialog, 1)
        }

        private fun onCancelClick(dialog: UnsavedChangesDialog, view: View) {
            dialog.dismiss()
        }
    }

    fun showUnsavedError(onClickListener: DialogInterface.OnClickListener) {
        val title = context.getString(R.string.title_confirm_update_data)
        val content = context.getString(R.string.msg_confirm_update_data)
        val cancel = context.getString(R.string.cancel)
        val enter = context.getString(R.string.yes)
        setupButtons(
            title = title,
            content = content,
            cancelStr = cancel,
            enterStr = enter,
            onEnterListener = onClickListener
        )
    }

    fun setupButtons(
        title: String?,
        content: String,
        cancelStr: String,
        enterStr: String,
        onEnterListener: DialogInterface.OnClickListener
    ) {
        // This must run first, because bindTexts hides firstButton and the next lines show it
        // again. Calling bindTexts alone leaves a cancel-only dialog.
        bindTexts(title, content, cancelStr)
        binding.firstButton.text = enterStr
        binding.firstButton.visibility = View.VISIBLE
        // Each call replaces the confirm handler, unlike cancel, which is wired once in onCreate.
        binding.firstButton.setOnClickListener { view ->
            onEnterClick(onEnterListener, this@UnsavedChangesDialog, view)
        }
    }

    fun bindTexts(title: String?, content: String, cancelStr: String) {
        binding.firstButton.visibility = View.GONE
        // Flags 0 select legacy HTML parsing, so the content may carry markup such as bold tags.
        binding.messageText.text = Html.fromHtml(content, 0)
        binding.secondButton.text = cancelStr
        // A null or empty title collapses the title view rather than showing blank space.
        if (!title.isNullOrEmpty()) {
            binding.titleText.text = title
            binding.titleText.visibility = View.VISIBLE
        } else {
            binding.titleText.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogButtonsBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        // The window can be null, in which case the layout keeps its default size and background.
        window?.let {
            val params = it.attributes
            // Stretch the dialog to the full window width
            params.width = -1
            // Dropping the default background and decor padding lets the inflated layout draw edge
            // to edge.
            it.setBackgroundDrawable(null)
            it.decorView.setPadding(0, 0, 0, 0)
        }
        binding.secondButton.setOnClickListener { view ->
            onCancelClick(this@UnsavedChangesDialog, view)
        }
    }
}
