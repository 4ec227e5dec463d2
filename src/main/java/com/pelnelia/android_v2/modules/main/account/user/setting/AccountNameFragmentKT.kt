/*
 * Fills the name form from RequestRegistry.profileRepository.currentCustomer when the view is
 * built. On submit, it highlights blank fields, and if both trimmed names are non-empty it writes
 * them onto that same Customer object and passes it to the activity-scoped view model. The other
 * overrides configure the base fragment: bus events are received but ignored, loading is not lazy,
 * and there is no swipe-to-refresh layout.
 */
package com.pelnelia.android_v2.modules.main.account.user.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelnelia.android_v2.model.Customer
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseFragmentKT
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import com.pelnelia.saleapp.R
import app.api.facade.RequestRegistry
import event.BusEvent
import common.shop.app.core.modules.account.customer.info.CustomerInfoViewModel

/**
 * Edits the first and last name of the customer held by the session and submits them through the
 * shared CustomerInfoViewModel.
 */
class AccountNameFragmentKT : BaseFragmentKT() {

    /**
     * activityViewModels returns the instance scoped to the host activity, so the email and
     * password screens reach the same CustomerInfoViewModel.
     */
    val viewModel:CustomerInfoViewModel by activityViewModels()

    override fun onInitData() {

    }

    override fun onEvent(event: BusEvent) {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_account_name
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


    /**
     * The customer is read once here, and the click listener below captures that reference. A
     * customer loaded after the view is built is not seen until initView runs again.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        //first_name, last_name
        val customer: Customer? = RequestRegistry.profileRepository.currentCustomer
        if (customer != null) {
            view.findViewById<EditText>(R.id.et_first_name).setText(customer.firstName)
            view.findViewById<EditText>(R.id.et_last_name).setText(customer.lastName)
        }
        view.findViewById<Button>(R.id.btn_submit).setOnClickListener {
            // Mark empty fields with a different background
            val firstNameEditText = view.findViewById<EditText>(R.id.et_first_name)
            // The highlight checks the raw text and validation checks the trimmed text. A field
            // holding only spaces gets the white background, yet still stops the submit at the
            // emptiness check below.
            if (TextUtils.isEmpty(firstNameEditText.text))
                firstNameEditText.setBackgroundResource(R.drawable.bg_edit_text_empty)
            else
                firstNameEditText.setBackgroundResource(R.color.pure_white)

            val lastNameEditText = view.findViewById<EditText>(R.id.et_last_name)
            if (TextUtils.isEmpty(lastNameEditText.text))
                lastNameEditText.setBackgroundResource(R.drawable.bg_edit_text_empty)
            else
                lastNameEditText.setBackgroundResource(R.color.pure_white)

            val first_name:String = view.findViewById<EditText>(R.id.et_first_name).text.toString().trim()
            val last_name:String = view.findViewById<EditText>(R.id.et_last_name).text.toString().trim()
            // Both fields must be non-blank. The backgrounds have already been updated above, so
            // an early return still leaves the visual feedback in place.
            if (TextUtils.isEmpty(first_name) || TextUtils.isEmpty(last_name)) {
                return@setOnClickListener
            }
            // The names are written onto the shared Customer instance before updateCustomer is
            // called, so that object holds the new values whatever the update's outcome.
            if (customer != null) {
                customer.firstName = first_name
                customer.lastName = last_name
                viewModel.updateCustomer(customer)
            } else {
                // This branch runs only when no customer was loaded at initView time, even if both
                // names were typed.
                AlertDialogUtil.tipDialog(context, this.getResources().getString(R.string.error_title),
                    getString(R.string.enter_your_name), null)
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
