/*
 * Shows how an order reaches the customer: a pickup layout, a warehouse pickup layout or a
 * delivery address layout, chosen by the order's shipping module id. init inflates the layout,
 * caches the title, dotted line and change link, and wires the link to open an address dialog.
 * setData looks up the three layouts plus addressView, makes one layout visible and delegates to
 * the matching private fill method. It then applies common settings that run after every branch.
 * The fill methods depend on titleView from init and addressView from setData, so they are reached
 * only through setData.
 */
package com.pelnelia.android_v2.modules.order.detail.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.OpenningTimes;
import com.pelnelia.android_v2.model.Order;
import com.pelnelia.android_v2.model.PostOffice;
import com.pelnelia.android_v2.modules.main.account.user.address.address_book.AddressTipDialog;
import com.pelnelia.android_v2.modules.share.ui.customview.DottedLine;
import com.pelnelia.android_v2.modules.share.util.Tools;

public class CheckoutShippingView extends RelativeLayout {

    /**
     * Copy of getContext taken in init and used for strings and the address dialog.
     */
    public Context context;

    public TextView changeLink;
    public TextView titleView;
    public TextView addressView;
    public DottedLine dottedLine;

    public CheckoutShippingView(Context context) {
        super(context);
        init();
    }

    public CheckoutShippingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CheckoutShippingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public final void init() {
        context = getContext();
        View.inflate(context, R.layout.view_checkout_shipping, this);
        // Bottom padding only: 10 dp converted to pixels.
        setPadding(0, 0, 0, Tools.dp2px(context, 10));
        setBackgroundResource(R.color.section_card_background);
        titleView = (TextView) findViewById(R.id.offline_pickup_title);
        dottedLine = (DottedLine) findViewById(R.id.line);
        changeLink = (TextView) findViewById(R.id.change_text);
        // The listener is attached once here, but setData sets this link to GONE on every call.
        changeLink.setOnClickListener(this::showAddressDialog);
    }

    public final void showAddressDialog(View view) {
        // A new dialog is created on each click; the second constructor argument is passed as 0
        // unchanged.
        AddressTipDialog dialog = new AddressTipDialog(context, 0);
        dialog.show();
    }

    public void setData(Order order) {
        LinearLayout addressLayout = (LinearLayout) findViewById(R.id.address_layout);
        RelativeLayout offlinePickupLayout = (RelativeLayout) findViewById(R.id.offline_pickupLayout);
        LinearLayout warehousePickupLayout = (LinearLayout) findViewById(R.id.warehouse_pickup_layout);
        ImageView showImg = (ImageView) findViewById(R.id.show_img);
        // Assigned here rather than in init, and before the switch, because all three fill methods
        // write to addressView.
        addressView = (TextView) findViewById(R.id.location_headline_text);
        RelativeLayout shipping_footer_layout = (RelativeLayout) findViewById(R.id.shipping_footer_layout);

        shipping_footer_layout.setVisibility(View.VISIBLE);
        // Ids 3, 8 and 16 share the pickup layout and are told apart again inside
        // setOtherPickupData; 17 uses the warehouse layout; any other id is treated as a delivery
        // address.
        switch (order.getShippingModuleId()) {
            case 3:
            case 8:
            case 16:
                addressLayout.setVisibility(View.GONE);
                offlinePickupLayout.setVisibility(View.VISIBLE);
                warehousePickupLayout.setVisibility(GONE);
                setOtherPickupData(order);
                break;
            case 17:
                addressLayout.setVisibility(View.GONE);
                offlinePickupLayout.setVisibility(View.GONE);
                warehousePickupLayout.setVisibility(VISIBLE);
                setWarehousePickupData(order);
                break;
            default:
                addressLayout.setVisibility(View.VISIBLE);
                offlinePickupLayout.setVisibility(View.GONE);
                warehousePickupLayout.setVisibility(GONE);
                setShippingAddressData(order);
                break;
        }
        // These steps run after the branch helper, so this title replaces the one each helper set.
        // The change link is also hidden for every branch, and the view's own click listener is
        // cleared.
        changeLink.setVisibility(GONE);
        titleView.setText(context.getString(R.string.shipping_title_local_delivery));
        showImg.setVisibility(GONE);
        setOnClickListener(null);
    }

