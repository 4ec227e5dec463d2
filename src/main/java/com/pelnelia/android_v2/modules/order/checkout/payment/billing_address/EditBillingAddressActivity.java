/*
 * Shows a form for a billing address and hands the finished address back to the caller as a
 * serializable "data" extra with RESULT_OK. setupViews builds the province spinner through
 * initView and then fills the form from an incoming "data" extra, if there is one. A saved address
 * picked on another screen (request code 1) fills the form the same way. Saving checks every field
 * and the province choice; if any fails, a dialog appears and the screen stays open. The spinner's
 * index 0 is a prompt, and the province name shown is converted to and from the state code stored
 * on the Address through Tools.getCanadaProvinceMap.
 */
package com.pelnelia.android_v2.modules.order.checkout.payment.billing_address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.Address;
import com.pelnelia.android_v2.modules.main.account.user.address.AddressEditText;
import com.pelnelia.android_v2.modules.share.base.mvvm.old.BaseMVVMActivity;
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil;
import com.pelnelia.android_v2.modules.share.util.BarUtils;
import com.pelnelia.android_v2.modules.share.util.Tools;

import event.BusEvent;
import app.client.android.feature.common.ui.adapter.TimeOptionsAdapter;
import app.navigation.IntentNavigator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EditBillingAddressActivity extends BaseMVVMActivity {
    @BindView(R.id.iv_toolbar_back) public ImageView iv_toolbar_back;
    @BindView(R.id.tv_select_address) public TextView tv_select_address;
    @BindView(R.id.tv_title) public TextView tv_title;

    @BindView(R.id.et_first_name) public AddressEditText et_first_name;
    @BindView(R.id.et_last_name) public AddressEditText et_last_name;
    @BindView(R.id.et_address) public AddressEditText et_address;
    @BindView(R.id.et_city) public AddressEditText et_city;
    @BindView(R.id.et_photo_num) public AddressEditText et_photo_num;
    @BindView(R.id.spinner_province) public Spinner spinner_province;
    @BindView(R.id.et_postal_code) public AddressEditText et_postal_code;
    @BindView(R.id.btn_save) public Button btn_save;

    public TimeOptionsAdapter<String> provinceAdapter;

    /**
     * Set from resources in setupViews and written unchanged onto every address this form builds.
     */
    public String countryName;

    /**
     * Holds the prompt at index 0 and then the province names, in the same order as the adapter.
     * fillForm and getAddressFromForm index into it, so setProvinces must run before either of
     * them.
     */
    public List<String> provinceNames;

    @Override
    public boolean isToolbarHidden() {
        return false;
    }
    @Override
    public void eventArriving(BusEvent messageEvent) {

    }
    @Override
    public int getLayoutId() {
        return R.layout.checkout_layout;
    }

    @Override
    public void setupViews() {
        super.setupViews();

        BarUtils.Companion.setStatusBarColorRes(this, R.color.pure_white);

        countryName = getString(R.string.default_country_name);

        // initView must run before fillForm, because fillForm reads provinceNames and selects on
        // the spinner that initView sets up.
        initView();

        // If there is no extra, the screen opens as "add". If there is one, the form is prefilled
        // and the title says "edit".
        Address address = (Address) getIntent().getSerializableExtra("data");
        if (address != null) {
            tv_title.setText(R.string.edit_billing_address_title);

            fillForm(address);
        } else {
            tv_title.setText(R.string.add_billing_address_title);
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onSelectAddressClick(View v) {
        // Request code 1 is the only one that onActivityResult acts on.
        new IntentNavigator(this, 1).openChooseShippingAddress(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // A cancelled picker, or a result without "data", leaves the form as it is.
            if (data != null && resultCode == RESULT_OK && data.hasExtra("data")) {
                Address address = (Address) data.getSerializableExtra("data");
                if (address != null) {
                    fillForm(address);
                }
            }
        }
    }

    /**
     * Empty fields in the address are skipped, so any text already in the form stays rather than
     * being cleared. For the province, the state code is mapped to its display name and the
     * spinner moves to that name's index. For example, if the code maps to the name at index 3,
     * position 3 is selected. An unknown code maps to null, nothing matches, and the spinner stays
     * on the prompt at 0.
     */
    public final void fillForm(Address address) {
        if (!TextUtils.isEmpty(address.getFirstName())) {
            et_first_name.setText(address.getFirstName());
        }

        if (!TextUtils.isEmpty(address.getLastName())) {
            et_last_name.setText(address.getLastName());
        }

        if (!TextUtils.isEmpty(address.getStreetAddress())) {
            et_address.setText(address.getStreetAddress());
        }

        if (!TextUtils.isEmpty(address.getCity())) {
            et_city.setText(address.getCity());
        }

        if (!TextUtils.isEmpty(address.getZip())) {
            et_postal_code.setText(address.getZip());
        }

        if (!TextUtils.isEmpty(address.getPhone())) {
            et_photo_num.setText(address.getPhone());
        }

        boolean hasState = !TextUtils.isEmpty(address.getState());

        if (hasState) {
            int pos = 0;
            for (int i = 0; i < provinceNames.size(); ++i) {
                // There is no break, so if the name appears more than once, the last matching
                // index wins.
                if (provinceNames.get(i).equals(Tools.getCanadaProvinceMap().get(address.getState()))) {
                    pos = i;
                }
            }
            spinner_province.setSelection(pos);
        } else {
            spinner_province.setSelection(0);
        }
    }

    public void setProvinces (String [] provinces) {
        // The array is wrapped in an ArrayList because the list from Arrays.asList has a fixed
        // size and would reject the insert below.
        provinceNames = new ArrayList<>(Arrays.asList(provinces));

        // the first entry is the "choose a province" prompt
        provinceNames.add(0, getString(R.string.select_province));

        // Inserting the prompt shifts each name up by one. A 13-name array becomes 14 entries, and
        // name i ends up at position i + 1.
        provinceAdapter.clear();
        provinceAdapter.addAll(provinceNames);
        provinceAdapter.notifyDataSetChanged();

        // A spinner with no selection reports -1, so it is moved to the prompt.
        if (spinner_province.getSelectedItemPosition() == -1) {
            spinner_province.setSelection(0);
        }
    }

    private void onSaveClick(View v) {
        Address address = getAddressFromForm();
        // A null result means validation failed and the dialog is already showing, so the screen
        // stays open.
        if (address == null) {
            return;
        }

        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        bundle.putSerializable("data", address);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void initView() {
        // The adapter must be attached to the spinner before setProvinces fills it.
        provinceAdapter = new TimeOptionsAdapter<>(this, R.layout.activity_address);
        provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_province.setAdapter(provinceAdapter);

        iv_toolbar_back.setOnClickListener((View v) -> {
            onBackClick(v);
        });

        tv_select_address.setOnClickListener((View v) -> {
            onSelectAddressClick(v);
        });

        setProvinces(Tools.getCanadaProvinceStrs());

        btn_save.setOnClickListener((View v) -> {
            onSaveClick(v);
        });
    }

    /**
     * Returns null after showing a dialog if any field fails. Otherwise it returns a new Address
     * built from the current form text, the fixed country name and the selected province's code.
     */
    public Address getAddressFromForm() {
        boolean isOk = true;
        // Each check clears isOk when validate() returns true, which it does for an empty field.
        if (et_first_name.validate()) {
            isOk = false;
        }

        if (et_last_name.validate()) {
            isOk = false;
        }

        if (et_address.validate()) {
            isOk = false;
        }

        if (et_city.validate()) {
            isOk = false;
        }

        if (et_postal_code.validate()) {
            isOk = false;
        }

        if (et_photo_num.validate()) {
            isOk = false;
        }

        // Position 0 is the prompt, so it counts as a missing province. The background is switched
        // to show which state the spinner is in.
        if (spinner_province.getSelectedItemPosition() == 0) {
            isOk = false;
            spinner_province.setBackgroundResource(R.drawable.bg_spinner_unselected);
        } else {
            spinner_province.setBackgroundResource(R.drawable.bg_spinner_selected);
        }

        if (!isOk) {
            AlertDialogUtil.tipDialog(context, null, getResources().getString(R.string.fill_all_address_fields), null);
            return null;
        }

        Address address = new Address();
        address.setFirstName(et_first_name.getText().toString());
        address.setLastName(et_last_name.getText().toString());

        address.setStreetAddress(et_address.getText().toString());

        address.setCity(et_city.getText().toString());
        address.setZip(et_postal_code.getText().toString());
        address.setCountry(countryName);

        address.setPhone(et_photo_num.getText().toString());

        if (spinner_province.getSelectedItemPosition() != 0) {
            // map the selected province name back to its code
            String acronymProvinceName = "";
            // This is a reverse lookup: the first key whose value equals the selected name is
            // used. If no value matches, the state is stored as an empty string.
            Map<String, String> map = Tools.getCanadaProvinceMap();
            Iterator<String> iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = map.get(key);
                if (value != null) {
                    if (value.equals(provinceNames.get(spinner_province.getSelectedItemPosition()))) {
                        acronymProvinceName = key;
                        break;
                    }
                }
            }
            address.setState(acronymProvinceName);
        }

        return address;
    }
}
