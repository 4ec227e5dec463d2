/*
 * A vertical form that collects an address: shared fields sit directly in this layout, while
 * country-specific fields live in one of two country groups (Canada and United States), only one
 * of them shown. Choosing a country in the spinner swaps which group is visible and current.
 * Validation, filling, error display and loading all combine the shared fields with the current
 * group. Defaults come from a cloud config flag, the default country and the logged-in customer's
 * phone. Autocomplete data and its listener go only to the Canada group.
 */
package com.pelnelia.android_v2.modules.order.checkout.address.view

import ui.focus.EditViewState
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.api.facade.RequestRegistry
import app.cloudconfig.CloudConfigManager
import app.ui.binding.AddressFormBinding2
import com.pelnelia.android_v2.model.Address
import com.pelnelia.android_v2.modules.order.checkout.address.model.AddressAutoCompleteResponse
import com.pelnelia.android_v2.modules.order.checkout.payment.medel.CreditCardField
import com.pelnelia.android_v2.modules.share.ui.form.FormEditView
import com.pelnelia.android_v2.modules.share.ui.form.FormSpinnerView
import com.pelnelia.android_v2.modules.share.util.AddressUtils

/**
 * 地址输入 Group 表单
 * 包含3个部分：
 * - [1] 布局文件
 * - [2] 地址相关字段可见性
 * - [3] 地址字段错误提示
 */
class AddressInputGroupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Maps a country key such as "United States" to its display string. Lazy, so the context is
     * read only on first use.
     */
    private val countryMap : Map<String, String> by lazy {
        AddressUtils.getSupportCountry(context)
    }

    private lateinit var binding: AddressFormBinding2
    /**
     * The country group used for validation, filling, errors and setAddress. The spinner listener
     * reassigns it.
     */
    private lateinit var currentAddressGroup: AddressInputCountryGroupView

    init {
        initView()
    }

    /**
     * The direct-child check runs before the group check, so every shared field validates and
     * shows its state even when the group already fails.
     */
    fun hasInvalidInput(): Boolean {
        val hasInvalidInput = hasInvalidChild(this)
        return currentAddressGroup.hasInvalidFields() || hasInvalidInput
    }

    /**
     * Visits only direct children of the given view, so fields nested deeper are skipped. It does
     * not stop at the first failure, so each field sets its own state. A true result from
     * validateInput or validate means invalid.
     */
    private fun hasInvalidChild(pView: ViewGroup): Boolean {
        var hasInvalid = false
        val childCount = pView.childCount
        for (i in 0 until childCount) {
            val childView = pView.getChildAt(i)
            if (childView is FormEditView) {
                val isInvalid = childView.validateInput()
                if(isInvalid) {
                    hasInvalid = true
                }
            } else if (childView is FormSpinnerView){
                val isInvalid = childView.validate()
                if(isInvalid) {
                    hasInvalid = true
                }
            }
        }
        return hasInvalid
    }

    /**
     * Spinner visibility follows the cloud flag. If the default country has no display name, the
     * selection falls back to an empty string.
     */
    fun refreshDefaults() {
        val isUsAddressEnabled = CloudConfigManager.usAddressEnabled
        if(isUsAddressEnabled) {
            binding.stateSpinner.visibility = VISIBLE
        } else {
            binding.stateSpinner.visibility = GONE
        }
        // 国家选择属性
        binding.stateSpinner.setSelectedStr(listOf(countryMap[AddressUtils.getDefaultCountry()] ?: ""))
        // 电话号码辅助输入
        val customer = RequestRegistry.profileRepository.currentCustomer
        binding.postalCodeEdit.setText(customer?.phone ?: "")
    }

    private fun setupCountrySpinner() {
        // Supported country names are wrapped in an outer list, giving the spinner a single
        // column.
        binding.stateSpinner.setSpinnerContent(listOf(AddressUtils.getSupportCountryStrings(context).toList()))
        binding.stateSpinner.selectListener = (object : FormSpinnerView.OnSelectListener {
            override fun onSelect(selectResult: List<String>) {
                binding.stateSpinner.setText(selectResult[0])
                // Compares the chosen text with the display name for "United States". Any other
                // choice goes to the primary (Canada) group.
                if (selectResult[0] == countryMap["United States"]) {
                    currentAddressGroup = binding.secondaryCountryGroup
                    binding.secondaryCountryGroup.visibility = VISIBLE
                    binding.primaryCountryGroup.visibility = GONE
                } else {
                    currentAddressGroup = binding.primaryCountryGroup
                    binding.secondaryCountryGroup.visibility = GONE
                    binding.primaryCountryGroup.visibility = VISIBLE
                }
            }

        })
    }

    private fun initView() {
        // Inflating with this as parent attaches the layout directly. setupCountrySpinner runs
        // before refreshDefaults, so the spinner has content before a default is selected.
        binding = AddressFormBinding2.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        binding.primaryCountryGroup.setCountry("Canada")
        binding.secondaryCountryGroup.setCountry("United States")

        setupCountrySpinner()
        refreshDefaults()
    }

    fun fillAddress(outputAddress: Address): Address {
        outputAddress.apply {
            firstName = binding.addressLine2.text?.toString() ?: ""
            lastName = binding.cityEdit.text?.toString() ?: ""
            company = binding.addressLine1.text?.toString() ?: ""
            phone = binding.postalCodeEdit.text?.toString() ?: ""
            addressFeatureType = "apartment"
            addressKind = "business"
            // Reverse lookup: finds the key whose display string equals the spinner text. For
            // example, text equal to countryMap["Canada"] gives "Canada". With no match, country
            // stays empty.
            var countryKey = ""
            for (key in countryMap.keys) {
                if(countryMap[key] == binding.stateSpinner.text?.toString() ?: "") {
                    countryKey = key
                    break
                }
            }
            country = countryKey
        }
        // Shared fields are written first. The current group then adds its own fields to the same
        // object, which is returned.
        currentAddressGroup.fillAddress(outputAddress)
        return outputAddress
    }

    /**
     * Handles three fields here and passes any other field to the current group.
     */
    fun showError(error: CreditCardField) {
        when (error) {
            CreditCardField.FIRST_NAME -> binding.addressLine2.setState(EditViewState.ERROR)
            CreditCardField.LAST_NAME -> binding.cityEdit.setState(EditViewState.ERROR)
            CreditCardField.PHONE -> binding.postalCodeEdit.setState(EditViewState.ERROR)
            else -> currentAddressGroup.showFieldError(error)
        }
    }

    fun setAddress(address: Address) {
        binding.addressLine2.setText(address.firstName)
        binding.cityEdit.setText(address.lastName)
        binding.addressLine1.setText(address.company)
        binding.postalCodeEdit.setText(address.phone)
        // A null or unknown country becomes an empty selection.
        binding.stateSpinner.setSelectedStr(listOf(countryMap[address.country ?: ""] ?: ""))
        currentAddressGroup.setAddress(address)
    }

    fun setCAAddressAutoCompleteInfo(info: AddressAutoCompleteResponse?) {
        binding.primaryCountryGroup.setCAAddressAutoCompleteInfo(info)
    }

    fun setOnAddressAutoCompleteRequestListener(listener: AddressAutoCompleteRequestListener?) {
        binding.primaryCountryGroup.onAddressAutoCompleteRequestListener = listener
    }

    interface AddressAutoCompleteRequestListener {
        fun onAutoCompleteRequest(text: String)
    }

}
