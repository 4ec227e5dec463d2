/*
 * A row in the address list that shows only the formatted address and an edit link that opens the
 * edit-address screen. Every constructor inflates the layout into the view and binds its two
 * children, and setData then fills them for one address.
 */
package com.pelnelia.android_v2.modules.main.account.user.address.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.Address;

import app.navigation.IntentNavigator;

public class AddressListItemView extends RelativeLayout {

    public Context context;

    @BindView(4733)
    public TextView tv_address;
    @BindView(4849)
    public TextView tv_edit;

    public AddressListItemView(Context context) {
        super(context);
        // Stored so onEditClick can build an IntentNavigator from the context the view was created
        // with.
        this.context = context;
        init();
    }

    private void onEditClick(Address address, View view) {
        new IntentNavigator(context).openEditAddress(address);
    }

    public final void init(){
        // The layout must be inflated before ButterKnife.bind, or the fields it fills would find
        // no views.
        inflate(getContext(), R.layout.view_address_list_item, this);
        ButterKnife.bind(this);
    }

    public void setData(Address address) {
        tv_address.setText(address.addressFormat());
        // The listener is replaced on each setData call, so a reused row edits the address it
        // currently shows.
        tv_edit.setOnClickListener(view -> onEditClick(address,view));
    }

    public AddressListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public AddressListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }
}
