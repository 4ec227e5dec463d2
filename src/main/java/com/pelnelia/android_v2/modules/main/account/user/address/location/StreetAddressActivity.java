/*
 * Lets the user choose a street address and returns it to the caller, either from a typed or
 * spoken query sent to Places autocomplete or from a spot picked on a map. initView builds a
 * search panel as the list header, and its text changes call searchPlaces. Results arrive in
 * onPredictionsResult, which refills the view model's address list; the searchFinished observer
 * then redraws the adapter that shares that list. currentLocation, filled by
 * locateCurrentPosition, sets each query's origin. A tapped prediction and a map pick both end the
 * screen with RESULT_OK and the address under the "data" extra.
 */
package com.pelnelia.android_v2.modules.main.account.user.address.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.StreetAddress;
import app.navigation.IntentNavigator;
import com.pelnelia.android_v2.modules.share.base.mvvm.BaseMVVMActivityNew;
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil;
import com.pelnelia.android_v2.modules.share.util.BarUtils;
import com.pelnelia.android_v2.modules.share.util.KeyboardHelper;
import com.pelnelia.android_v2.modules.share.util.Tools;
import event.BusEvent;
import com.pelnelia.app.databinding.StreetAddressBinding;

import java.util.ArrayList;
import java.util.Locale;

public class StreetAddressActivity extends BaseMVVMActivityNew<StreetAddressViewModel, StreetAddressBinding>{

    /**
     * Starts as an empty StreetAddress in initView and is replaced by the address the map picker
     * returns in onActivityResult.
     */
    public StreetAddress selectedAddress;
    public EditText searchInput;
    public AddressAdapter addressAdapter;
    /**
     * Holds the last looked-up position, or null when location providers are off; null makes
     * searchPlaces use its fixed default origin instead.
     */
    public Location currentLocation;
    /**
     * One token for the life of this screen, attached to every autocomplete request it sends, so
     * all queries typed here share one Places session.
     */
    public AutocompleteSessionToken sessionToken = AutocompleteSessionToken.newInstance();

    @Override
    public StreetAddressBinding createBinding() {
        return StreetAddressBinding.inflate(getLayoutInflater());
    }

    @Override
    public StreetAddressViewModel createViewModel() {
        return new ViewModelProvider(this).get(StreetAddressViewModel.class);
    }

