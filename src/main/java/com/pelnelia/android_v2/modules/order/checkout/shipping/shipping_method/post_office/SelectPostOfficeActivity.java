/*
 * Shows the post offices near a postal code both as numbered map markers and as a scrollable list,
 * and lets the user pick one for the checkout order. The postal code comes from the observed order
 * (shipping zip first, else the order's post office code) or from a search in the map view, and
 * each change triggers onRefresh, which asks PostOfficeViewModel to load offices for it. When the
 * view model reports status 10, the markers are redrawn if the map is ready and the adapter is
 * notified. The adapter receives the view model's list once, at construction, so later loads show
 * up only if that same list is filled. The activity forwards its lifecycle callbacks to the
 * embedded map view.
 */
package com.pelnelia.android_v2.modules.order.checkout.shipping.shipping_method.post_office;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.PostOffice;
import com.pelnelia.android_v2.modules.order.checkout.shipping.shipping_method.share.SelectPointMapView;
import com.pelnelia.android_v2.modules.share.base.mvvm.old.BaseMVVMActivity;
import com.pelnelia.android_v2.modules.share.ui.customview.MarkerView;
import com.pelnelia.android_v2.modules.share.ui.refresh_load_recycler_view.RefreshLoadRecyclerView;
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil;
import com.pelnelia.android_v2.modules.share.util.BarUtils;
import com.pelnelia.android_v2.modules.share.util.Tools;

import androidx.lifecycle.ViewModelProvider;

import app.feature.shop.module.order.checkout.CheckoutViewModel;
import app.feature.shop.module.order.checkout.shipping.postoffice.adapter.PostOfficeAdapter;
import app.feature.shop.module.order.checkout.shipping.postoffice.viewmodel.PostOfficeViewModel;
import event.BusEvent;

import java.util.HashMap;
import java.util.List;

public class SelectPostOfficeActivity extends BaseMVVMActivity {
    
