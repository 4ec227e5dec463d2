/*
 * Lets the user pick a UPS location for the current order, showing results both as a list and as
 * numbered markers on a map. The order's shipping zip, or else the postal code of the order's
 * current UPS location, fills the search field and starts the first load; later searches come from
 * the map view. When the UPS view model reports state 10, the list is redrawn, and the markers too
 * if the map is ready. Choosing a location calls selectUps, and unless the result has errors the
 * screen closes with RESULT_OK. The activity forwards its lifecycle calls to the MapView.
 */
package com.pelnelia.android_v2.modules.order.checkout.shipping.shipping_method.ups;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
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
import com.pelnelia.android_v2.model.Order;
import com.pelnelia.android_v2.model.Ups;
import com.pelnelia.android_v2.modules.order.checkout.shipping.shipping_method.share.SelectPointMapView;
import com.pelnelia.android_v2.modules.share.base.mvvm.old.BaseMVVMActivity;
import com.pelnelia.android_v2.modules.share.ui.customview.MarkerView;
import com.pelnelia.android_v2.modules.share.ui.refresh_load_recycler_view.RefreshLoadRecyclerView;
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil;
import com.pelnelia.android_v2.modules.share.util.BarUtils;
import com.pelnelia.android_v2.modules.share.util.Tools;

import app.core.main.modules.order.checkout.CheckoutViewModel;
import app.core.main.modules.order.checkout.shipping.method.adapter.UpsAdapter;
import app.core.main.modules.order.checkout.shipping.method.viewmodel.UpsViewModel;
import event.BusEvent;

import java.util.HashMap;
import java.util.List;

public class SelectUpsActivity extends BaseMVVMActivity {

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

    public UpsAdapter adapter;
    public UpsViewModel upsViewModel;
    public CheckoutViewModel orderViewModel;
    /**
     * Taken from the "data" intent extra and passed to the adapter; it stays null when the intent
     * has no such extra.
     */
    public String dataExtra;
    /**
     * Starts empty and is replaced by the order's code or a searched code; every onRefresh loads
     * UPS locations for its current value.
     */
    public String postalCode = "";
    /**
     * Stays null until onMapReady delivers the map; addMarkers and moveCamera call methods on it
     * directly.
     */
    public GoogleMap map;
    @Override
    public int getLayoutId() {
        return R.layout.activity_select_ups;
    }

    @Override
    public boolean useDefaultStatusBar() {
        return false;
    }
    @Override
    public void setupViews() {
        BarUtils.Companion.setStatusBarColorRes(this, R.color.color_white);

        upsViewModel = new ViewModelProvider(this).get(UpsViewModel.class);
        orderViewModel = new ViewModelProvider(this).get(CheckoutViewModel.class);
        if(getIntent().getStringExtra("data") != null){
            dataExtra = getIntent().getStringExtra("data");
        }
        // initView runs before observeViewModels, so the adapter and map view that the observers
        // use already exist.
        initView();
        observeViewModels();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public final void initView(){
        toolbar_backimg.setOnClickListener(v -> onBackClicked(v));
        tv_toolbar_title.setText(getResources().getString(R.string.ups));
        select_point_map_view.setmActivity(this);
        select_point_map_view.setMyListener(new SelectPointMapView.MapListener() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map = googleMap;
                map.getUiSettings().setZoomControlsEnabled(true);
                // The list may finish loading before the map does; markers are drawn here in that
                // case, and otherwise onStateChanged draws them once the list arrives.
                if(upsViewModel.getUpsList() != null && upsViewModel.getUpsList().size()>0){
                    addMarkers(upsViewModel.getUpsList());
                }
            }

            @Override
            public void onPostalCodeSearch(String targetPostalCode) {
                // The refresh indicator is shown first; onStateChanged stops it when the load
                // reports state 10.
                startRefreshing();
                //搜索指定 postCode 的 邮局
                postalCode = targetPostalCode;
                onRefresh();
            }
        });
        // initMap is called only after the listener is set, because the loaded map is delivered
        // through that listener.
        select_point_map_view.initMap();

        adapter = new UpsAdapter(context, upsViewModel.getUpsList());
        adapter.setData(dataExtra);
        adapter.setOnUpsActionListener(new UpsAdapter.OnUpsActionListener() {
            @Override
            public void onUpsSelected(String upsId) {
                //选择此 Ups 运送
                orderViewModel.selectUps(context, upsId, hashMap -> {
                    handleResult(hashMap);
                });
            }

            // The coordinates are stored as text and parsed, so "40.7" becomes 40.7; moveCamera
            // then centers on the point at zoom 16.
            @Override
            public void onUpsClicked(Ups ups) {
                //在地图相应的点位移动
                double latitude = Double.parseDouble(ups.getLatitude());
                double longitude = Double.parseDouble(ups.getLongitude());
                LatLng latLng = new LatLng(latitude,longitude);
                moveCamera(latLng);
            }


        });

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.requestLayout();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.init();

