/*
 * Lets the user pick a metro line and a station for order pickup, optionally add a second
 * receiver's name, and send both through the checkout view model. setupViews gets the view models,
 * wires the listeners and spinners, registers observers, shows any stations already held in
 * MemoryCache, then asks for fresh stations and fills the line spinner. Choosing a line copies the
 * matching entries of the shared stores list into sortedStores, ordered by their position on that
 * line. The station spinner then maps its position back into sortedStores to set
 * selectedStationId. Saving sends that id and receiverNames, and the screen finishes with
 * RESULT_OK unless the result map holds "errors".
 */
package com.pelnelia.android_v2.modules.order.checkout.shipping.shipping_method.metro;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.Order;
import com.pelnelia.android_v2.model.SendAPIAddress;
import com.pelnelia.android_v2.model.Store;
import com.pelnelia.android_v2.modules.main.account.user.address.AddressEditText;
import com.pelnelia.android_v2.modules.share.base.mvvm.old.BaseMVVMActivity;
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil;
import com.pelnelia.android_v2.modules.share.util.BarUtils;

import androidx.lifecycle.ViewModelProvider;

import app.client.android.modules.order.checkout.CheckoutViewModel;
import app.client.android.modules.order.checkout.shipping.method.metro.MetroViewModel;
import app.client.android.modules.share.MemoryCache;
import app.client.android.modules.share.adapter.spinner.TimeOptionsAdapter;
import event.BusEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class MetroPickupActivity extends BaseMVVMActivity {

    /**
     * Loads the station list and reports when it is done through getStationsLoaded.
     */
    public MetroViewModel metroViewModel;
    /**
     * Used here for the instruction upload, error messages and loading state; the order itself is
     * observed through the static CheckoutViewModel.getOrder.
     */
    public CheckoutViewModel shippingViewModel;

    @BindView(R.id.iv_toolbar_close)
    public ImageView iv_toolbar_close;

    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;

    @BindView(R.id.spinner_line)
    public Spinner spinner_line;

    @BindView(R.id.spinner_station)
    public Spinner spinner_station;

    @BindView(R.id.tv_first_name_1st)
    public TextView tv_first_name_1st;

    @BindView(R.id.tv_last_name_1st)
    public TextView tv_last_name_1st;

    @BindView(R.id.tv_customer_pickup_title_2nd)
    public TextView tv_customer_pickup_title_2nd;

    @BindView(R.id.rl_customer_pickup_2nd_information)
    public RelativeLayout rl_customer_pickup_2nd_information;

    @BindView(R.id.tv_first_name_2nd)
    public TextView tv_first_name_2nd;

    @BindView(R.id.tv_last_name_2nd)
    public TextView tv_last_name_2nd;

    @BindView(R.id.tv_remove_2nd)
    public TextView tv_remove_2nd;

    @BindView(R.id.rl_customer_pickup_2nd_input)
    public RelativeLayout rl_customer_pickup_2nd_input;

    @BindView(R.id.et_first_name)
    public AddressEditText et_first_name;

    @BindView(R.id.et_last_name)
    public AddressEditText et_last_name;

    @BindView(R.id.iv_add)
    public ImageView iv_add;

    @BindView(R.id.btn_save)
    public Button btn_save;

    /**
     * Both adapters hold a placeholder at position 0, so a spinner position is one more than the
     * list index it stands for.
     */
    public TimeOptionsAdapter<String> lineAdapter;
    public TimeOptionsAdapter<String> stationAdapter;

    /**
     * Index 0 holds the second receiver's first name and index 1 the last name. The elements start
     * as null and are set only by the add and remove handlers, and the array is sent as it is on
     * save.
     */
    public String[] receiverNames = new String[2];
    /**
     * 0 means no station is chosen, and onSaveClicked will not upload while it is 0.
     */
    public int selectedStationId;

    /**
     * The full, unfiltered station list, taken from MemoryCache or from the view model;
     * applyColorFilter reads it, so it must be set before a line is chosen.
     */
    public List<Store> stores;
    /**
     * Stations on the current line in display order; the station spinner's entries after the
     * placeholder follow this list.
     */
    public List<Store> sortedStores;

    @Override
    public int getLayoutId() {
        return R.layout.activity_metro_pickup;
    }

    @Override
    public boolean showsTitleBar() {
        return false;
    }

    @Override
    public void eventArriving(BusEvent message) {
    }

    @Override
    public void setupViews() {
        BarUtils.Companion.setStatusBarColorRes(this, R.color.white);
        // The loading indicator stays up until onStationsLoaded receives true.
        showLoading();

        metroViewModel = new ViewModelProvider(this).get(MetroViewModel.class);
        shippingViewModel = new ViewModelProvider(this).get(CheckoutViewModel.class);

        // initView builds the spinner adapters, so it must run before populateStations fills them.
        initView();

        // Created before the observers are registered, because a stations callback can reach
        // applyColorFilter, which clears and fills this list.
        sortedStores = new ArrayList<>();

        observeViewModels();

        // Cached stations are shown at once, but the spinner stays disabled until a line is
        // chosen; loadStations below still runs to refresh them.
        if (MemoryCache.getMetroStations() != null && MemoryCache.getMetroStations().size() > 0) {
            stores = MemoryCache.getMetroStations();
            spinner_station.setEnabled(false);
            populateStations(stores);
        }

        metroViewModel.loadStations(context);

        // The line spinner starts on its placeholder, which keeps the station spinner disabled.
        loadLineOptions();

    }

    public final void initView() {
        iv_toolbar_close.setOnClickListener(this::onCloseClicked);

        tv_toolbar_title.setText(getResources().getString(R.string.str_metro_pickup_new));

        setupSpinners();

        if (CheckoutViewModel.isEditingOrder()) {
            btn_save.setText(R.string.str_save);
        } else {
            btn_save.setText(R.string.str_store_finder_button);
        }

        tv_remove_2nd.setOnClickListener(this::onRemoveSecondReceiverClicked);
        iv_add.setOnClickListener(this::onAddSecondReceiverClicked);
        btn_save.setOnClickListener(this::onSaveClicked);
    }

    public final void observeViewModels() {
        metroViewModel.getStationsLoaded().observe(this, this::onStationsLoaded);
        CheckoutViewModel.getOrder().observe(this, this::onOrderLoaded);
        shippingViewModel.getErrorMessage().observe(this, this::showError);
        shippingViewModel.getLoading().observe(this, this::onLoadingStateChanged);
    }

    /**
     * A false value leaves the loading indicator showing.
     */
    private void onStationsLoaded(Boolean loaded) {
        if (loaded == null) return;
        if (loaded) {
            stores = metroViewModel.getStations();
            int linePosition = spinner_line.getSelectedItemPosition();
            // Positions 1 to 4 are the four lines after the placeholder. For example, position 2
            // gives array index 1, which is "green". Any other position shows the full list,
            // disabled.
            if (linePosition >= 1 && linePosition <= 4) {
                // A line is already chosen, so the new stations are filtered for it again.
                applyColorFilter(new String[]{"blue", "green", "orange", "yellow"}[linePosition - 1]);
            } else {
                spinner_station.setEnabled(false);
                populateStations(stores);
            }
            dismissLoading();
        }
    }

    private void onOrderLoaded(Order order) {
        if (order == null) return;
        fillOrderAddress(order);
    }

    /**
     * Empty or null messages are ignored, which also covers the reset below.
     */
    private void showError(String message) {
        if (TextUtils.isEmpty(message)) return;
        AlertDialogUtil.tipDialog(this, null, message, null);
        // Resetting to null stops the same message from being shown again when the LiveData
        // delivers its value once more.
        shippingViewModel.getErrorMessage().setValue(null);
    }

    private void onLoadingStateChanged(Boolean loading) {
        if (loading == null) return;
        if (loading) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    private void onCloseClicked(View view) {
        finish();
    }

    /**
     * Brings back the input row and blanks the stored names, so a later save sends empty strings.
     */
    private void onRemoveSecondReceiverClicked(View view) {
        rl_customer_pickup_2nd_information.setVisibility(View.GONE);
        rl_customer_pickup_2nd_input.setVisibility(View.VISIBLE);
        receiverNames[0] = "";
        receiverNames[1] = "";
    }

    private void onAddSecondReceiverClicked(View view) {
        // Both fields are validated before the check so that each one can show its own error. A
        // true result is treated as an error, so the names are stored only when both calls return
        // false.
        boolean isFirstNameError = et_first_name.validate();
        boolean isLastNameError = et_last_name.validate();

        if (!isFirstNameError && !isLastNameError) {
            receiverNames[0] = et_first_name.getText().toString();
            receiverNames[1] = et_last_name.getText().toString();

            rl_customer_pickup_2nd_input.setVisibility(View.GONE);
            rl_customer_pickup_2nd_information.setVisibility(View.VISIBLE);
            tv_first_name_2nd.setText(receiverNames[0]);
            tv_last_name_2nd.setText(receiverNames[1]);
        }
    }

    private void onSaveClicked(View view) {
        if (selectedStationId != 0) {
            // Clears the error background that an earlier failed attempt may have set. The outcome
            // arrives in onSaveResult.
            spinner_station.setBackgroundResource(R.drawable.shape_corner_checkout);
            shippingViewModel.uploadOrderInstruction(context, selectedStationId, receiverNames, this::onSaveResult);
        } else {
            dismissLoading();
            AlertDialogUtil.tipDialog(context, getResources().getString(R.string.str_title_instruction), getResources().getString(R.string.str_select_Station), null);
            spinner_station.setBackgroundResource(R.drawable.shape_corner_checkout_error);
        }
    }

    /**
     * The map signals failure only by holding an "errors" key, whose value is cast to String for
     * the dialog.
     */
    private void onSaveResult(HashMap result) {
        if (!result.containsKey("errors")) {
            setResult(RESULT_OK);
            finish();
        } else {
            dismissLoading();
            AlertDialogUtil.tipDialog(context,  getResources().getString(R.string.str_title_instruction), (String) result.get("errors"), null);
        }
    }

    public final void setupSpinners() {
        // Line Spinner
        lineAdapter = new TimeOptionsAdapter<>(context, R.layout.item_spinner_shipping_delivery_time);
        lineAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_line.setAdapter(lineAdapter);
        spinner_line.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder line disables and dims the station spinner and moves it back to
                // its own placeholder. The count check avoids setSelection on an empty adapter.
                if (position == 0) {
                    spinner_station.setEnabled(false);
                    spinner_station.setAlpha(0.5f);
                    if (stationAdapter != null && stationAdapter.getCount() != 0) {
                        spinner_station.setSelection(0);
                    }
                } else {
                    spinner_station.setAlpha(1.0f);
                    // Map the line position to its colour
                    switch (position) {
                        case 1:
                            applyColorFilter("blue");
                            break;
                        case 2:
                            applyColorFilter("green");
                            break;
                        case 3:
                            applyColorFilter("orange");
                            break;
                        case 4:
                            applyColorFilter("yellow");
                            break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                spinner_station.setEnabled(false);
                spinner_station.setAlpha(0.5f);
                if (stationAdapter != null && stationAdapter.getCount() != 0) {
                    spinner_station.setSelection(0);
                }
            }
        });

        // Station Spinner
        stationAdapter = new TimeOptionsAdapter<>(context, R.layout.item_spinner_shipping_delivery_time);
        stationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_station.setAdapter(stationAdapter);
        spinner_station.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The station placeholder clears the choice, so save will refuse to upload.
                if (position == 0) {
                    selectedStationId = 0;
                } else {
                    // The placeholder shifts positions by one, so position 3 reads sortedStores
                    // index 2. The spinner is disabled while it lists the unfiltered stores, so a
                    // user pick always lines up with sortedStores.
                    selectedStationId = sortedStores.get(position - 1).getId();
                    spinner_station.setBackgroundResource(R.drawable.shape_corner_checkout);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // No-op
            }
        });
    }

    /**
     * The resource array's order must match the colour switch in setupSpinners: entries 1 to 4
     * become blue, green, orange and yellow.
     */
    public void loadLineOptions() {
        String[] items = this.getResources().getStringArray(R.array.shipping_methods_metro_arrays);
        List<String> options = new ArrayList<>(Arrays.asList(items));
        options.add(0, getString(R.string.str_title_line)); // Add placeholder
        lineAdapter.addAll(options);
        spinner_line.setSelection(0);
        lineAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the whole adapter content, puts the placeholder first, and moves the selection back
     * to the placeholder, so an earlier pick does not carry over.
     */
    public void populateStations(List<Store> storesList) {
        List<String> stationNames = new ArrayList<>();
        for (int i = 0; i < storesList.size(); i++) {
            stationNames.add(storesList.get(i).getName());

        }
        stationNames.add(0, getString(R.string.str_title_station)); // Add placeholder
        stationAdapter.clear();
        stationAdapter.addAll(stationNames);
        stationAdapter.notifyDataSetChanged();
        spinner_station.setSelection(0);
    }

    // Keeps the stores on the given line, ordered by their position on that line
    public final void applyColorFilter(String color) {
        // Each store's index is overwritten with its position on the chosen line, so getIndex
        // always reflects the last line that was filtered. Stores with no sort data, or no value
        // for the chosen colour, are left out, and an unknown colour gives an empty list. For
        // example, blue values 3 and 1 give the order 1, 3.
        sortedStores.clear();

        for (Store store : stores) {
            switch (color) {
                case "blue":
                    if (store.getSort() != null && store.getSort().getBlue() != null) {
                        store.setIndex(store.getSort().getBlue());
                        sortedStores.add(store);
                        sortStoresByIndex();
                    }
                    break;
                case "green":
                    if (store.getSort() != null && store.getSort().getGreen() != null) {
                        store.setIndex(store.getSort().getGreen());
                        sortedStores.add(store);
                        sortStoresByIndex();
                    }
                    break;
                case "orange":
                    if (store.getSort() != null && store.getSort().getOrange() != null) {
                        store.setIndex(store.getSort().getOrange());
                        sortedStores.add(store);
                        sortStoresByIndex();
                    }
                    break;
                case "yellow":
                    if (store.getSort() != null && store.getSort().getYellow() != null ) {
                        store.setIndex(store.getSort().getYellow());
                        sortedStores.add(store);
                        sortStoresByIndex();
                    }
                    break;
            }
        }

        // Enables the station spinner even when no station matched, in which case it holds only
        // the placeholder.
        spinner_station.setEnabled(true);
        populateStations(sortedStores);
    }

    /**
     * Sorts by index in ascending order. Every entry has a non-null index, because
     * applyColorFilter sets it from a value it has already checked for null.
     */
    public final void sortStoresByIndex() {
        Collections.sort(sortedStores, (store1, store2) -> store1.getIndex().compareTo(store2.getIndex()));
    }

    public final void fillOrderAddress(Order order) {
        if (order != null && order.getShippingAddress() != null) {
            SendAPIAddress shippingAddress = order.getShippingAddress();
            // A missing name is shown as an empty string rather than "null".
            String firstName = shippingAddress.getFirstName() != null ? shippingAddress.getFirstName() : "";
            String lastName = shippingAddress.getLastName() != null ? shippingAddress.getLastName() : "";
            tv_first_name_1st.setText(firstName);
            tv_last_name_1st.setText(lastName);

            // Html.fromHtml renders any markup held in the string resource.
            tv_customer_pickup_title_2nd.setText(Html.fromHtml(context.getString(R.string.str_customer_pickup_title_2nd)));

            // The saved second receiver is shown only when both the first and last name are
            // non-empty; otherwise the input row is offered.
            if (!TextUtils.isEmpty(order.getSecondReceiverFirstName())
                    && !TextUtils.isEmpty(order.getSecondReceiverLastName())) {
                rl_customer_pickup_2nd_information.setVisibility(View.VISIBLE);
                tv_first_name_2nd.setText(order.getSecondReceiverFirstName());
                tv_last_name_2nd.setText(order.getSecondReceiverLastName());

                rl_customer_pickup_2nd_input.setVisibility(View.GONE);
            } else {
                rl_customer_pickup_2nd_information.setVisibility(View.GONE);
                rl_customer_pickup_2nd_input.setVisibility(View.VISIBLE);
            }
        }
    }
}
