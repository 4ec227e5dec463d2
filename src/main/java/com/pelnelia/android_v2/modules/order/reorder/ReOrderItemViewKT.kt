/*
 * Renders one order-item row with an image, name, model, price, a quantity counter and an
 * add-to-cart button. setData fills the inflated button_panel binding and wires up the counter.
 * Minus, plus and their long presses edit titleOne, and a tap on titleOne opens a number picker
 * whose QuantityDialogListener writes the choice back. For an available item, the add-to-cart
 * button reads titleOne as the quantity and hands it to onAddToCartListener.
 */
package com.pelnelia.android_v2.modules.order.reorder

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import app.dialog.NumberPickerDialog
import app.dialog.NumberPickerDialog.NumberPickerListener
import app.image.ImageLoader2
import app.ui.binding.ButtonPanelBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.OrderItem
import com.pelnelia.android_v2.modules.share.util.LocaleUtils
import com.pelnelia.android_v2.modules.share.util.MoneyTools

class ReOrderItemViewKT : RelativeLayout {

		/**
		 * Set in initView, which every constructor calls, so it is ready before setData runs.
		 */
		private lateinit var binding: ButtonPanelBinding
		// 添加到购物车按钮点击的监听器
		internal var onAddToCartListener: OnAddToCartListener? = null

		constructor(context: Context) : super(context) {
				initView()
		}

		constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
				initView()
		}

		constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
				initView()
		}

		private fun initView() {
				inflate(context, R.layout.button_panel, this)
				// Inflating with this view as root adds the layout as its first child, which is
				// why the binding is taken from getChildAt(0).
				binding = ButtonPanelBinding.bind(getChildAt(0))
		}

		/**
		 * A quantity of 1 or more caps the picker and appends that number to the message. The only
		 * shown caller passes null, so there the dialog keeps its own range and message.
		 */
		private fun showQuantityDialog(quantity: Int?, listener: NumberPickerListener) {
				val dialog = NumberPickerDialog(context, R.style.PelneLia_Theme_Dialog_NumberPicker)
				if (quantity != null && quantity >= 1) {
						dialog.setMaxValue(quantity)
						dialog.setMessage(getContext().getString(R.string.choose_number_of_product_message) + quantity)
				}
				dialog.setOnBtnClickListener(listener)
				// The cast requires the view's context to be an Activity. The dialog is not shown
				// while that Activity is finishing.
				if (!(context as Activity).isFinishing) {
						dialog.show()
				}
		}

		fun setData(itemData: OrderItem) {
				ImageLoader2.getPrimaryPreset().forView(binding.imageOne).loadString(itemData.productImageUrl, binding.imageOne)
				binding.textOne.setText(itemData.name)
				binding.titleTwo.setText(itemData.model)
				// The unit price is formatted by MoneyTools with the US flag from LocaleUtils,
				// then placed into the item_enclosures_text template.
				val moneyStrHasType = MoneyTools.getMoneyStrHasType(context, itemData.unitPrice, LocaleUtils.isUs())
				val textTwoString = String.format(resources.getString(R.string.item_enclosures_text), moneyStrHasType)
				binding.textTwo.setText(textTwoString)
				// Each bind resets the count to 1, so a recycled row does not carry over the
				// quantity chosen for a previous item.
				binding.titleOne.text = "1"
				//-
				binding.imageTwo.setOnClickListener {
						if (!TextUtils.isEmpty(binding.titleOne.getText().toString())) {
								// Minus stops at 1: a count of 2 becomes 1, and a count of 1 stays
								// 1.
								if (binding.titleOne.getText().toString().toInt() > 1) {
										binding.titleOne.setText((binding.titleOne.getText().toString().toInt() - 1).toString())
								}
						}
				}
				//长按，重置数量
				binding.imageTwo.setOnLongClickListener {
						if (!TextUtils.isEmpty(binding.titleOne.getText().toString())) {
								if (binding.titleOne.getText().toString().toInt() > 1) {
										binding.titleOne.text = "1"
								}
						}
						// Returning false leaves the long press unconsumed, so the click handler
						// may also run. Because the count is then 1, that decrement changes
						// nothing.
						false
				}
				//弹窗选择数量
				binding.titleOne.setOnClickListener {
						showQuantityDialog(null, QuantityDialogListener(this))
				}
				//+
				binding.imageThree.setOnClickListener {
						if (!TextUtils.isEmpty(binding.titleOne.getText().toString())) {
								// Plus stops at 999: 998 becomes 999, and 999 stays 999.
								if (binding.titleOne.getText().toString().toInt() < 999) {//商品上限数量999
										binding.titleOne.text = (binding.titleOne.getText().toString().toInt() + 1).toString()
								}
						}
				}
				//长按，数量设为上限999
				binding.imageThree.setOnLongClickListener {
						binding.titleOne.text = "999"
						// As with minus, the click may follow the long press, but the 999 check
						// keeps the count from going higher.
						false
				}

				// The click listener is only set for available items. A listener left from an
				// earlier bind stays attached, but a disabled button does not fire it.
				if (itemData.available) {
						//可用状态，设置点击事件
						binding.button.isClickable = true
						binding.button.isEnabled = true
						binding.button.setOnClickListener(View.OnClickListener {
								if (null != onAddToCartListener) {
										// The quantity passed on is whatever titleOne shows at the
										// moment of the tap, set by the buttons or by the picker's
										// confirmed value.
										onAddToCartListener!!.onAddToCart(itemData, binding.titleOne.getText().toString().toInt())
								}
						})
				} else {
						binding.button.isClickable = false
						binding.button.isEnabled = false
				}
		}

		interface OnAddToCartListener {
				fun onAddToCart(item: OrderItem, quantity: Int)
		}

		/**
		 * Keeps a reference to the row so a confirmed picker value can be written into its
		 * counter. Both callbacks close the dialog.
		 */
		class QuantityDialogListener(private val reOrderItemView: ReOrderItemViewKT) : NumberPickerListener {

				override fun onCancel(alertDialog: AlertDialog) {
						alertDialog.dismiss()
				}

				override fun onConfirm(alertDialog: AlertDialog, i: Int) {
						reOrderItemView.binding.titleOne.setText(i.toString())
						alertDialog.dismiss()
				}
		}
}
