/*
 * Lets the user edit a customer's first and last name and hands the changed customer to the
 * activity-scoped AccountInformationViewModel. setupViews reads the current customer once from the
 * profile repository and fills both inputs with it. It also wires the button to saveName with that
 * same customer. saveName flags empty inputs and stops unless both trimmed names are present. It
 * then writes them into the customer and calls updateCustomer, or shows an error dialog when there
 * is no customer.
 */
package com.pelnelia.android_v2.modules.main.account.user.setting.name

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.transition.Slide
import app.ui.binding.AccountFormBinding
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Customer
import com.pelnelia.android_v2.modules.main.account.user.setting.AccountInformationViewModel
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseFragmentKT
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import event.BusEvent

class AccountNameFragmentKT : BaseFragmentKT<AccountFormBinding>() {
    /**
     * Scoped to the host activity, so any fragment in the same activity that asks for it gets this
     * same instance.
     */
    val viewModel: AccountInformationViewModel by activityViewModels()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): AccountFormBinding {
        return AccountFormBinding.inflate(inflater, container, false)
    }

    override fun onEvent(event: BusEvent) {

    }

    /**
     * The customer here is the object captured in setupViews, so edits go into that instance
     * rather than a fresh read of the repository.
     */
    private fun saveName(customer: Customer?, view: View) {
        if (TextUtils.isEmpty(binding.inputAccount.getText())) {
            binding.inputAccount.setBackgroundResource(R.drawable.cell_bg_error)
        } else {
            binding.inputAccount.setBackgroundResource(R.color.edit_bg_s)
        }
        if (TextUtils.isEmpty(binding.inputPassword.getText())) {
            binding.inputPassword.setBackgroundResource(R.drawable.cell_bg_error)
        } else {
            binding.inputPassword.setBackgroundResource(R.color.edit_bg_s)
        }
        val firstName = binding.inputAccount.getText().toString().trim()
        val lastName: String = binding.inputPassword.getText().toString().trim()
        // Both names are required after trimming; e.g. first "Ann" and last "  " trims to an empty
        // last name and returns here without calling the view model.
        if (TextUtils.isEmpty(firstName) || TextUtils.isEmpty(lastName)) {
            return
        }
        // The customer object is changed in place and then handed to the view model.
        if (customer != null) {
            customer.setFirstName(firstName)
            customer.setLastName(lastName)
            viewModel.updateCustomer(customer)
        } else {
            // No customer was available when the screen opened, so the names cannot be saved and a
            // dialog is shown.
            AlertDialogUtil.tipDialog(context, resources.getString(R.string.Cap_Error), getString(R.string.Alert_NetworkError), null)
        }
    }

    override fun getLayoutId(): Int = R.layout.account_form

    fun isToolbarVisible(): Boolean = true

    fun isRefreshEnabled(): Boolean = false

    override fun getRefreshLayout(): SwipeRefreshLayout? = null

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // Both transitions slide from the end edge, so the screen enters and leaves on the same
        // side.
        this.enterTransition = Slide(Gravity.END)
        this.exitTransition = Slide(Gravity.END)

        // Stop clicks from falling through to the screen underneath
        binding.root.isClickable = true
        binding.root.isFocusable = true

        // Read once here; a customer set in the repository later is not seen by the button's
        // handler.
        val customer = RequestRegistry.profileRepository.currentCustomer
        if (customer != null) {
            binding.inputAccount.setText(customer.firstName)
            binding.inputPassword.setText(customer.lastName)
        }
        binding.button.setOnClickListener { button: View ->
            saveName(customer, button)
        }
    }

    override fun initViews() = Unit
}