        Tools.initListTopView(this, recyclerView, null, iv_top);
    }
    @Override
    public void onStart() {
        super.onStart();
        // The MapView needs its host's lifecycle calls forwarded; this method and the ones below
        // each check that the map view is bound before forwarding.
        if(select_point_map_view != null && select_point_map_view.getMap_view() != null){
            select_point_map_view.getMap_view().onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(select_point_map_view != null && select_point_map_view.getMap_view() != null){
            select_point_map_view.getMap_view().onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(select_point_map_view != null && select_point_map_view.getMap_view() != null){
            select_point_map_view.getMap_view().onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(select_point_map_view != null && select_point_map_view.getMap_view() != null){
            select_point_map_view.getMap_view().onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(select_point_map_view != null && select_point_map_view.getMap_view() != null){
            select_point_map_view.getMap_view().onDestroy();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(select_point_map_view != null && select_point_map_view.getMap_view() != null){
            select_point_map_view.getMap_view().onSaveInstanceState(outState);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if(select_point_map_view != null && select_point_map_view.getMap_view() != null){
            select_point_map_view.getMap_view().onLowMemory();
        }
    }

    public final void observeViewModels() {
        upsViewModel.getState().observe(this,next -> {
            onStateChanged(next);
        });
        // getOrder is called on the class, not on orderViewModel; every change to the order resets
        // the postal code and reloads the list.
        CheckoutViewModel.getOrder().observe(this, order -> onOrderChanged(order));
        orderViewModel.getErrorMessage().observe(this, next -> {
            showError(next);
        });

        orderViewModel.getLoading().observe(this,next -> {
            onLoadingChanged(next);
        });
    }

    private void showError(String errorMsg) {
        if (TextUtils.isEmpty(errorMsg)) {
            return;
        }

        AlertDialogUtil.tipDialog(this, null,errorMsg,null);
        // Resetting the message to null stops the same error from showing again; the resulting
        // null update is dropped by the empty check above.
        orderViewModel.getErrorMessage().setValue(null);
    }

    private void onLoadingChanged(Boolean isLoading) {
        if (isLoading == null) {
            return;
        }

        if (isLoading) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    private void onBackClicked(View view){
        finish();
    }

    private void onOrderChanged(Order order) {
        if (order == null) return;
        // The shipping zip wins whenever it is non-null, even if it is empty; the UPS postal code
        // is used only when it is non-empty. If neither applies, postalCode keeps its previous
        // value, which starts out as "".
        if (order.getShippingAddress() != null && order.getShippingAddress().getZip() != null) {
            postalCode = order.getShippingAddress().getZip();
        }else if(order.getUps() != null && !TextUtils.isEmpty(order.getUps().getPostalCode())){
            postalCode = order.getUps().getPostalCode();
        }
        // Each order change fills the search field and reloads, so an order update replaces any
        // postal code the user searched for.
        select_point_map_view.setPostCode(postalCode);
        startRefreshing();
        onRefresh();
    }

    private void handleResult(HashMap hashMap) {
        // Any "errors" key counts as failure, and the screen stays open so the user can choose
        // again.
        if (hashMap.containsKey("errors")) {
            return;
        }
        setResult(RESULT_OK);
        finish();
    }

    private void onStateChanged(Integer state){
        // Only state 10 is acted on; any other state leaves the refresh indicator and the list as
        // they are.
        if(state == 10){
            stopRefreshing();
            if(map != null){
                addMarkers(upsViewModel.getUpsList());
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Centers the camera on one location at zoom 16, closer than the zoom 10 overview that
     * addMarkers sets.
     */
    public final void moveCamera(LatLng latLng){
        CameraPosition.Builder position = CameraPosition.builder();
        position.target(latLng);
        position.zoom(16f);
        CameraPosition cameraPosition = position.build();
        map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

    }

    //在地图显示
    public final void addMarkers(List<Ups> upsList) {
        // Removing the earlier markers first keeps repeated loads from stacking markers on the
        // map.
        map.clear();
        for(int i = 0;i<upsList.size();i++){
            double latitude = Double.parseDouble(upsList.get(i).getLatitude());
            double longitude = Double.parseDouble(upsList.get(i).getLongitude());
            LatLng location = new LatLng(latitude, longitude);
            // Each marker icon is a MarkerView with a one-based number rendered to a bitmap, so
            // the first location shows "1".
            MarkerView markerView = new MarkerView(context);
            markerView.getTv_number().setText((i+1)+"");
            map.addMarker(new MarkerOptions()
                    .position(location).icon(BitmapDescriptorFactory.fromBitmap(Tools.viewToBitmap(markerView))));
        }

        // With at least one result, the camera moves to the first location at zoom 10; an empty
        // list leaves the camera and the click listener unchanged.
        if(!upsList.isEmpty()){
            CameraPosition.Builder position = CameraPosition.builder();
            position.target(new LatLng( Double.parseDouble(upsList.get(0).getLatitude()),Double.parseDouble(upsList.get(0).getLongitude())));
            position.zoom(10f);
            CameraPosition cameraPosition = position.build();
            map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

            // A tapped marker is matched to a list row by exact equality of its coordinates with
            // the re-parsed strings, and the first match wins. Returning false keeps the map's
            // default marker-click behavior.
            map.setOnMarkerClickListener(marker -> {
                double markerLatitude = marker.getPosition().latitude;
                double markerLongitude = marker.getPosition().longitude;
                for (int i = 0;i<upsList.size();i++){
                    if(markerLatitude == Double.parseDouble(upsList.get(i).getLatitude()) && markerLongitude == Double.parseDouble(upsList.get(i).getLongitude())){
                        recyclerView.smoothScrollToPosition(i);
                        break;
                    }
                }
                return false;
            });
        }
    }

    @Override
    public void eventArriving(BusEvent eventMessage1) {

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        upsViewModel.loadUpsList(context,postalCode);
    }



}
