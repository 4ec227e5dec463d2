/*
 * Combines a postal-code field, a search button and a Google map into one view that forwards its
 * events to a MapListener. Every constructor inflates the layout and wires the search button. The
 * host then sets the listener and activity, and calls initMap to start the map. A non-empty search
 * text goes to onPostalCodeSearch and hides the keyboard, and once the map is loaded the GoogleMap
 * is passed to onMapReady.
 */
package com.pelnelia.android_v2.modules.order.checkout.shipping.shipping_method.share;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.util.Tools;

public class SelectPointMapView extends RelativeLayout {

    @BindView(R.id.et_postal_code)
    public EditText et_postal_code;
    @BindView(R.id.btn_search)
    public Button btn_search;
    @BindView(R.id.map_view)
    public MapView map_view;

    /**
     * listener and activity are read only inside callbacks, so both must be set before a search is
     * tapped or the map finishes loading.
     */
    public MapListener listener;
    public Activity activity;
    public Context context;
    public SelectPointMapView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SelectPointMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public SelectPointMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public final void init(){
        RelativeLayout.inflate(getContext(), R.layout.layout_select_point_map_view,this);
        ButterKnife.bind(this);

        btn_search.setOnClickListener(v -> onSearchClick(v));
    }

    //开始搜索获取邮局
    private void onSearchClick(View view){
        // An empty field is ignored: no callback fires and the keyboard stays open.
        if(!TextUtils.isEmpty(et_postal_code.getText().toString())){
            listener.onPostalCodeSearch(et_postal_code.getText().toString());
            Tools.hideSoftInput(activity,et_postal_code);
        }
    }

    private void onMapCallback(GoogleMap googleMap) {
        listener.onMapReady(googleMap);
    }
    public interface MapListener {
        void onMapReady(GoogleMap googleMap);
        void onPostalCodeSearch(String postalCode);
    }

    public void setPostCode(String postCode){
        et_postal_code.setText(postCode);
    }


    /**
     * The MapView gets onCreate with no saved state and onResume here, before the map is
     * requested; getMapAsync later hands the map to onMapReady through onMapCallback. Any
     * exception from the initialization is printed and not rethrown.
     */
    public void initMap(){
        //只能在主thread 使用
        map_view.onCreate(null);
        map_view.onResume();
        try {
            MapsInitializer.initialize(context);
            map_view.getMapAsync(googleMap -> {
                onMapCallback(googleMap);
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public MapView getMap_view() {
        return map_view;
    }

    public void setMap_view(MapView map_view) {
        this.map_view = map_view;
    }

    public void setMyListener(MapListener listener){
        this.listener = listener;
    }

    public void setmActivity(Activity mActivity){
        this.activity = mActivity;
    }
}
