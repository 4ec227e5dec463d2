/*
 * Shows a form for creating or editing a customer Address and sends it to AddressViewModel.
 * initData reads the entrance mode, an optional Address and a button label from the intent, builds
 * the province spinner, then prefills the form. initView wires the close, autocomplete,
 * access-code help and save actions. On save, validateForm gates fillAddressFromForm, which copies
 * the fields into address, maps the chosen province name back to its key and calls saveAddress or
 * updateAddress. When the save result is true, the observer finishes with the address as
 * RESULT_OK, while onActivityResult puts an autocomplete StreetAddress back into the street field
 * and the spinner.
 */
package com.pelnelia.android_v2.modules.main.account.user.address

import android.content.Intent
import android.text.TextUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton

import com.pelnelia.android_v2.model.Address
import com.pelnelia.android_v2.model.StreetAddress
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import com.pelnelia.android_v2.modules.share.util.BarUtils
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.saleapp.R

import app.navigation.IntentNavigator
import app.client.core.modules.main.account.user.address.AccessCodeDialog
import app.client.core.modules.main.account.user.address.AddressViewModel
import app.api.facade.RequestRegistry
import app.client.core.modules.share.widget.adapter.TimeOptionsAdapter
import event.BusEvent

/**
 * Add address activity
 */
class AddressActivity : BaseActivityKT() {
    /**
     * Read from the "entrance" extra in initData. The value 1 shows the edit title and prefills
     * from address, and any other value shows the add title. fillAddressFromForm saves only for 0
     * and updates only for 1, so other values send nothing.
     */
    private var entranceType = 0 // 0：新增, 1：編輯
    /**
     * Replaced by the intent's "data" extra when present, filled in place by fillAddressFromForm,
     * and returned as the "data" result extra once the save succeeds.
     */
    private var address = Address()

    private lateinit var mProvinceSpinnerAdapter: TimeOptionsAdapter<String>
    /**
     * Index 0 holds the select-province prompt and later indices follow
     * Tools.getCanadaProvinceStrs. Spinner positions are indices into this list, so position 0
     * means no province was chosen.
     */
    private lateinit var mProvinceItems: ArrayList<String>

    private val viewModel: AddressViewModel by viewModels()

