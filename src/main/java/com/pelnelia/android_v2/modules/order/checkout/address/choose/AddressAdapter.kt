/*
 * Shows addresses as ChooseShippingAddressItemView rows and keeps one selected address, which
 * callers read back through currentSelection. submitList keeps the old selection when a
 * valueEquals match is in the new list, otherwise picks the first entry, and then passes the list
 * to updateList. Binding checks the row whose address matches the selection. A tap moves the
 * selection and redraws every row.
 */
package com.pelnelia.android_v2.modules.order.checkout.address.choose

import android.view.View
import android.view.ViewGroup
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType
import com.pelnelia.android_v2.model.Address
import com.zenravik.librlrecyclerview.recycler_view.base.BaseRecyclerAdapter
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

/**
 * The selection is a public JvmField var, so outside code can set it directly; rows only show such
 * a change the next time they are bound.
 */
class AddressAdapter(@JvmField var selectedAddress: Address?) :
    BaseRecyclerAdapter<Address>() {

    fun currentSelection(): Address? =
        selectedAddress

    public override fun getItemViewTypeNew(position: Int): Int =
        0

    /**
     * Linear scan using valueEquals. It returns -1 for a null address or no match, and with two
     * equal entries the first index wins.
     */
    fun indexOfAddress(address: Address?): Int {
        if (address == null) {
            return -1
        }
        for (i in listData.indices) {
            if (address.valueEquals(listData[i])) {
                return i
            }
        }
        return -1
    }

    public override fun onCreateViewHolderNew(
        parent: ViewGroup,
        viewType: Int
    ): ContentViewHolder {
        return ContentViewHolder.FACTORY.fromView(
            ChooseShippingAddressItemView(
                parent.context
            )
        )
    }

    public override fun onBindViewHolderNew(holder: ContentViewHolder, position: Int) {
        val address =
            listData[position]
        // The cast holds because onCreateViewHolderNew builds every holder's content view as this
        // item view.
        val itemView = holder.contentView as ChooseShippingAddressItemView
        itemView.bind(
            address,
            selectedAddress != null &&
                    address.valueEquals(
                        selectedAddress
                    )
        )
        itemView.setOnClickListener { view ->
            onItemClick(
                this,
                address,
                view
            )
        }
    }

    fun submitList(addressList: List<Address>) {
        val address: Address?
        val previousSelectedAddress = selectedAddress
        if (addressList.isNotEmpty()) {
            // look the previous selection up in the incoming list
            val previousIndex =
                if (previousSelectedAddress == null) -1
                else addressList.indexOfFirst { previousSelectedAddress.valueEquals(it) }
            // Example: if the old selection equals the third entry, previousIndex is 2 and that
            // entry stays selected. With no old selection or no match, previousIndex is -1 and the
            // first entry is chosen.
            address = if (previousIndex == -1) {
                addressList[0]
            } else {
                addressList[previousIndex]
            }
        } else {
            // An empty list clears the selection, so currentSelection returns null.
            address = null
        }
        selectedAddress = address
        updateList(ListUpdate(UpdateType.REFRESH_LIST, addressList))
    }

    companion object {
        private fun onItemClick(
            addressAdapter: AddressAdapter,
            address: Address?,
            view: View?
        ) {
            // A tap changes two rows, the old and the new, so the whole list is redrawn; the view
            // argument is not read.
            addressAdapter.selectedAddress = address
            addressAdapter.notifyDataSetChanged()
        }
    }
}
