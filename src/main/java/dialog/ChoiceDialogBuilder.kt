package dialog

import android.app.AlertDialog
import android.content.Context

/**
 * Picks a number (the quantity "page" of the redeem confirm screen) from a single-choice list of
 * 1..[MAX_CHOICE]. Missing from the tree; written from its one caller (RedeemSpointConfirmActivity):
 * the listener gets the dialog and the chosen number and dismisses it itself.
 */
class ChoiceDialogBuilder(private val context: Context, private val themeResId: Int) {
    /**
     * Pages are 1-based, so page 3 checks the third entry. Left at -1, or set to 0, no entry is
     * checked.
     */
    private var currentPage = -1
    private var onItemSelected: ((AlertDialog, Int) -> Unit)? = null

    fun setCurrentPage(page: Int) {
        currentPage = page
    }

    fun setOnItemSelected(listener: (AlertDialog, Int) -> Unit) {
        onItemSelected = listener
    }

    /**
     * The listener receives which + 1, so the entries report 1..MAX_CHOICE, matching
     * setCurrentPage.
     */
    fun show(): AlertDialog {
        val items = Array(MAX_CHOICE) { (it + 1).toString() }
        // lateinit lets the click lambda use the dialog built by the same expression. A click can
        // only come after create().
        lateinit var dialog: AlertDialog
        dialog = AlertDialog.Builder(context, themeResId)
            .setSingleChoiceItems(items, currentPage - 1) { _, which -> onItemSelected?.invoke(dialog, which + 1) }
            .create()
        dialog.show()
        return dialog
    }

    companion object {
        const val MAX_CHOICE = 10
    }
}
