/*
 * Shows a confirmation screen for spending points in one of three modes, picked by the integer
 * extra stored in pointsLiveData: store credit, delivery to an e-mail address, or a gift product
 * with a chosen count. initData seeds the view model's LiveData from intent extras and then asks
 * it for customer data. The observers fill the views from that data. The confirm button sends the
 * request to the view model for the current mode. A true successLiveData ends the screen with
 * RESULT_OK. The gift count lives only in the page field and is kept at 1 or more by setPage.
 */
package com.pelnelia.android_v2.modules.main.account.spoint.redeem.confirm

import android.app.AlertDialog
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Customer
import com.pelnelia.android_v2.model.SpointReward
import com.pelnelia.android_v2.modules.main.account.spoint.redeem.gift_product.GiftProductRedeemItemInfo
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.util.ToastUtils
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.RedeemSpointConfirmBinding
import dialog.ChoiceDialogBuilder
import event.BusEvent
import app.image.ImageLoader2

class RedeemSpointConfirmActivity : BaseActivityKT<RedeemSpointConfirmBinding>() {

    override fun getStatusBarColorRes(): Int? = R.color.white

    override fun isEventBusEnabled(): Boolean = false

    /**
     * Scoped to this activity by viewModels, so its LiveData values outlive configuration changes,
     * unlike the fields here.
     */
    private val viewModel by viewModels<RedeemConfirmViewModel>()

    /**
     * Count passed to redeemGiftProduct. It is not held by the view model, so a recreated activity
     * starts it again at 1 through initView.
     */
    private var page = 1

    override fun createBinding(): RedeemSpointConfirmBinding {
        return RedeemSpointConfirmBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(binding) {
            layBack.setOnClickListener { onBackClick(it) }
            btnConfirm.setOnClickListener { onConfirmClick(it) }
            btnPrev.setOnClickListener { onPreviousClick(it) }
            btnNext.setOnClickListener { onNextClick(it) }
            tvPage.setOnClickListener { onPageFieldClick(it) }
        }
        // Sets both the field and tvPage before any click can read them.
        setPage(1)
        observeViewModel()
    }

    override fun initData() {
        // Each extra is copied only while its LiveData is empty, so values kept by the view model
        // across recreation are not overwritten.
        if (viewModel.rewardLiveData.value == null) {
            val serializableReward =
                intent.getSerializableExtra("spoint_rewards")
            // as? gives null when the extra is missing or of another type, and bindReward then
            // returns without binding.
            viewModel.rewardLiveData.setValue(serializableReward as? SpointReward)
        }
        if (viewModel.giftProductLiveData.value == null) {
            val serializableGift =
                intent.getSerializableExtra("gift product")
            viewModel.giftProductLiveData.setValue(serializableGift as? GiftProductRedeemItemInfo)
        }
        if (viewModel.pointsLiveData.value == null) {
            // A missing extra defaults to 0, which selects store credit in onConfirmClick.
            viewModel.pointsLiveData.value = intent.getIntExtra("page_type", 0)
        }
        viewModel.requestCustomerInfo()
        viewModel.loadCustomer()
    }

    override fun eventArriving(event: BusEvent) = Unit

    private fun observeViewModel() {
        observeViewModel(viewModel)
        viewModel.customerLiveData.observe(this) { bindCustomer(it) }
        // A value of 0 shows the gift hint and gift image. Every other value, including the
        // gift-product mode, shows the points hint.
        viewModel.pointsLiveData.observe(this) { handlePageType(it) }
        viewModel.rewardLiveData.observe(this) { bindReward(it) }
        viewModel.giftProductLiveData.observe(this) { bindGiftProduct(it) }
        viewModel.successLiveData.observe(this) { handleFinish(it) }
        viewModel.validLiveData.observe(this) { handleSuccessToast(it) }
    }

