/*
 * Shows an order's shipping address or pickup details. init inflates the layout and finds the
 * title and the divider. bindOrder then shows the one detail section that fits the shipping module
 * id, fills it through one of three private setters, and decides whether tapping the view opens
 * the address chooser. addressText is a shared field: bindOrder looks it up, and each setter
 * fills, shows or hides it, so the setters depend on bindOrder having run that lookup first.
 */
package com.pelnelia.android_v2.modules.order.share;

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
import com.pelnelia.android_v2.modules.share.ui.customview.DottedLine;
import com.pelnelia.android_v2.modules.share.util.Tools;

import app.shop.core.modules.checkout.viewmodel.CheckoutViewModel;
import app.navigation.IntentNavigator;

public class CheckoutShippingView extends RelativeLayout {
    public Context context;

    public TextView titleText;
    public TextView addressText;
    public DottedLine dividerLine;

    public CheckoutShippingView(Context context) {
        super(context);
        init();
    }

    public CheckoutShippingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CheckoutShippingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors call this, taking the context from getContext. Only titleText and
     * dividerLine are looked up here; the other views are found again on each bind.
     */
    public final void init() {
        context = getContext();
        inflate(context, R.layout.item_shipping_addr, this);
        int padding = Tools.dp2px(context, 10);
        setPadding(padding, padding, padding, padding);
        setBackgroundResource(R.color.whiteColor);

        titleText = findViewById(R.id.tv_title);
        dividerLine = findViewById(R.id.view_shipping_dashed_line);
    }

    /**
     * bindOrder hides the divider whenever hasShippingAction is true, so a call made before
     * bindOrder can be overridden by it.
     */
    public void setDottedLineVisible(boolean need) {
        dividerLine.setVisibility(need ? VISIBLE : GONE);
    }

    /**
     * With an action and either shipping check on CheckoutViewModel true, the details box and the
     * address text are hidden and the title asks for a payment choice. Otherwise the shipping
     * module id picks the section.
     */
    public void bindOrder(Order order, boolean hasShippingAction) {
        LinearLayout shippingAddressLayout = findViewById(R.id.liner_shipping_address);
        RelativeLayout otherPickupLayout = findViewById(R.id.rl_shipping_other);
        LinearLayout warehousePickupLayout = findViewById(R.id.linear_pick_up_at_warehouse);
        ImageView arrowBut = findViewById(R.id.iv_payment_arrow);
        // The setters read and change this shared field, so it has to be assigned here before any
        // of them runs.
        addressText = findViewById(R.id.nextBtn);
        RelativeLayout infoLayout = findViewById(R.id.rl_btn_share);

        if (hasShippingAction && (CheckoutViewModel.isZasilkovnaSelected() || CheckoutViewModel.isPplSelected())) {
            titleText.setText(context.getString(R.string.order_cart_item_choose_payment));
            infoLayout.setVisibility(GONE);
            addressText.setVisibility(GONE);
        } else {
            infoLayout.setVisibility(VISIBLE);
            // Ids 3, 8 and 16 all show the other-pickup section and differ only inside
            // setOtherPickupData. Id 17 shows the warehouse section, and any other id is treated
            // as a delivery address.
            switch (order.getShippingModuleId()) {
                case 3: {//local pickup
                    shippingAddressLayout.setVisibility(GONE);
                    otherPickupLayout.setVisibility(VISIBLE);
                    warehousePickupLayout.setVisibility(GONE);
                    setOtherPickupData(order);
                    break;
                }
                case 8: {
                    shippingAddressLayout.setVisibility(GONE);
                    otherPickupLayout.setVisibility(VISIBLE);
                    warehousePickupLayout.setVisibility(GONE);
                    setOtherPickupData(order);
                    break;
                }
                case 16: {
                    shippingAddressLayout.setVisibility(GONE);
                    otherPickupLayout.setVisibility(VISIBLE);
                    warehousePickupLayout.setVisibility(GONE);
                    setOtherPickupData(order);
                    break;
                }
                //pick up at warehouse
                case 17:
                    shippingAddressLayout.setVisibility(GONE);
                    otherPickupLayout.setVisibility(GONE);
                    warehousePickupLayout.setVisibility(VISIBLE);
                    setWarehousePickupData(order);
                    break;
                default:
                    shippingAddressLayout.setVisibility(VISIBLE);
                    otherPickupLayout.setVisibility(GONE);
                    warehousePickupLayout.setVisibility(GONE);
                    setShippingAddressData(order);
                    break;
            }
        }


        // Without an action the title is written last, so it replaces the title a setter wrote
        // above. With an action, the setter's title stays unless the payment prompt already
        // replaced it.
        if (hasShippingAction) {
            dividerLine.setVisibility(GONE);
            arrowBut.setVisibility(VISIBLE);
            setOnClickListener(v -> onAddressEditClick(v));
        } else {
            titleText.setText(context.getString(R.string.order_cart_item_shipping_address));
            arrowBut.setVisibility(GONE);
            setOnClickListener(null);
        }
    }

