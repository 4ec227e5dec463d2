/*
 * Lets the signed-in customer edit their company or organization name and submit it through the
 * shared customer view model. initView fills the text field from the customer held by the profile
 * repository. The submit listener checks the trimmed input and shows an error background when it
 * is blank. Otherwise it writes the value onto the current customer object before calling
 * updateCustomer. If there is no current customer at submit time, a warning dialog is shown
 * instead.
 */
package com.pelnelia.android_v2.modules.main.account.user.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseFragmentKT
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import com.pelnelia.saleapp.R
import app.common.android.core.modules.main.account.customer.CustomerInfoViewModel
import app.api.facade.RequestRegistry
import event.BusEvent

class CompanyOrganizationFragmentKT : BaseFragmentKT() {

    override fun isRefreshEnabled(): Boolean = true
    override fun isLoadMoreEnabled(): Boolean = false
    override fun getLayoutId(): Int = R.layout.fragment_custom_company_organization
    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = null
    /**
     * Scoped to the host activity, so other fragments in that activity get the same
     * CustomerInfoViewModel instance.
     */
    val viewModel by activityViewModels<CustomerInfoViewModel>()

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val et_company_organization = view.findViewById<EditText>(R.id.et_company_organization)
        val btn_submit = view.findViewById<Button>(R.id.btn_submit)
        val customerInfo = RequestRegistry.profileRepository.currentCustomer
        // Prefill only when a customer exists and its org is non-empty; otherwise the field keeps
        // its layout default.
        if(customerInfo != null && !TextUtils.isEmpty(customerInfo.org)){
            et_company_organization.setText(customerInfo.org)
        }

        btn_submit.setOnClickListener {
            val input  = et_company_organization.text.toString()
            // Trimming means input such as "   " becomes empty and is rejected as blank.
            val organization = input.trim()
            if(TextUtils.isEmpty(organization)){
                et_company_organization.setBackgroundResource(R.drawable.edit_text_custom_error_bg)
            }else{
                // normal background
                et_company_organization.setBackgroundResource(R.color.pure_white)
                // Re-read at click time, so the edit applies to whatever customer the repository
                // holds when the button is pressed.
                val customerInfo = RequestRegistry.profileRepository.currentCustomer
                if(customerInfo != null){
                    customerInfo.org = organization
                    viewModel.updateCustomer(customerInfo)
                }else{
                    AlertDialogUtil.tipDialog(context, resources.getString(R.string.suggest_label_title_warning), this.getString(R.string.error_request_no_param), null)
                }
            }
        }
    }

    override fun initData() {
    }

    override fun onEvent(event: BusEvent) {
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }
}
