/*
 * Hosts the add/edit credit card form. initData reads an optional card from the intent and sets
 * edit mode in CreditCardEditViewModel, and observers push the view model's card, edit flag and
 * save result back into binding.cardGroup and the buttons. Save validates the form and hands the
 * card to the view model, which adds or updates it; a true save result sets RESULT_OK and
 * finishes. Address text typed in the form goes to EditAddressViewModel for autocomplete, and its
 * answers flow back into the form. The scan button passes through the camera-permission helpers
 * before opening the card scanner.
 */
package com.pelnelia.android_v2.modules.main.account.user.credit_card.edit

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import app.navigation.IntentNavigator
import app.ui.binding.CreditCardFormBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.CreditCard
import com.pelnelia.android_v2.modules.order.checkout.address.edit.EditAddressViewModel
import com.pelnelia.android_v2.modules.order.checkout.address.model.AddressAutoCompleteResponse
import com.pelnelia.android_v2.modules.order.checkout.address.view.AddressInputGroupView
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import com.pelnelia.android_v2.modules.share.util.Tools
import event.BusEvent
import util.ScrollHelper
import io.card.payment.CardIOActivity

class AccountEditCreditCardActivity : BaseActivityKT<CreditCardFormBinding>() {
    /**
     * Assigned in initView, so openScanner must not run before initView has completed.
     */
    lateinit var scanCardRoute:IntentNavigator
    val editViewModel: CreditCardEditViewModel by viewModels()
    private val addressViewModel: EditAddressViewModel by viewModels()


    override fun isEventBusEnabled(): Boolean = true

    override fun getStatusBarColorRes(): Int? = R.color.colorPrimary

    override fun createBinding(): CreditCardFormBinding {
        return  CreditCardFormBinding.inflate(layoutInflater)
    }


    override fun initView(savedInstanceState: Bundle?) {
        
        binding.cardSummary.backButton.setOnClickListener {
            finish()
        }
        binding.cardGroup.setViewType(2)

        ScrollHelper.attach(binding.scrollView, binding.root)


        // Receives the scanner's activity result. The form is filled only when the result carries
        // EXTRA_SCAN_RESULT and that extra casts to the card.io CreditCard, so a cancelled scan or
        // a missing extra leaves the form unchanged.
        scanCardRoute =IntentNavigator(this) {
            if (it != null && it.data != null && it.data!!.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
                val scanResult = it.data!!.getParcelableExtra<Parcelable>(CardIOActivity.EXTRA_SCAN_RESULT) as? io.card.payment.CreditCard

                if (scanResult != null) {
                    binding.cardGroup.setScanResult(scanResult)
                }
            }
        }


        binding.cardGroup.setOnAddressAutoCompleteRequestListener(object : AddressInputGroupView.AddressAutoCompleteRequestListener {
            override fun onAutoCompleteRequest(text: String) {
                addressViewModel.autoCompleteAddress(text)
            }
        })

        binding.cardGroup.setScanCardBtnOnClickListener {
            requestCameraPermission()
        }

        binding.saveButton.setOnClickListener {
            // Returns null when the form fails validation; the error then goes out through the
            // view model's message and no request is sent.
            val card = binding.cardGroup.getValidatedCardInfo()
            if (card == null) {
                editViewModel.message.value = getString(R.string.me_crd_error_msg)
                return@setOnClickListener
            }
            editViewModel.save(card)
        }

        binding.cancelButton.setOnClickListener {
            // Makes the card the default (reload sends make_default); the card the server answers
            // re-fills the form through the card observer.
            editViewModel.reload()
        }


        observeViewModel(editViewModel)

        // Every card emission refills the form, including the one reload produces. In edit mode, a
        // card that is already default shows the error text and hides the cancel button, and any
        // other card does the opposite; in add mode both stay hidden.
        editViewModel.getCreditCard().observe(this) { card: CreditCard? ->
            if (card == null) return@observe
            binding.cardGroup.setInputCardInfo(card)
            if (editViewModel.getIsEditMode().value == true) {
                if (card.asDefault == true) {
                    binding.errorText.visibility=View.VISIBLE
                    binding.cancelButton.visibility=View.GONE
                } else {
                    binding.errorText.visibility=View.GONE
                    binding.cancelButton.visibility=View.VISIBLE
                }
            } else {
                binding.errorText.visibility=View.GONE
                binding.cancelButton.visibility=View.GONE
            }
        }

        // Only a true value finishes with RESULT_OK; false or null leaves the screen open.
        editViewModel.getSaveResult().observe(this) { isSuccess: Boolean? ->
            if (isSuccess == true) {
                setResult(RESULT_OK)
                finish()
            }
        }

        // The default-card controls are hidden here as well because in add mode no card is ever
        // set, so the card observer never fires.
        editViewModel.getIsEditMode().observe(this) { isEditMode: Boolean? ->
            if (isEditMode == true) {
                binding.cardSummary.titleText.text  =getString(R.string.me_edit_card)
            } else {
                binding.cardSummary.titleText.text  =getString(R.string.me_add_card)
                binding.errorText.visibility=View.GONE
                binding.cancelButton.visibility=View.GONE
            }
        }

        addressViewModel.autoCompleteSource.observe(this) { res: AddressAutoCompleteResponse? ->
            binding.cardGroup.setAddressAutoCompleteInfo(res)
        }

    }

    override fun initData() {
        // A card under this key means an existing card is being edited, and no card means a new
        // one is being added. Edit mode is set before the card so that the card observer reads the
        // correct mode.
        val creditCard = intent.getSerializableExtra("intent_key_credit_card") as? CreditCard
        editViewModel.setEditMode(creditCard != null)
        if (creditCard != null) editViewModel.setCreditCard(creditCard)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Puts the partly filled form saved by onSaveInstanceState back into cardGroup, after the
        // base class has restored its own state.
        val card = savedInstanceState.getSerializable("card_save_key") as? CreditCard
        if (card == null ) return
        super.onRestoreInstanceState(savedInstanceState)
        binding.cardGroup.setInputCardInfo(card)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the form's current inputs rather than the view model's card, so edits that were
        // never saved survive recreation.
        outState.putSerializable("card_save_key", binding.cardGroup.getInputCardInfo())
    }

    override fun eventArriving(event: BusEvent) {
        if (event.code == 60) {
            finish()
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        handlePermissionsResult(requestCode, grantResults)
    }

    fun showAppSettingsDialog() {
        AlertDialogUtil.displayDisenableCancelSureAndCancelBtnDialog(this, getString(R.string.dialog_delete), getString(R.string.delete_card_message),
            null, null,
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                Tools.getAppDetailSettingIntent(this)
            },
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            })
    }

    /**
     * Called by the permission helpers once camera access is already held or has just been
     * granted.
     */
    fun openScanner() {
        scanCardRoute.openCardScanner()
    }

    fun showPermissionDeniedTip() {
        AlertDialogUtil.tipDialog(this, null, getString(R.string.card_saved_message), null)
    }

    companion object
}
