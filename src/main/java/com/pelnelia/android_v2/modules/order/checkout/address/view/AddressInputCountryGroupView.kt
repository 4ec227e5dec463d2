package com.pelnelia.android_v2.modules.order.checkout.address.view

import ui.focus.EditViewState
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ui.binding.FormSpinnerEditBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Address
import com.pelnelia.android_v2.modules.order.checkout.address.edit.AddressListAdapter
import com.pelnelia.android_v2.modules.order.checkout.address.model.AddressAutoCompleteResponse
import com.pelnelia.android_v2.modules.order.checkout.address.model.AddressRetrievesItemInfo
import com.pelnelia.android_v2.modules.order.checkout.payment.medel.CreditCardField
import com.pelnelia.android_v2.modules.share.other.CanadianProvinces
import com.pelnelia.android_v2.modules.share.other.StateNames
import com.pelnelia.android_v2.modules.share.ui.form.FormEditView
import com.pelnelia.android_v2.modules.share.ui.form.FormSpinnerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddressInputCountryGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = FormSpinnerEditBinding.inflate(LayoutInflater.from(context), this)

    private var country = "Canada"
    private val countryHelper = CanadianProvinces(context)
    private val usStateHelperLazy = lazy { StateNames(context) }

    // Lazy initialization of usStateHelper using the Lazy property usStateHelperLazy
    private val usStateHelper by usStateHelperLazy

    // Maps state or province abbreviations to their full names
    private var stateNames = countryHelper.provinceNames

    private var regionNames = countryHelper.provinceAbbreviations

    init {
        orientation = VERTICAL

        // A selection sets the spinner text to its first item, and an empty selection is ignored.
        binding.spinner.selectListener = (object : FormSpinnerView.OnSelectListener {
            override fun onSelect(selectResult: List<String>) {
                if (selectResult.isEmpty()) return
                binding.spinner.setText(selectResult[0])
            }
        })

    }

    /**
     * Every direct child is validated with no early exit; a `true` result from a validator counts
     * as an error.
     */
    fun hasInvalidFields(): Boolean {
        var error = false
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is FormEditView) {
                if (child.validateInput()) error = true
            } else if (child is FormSpinnerView) {
                if (child.validate()) error = true
            }
        }
        return error
    }

    fun setCountry(country: String) {
        this.country = country
        // Only the exact string "United States" selects US data, and any other value falls through
        // to the Canadian setup.
        if (country == "United States") {
            regionNames = usStateHelper.abbreviationMap
            stateNames = usStateHelper.fullNameMap
            binding.spinner.setTitle(context.getString(R.string.address_state))
            binding.fourthEdit.setTitle(context.getString(R.string.address_zipcode))
            binding.spinner.setSpinnerContent(listOf(usStateHelper.sortedFullNames.toList()))
        } else {
            regionNames = countryHelper.provinceAbbreviations
            stateNames = countryHelper.provinceNames
            binding.spinner.setTitle(context.getString(R.string.address_province))
            binding.fourthEdit.setTitle(context.getString(R.string.address_postal_code))
            binding.spinner.setSpinnerContent(listOf(countryHelper.sortedProvinceNames.toList()))
            // This listener reads `stateNames` when an item is picked, so it uses whichever map is
            // current at that moment.
            binding.secondEdit.autoCompleteSelectListener = (object : FormEditView.AutoCompleteSelectListener{
                override fun onItemSelected(position: Int) {
                    val selectedItem =
                        autoCompleteAdapter.getItem(position) as AddressRetrievesItemInfo
                    binding.thirdEdit.setText(selectedItem.city)
                    binding.fourthEdit.setText(selectedItem.zip)
                    binding.spinner.setSelectedStr(listOf(stateNames[selectedItem.province] ?: ""))
                }
            })

            binding.secondEdit.setAutoCompleteAdapter(autoCompleteAdapter)

            binding.secondEdit.textChangeListener = (object: FormEditView.TextChangeListener {
                override fun onTextChange(text: String) {
                    // A pending debounced search is cancelled on each keystroke, so only the last
                    // text typed within 800 ms leads to a request.
                    searchJob?.let { if (it.isActive) it.cancel() }
                    if (text.length < 2 || settingAddress) return
                    // Debounce typing before asking for suggestions
                    searchJob = (context as AppCompatActivity).lifecycleScope.launch {
                        delay(800)
                        withContext(Dispatchers.Main) {
                            // This skips a request when the text equals the suggestion just
                            // picked, so choosing an item does not trigger a new search for it.
                            if (text == binding.secondEdit.lastSelectText) {
                                return@withContext
                            }
                            onAddressAutoCompleteRequestListener?.onAutoCompleteRequest(text.trim())
                        }
                    }
                }
            })
        }

    }

    fun fillAddress(address: Address) {
        // This does a reverse lookup from the displayed full name to its key. For example, if
        // `stateNames` held "ON" → "Ontario" and the spinner shows "Ontario", the state becomes
        // "ON"; with no match it becomes "".
        val state = stateNames.firstNotNullOfOrNull { entry ->
            if (entry.value == (binding.spinner.text?.toString() ?: "")) entry.key else null
        } ?: ""

        address.state = state
        address.zip = binding.fourthEdit.text?.toString() ?: ""
        address.streetAddress = binding.secondEdit.text?.toString() ?: ""
        address.streetAddress2 = binding.firstEdit.text?.toString() ?: ""
        address.city = binding.thirdEdit.text?.toString() ?: ""
    }

    fun showFieldError(error: CreditCardField) {
        // Only the four address fields can be flagged here, and any other field is ignored.
        when (error) {
            CreditCardField.STREET_ADDRESS -> binding.secondEdit.setState(EditViewState.ERROR)
            CreditCardField.CITY -> binding.thirdEdit.setState(EditViewState.ERROR)
            CreditCardField.STATE -> binding.spinner.setState(EditViewState.ERROR)
            CreditCardField.ZIP -> binding.fourthEdit.setState(EditViewState.ERROR)
            else -> {}
        }
    }

    /**
     * This is `true` only while `setAddress` runs, and it makes the text change listener skip
     * searches during that time.
     */
    private var settingAddress = false
    fun setAddress(address: Address) {
        settingAddress = true
        binding.secondEdit.setText(address.getStreetAddress())
        binding.firstEdit.setText(address.getStreetAddress2())
        binding.thirdEdit.setText(address.getCity())
        // The stored abbreviation is mapped to its full name through the current map, and an
        // unknown or null state selects "".
        binding.spinner.setSelectedStr(listOf(stateNames[address.getState() ?: ""] ?: ""))
        binding.fourthEdit.setText(address.getZip())
        settingAddress = false
    }

    var onAddressAutoCompleteRequestListener: AddressInputGroupView.AddressAutoCompleteRequestListener? = null

    /**
     * This is declared after the `init` block, so it is not yet set while `init` runs and must not
     * be used there.
     */
    private val autoCompleteAdapter = AddressListAdapter(context)
    private var searchJob: Job? = null
    fun setCAAddressAutoCompleteInfo(response: AddressAutoCompleteResponse?) {
        // A null response or a missing `addresses` field passes null to `setItems`.
        val items = response?.addresses?.retrieves
        autoCompleteAdapter.setItems(items)
    }

}