    private fun handleFinish(isSuccess: Boolean?) {
        if (isSuccess == true) {
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun handleSuccessToast(isSuccess: Boolean?) {
        // Null means nothing has been posted yet.
        if (isSuccess == null) return
        if (isSuccess) {
            ToastUtils.showShortToast(getString(R.string.h5_cp_success_spoint))
            // Reset to false after the toast, because LiveData hands its latest value to new
            // observers and a stored true would show the toast again after recreation.
            viewModel.validLiveData.setValue(false)
        }
    }

    private fun onBackClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onConfirmClick(view: View) {
        // Taps before the mode and customer have arrived do nothing.
        val pageType = viewModel.pointsLiveData.value ?: return
        if (viewModel.customerLiveData.value == null) return
        // 0: store credit, 1: sent to the customer's e-mail, otherwise a gift product with the chosen count
        when (pageType) {
            0 -> viewModel.redeemStoreCredit()
            1 -> {
                // A stored customer e-mail wins. The typed fields are validated and used only when
                // the customer has none.
                val customerEmail = viewModel.customerLiveData.value?.email.orEmpty()
                if (!TextUtils.isEmpty(customerEmail)) {
                    viewModel.redeemByEmail(customerEmail)
                } else if (validateInputs()) {
                    viewModel.redeemByEmail(binding.etEmail.text.toString())
                }
            }

            else -> viewModel.redeemGiftProduct(page)
        }
    }

    private fun onPreviousClick(view: View) {
        // At page 1 this asks for 0, which setPage clamps back to 1.
        setPage(page - 1)
    }

    private fun onNextClick(view: View) {
        setPage(page + 1)
    }

    private fun onPageFieldClick(view: View) {
        // Null means no entry is preselected. The value the dialog reports is taken as the page
        // and clamped by setPage.
        showPageDialog(null) { dialog, which -> onPageDialogSelected(dialog, which) }
    }

    private fun onPageDialogSelected(dialog: AlertDialog, which: Int) {
        setPage(which)
        dialog.dismiss()
    }

    private fun setPage(pageNumber: Int) {
        // Only a lower bound exists, so prev, next or the dialog can never produce 0 or a negative
        // count.
        page = pageNumber.coerceAtLeast(1)
        binding.tvPage.text = page.toString()
    }

    private fun bindCustomer(customer: Customer?) {
        if (customer == null) {
            binding.tvName.visibility = View.GONE
            binding.tvEmail.visibility = View.GONE
            return
        }
        binding.tvName.visibility = View.VISIBLE
        binding.tvEmail.visibility = View.VISIBLE
        // Adds a space only when both parts exist. A first name alone gives just that name, and
        // two empty parts leave the label followed by a space.
        val boundName = StringBuilder()
        if (!TextUtils.isEmpty(customer.firstName)) {
            boundName.append(customer.firstName)
        }
        if (!TextUtils.isEmpty(customer.lastName)) {
            if (boundName.isNotEmpty()) {
                boundName.append(" ")
            }
            boundName.append(customer.lastName)
        }
        binding.tvName.text =
            String.format("%s %s", getString(R.string.customer_name), boundName)
        // E-mail mode with no stored address reveals the input area tvEmailAddress so the user can
        // type one. The other modes keep it hidden.
        if (viewModel.pointsLiveData.value == 1) {
            if (!TextUtils.isEmpty(customer.email)) {
                binding.tvEmailAddress.visibility = View.GONE
                binding.tvEmail.visibility = View.VISIBLE
                binding.tvEmail.text =
                    String.format("%s %s", getString(R.string.text_email), customer.email)
            } else {
                binding.tvEmailAddress.visibility = View.VISIBLE
            }
        } else {
            binding.tvEmailAddress.visibility = View.GONE
            if (!TextUtils.isEmpty(customer.email)) {
                binding.tvEmail.visibility = View.VISIBLE
                binding.tvEmail.text =
                    String.format("%s %s", getString(R.string.text_email), customer.email)
            } else {
                binding.tvEmail.visibility = View.GONE
            }
        }
        // The phone row is hidden rather than shown with an empty value.
        if (!TextUtils.isEmpty(customer.phone)) {
            binding.tvPhone.visibility = View.VISIBLE
            binding.tvPhone.text =
                String.format("%s: %s", getString(R.string.phone_number), customer.phone)
        } else {
            binding.tvPhone.visibility = View.GONE
        }
    }

    private fun handlePageType(pageType: Int) {
        if (pageType == 0) {
            showGiftHint()
        } else {
            showPointsHint()
        }
    }

    private fun bindReward(reward: SpointReward?) {
        if (reward == null) return
        // The reward thumbnail is loaded only in mode 1. Mode 0 relies on the gift drawable set by
        // showGiftHint.
        if (viewModel.pointsLiveData.value != null && viewModel.pointsLiveData.value == 1) {
            if (!TextUtils.isEmpty(reward.image?.thumb)) {
                ImageLoader2.getInstance().with(this).load(reward.image?.thumb, binding.ivReward)
            }
        }
        // The inner format fills the price into the currency string, and that result becomes the
        // third placeholder.
        binding.tvRedeemName.text = String.format(
            "%s: %s %s",
            getString(R.string.reward_name),
            reward.name,
            String.format(getString(R.string.spoint_need_currency), reward.price),
        )
        binding.tvRedeemNeedPoints.text =
            String.format("%s: %s", getString(R.string.h5_cp_need_point), reward.points)
        // The page selector only feeds the gift-product count, so it is hidden for rewards.
        binding.layPage.visibility = View.GONE
    }

    private fun bindGiftProduct(gift: GiftProductRedeemItemInfo?) {
        if (gift == null) return
        // Gift products have no method text, so the method title, hint and detail are hidden and
        // the count selector is shown.
        ImageLoader2.getInstance().with(this).load(gift.image, binding.ivReward)
        binding.tvRedeemName.text =
            String.format("%s: %s", getString(R.string.reward_name), gift.productName)
        binding.tvRedeemNeedPoints.text =
            String.format("%s: %s", getString(R.string.h5_cp_need_point), gift.points)
        binding.tvMethodTitle.visibility = View.GONE
        binding.tvHint.visibility = View.GONE
        binding.tvMethodDetail.visibility = View.GONE
        binding.layPage.visibility = View.VISIBLE
    }

    /**
     * Marks the confirmation field red and resets the main field, the reverse of showEmailInvalid.
     */
    private fun showEmailMismatch() {
        binding.tvAlert.visibility = View.VISIBLE
        binding.tvAlert.setText(R.string.h5_null_emailto)
        binding.etEmail.setBackgroundResource(R.drawable.gray_round_rectangle_bgcolor)
        binding.etEmailConfirm.setBackgroundResource(R.drawable.red_bg)
    }

    private fun showEmailInvalid() {
        binding.tvAlert.visibility = View.VISIBLE
        binding.tvAlert.setText(R.string.h5_err_emailto)
        binding.etEmail.setBackgroundResource(R.drawable.red_bg)
        binding.etEmailConfirm.setBackgroundResource(R.drawable.gray_round_rectangle_bgcolor)
    }

    /**
     * Restores both fields to the normal background so an earlier error highlight does not linger.
     */
    private fun clearEmailErrors() {
        binding.tvAlert.visibility = View.GONE
        binding.etEmailConfirm.setBackgroundResource(R.drawable.gray_round_rectangle_bgcolor)
        binding.etEmail.setBackgroundResource(R.drawable.gray_round_rectangle_bgcolor)
    }

    private fun showPointsHint() {
        binding.tvHint.setText(R.string.txt_need_point)
        // The string resource is parsed as HTML, so markup in it renders as styled text.
        binding.tvMethodDetail.text = Html.fromHtml(getString(R.string.h5_points_reedem_transfer), Html.FROM_HTML_MODE_LEGACY)
    }

    private fun showGiftHint() {
        binding.tvHint.setText(R.string.txt_leftovers)
        binding.ivReward.setImageResource(R.drawable.spoint_gift)
        binding.tvMethodDetail.text = Html.fromHtml(getString(R.string.h5_spoint_must_read), Html.FROM_HTML_MODE_LEGACY)
    }

    private fun showPageDialog(currentPage: Int?, listener: (AlertDialog, Int) -> Unit) {
        val builder = ChoiceDialogBuilder(this, R.style.ToolbarDialogTheme)
        // Only a positive page is preselected. The only caller passes null.
        if (null != currentPage && currentPage >= 1) {
            builder.setCurrentPage(currentPage)
        }
        builder.setOnItemSelected(listener)
        // Showing a dialog on a finishing activity can fail because its window is going away.
        if (!isFinishing) {
            builder.show()
        }
    }

    /**
     * Format is checked before the match, so a bad address that also differs from the confirmation
     * shows only the invalid-address message. The match is an exact string comparison with no
     * trimming or case folding.
     */
    fun validateInputs(): Boolean {
        val email = binding.etEmail.text.toString()
        val emailConfirm = binding.etEmailConfirm.text.toString()
        val isEmailValid = !TextUtils.isEmpty(email) && Tools.checkEmail(email)
        val isConfirmValid = email == emailConfirm
        if (!isEmailValid) {
            showEmailInvalid()
            return false
        }
        if (!isConfirmValid) {
            showEmailMismatch()
            return false
        }
        // Errors are cleared only on success, so a failed check leaves its highlight until the
        // next valid attempt.
        clearEmailErrors()
        return true
    }

    companion object
}
