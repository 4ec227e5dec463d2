/*
 * Shows a quantity editor with minus and plus buttons, a text field and a submit button that
 * passes value to a callback. Button taps and typing change value, then updateValueText clamps it
 * and writes it back to the field. setMaxValue must be called before onCreate to affect the limit
 * label.
 */
package dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import app.ui.binding.RelativeEditBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.util.ToastUtils
import com.pelnelia.android_v2.modules.share.util.Tools

class QuantityDialog(context: Context, themeResId: Int) : AlertDialog(context, themeResId) {
  private var confirmListener: ((dialog: AlertDialog, quantity: Int) -> Unit)? = null
  /**
   * -1 means no upper limit; the limit label appears only when this is above 0.
   */
  private var maxValue = -1
  private var value = -1

  private lateinit var binding: RelativeEditBinding
  lateinit var numTextWatcher: TextWatcher

  private fun updateValueText() {
    // The upper clamp runs first. Example: with maxValue 5, 7 becomes 5 and -2 becomes 0.
    if (maxValue != -1 && value > maxValue) {
      value = maxValue
    }

    if (value <= 0) {
      value = 0
    }

    // The watcher is detached while writing so setText does not re-enter afterTextChanged. Needs
    // numTextWatcher, which onCreate assigns.
    binding.editText.removeTextChangedListener(numTextWatcher)
    binding.editText.setText(value.toString())
    binding.editText.setSelection(binding.editText.text.length)
    binding.editText.addTextChangedListener(numTextWatcher)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = RelativeEditBinding.inflate(layoutInflater)

    setContentView(binding.root)
    setCancelable(true)
    window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)

    binding.editText.requestFocus()
    if (maxValue > 0) {
      binding.statusView.visibility = View.VISIBLE
      // Example: maxValue 10 gives the label string followed by " 10".
      val text =
        String.format(
          "%s %d",
          context.getString(R.string.new_arrival_label_max_values_reached),
          maxValue
        )
      binding.statusView.text = text
    } else {
      binding.statusView.visibility = View.GONE
    }

    // 延时显示软键盘
    binding.editText.postDelayed({
      if (isShowing) {
        Tools.showSoftInput(binding.editText)
      }
    }, 100)

    binding.leftView.setOnClickListener {
      value--
      updateValueText()
    }

    binding.rightView.setOnClickListener {
      value++
      updateValueText()
    }

    this.numTextWatcher = object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

      // Unparsable text, including an empty field, sets value to 1 before clamping and rewriting.
      override fun afterTextChanged(editable: Editable?) {
        try {
          value = Integer.parseInt(editable.toString())
        } catch (e: NumberFormatException) {
          value = 1
        }
        updateValueText()
      }

    }
    binding.editText.addTextChangedListener(this.numTextWatcher)

    binding.clearView.setOnClickListener {
      dismiss()
    }
    binding.submitButton.setOnClickListener {
      // The clamped value, not the raw text, goes to the listener.
      if (binding.editText.text == null || binding.editText.text?.length == 0) {
        ToastUtils.showShortToast(context.getString(R.string.sign_edit_tips_empty))
        return@setOnClickListener
      }
      val listener = confirmListener ?: return@setOnClickListener
      listener.invoke(this, value)
    }
  }

  fun setMaxValue(value: Int) {
    this.maxValue = value
  }

  fun setConfirmListener(listener: ((dialog: AlertDialog, quantity: Int) -> Unit)?) {
    this.confirmListener = listener
  }

  fun setValue(value: Int) {
    this.value = value
  }
}