    @Override
    public void initView() {
        BarUtils.Companion.setStatusBarColorRes(this, R.color.white);
        selectedAddress = new StreetAddress();

        binding.backButton.setOnClickListener(this::onBackClick);

        // The listener drives keyboardSpacer through onKeyboardHeightChanged and is removed again
        // in onDestroy.
        KeyboardHelper.addKeyboardHeightListener(this, this::onKeyboardHeightChanged);

        binding.voiceSearchButton.setOnClickListener(this::onVoiceSearchClick);

        // The search panel is inflated on its own and later added as the adapter's header, so the
        // input scrolls with the results inside the same list.
        View searchPanel = View.inflate(this, R.layout.layout_search_address, null);
        searchInput = searchPanel.findViewById(R.id.et_address);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text starts no search, so clearing the input leaves the last results
                // listed. Text of only spaces passes this check but trims to empty, and
                // searchPlaces then returns at once.
                if (s.length() >= 1) {
                    searchPlaces(searchInput.getText().toString().trim());
                }
            }
        });
        ImageView clearSearchBtn = searchPanel.findViewById(R.id.imv_clear_search_address);
        clearSearchBtn.setOnClickListener(this::onClearSearchClick);

        RelativeLayout locateInMapBtn = searchPanel.findViewById(R.id.layout_locate_in_map);
        locateInMapBtn.setOnClickListener(this::onMapPickClick);

        // The adapter gets the view model's list itself: onPredictionsResult refills that same
        // list and onSearchFinished tells the adapter to redraw.
        addressAdapter = new AddressAdapter(this, viewModel.getAddressList());
        addressAdapter.addHeaderView(searchPanel);
        addressAdapter.setOnItemClickListener(this::returnResult);

        binding.addressList.setLayoutManager(new LinearLayoutManager(this));
        binding.addressList.setAdapter(addressAdapter);
        binding.addressList.disableItemAnimations();

        Tools.initListTopView(this, binding.addressList, null, binding.listTopView);

    }

    @Override
    public void initData() {
        // The location lookup goes through PermissionHelper, which also receives the permission
        // result in onRequestPermissionsResult.
        PermissionHelper.locateCurrentPositionWithPermissionCheck(this);
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();

        viewModel.getSearchFinished().observe(this, this::onSearchFinished);
        viewModel.getSearchFailed().observe(this, this::onSearchStateChanged);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onKeyboardHeightChanged(int keyboardHeight) {
        // Heights above 200 count as an open keyboard and show the spacer; 0 or any value up to
        // 200 hides it.
        if (keyboardHeight > 200) {
            binding.keyboardSpacer.setVisibility(View.VISIBLE);
        }
        else {
            binding.keyboardSpacer.setVisibility(View.GONE);
        }
    }

    /**
     * A failed search only stops the refresh indicator; the list keeps its previous results.
     */
    private void onSearchStateChanged(Boolean state) {
        viewModel.getRefreshing().setValue(false);
    }

    private void onSearchFinished(Boolean finished) {
        viewModel.getRefreshing().setValue(false);
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Pull to refresh loads nothing here; it only stops the indicator straight away.
        viewModel.getRefreshing().setValue(false);
    }

    @Override
    public SwipeRefreshLayout createRefreshLayout() {
        return binding.refreshLayout;
    }

    private void onClearSearchClick(View view) {
        searchInput.setText("");
    }

    private void onVoiceSearchClick(View view) {
        // When speech recognition is unsupported, a dialog offers to open the store page for the
        // Google search app, whose package name goes to openMarketApp; the other button just
        // closes the dialog.
        if (Tools.checkRecognizeSpeechSupport(getPackageManager())) {
            PermissionHelper.startVoiceRecognitionWithPermissionCheck(this);
        }
        else {
            AlertDialogUtil.displayDisenableCancelSureAndCancelBtnDialog(this, null, getString(R.string.speech_support_warning), null, null, this::openGoogleSearchApp, (dialog, which) -> dialog.dismiss());
        }
    }

    private void openGoogleSearchApp(DialogInterface dialog, int id) {
        dialog.dismiss();
        new IntentNavigator(this).openMarketApp("com.google.android.googlequicksearchbox");
    }

    private void openAppSettings(DialogInterface dialog, int id) {
        dialog.dismiss();
        Tools.getAppDetailSettingIntent(this);
    }

    private void onPredictionsResult(FindAutocompletePredictionsResponse response) {
        // The list is cleared first so each response replaces the earlier results rather than
        // adding to them. The adapter is told only after the loop, through searchFinished.
        viewModel.getAddressList().clear();
        for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
            StreetAddress address = new StreetAddress();
            address.setPrimary(prediction.getPrimaryText(null).toString());
            address.setSecondary(prediction.getSecondaryText(null).toString());

            // This takes the province from the second comma-separated part of the secondary text.
            // For example, "Montreal, QC, Canada" gives "QC". Text with no comma leaves the array
            // with one element, and the province is then left unset.
            String[] splits = TextUtils.split(prediction.getSecondaryText(null).toString(), ",");
            if (splits.length > 1) {
                address.setProvince(splits[1].trim());
            }

            address.setFromMap(false);
            viewModel.getAddressList().add(address);
        }

        // Setting searchFinished triggers onSearchFinished, which stops the indicator and redraws
        // the list.
        viewModel.getSearchFinished().setValue(true);
    }

    private void onPredictionsError(Exception e) {
        viewModel.getSearchFailed().setValue(true);
    }

    private void onMapPickClick(View view) {
        // The 2 given here matches the request code that onActivityResult handles as a map pick.
        new IntentNavigator(this, 2).openAddressPicker();
    }

    /**
     * A tapped prediction goes back under the same "data" key and RESULT_OK as a map pick, so the
     * caller reads both the same way.
     */
    private void returnResult(StreetAddress address) {
        Intent intent = new Intent();
        intent.putExtra("data", address);
        setResult(RESULT_OK, intent);

        finish();
    }

    /**
     * One button opens the app's settings page through openAppSettings; the other only dismisses
     * the dialog.
     */
    public void showPermissionDeniedDialog() {
        AlertDialogUtil.displayDisenableCancelSureAndCancelBtnDialog(this, getString(R.string.warning), getString(R.string.location_permission_warning), null, null, this::openAppSettings, (dialog, which) -> dialog.dismiss());
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the grant results to PermissionHelper, through which initData and
        // onVoiceSearchClick started their permission-checked calls.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void locateCurrentPosition() {
        boolean locationEnabled = Tools.isLocationProviderEnabled(this);
        if (locationEnabled) {
            // The listener does nothing, so the position used is whatever the Tools lookup returns
            // now. currentLocation changes only when this method runs again.
            LocationListener emptyListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {

                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {

                }

                @Override
                public void onProviderEnabled(String provider) {

                }

                @Override
                public void onProviderDisabled(String provider) {

                }
            };

            LocationManager locationMgr = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // GPS is preferred. The network provider is used when the GPS provider is off or the
            // location service is missing.
            boolean isGPSEnabled = (locationMgr != null && locationMgr.isProviderEnabled(LocationManager.GPS_PROVIDER));
            if (isGPSEnabled) {
                currentLocation = Tools.getLocationByGPS(this, emptyListener);
            }
            else {
                currentLocation = Tools.getLocationByNetwork(this, emptyListener);
            }
        }
        else {
            // With location turned off, null makes searchPlaces fall back to its default origin.
            currentLocation = null;
        }
    }

    public final void searchPlaces(String searchText) {
        if (TextUtils.isEmpty(searchText)) {
            return;
        }

        // Places is initialized and a client is created on every call, so each search runs with
        // the key set before the request is built.
        Places.initialize(getApplicationContext(), getResources().getString(R.string.google_maps_key));

        PlacesClient placesClient = Places.createClient(this);

        // Without a known location, a fixed default origin is used
        LatLng originLoc = (currentLocation != null ? new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()) : new LatLng(45.49851, -73.579443));
        // Results are limited to addresses in Canada ("CA"), with originLoc as the origin and the
        // screen's shared session token.
        FindAutocompletePredictionsRequest searchPredictionRequest = FindAutocompletePredictionsRequest.builder().setOrigin(originLoc).setCountry("CA").setTypeFilter(TypeFilter.ADDRESS).setSessionToken(sessionToken).setQuery(searchText).build();

        // Both outcomes report through the view model: success refills the list and sets
        // searchFinished, and failure sets searchFailed.
        placesClient.findAutocompletePredictions(searchPredictionRequest).addOnSuccessListener(this::onPredictionsResult).addOnFailureListener(this::onPredictionsError);
    }

    public void startVoiceRecognition() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Only the best match is requested. Request code 1 is the one onActivityResult handles as
        // a voice result.
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);

        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Voice recognition result
            case 1:
                if (resultCode == RESULT_OK) {
                    ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    if (results != null && !results.isEmpty()) {
                        String word = results.get(0);
                        // Sentence punctuation is stripped, so "12 Main Street." becomes "12 Main
                        // Street". Setting the text fires the text watcher, which starts the
                        // search.
                        word = word.replace(".", "").replace("?", "").replace("!", "");
                        searchInput.setText(word);
                    }
                }
                break;

            // Address picked on the map
            case 2:
                if (resultCode == RESULT_OK) {
                    // The picked address is passed back as it came, under the same "data" key.
                    // Without RESULT_OK, the screen simply stays open.
                    selectedAddress = (StreetAddress) data.getSerializableExtra("data");

                    Intent intent = new Intent();
                    intent.putExtra("data", selectedAddress);
                    setResult(RESULT_OK, intent);

                    finish();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Removes the keyboard listener added in initView before the activity is torn down.
        KeyboardHelper.removeKeyboardHeightListener(getWindow());
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_SEARCH:
                // The search key runs the same trimmed search as typing and is consumed; other
                // keys get the default handling.
                searchPlaces(searchInput.getText().toString().trim());
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void eventArriving(BusEvent event) {

    }

    @Override
    public boolean isAutoHideEnabled() {
        return false;
    }

}