    private void setOtherPickupData(Order order) {
        TextView nameTextView = (TextView) findViewById(R.id.offline_pickup_name);
        TextView secondPersonTitleTextView = (TextView) findViewById(R.id.offline_pickup_second_person_title);
        TextView secondPersonTextView = (TextView) findViewById(R.id.offline_pickup_second_person_text);
        TextView locationHeadlineText = (TextView) findViewById(R.id.pickup_location_headline_text);
        TextView locationDetailsText = (TextView) findViewById(R.id.pickup_location_details_text);
        TextView pickupText = (TextView) findViewById(R.id.pick_up_method_text);

        // setData overwrites this title once this method returns.
        titleView.setText(R.string.shipping_title_pickup);
        pickupText.setText(order.getShippingModuleName());
        // getShippingAddress must be non-null; a null name part is shown as an empty string, as in
        // the other layouts.
        String firstName = order.getShippingAddress().getFirstName();
        String lastName = order.getShippingAddress().getLastName();
        nameTextView.setText(String.format("%s %s",
                firstName != null ? firstName : "",
                lastName != null ? lastName : ""
        ));
        // Hidden first so that a rebind without a second receiver does not keep names from an
        // earlier order; case 3 may show them again.
        secondPersonTitleTextView.setVisibility(GONE);
        secondPersonTextView.setVisibility(GONE);
        // Only ids 3, 8 and 16 reach this method, so there is no default branch.
        switch (order.getShippingModuleId()) {
            case 3:
                // getPickupLocalStore must be non-null for this id.
                locationHeadlineText.setText(String.format("%s - %s", order.getPickupLocalStore().getPickUpMetroLine(), order.getPickupLocalStore().getName()));
                StringBuilder allTimes = new StringBuilder();
                // Joins the opening times as date:time pairs with " / " between them and none at
                // the end. For example, entries (A, 9-5) and (B, 10-4) give "A:9-5 / B:10-4", and
                // an empty list gives "".
                for (int i = 0; i < order.getPickupLocalStore().getOpenning_times().size(); i++) {
                    OpenningTimes openningTimes = order.getPickupLocalStore().getOpenning_times().get(i);
                    allTimes.append(openningTimes.getDate());
                    allTimes.append(":");
                    allTimes.append(openningTimes.getTime());
                    //判断是否是最末尾
                    if (i != order.getPickupLocalStore().getOpenning_times().size() - 1) {
                        //不是最末尾
                        allTimes.append(" / ");
                    }
                }
                //是否含有二次领货人信息
                if (order.getSecondReceiverFirstName() != null && order.getSecondReceiverLastName() != null &&
                        (!order.getSecondReceiverFirstName().equals("") || !order.getSecondReceiverLastName().equals(""))) {
                    // Both names must be non-null and at least one non-empty. A first name "Ann"
                    // with an empty last name shows "Ann " with a trailing space.
                    secondPersonTextView.setText(String.format("%s %s",
                            order.getSecondReceiverFirstName(),
                            order.getSecondReceiverLastName()
                    ));
                    secondPersonTitleTextView.setVisibility(View.VISIBLE);
                    secondPersonTextView.setVisibility(View.VISIBLE);
                }
                locationDetailsText.setText(allTimes);
                addressView.setText(order.getPickupLocalStore().getAddress());

                // The typeface is reset to normal because the warehouse branch sets it to bold on
                // the same shared view.
                addressView.setTypeface(null, Typeface.NORMAL);
                addressView.setVisibility(View.VISIBLE);
                break;
            case 8:
                locationHeadlineText.setText(order.getPostOfficeName());
                // Cleared first so that a null post office leaves no text from an earlier bind;
                // this method only ever sets its visibility to VISIBLE.
                locationDetailsText.setText("");
                if (order.getPostOffice() != null) {
                    locationDetailsText.setVisibility(VISIBLE);
                    PostOffice postOffice = order.getPostOffice();
                    // Six post office fields are joined with ", "; a null field appears as the
                    // text "null" through String.format.
                    locationDetailsText.setText(String.format(
                            "%s, %s, %s, %s, %s, %s",
                            postOffice.getName(),
                            postOffice.getOfficeAddress(),
                            postOffice.getCity(),
                            postOffice.getProvince(),
                            postOffice.getLocation(),
                            postOffice.getPostalCode()
                    ));
                }
                addressView.setVisibility(View.GONE);
                break;
            case 16:
                // getUps must be non-null for this id. The fields are joined by concatenation into
                // "address city,province,postal", and a null field shows as "null".
                locationHeadlineText.setText(order.getUps().getName());
                locationDetailsText.setText(order.getUps().getOfficeAddress() + " " +
                        order.getUps().getCity() + "," + order.getUps().getProvince() + "," + order.getUps().getPostalCode());
                addressView.setVisibility(View.GONE);
                break;
        }
    }

