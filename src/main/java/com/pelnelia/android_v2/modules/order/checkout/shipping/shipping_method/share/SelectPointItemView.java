/*
 * Shows one pickup point, either a post office or a UPS location, as a numbered row with its name,
 * distance, address, shipping cost and a check mark, and reports the chosen point's id to a
 * listener. A caller creates the view, sets a listener with setOnItemSelectedListener, and then
 * calls bindPostOffice or bindUps for a position. Tapping the ship-here button passes that point's
 * id, as a string, to onOfficeSelected. Both bind methods fill the same child views, so one
 * instance can show either kind of point.
 */
package com.pelnelia.android_v2.modules.order.checkout.shipping.shipping_method.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.PostOffice;
import com.pelnelia.android_v2.model.Ups;

public class SelectPointItemView extends RelativeLayout {

    @BindView(R.id.tv_site_number)
    public TextView tv_site_number;
    @BindView(R.id.tv_location_name)
    public TextView tv_location_name;
    @BindView(R.id.tv_distance)
    public TextView tv_distance;
    @BindView(R.id.tv_province)
    public TextView tv_province;
    @BindView(R.id.tv_city)
    public TextView tv_city;
    @BindView(R.id.tv_address)
    public TextView tv_address;
    @BindView(R.id.tv_postal_code)
    public TextView tv_postal_code;
    @BindView(R.id.iv_checked)
    public ImageView iv_checked;
    @BindView(R.id.tv_shipping_cost)
    public TextView tv_shipping_cost;
    @BindView(R.id.btn_ship_here)
    public Button btn_ship_here;

    /**
     * Set through setOnItemSelectedListener and read only when the button is tapped, so it must be
     * in place before the user can tap.
     */
    public OnOfficeSelectedListener listener;

    public SelectPointItemView(Context context) {
        super(context);
        // init inflates the item layout into this view and binds the child fields, which both bind
        // methods write to.
        init();
    }

    public SelectPointItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectPointItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void init(){
        RelativeLayout.inflate(getContext(), R.layout.layout_select_point_item_view,this);
        ButterKnife.bind(this);
    }

    public void bindPostOffice(PostOffice postOffice, int position, String shippingCost){
        // position is zero-based and the label is one-based, so position 0 shows "1".
        tv_site_number.setText((position+1)+"");
        tv_location_name.setText(postOffice.getName());
        // The distance and the localized mile word are joined with a space, so a distance of 2.5
        // shows as "2.5 " followed by that word.
        tv_distance.setText(postOffice.getDistance()+ " "+getResources().getString(R.string.mile));
        tv_province.setText(postOffice.getProvince());
        tv_city.setText(postOffice.getCity());
        tv_address.setText(postOffice.getOfficeAddress());
        tv_postal_code.setText(postOffice.getPostalCode());
        // Both branches set the visibility, so a rebind never keeps the check mark of the point
        // bound before.
        if(postOffice.isChecked()){
            iv_checked.setVisibility(View.VISIBLE);
        }else {
            iv_checked.setVisibility(View.GONE);
        }
        tv_shipping_cost.setText(getResources().getString(R.string.shipping_cost)+" "+shippingCost);
        btn_ship_here.setBackground(getResources().getDrawable(R.drawable.shape_coner_4_main_color));
        // The click listener is replaced on each bind, so the button always reports the point
        // bound last.
        btn_ship_here.setOnClickListener(v -> {
            //选择这些邮局运送
            onPostOfficeShipClick(postOffice,v);
        });

    }

    /**
     * Mirrors bindPostOffice field for field; the only difference is that the reported id comes
     * from getUpsId.
     */
    public void bindUps(Ups ups, int position, String shippingCost){
        tv_site_number.setText((position+1)+"");
        tv_location_name.setText(ups.getName());
        tv_distance.setText(ups.getDistance()+" "+getResources().getString(R.string.mile));
        tv_province.setText(ups.getProvince());
        tv_city.setText(ups.getCity());
        tv_address.setText(ups.getOfficeAddress());
        tv_postal_code.setText(ups.getPostalCode());
        if(ups.isChecked()){
            iv_checked.setVisibility(View.VISIBLE);
        }else {
            iv_checked.setVisibility(View.GONE);
        }
        tv_shipping_cost.setText(getResources().getString(R.string.shipping_cost)+" "+shippingCost);
        btn_ship_here.setBackground(getResources().getDrawable(R.drawable.shape_coner_4_main_color));
        btn_ship_here.setOnClickListener(v -> {
            //选择此 UPS 点运送
            onUpsShipClick(ups,v);
        });
    }


    private void onPostOfficeShipClick(PostOffice postOffice,View view){
        // String.valueOf turns the id into text, so an id of 42 reaches the listener as "42".
        listener.onOfficeSelected(String.valueOf(postOffice.getOfficeId()));
    }

    private void onUpsShipClick(Ups ups,View view){
        listener.onOfficeSelected(String.valueOf(ups.getUpsId()));
    }

    /**
     * Callers receive post office ids and UPS ids through this one method, under the same
     * parameter name.
     */
    public interface OnOfficeSelectedListener {
        void onOfficeSelected(String postOfficeId);
    }

    public void setOnItemSelectedListener(OnOfficeSelectedListener listener) {
        this.listener = listener;
    }
}
