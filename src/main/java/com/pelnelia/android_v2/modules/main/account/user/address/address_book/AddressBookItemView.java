/*
 * A row in the address book that inflates its layout into itself and binds five child views.
 * setData fills the selection icon, first and last name and formatted address, and wires the edit
 * link to open the edit-address screen. setEditEnable shows or hides that link. Every constructor
 * runs init, so the bound views exist before setData can be called.
 */
package com.pelnelia.android_v2.modules.main.account.user.address.address_book;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.Address;

import app.navigation.IntentNavigator;

public class AddressBookItemView extends RelativeLayout {

    public Context context;

    @BindView(4065)
    public ImageView iv_select_area;
    @BindView(4867)
    public TextView  tv_first_name;
    @BindView(4910)
    public TextView  tv_last_name;
    @BindView(4733)
    public TextView  tv_address;
    @BindView(4849)
    public TextView  tv_edit;

    public AddressBookItemView(Context context) {
        super(context);
        // Kept so onEditClick can build an IntentNavigator from the context the view was created
        // with.
        this.context = context;
        init();
    }

    private void onEditClick(Address address, View view) {
        new IntentNavigator(context).openEditAddress(address);
    }

    /**
     * Final because the constructors call it. Binding must follow inflate, since the views only
     * exist once the layout is attached to this view.
     */
    public final void init(){
        inflate(getContext(), R.layout.view_address_book_item, this);
        ButterKnife.bind(this);
    }

    public void setData(Address address) {
        // The icon follows address.isSelected each time, so a reused row never keeps the previous
        // address's icon.
        if (address.isSelected())
            iv_select_area.setImageDrawable(getResources().getDrawable(R.drawable.ic_address_selected));
        else
            iv_select_area.setImageDrawable(getResources().getDrawable(R.drawable.ic_address_unselected));

        tv_first_name.setText(address.getFirstName());
        tv_last_name.setText(address.getLastName());
        tv_address.setText(address.addressFormat());
        // The lambda captures this address. Each setData call replaces the listener, so a reused
        // row opens the address it now shows.
        tv_edit.setOnClickListener(view -> onEditClick(address,view));
    }
    public void setEditEnable(boolean enable){
        // GONE also removes the link's space from the layout, unlike INVISIBLE.
        tv_edit.setVisibility(enable?VISIBLE:GONE);
    }

    public AddressBookItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public AddressBookItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }
}