    private void setWarehousePickupData(Order order) {
        TextView addressText = (TextView) findViewById(R.id.warehouse_address_text);
        TextView nameText = (TextView) findViewById(R.id.warehouse_pickup_name);
        TextView nameDetailsText = (TextView) findViewById(R.id.warehouse_pickup_name_details_text);
        TextView pickupTimeText = (TextView) findViewById(R.id.warehouse_pick_up_time_text);
        titleView.setText(R.string.shipping_title_warehouse_pickup);
        addressText.setText(order.getWarehouseAddress());
        String firstName = order.getShippingAddress().getFirstName();
        String lastName = order.getShippingAddress().getLastName();
        nameDetailsText.setText(String.format("%s %s",
                firstName != null ? firstName : "",
                lastName != null ? lastName : ""
        ));
        pickupTimeText.setText(order.getPickupTime());

        // Here addressView carries a bold notice string instead of an address, which is why the
        // pickup branch resets the typeface.
        addressView.setText(R.string.warehouse_pickup_notice);
        addressView.setTypeface(null, Typeface.BOLD);
        addressView.setVisibility(View.VISIBLE);
    }

    private void setShippingAddressData(Order order) {
        TextView nameText = (TextView) findViewById(R.id.shipping_name_text);
        TextView addressText = (TextView) findViewById(R.id.loaction_details_text);
        TextView methodText = (TextView) findViewById(R.id.transportation_method_text);
        TextView arrivalTimeText = (TextView) findViewById(R.id.arrive_time_text);
        changeLink.setVisibility(View.GONE);

        titleView.setText(R.string.shipping_title_delivery);
        String firstName = order.getShippingAddress().getFirstName();
        String lastName = order.getShippingAddress().getLastName();
        nameText.setText(String.format("%s %s",
                firstName != null ? firstName : "",
                lastName != null ? lastName : ""
        ));
        addressText.setText(order.getShippingAddress().addressFormatNewLine());
        methodText.setText(order.getShippingModuleName());
        // The arrival time is appended to a fresh builder, and the builder itself is passed as the
        // text; a null or empty time hides the row.
        StringBuilder arriveTimeText = new StringBuilder();
        if (!TextUtils.isEmpty(order.getArrivalTime())) {
            arrivalTimeText.setVisibility(View.VISIBLE);
            arrivalTimeText.setText(arriveTimeText.append(order.getArrivalTime()));
        } else {
            arrivalTimeText.setVisibility(View.GONE);
        }
        // Delivery shows its address in addressText, so the shared addressView is hidden.
        addressView.setVisibility(View.GONE);
    }

    /**
     * dottedLine is set in init, so this can be called any time after construction.
     */
    public void setDottedLineVisible(boolean visible) {
        dottedLine.setVisibility(visible ? VISIBLE : GONE);
    }
}