    /**
     * Fills the other-pickup section according to the module id. The second-receiver name lines
     * start hidden and are shown again only in the id 3 branch.
     */
    private void setOtherPickupData(Order order) {
        TextView nameText = findViewById(R.id.tv_shipping_name);
        TextView nameTitleText = findViewById(R.id.tv_pick_up_addr_name_text);
        TextView nameContentText = findViewById(R.id.tv_pick_up_addr_name);
        TextView addresText = findViewById(R.id.tv_shipping_address);
        TextView timeText = findViewById(R.id.tv_store_time);
        TextView note = findViewById(R.id.tv_pick_up_name_note);

        titleText.setText(R.string.order_cart_item_pick_up_location);
        note.setText(order.getShippingModuleName());
        String firstName = order.getShippingAddress().getFirstName();
        String lastName = order.getShippingAddress().getLastName();
        // A null name part becomes an empty string, so an order with only a first name shows that
        // name followed by a single space.
        nameText.setText(String.format("%s %s", (firstName == null ? "" : firstName), (lastName == null ? "" : lastName)));

        nameTitleText.setVisibility(GONE);
        nameContentText.setVisibility(GONE);

        switch (order.getShippingModuleId()) {
            case 3: {
                addresText.setText(String.format("%s - %s", order.getPickupLocalStore().getPickUpMetroLine(),
                        order.getPickupLocalStore().getName()));
                // Builds date:time pairs joined by " / ", with no separator after the last pair.
                // Two entries give "A:x / B:y", and an empty list gives an empty string.
                StringBuilder timeStr = new StringBuilder();
                for (int i = 0; i < order.getPickupLocalStore().getOpenning_times().size(); i++) {
                    OpenningTimes storeTime = order.getPickupLocalStore().getOpenning_times().get(i);
                    timeStr.append(storeTime.getDate()).append(":").append(storeTime.getTime());
                    if (i != order.getPickupLocalStore().getOpenning_times().size() - 1) {
                        timeStr.append(" / ");
                    }
                }

                // The second receiver is shown only when both names are non-null and at least one
                // is non-empty. Two empty strings count as no receiver.
                if (order.getSecondReceiverFirstName() != null
                        && order.getSecondReceiverLastName() != null
                        && !(order.getSecondReceiverFirstName().equals("")
                        && order.getSecondReceiverLastName().equals(""))) {
                    nameContentText.setText(String.format("%s %s", order.getSecondReceiverFirstName(), order.getSecondReceiverLastName()));
                    nameTitleText.setVisibility(VISIBLE);
                    nameContentText.setVisibility(VISIBLE);
                }

                timeText.setText(timeStr);
                addressText.setText(order.getPickupLocalStore().getAddress());
                addressText.setTypeface(null, Typeface.NORMAL);
                addressText.setVisibility(VISIBLE);
                break;
            }
            case 8: {
                addresText.setText(order.getPostOfficeName());
                // Cleared first, so text from an earlier bind does not remain when the order has
                // no post office.
                timeText.setText("");
                if (order.getPostOffice() != null) {
                    timeText.setVisibility(VISIBLE);
                    PostOffice postOffice = order.getPostOffice();
                    // Joins the six post office fields with a comma and a space between each.
                    String text = String.format("%s, %s, %s, %s, %s, %s",
                            postOffice.getName(),
                            postOffice.getOfficeAddress(),
                            postOffice.getCity(),
                            postOffice.getProvince(),
                            postOffice.getLocation(),
                            postOffice.getPostalCode());
                    timeText.setText(text);
                }
                addressText.setVisibility(GONE);
                break;
            }
            case 16: {
                addresText.setText(order.getUps().getName());
                // Produces the address, a space, the city, then province and postal code separated
                // by bare commas, for example "addr city,prov,code".
                String text = order.getUps().getOfficeAddress() +
                        " " +
                        order.getUps().getCity() +
                        "," +
                        order.getUps().getProvince() +
                        "," +
                        order.getUps().getPostalCode();
                timeText.setText(text);
                addressText.setVisibility(GONE);
                break;
            }

        }
    }

