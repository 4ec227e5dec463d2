/*
 * Shows a cancelable dialog where the user types a code and picks a country, then passes both to a
 * confirm callback. onCreate inflates the layout, focuses the input and opens the keyboard shortly
 * after. It also wires the delete, confirm and country-row clicks and starts with Canada. The
 * country row is visible only when CloudConfigManager.usAddressEnabled is true. Tapping it builds
 * a popup from AddressUtils.getSupportCountry, and picking an entry calls setCountry and closes
 * the popup. setCountry and setErrorText use binding, so they work only after onCreate.
 */
package dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.cloudconfig.CloudConfigManager
import app.ui.binding.CouponInputBinding
import app.ui.binding.LinearLayoutBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.util.AddressUtils
import com.pelnelia.android_v2.modules.share.util.ToastUtils
import com.pelnelia.android_v2.modules.share.util.Tools

class AddressInputDialog(context: Context, themeResId: Int) : AlertDialog(context, themeResId) {
  private var confirmListener: ((dialog: AlertDialog, country: String, code: String) -> Unit)? =
    null

  private lateinit var binding: CouponInputBinding
  /**
   * Lazy, so the 8 dp and 16 dp conversions run on first use by createCountryItemView.
   */
  private val verticalPadding: Int by lazy { getVerticalPaddingPx(context) }
  private val horizontalPadding: Int by lazy { getHorizontalPaddingPx(context) }
  private var popupWindow: PopupWindow? = null
  /**
   * Holds whatever string setCountry last received; this is the value passed to the confirm
   * callback.
   */
  private var country = "Canada"

  private fun getVerticalPaddingPx(context: Context): Int {
    return Tools.dp2px(context, 8f)
  }

  private fun getHorizontalPaddingPx(context: Context): Int {
    return Tools.dp2px(context, 16f)
  }

  private fun createCountryItemView(): TextView {
    return TextView(context).apply {
      textSize = 14f
      setTextColor(ContextCompat.getColor(context, R.color.text_9))
      setPadding(
        horizontalPadding,
        verticalPadding,
        horizontalPadding,
        verticalPadding
      )
    }
  }

  private fun showCountryPopup() {
    val binding = LinearLayoutBinding.inflate(LayoutInflater.from(context))
    val countryList = AddressUtils.getSupportCountry(context)

    // Each entry is destructured as code and name. The name is shown, and the code goes to
    // setCountry when tapped.
    countryList.forEach { (code, name) ->
      binding.root.addView(createCountryItemView().apply {
        text = name
        setOnClickListener {
          setCountry(code)
          popupWindow?.dismiss()
        }
      })
    }

    // An open popup is dismissed before its reference is replaced, so it cannot stay on screen
    // unreachable.
    if (popupWindow?.isShowing == true) {
      popupWindow?.dismiss()
    }

    // Only created here; the caller shows it with showAsDropDown.
    popupWindow = PopupWindow(
      binding.root,
      ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.WRAP_CONTENT,
      true
    ).apply {
      this.isTouchable = true
    }
    popupWindow?.setBackgroundDrawable(
      ContextCompat.getDrawable(
        context,
        android.R.color.transparent
      )
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = CouponInputBinding.inflate(layoutInflater)

    setContentView(binding.root)
    setCancelable(true)
    // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard appear for the edit text inside an
    // AlertDialog.
    window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)

    binding.couponEditText.requestFocus()
    // 延时显示软键盘
    binding.couponEditText.postDelayed({
      if (isShowing) {
        Tools.showSoftInput(binding.couponEditText)
      }
    }, 100)

    binding.couponDeleteImage.setOnClickListener {
      dismiss()
    }

    binding.couponButton.setOnClickListener {
      // Without a listener the tap does nothing, not even the empty-input toast.
      val listener = confirmListener ?: return@setOnClickListener
      if (binding.couponEditText.text == null || binding.couponEditText.text?.length == 0) {
        ToastUtils.showShortToast(context.getString(R.string.new_arrival_toast_pincode_empty))
        return@setOnClickListener
      }
      listener.invoke(
        this,
        country,
        binding.couponEditText.text?.toString() ?: ""
      )
    }

    // Runs after binding is inflated because setCountry updates the flag image.
    setCountry("Canada")
    if (CloudConfigManager.usAddressEnabled) {
      binding.couponOtherLayout.visibility = View.VISIBLE
    } else {
      binding.couponOtherLayout.visibility = View.GONE
    }

    // The popup is rebuilt on every tap and placed 3 dp below the country row.
    binding.couponOtherLayout.setOnClickListener {
      showCountryPopup()
      popupWindow?.showAsDropDown(
        binding.couponOtherLayout, 0, Tools.dp2px(context, 3f)
      )
    }
  }

  fun setCountry(country: String) {
    this.country = country
    // Only the exact string "United States" selects the US icon; any other value shows the Canada
    // icon.
    if (country == "United States") {
      binding.couponImage.setImageResource(R.mipmap.icon_us)
    } else {
      binding.couponImage.setImageResource(R.mipmap.icon_canada)
    }
  }

  /**
   * Null or empty clears the error with the normal background and INVISIBLE text, which keeps its
   * layout space. Any other text shows the error background and the message.
   */
  fun setErrorText(text: String?) {
    if (text.isNullOrEmpty()) {
      binding.couponLayout.setBackgroundResource(R.drawable.address_edit_background_normal)
      binding.errorText.text = ""
      binding.errorText.visibility = View.INVISIBLE
    } else {
      binding.couponLayout.setBackgroundResource(R.drawable.address_edit_background_error)
      binding.errorText.text = text
      binding.errorText.visibility = View.VISIBLE
    }
  }


  fun setConfirmListener(listener: ((dialog: AlertDialog, country: String, code: String) -> Unit)?) {
    this.confirmListener = listener
  }


}
