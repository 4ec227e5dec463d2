/*
 * Shows a cancelable dialog whose action button passes the dialog itself to the confirm callback.
 * The callback decides whether to dismiss.
 */
package dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import app.ui.binding.ActionItemBinding

class ConfirmDialog(context: Context, themeResId: Int) : AlertDialog(context, themeResId) {
  private var confirmListener: ((dialog: AlertDialog) -> Unit)? = null
  private lateinit var binding: ActionItemBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActionItemBinding.inflate(layoutInflater)

    setContentView(binding.root)
    setCancelable(true)

    binding.actionButton.setOnClickListener {
      confirmListener?.invoke(this)
    }
  }

  /**
   * Can be set before or after onCreate, since the click reads the field at tap time.
   */
  fun setConfirmListener(listener: ((dialog: AlertDialog) -> Unit)?) {
    this.confirmListener = listener
  }

}