    /**
     * The local addressText shadows the shared field, so the shared view is reached through
     * this.addressText, which is hidden here.
     */
    private void setShippingAddressData(Order order) {
        TextView nameText = findViewById(R.id.tv_name);
        TextView addressText = findViewById(R.id.tv_address);
        TextView noteText = findViewById(R.id.tv_name_note);
        TextView timeText = findViewById(R.id.tv_delivery_time);

        titleText.setText(R.string.shipping_address_title);
        String firstName = order.getShippingAddress().getFirstName();
        String lastName = order.getShippingAddress().getLastName();
        nameText.setText(String.format("%s %s", (firstName == null ? "" : firstName), (lastName == null ? "" : lastName)));
        addressText.setText(order.getShippingAddress().addressFormatNewLine());
        noteText.setText(order.getShippingModuleName());
        StringBuilder time = new StringBuilder();
        // TextUtils.isEmpty treats null the same as "", so the arrival row is shown only when
        // there is real text.
        if (!TextUtils.isEmpty(order.getArrivalTime())) {
            timeText.setVisibility(VISIBLE);
            time.append(order.getArrivalTime());
            timeText.setText(time);
        } else {
            timeText.setVisibility(GONE);
        }
        this.addressText.setVisibility(GONE);
    }

    /**
     * The local addressText holds the warehouse address, while the shared field becomes a bold
     * fixed heading.
     */
    private void setWarehousePickupData(Order order) {
        TextView addressText = findViewById(R.id.tv_warehouse_shipping_addres_1);
        TextView nameTitlText = findViewById(R.id.tv_warehouse_name_text);
        TextView nameText = findViewById(R.id.tv_warehouse_shipping_name);
        TextView phoneText = findViewById(R.id.tv_warehouse_phone_number);

        titleText.setText(R.string.order_cart_item_pick_up_at_warehouse);
        addressText.setText(order.getWarehouseAddress());
        String firstName = order.getShippingAddress().getFirstName();
        String lastName = order.getShippingAddress().getLastName();
        nameText.setText(String.format("%s %s", (firstName == null ? "" : firstName), (lastName == null ? "" : lastName)));
        phoneText.setText(order.getPickupTime());

        // Only the id 3 branch of setOtherPickupData resets this view to a normal typeface. The
        // other paths hide it instead.
        this.addressText.setText(R.string.warehouse_store_address);
        this.addressText.setTypeface(null, Typeface.BOLD);
        this.addressText.setVisibility(VISIBLE);
    }

    /**
     * The tapped view is not used. The shipping address chooser is opened with a null argument.
     */
    private void onAddressEditClick(View view) {
        new IntentNavigator(context).openChooseShippingAddress(null);
    }
}
