/*
 * Shows the session customer's current email and collects the current password and a new address.
 * requestEmailChange checks them in a fixed order (password present, email present, email differs
 * from the current one), shows a dialog for the first check that fails, and otherwise calls
 * changeEmail on the activity-scoped CustomerInfoViewModel. Nothing is done with bus events.
 */
package com.pelnelia.android_v2.modules.main.account.user.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelnelia.android_v2.model.Customer
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseFragmentKT
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import com.pelnelia.saleapp.R
import app.api.facade.RequestRegistry
import event.BusEvent
import common.shop.app.core.modules.account.customer.info.CustomerInfoViewModel
import java.util.Locale

class ChangeEmailFragmentKT : BaseFragmentKT() {

    /**
     * Scoped to the host activity, so this screen shares its CustomerInfoViewModel with the other
     * account setting fragments.
     */
    val viewModel:CustomerInfoViewModel by activityViewModels()

    override fun onInitData() {

    }

    override fun onEvent(event: BusEvent) {

    }

    override fun getLayoutId(): Int {
        return R.layout.coupon_input
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? {
        return null
    }


    override fun initView(view: View, savedInstanceState: Bundle?) {
        val customer: Customer? = RequestRegistry.profileRepository.currentCustomer
        // The current-email label is set only when a customer exists and its email is non-empty.
        // Otherwise the layout's own text stays.
        if (customer != null && !TextUtils.isEmpty(customer.email)) {
            view.findViewById<TextView>(R.id.tv_email).text = customer.email
        }
        view.findViewById<Button>(R.id.btn_submit).setOnClickListener {
            val current_password:String = view.findViewById<EditText>(R.id.et_current_password)!!.text.toString().trim()
            // The new address is trimmed and lowercased with the default locale, so the comparison
            // in requestEmailChange is case-insensitive on this side.
            val new_email:String = view.findViewById<EditText>(R.id.et_new_email)!!.text.toString().trim().lowercase(Locale.getDefault())

            requestEmailChange(current_password, new_email)
        }
    }

    /**
     * Each failed check shows one dialog and returns, so the user only sees the first problem
     * found.
     */
    fun requestEmailChange(currentPassword:String?, newEmail:String)
    {
        if (TextUtils.isEmpty(currentPassword)) {
            AlertDialogUtil.tipDialog(
                context, "", this.getResources().getString(R.string.enter_current_password),
                null
            )
            return
        }
        if (TextUtils.isEmpty(newEmail)) {
            AlertDialogUtil.tipDialog(
                context, "", this.getResources().getString(R.string.enter_new_email),
                null
            )
            return
        }
        if (RequestRegistry.profileRepository.currentCustomer != null) {
            val current_mail = RequestRegistry.profileRepository.currentCustomer!!.email.lowercase(Locale.getDefault())
            if (current_mail == newEmail)
            {
                AlertDialogUtil.tipDialog(context, "", getString(R.string.same_email_address), null)
                return
            }
        }
        viewModel.changeEmail(currentPassword, newEmail, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