    @BindView(R.id.toolbar_backimg)
    public ImageView toolbar_backimg;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.select_point_map_view)
    public SelectPointMapView select_point_map_view;
    @BindView(R.id.recyclerView)
    public RefreshLoadRecyclerView recyclerView;
    @BindView(R.id.iv_top)
    public ImageView iv_top;
    
    public PostOfficeAdapter postOfficeAdapter;
    public PostOfficeViewModel postOfficeViewModel;
    /**
     * Stays null until the map view's onMapReady fires; showPostOffices and moveCamera dereference
     * it.
     */
    public GoogleMap map;
    /**
     * Starts empty and is replaced by order data or a search keyword; every onRefresh sends the
     * current value to loadPostOffices.
     */
    public String postCode = "";
    
    /**
     * The "data" intent extra handed to the adapter through setData; it stays null when the extra
     * is absent.
     */
    public String intentData;
    public CheckoutViewModel orderViewModel;
    
    @Override
    public int getLayoutId() {
        return R.layout.refresh_list7;
    }
    
    @Override
    public boolean useEventBus() {
        return false;
    }
    
    @Override
    public void setupViews() {
        BarUtils.Companion.setStatusBarColorRes(this, R.color.pure_white);
        // Both view models are scoped to this activity, so they survive configuration changes
        // along with their loaded data.
        postOfficeViewModel = new ViewModelProvider(this).get(PostOfficeViewModel.class);
        orderViewModel = new ViewModelProvider(this).get(CheckoutViewModel.class);
        if (getIntent().getStringExtra("data") != null) {
            intentData = getIntent().getStringExtra("data");
        }
        // initView must run before the observers are registered, because the status observer calls
        // postOfficeAdapter.notifyDataSetChanged() and the order observer uses
        // select_point_map_view.
        initView();
        observeViewModels();
    }
    
    
    @Override
    public void eventArriving(BusEvent eventMessage) {
    
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each lifecycle override passes the same event on to the map view after the activity's
        // own handling, and skips it when the view or its map view is null.
        if (select_point_map_view != null && select_point_map_view.getMap_view() != null) {
            select_point_map_view.getMap_view().onDestroy();
        }
    }
    
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (select_point_map_view != null && select_point_map_view.getMap_view() != null) {
            select_point_map_view.getMap_view().onLowMemory();
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        if (select_point_map_view != null && select_point_map_view.getMap_view() != null) {
            select_point_map_view.getMap_view().onPause();
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        if (select_point_map_view != null && select_point_map_view.getMap_view() != null) {
            select_point_map_view.getMap_view().onResume();
        }
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (select_point_map_view != null && select_point_map_view.getMap_view() != null) {
            select_point_map_view.getMap_view().onSaveInstanceState(outState);
        }
    }
    
    @Override
    public void onStart() {
        super.onStart();
        if (select_point_map_view != null && select_point_map_view.getMap_view() != null) {
            select_point_map_view.getMap_view().onStart();
        }
    }
    
    @Override
    public void onStop() {
        super.onStop();
        if (select_point_map_view != null && select_point_map_view.getMap_view() != null) {
            select_point_map_view.getMap_view().onStop();
        }
    }
    
    @Override
    public void onRefresh() {
        super.onRefresh();
        // Results are not returned here; they arrive through the status code observed in
        // observeViewModels.
        postOfficeViewModel.loadPostOffices(context, postCode);
    }
    
    public final void observeViewModels() {
        postOfficeViewModel.getStatusCode().observe(this, code -> {
            // Only status 10 is handled; any other code is ignored by this observer.
            if (code == 10) {
                stopRefreshing();
                // If the map is not ready yet, onMapReady draws the loaded offices once it
                // arrives, so only the list is updated now.
                if (map != null) {
                    showPostOffices(postOfficeViewModel.getPostOffices());
                }
                postOfficeAdapter.notifyDataSetChanged();
            }
        });
        // getOrderLiveData is static, so this observes the order shared through the class rather
        // than this activity's orderViewModel instance.
        CheckoutViewModel.getOrderLiveData().observe(this, order -> {
            if (order == null) {
                return;
            }
            // A non-null shipping zip wins even when empty; otherwise the post office code is used
            // only if non-empty. With neither, postCode keeps its previous value, which starts as
            // "".
            if (order.getShippingAddress() != null && order.getShippingAddress().getZip() != null) {
                postCode = order.getShippingAddress().getZip();
            } else if (order.getPostOffice() != null &&
                       !TextUtils.isEmpty(order.getPostOffice().getPostalCode())) {
                postCode = order.getPostOffice().getPostalCode();
            }
            // Every new order shows the chosen code in the map view, starts the refresh indicator
            // and reloads the list.
            select_point_map_view.setPostCode(postCode);
            startRefreshing();
            onRefresh();
        });
        orderViewModel.getErrorMessage().observe(this, s -> {
            if (TextUtils.isEmpty(s)) {
                return;
            }
            AlertDialogUtil.tipDialog(this, null, s, null);
            // Clearing the value keeps LiveData from showing the same dialog again when it
            // redelivers the last value to a new observer.
            orderViewModel.getErrorMessage().setValue(null);
        });
        orderViewModel.getLoadingState().observe(this, show -> {
            // A null loading state changes nothing, so the loading indicator keeps its current
            // state.
            if (show == null) {
                return;
            }
            if (show) {
                showLoading();
            } else {
                dismissLoading();
            }
        });
    }
    
    public final void moveCamera(LatLng latLng) {
        CameraPosition.Builder builder = CameraPosition.builder();
        builder.target(latLng);
        // Zoom 16 gives a close view of one office, while showPostOffices uses zoom 8 to show the
        // whole result set.
        builder.zoom(16);
        CameraPosition cameraPosition = builder.build();
        map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }
    
    
    /**
     * Markers already on the map are cleared first, and labels start at 1, so marker n
     * matches list row n-1. A latitude or longitude that does not parse throws
     * NumberFormatException.
     */
    public final void showPostOffices(List<PostOffice> postOffices) {
        map.clear();
        for (int i = 0; i < postOffices.size(); i++) {
            double lat = Double.parseDouble(postOffices.get(i).getLatitude());
            double lon = Double.parseDouble(postOffices.get(i).getLongitude());
            LatLng latLng = new LatLng(lat, lon);
            MarkerView markerView = new MarkerView(context);
            // Marker labels run from 1, so office i in the list shows as i + 1 on the map.
            markerView.getTv_number().setText("" + (i + 1));
            map.addMarker(
                    new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(Tools.viewToBitmap(markerView))));
        }
        // With an empty list the map is only cleared; the camera stays where it was.
        if (!postOffices.isEmpty()) {
            CameraPosition.Builder builder = CameraPosition.builder();
            // The camera centres on the first office, for example the office labelled "1".
            builder.target(new LatLng(Double.parseDouble(postOffices.get(0).getLatitude()), Double.parseDouble(postOffices.get(0).getLongitude())));
            builder.zoom(8);
            CameraPosition cameraPosition = builder.build();
            map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            
            map.setOnMarkerClickListener(marker -> {
                // Scroll the list to the post office of the tapped marker
                double lat = marker.getPosition().latitude;
                double lon = marker.getPosition().longitude;
                for (int j = 0; j < postOffices.size(); j++) {
                    // Coordinates are compared exactly against the re-parsed strings, and the
                    // first match is used, so two offices at the same point always scroll to the
                    // lower index.
                    if (lat == Double.parseDouble(postOffices.get(j).getLatitude()) && lon == Double.parseDouble(postOffices.get(j).getLongitude())) {
                        recyclerView.smoothScrollToPosition(j);
                        break;
                    }
                }
                // Returning false lets the map keep its default marker behaviour as well as the
                // scroll.
                return false;
            });
        }
    }
    
    public final void initView() {
        toolbar_backimg.setOnClickListener(this::onBackClick);
        tv_toolbar_title.setText(getResources().getString(R.string.select_post_office_title));
        
        select_point_map_view.setmActivity(this);
        select_point_map_view.setMyListener(new SelectPointMapView.MapListener() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map = googleMap;
                map.getUiSettings().setZoomControlsEnabled(true);
                // Offices loaded before the map became ready are drawn here, since the status
                // observer skipped them while map was null.
                if (postOfficeViewModel.getPostOffices() != null &&
                    postOfficeViewModel.getPostOffices().size() > 0) {
                    
                    showPostOffices(postOfficeViewModel.getPostOffices());
                }
            }
            
            @Override
            public void onPostalCodeSearch(String keyword) {
                // A search replaces the postal code taken from the order and reloads with the
                // keyword.
                startRefreshing();
                postCode = keyword;
                onRefresh();
            }
        });
        select_point_map_view.initMap();
        postOfficeAdapter = new PostOfficeAdapter(context,
                                                  postOfficeViewModel.getPostOffices());
        postOfficeAdapter.setData(intentData);
        postOfficeAdapter.setListener(new PostOfficeAdapter.AdapterListener() {
            @Override
            public void onItemClick(PostOffice postOffice) {
                
                
                // Tapping a list row centres the map on that office at zoom 16 through moveCamera.
                double lat = Double.parseDouble(postOffice.getLatitude());
                double lon = Double.parseDouble(postOffice.getLongitude());
                LatLng latLng = new LatLng(lat, lon);
                moveCamera(latLng);
            }
            
            @Override
            public void onError(String error) {
                // The adapter's onError string is passed to submitPostOffice, and onResult decides
                // whether to leave the screen.
                orderViewModel.submitPostOffice(context, error, this::onResult);
            }
            
            private void onResult(HashMap map) {
                // The activity returns RESULT_OK and closes only when the response map has no
                // "errors" key; otherwise it stays open.
                if (!map.containsKey("errors")) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                                                                          RecyclerView.VERTICAL,
                                                                          false);
        linearLayoutManager.requestLayout();
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(postOfficeAdapter);
        recyclerView.init();
        Tools.initListTopView(this, recyclerView, null, iv_top);
        
    }
    
    private void onBackClick(View view) {
        finish();
    }
}