    /**
     * Initialize View data
     */
    override fun initView() {
        BarUtils.setStatusBarColorRes(this, R.color.pure_white)
        findViewById<ImageView>(R.id.iv_toolbar_close).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.iv_location).setOnClickListener {
            // onActivityResult acts only on request code 0 with RESULT_OK and a StreetAddress in
            // "data".
            IntentNavigator(this, 0).showAutocompleteActivity()
        }
        findViewById<ImageView>(R.id.iv_access_code_desc).setOnClickListener {
            val dialog = AccessCodeDialog(this, 0)
            dialog.show()
        }
        findViewById<AppCompatButton>(R.id.btn_save).setOnClickListener {
            // The address is filled and sent only when every check passes; otherwise validateForm
            // has already shown a tip dialog.
            if (validateForm()) {
                fillAddressFromForm(address)
            }
        }
        observeViewModel()
    }

    /**
     * Initialize Data
     */
    override fun initData() {
        entranceType = intent.getIntExtra("entrance", 0)
        if (entranceType == 1) {
            findViewById<TextView>(R.id.tv_toolbar_title).text = getString(R.string.edit_address_title)
        } else {
            findViewById<TextView>(R.id.tv_toolbar_title).text = getString(R.string.add_address_title)
        }
        val data = intent.getSerializableExtra("data")
        if (data != null) {
            // A "data" extra of any other type makes this cast throw ClassCastException.
            address = data as Address
        }
        val buttonString = intent.getStringExtra("button_string")
        if (buttonString != null) {
            findViewById<Button>(R.id.btn_save).text = buttonString
        }

        // Setup Province Spinner
        val provinces = Tools.getCanadaProvinceStrs().asList()
        // Must run before fillForm, because selectProvince searches mProvinceItems, which is a
        // lateinit set here.
        setupProvinceSpinner(provinces)

        // 新增 : 預帶 customer phone； 編輯 ： 預帶 address data
        if (entranceType == 1) { // 編輯
            fillForm(address)
        } else {
            // For a new address, the phone is prefilled only when a current customer exists and
            // its phone is not empty.
            if (RequestRegistry.profileRepository.currentCustomer != null && !TextUtils.isEmpty(RequestRegistry.profileRepository.currentCustomer!!.phone)
            ) {
                findViewById<AddressEditText>(R.id.et_phone_number).setText(
                    RequestRegistry.profileRepository.currentCustomer?.phone
                )
            }
        }
    }

    /**
     * Event message handler
     *
     * @param event BusEvent
     */
    override fun eventArriving(event: BusEvent) {}

    private fun setupProvinceSpinner(provinces: List<String>) {
        mProvinceItems = ArrayList()
        mProvinceSpinnerAdapter = TimeOptionsAdapter(this, R.layout.activity_address)
        mProvinceSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val provinceSpinner = findViewById<Spinner>(R.id.spinner_province)
        provinceSpinner.adapter = mProvinceSpinnerAdapter
        // The prompt goes in first so that it takes position 0, which validateForm rejects.
        mProvinceItems.add(getString(R.string.select_province))
        mProvinceItems.addAll(provinces)
        // Clearing before addAll keeps a repeated call from duplicating the entries.
        mProvinceSpinnerAdapter.clear()
        mProvinceSpinnerAdapter.addAll(mProvinceItems)
        mProvinceSpinnerAdapter.notifyDataSetChanged()
        findViewById<Spinner>(R.id.spinner_province).setSelection(0)
    }

    /**
     * 從表單填入，先從原始的 address 裡面帶入，在與 form 內的東西 replace，然後新增或更新
     *
     * @param address Address
     */
    private fun fillAddressFromForm(address: Address) {
        address.firstName = findViewById<AddressEditText>(R.id.et_first_name).text.toString()
        address.lastName = findViewById<AddressEditText>(R.id.et_last_name).text.toString()
        address.streetAddress = findViewById<AddressEditText>(R.id.et_address_1).text.toString()
        address.streetAddress2 = findViewById<AddressEditText>(R.id.et_apartment).text.toString()
        address.accessCode = findViewById<AddressEditText>(R.id.et_access_code).text.toString()
        address.city = findViewById<AddressEditText>(R.id.et_city).text.toString()

        // Stays empty when no full name in the map equals the selected spinner text. For example,
        // if the map held key K for the selected name, state becomes K.
        var state = ""
        val canadaProvinceMap = Tools.getCanadaProvinceMap()
        val sets = canadaProvinceMap.keys.iterator()
        while (sets.hasNext()) {
            val key = sets.next()
            val provinceFull = canadaProvinceMap[key]
            // Reverse lookup from full name to key. If two keys share a full name, the first in
            // the map's iteration order wins.
            if (provinceFull != null && provinceFull == mProvinceItems[findViewById<Spinner>(R.id.spinner_province).selectedItemPosition]) {
                state = key
                break
            }
        }
        address.state = state
        address.zip = findViewById<AddressEditText>(R.id.et_postal_code).text.toString()
        address.phone = findViewById<AddressEditText>(R.id.et_phone_number).text.toString()
        address.company = findViewById<AddressEditText>(R.id.et_company_name).text.toString()
        address.purchaseOrderNumber = findViewById<AddressEditText>(R.id.et_purchase_order_number).text.toString()
        // Fixed values, whatever the form holds.
        address.addressFeatureType = "apartment"
        address.addressKind = "business"
        // Keeps the field pointing at the sent object, so the save observer returns this address.
        this.address = address
        if (entranceType == 0) { // 0：新增, 1：編輯
            viewModel.saveAddress(address)
        } else if (entranceType == 1) {
            viewModel.updateAddress(address)
        }
    }

    private fun fillForm(address: Address) {
        findViewById<AddressEditText>(R.id.et_first_name).setText(address.firstName)
        findViewById<AddressEditText>(R.id.et_last_name).setText(address.lastName)
        findViewById<AddressEditText>(R.id.et_address_1).setText(address.streetAddress)
        findViewById<AddressEditText>(R.id.et_apartment).setText(address.streetAddress2)
        findViewById<AddressEditText>(R.id.et_access_code).setText(address.accessCode)
        findViewById<AddressEditText>(R.id.et_city).setText(address.city)

        // state holds a map key, which selectProvince turns back into its full name to find the
        // spinner position.
        selectProvince(address.state)

        findViewById<AddressEditText>(R.id.et_postal_code).setText(address.zip)
        findViewById<AddressEditText>(R.id.et_phone_number).setText(address.phone)
        findViewById<AddressEditText>(R.id.et_company_name).setText(address.company)
        findViewById<AddressEditText>(R.id.et_purchase_order_number).setText(address.purchaseOrderNumber)
    }

    private fun observeViewModel() {
        super.observeViewModel(viewModel)
        // Only a true result finishes the activity; false or null leaves the form open for another
        // try.
        viewModel.getSaveResult().observe(this, { b ->
            if (b == true) {
                val intent = Intent()
                intent.putExtra("data", address)
                setResult(RESULT_OK, intent)
                finish()
            }
        })
    }

    /**
     * 從選單找出和 item 對應全名相同的 Position，並直接設定為該省份，找不到時選第 0 項
     *
     * @param item
     */
    fun selectProvince(item: String) {
        // The key item is mapped to its full name, then the list is searched linearly. An unknown
        // key falls back to the prompt at 0, so validation fails until the user picks a province.
        for (i in mProvinceItems.indices) {
            if (mProvinceItems[i] == Tools.getCanadaProvinceMap()[item]) {
                findViewById<Spinner>(R.id.spinner_province).setSelection(i, true)
                return
            }
        }
        findViewById<Spinner>(R.id.spinner_province).setSelection(0)
    }

    /**
     * 從選單找出和 shortName 相同的 Position，並直接設定為該地址
     * 當從 autocomplete 帶入地址時，找出 province，用 province search
     *
     * @param shortName
     */
    private fun selectProvinceByShortName(shortName: String?) {
        // Same search as selectProvince, but it resolves the name through the short-name map.
        for (i in mProvinceItems.indices) {
            if (mProvinceItems[i] == Tools.getCanadaProvinceShortNameMap()[shortName]) {
                findViewById<Spinner>(R.id.spinner_province).setSelection(i, true)
                return
            }
        }
        findViewById<Spinner>(R.id.spinner_province).setSelection(0)
    }

    /**
     * validate form
     *
     * @return Boolean
     */
    private fun validateForm(): Boolean {
        // validate() returns true when the field fails validation
        var formValid = true
        // Every field's validate() is called even after an earlier failure, because the result
        // only clears formValid and never returns early.
        if (findViewById<AddressEditText>(R.id.et_first_name).validate()) {
            formValid = false
        }
        if (findViewById<AddressEditText>(R.id.et_last_name).validate()) {
            formValid = false
        }
        if (findViewById<AddressEditText>(R.id.et_phone_number).validate()) {
            formValid = false
        }
        if (findViewById<AddressEditText>(R.id.et_address_1).validate()) {
            formValid = false
        }
        if (findViewById<AddressEditText>(R.id.et_city).validate()) {
            formValid = false
        }
        if (findViewById<AddressEditText>(R.id.et_postal_code).validate()) {
            formValid = false
        }
        val spinnerProvince = findViewById<Spinner>(R.id.spinner_province)
        // Position 0 is the prompt, so no province counts as missing. The background marks the
        // spinner either way.
        if (spinnerProvince.selectedItemPosition == 0) {
            spinnerProvince.setBackgroundResource(R.drawable.bg_spinner_unselected)
            formValid = false
        } else {
            spinnerProvince.setBackgroundResource(R.drawable.bg_spinner_selected)
        }
        if (!formValid) {
            // One dialog covers all failed fields together.
            AlertDialogUtil.tipDialog(
                this, null,
                resources.getString(R.string.fill_all_address_fields), null
            )
        }
        return formValid
    }

    /**
     * Street address result callback
     *
     * @param requestCode Request code
     * @param resultCode  Result code
     * @param data        Data
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    val streetAddress = data.getSerializableExtra("data") as StreetAddress?

                    if (streetAddress != null) {
                        // For a map pick, the street field gets primary plus the first part of
                        // secondary. For example, "12 Main St" and "Toronto, ON" give "12 Main St,
                        // Toronto".
                        if (streetAddress.fromMap) {
                            // From map: primary plus the part of secondary before the first comma
                            val primary = streetAddress.primary
                            // Keeps only the text before the first comma of secondary, e.g.
                            // "Toronto, ON" gives "Toronto". If secondary has no comma, the whole
                            // of secondary is kept.
                            var secondary = streetAddress.secondary.substringBefore(",")
                            findViewById<AddressEditText>(R.id.et_address_1).setText("${primary}, ${secondary}")
                        } else {
                            // Otherwise, primary alone fills the street field.
                            findViewById<AddressEditText>(R.id.et_address_1).setText(streetAddress.primary)
                        }
                        val province = streetAddress.province
                        // An empty province leaves the spinner's current selection unchanged.
                        if (!TextUtils.isEmpty(province)) {
                            // Values shorter than three characters go through the short-name map,
                            // and longer ones are used as keys of getCanadaProvinceMap.
                            if (province.length < 3) {
                                selectProvinceByShortName(province)
                            } else {
                                selectProvince(province)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The activity's content layout, supplied to BaseActivityKT; the toolbar views used above are
     * looked up inside it.
     */
    override fun getLayoutResId(): Int = R.layout.profile_settings
    override fun showToolbar(): Boolean = false
}
