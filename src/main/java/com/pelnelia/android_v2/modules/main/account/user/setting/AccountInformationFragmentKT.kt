/*
 * Shows the account settings screen as tappable option cards plus a delete button, and turns each
 * tap into a number written to the shared view model's choice LiveData. The fragment never
 * observes choice itself; whoever observes it reacts to the numbers. setupViews decides whether
 * the middle card appears from the current customer's email. The delete path goes through a
 * confirmation dialog, and it reaches choice only after the user confirms.
 */
package com.pelnelia.android_v2.modules.main.account.user.setting

import android.app.AlertDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.facade.RequestRegistry
import app.ui.binding.ProductCardBinding2
import com.pelnelia.android_v2.model.Customer
import com.pelnelia.android_v2.modules.main.account.user.setting.del_account.ConfirmDialog
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseFragmentKT
import com.pelnelia.saleapp.R
import event.BusEvent

class AccountInformationFragmentKT :
    BaseFragmentKT<ProductCardBinding2>() {

    /**
     * Scoped to the hosting activity, so the activity and its other fragments read the same choice
     * values that are written here.
     */
    val viewModel: AccountInformationViewModel by activityViewModels()

    /**
     * Choice codes written by this fragment are top card 1, middle 2, bottom 3, footer 4 and
     * confirmed delete 5.
     */
    private fun selectFirstOption(view: View) {
        viewModel.choice.value = 1
    }

    private fun selectSecondOption(view: View) {
        viewModel.choice.value = 2
    }

    private fun selectThirdOption(view: View) {
        viewModel.choice.value = 3
    }

    private fun selectFourthOption(view: View) {
        viewModel.choice.value = 4
    }
    private fun showDeleteConfirmDialog(view: View) {
        // Dialog theme style resource
        val dialog = ConfirmDialog(view.context, R.style.ConfirmDialogTheme)
        dialog.confirmListener = { myDialog: AlertDialog -> onDeleteConfirmed(myDialog) }
        // Shows the dialog only while the fragment is attached and its activity is not finishing,
        // since showing a dialog on a closing window throws.
        if (activity != null && !requireActivity().isFinishing) {
            dialog.show()
        }
    }
    /**
     * Sets 5 before dismissing; this is the only place in the fragment that writes 5, so
     * cancelling the dialog sends nothing.
     */
    private fun onDeleteConfirmed(dialog: AlertDialog) {
        viewModel.choice.value = 5
        dialog.dismiss()
    }

    override fun initViews() {

    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ProductCardBinding2 {
        return ProductCardBinding2.inflate(inflater, container, false)
    }

    override fun onEvent(event: BusEvent) {

    }

    fun isToolbarVisible(): Boolean {
        return true
    }

    fun isSwipeRefreshEnabled(): Boolean {
        return false
    }
    /**
     * Returning null means this screen has no refresh layout to drive.
     */
    override fun getRefreshLayout(): SwipeRefreshLayout? {
        return null
    }


    /**
     * The middle card shows only for a loaded customer with a non-empty email. For example, a null
     * customer or an email of "" sets it to GONE, so choice 2 cannot be picked.
     */
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        val customer: Customer? = RequestRegistry.profileRepository.currentCustomer
        if (customer != null && !TextUtils.isEmpty(customer.email)) {
            binding.cardMiddle.visibility = View.VISIBLE
        } else {
            binding.cardMiddle.visibility = View.GONE
        }
        // Add click listeners
        binding.cardTop.setOnClickListener { view-> this.selectFirstOption(view) }
        binding.cardMiddle.setOnClickListener { view-> this.selectSecondOption(view) }
        binding.cardBottom.setOnClickListener { view-> this.selectThirdOption(view) }
        binding.cardFooter.setOnClickListener { view-> this.selectFourthOption(view) }
        binding.actionButton.setOnClickListener { view-> this.showDeleteConfirmDialog(view) }
    }
}
