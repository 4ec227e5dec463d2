/*
 * Binds each Address into a flexbox_tags row with its name, formatted address, optional phone and
 * default/remote labels, and wires the edit and delete actions. Edit opens the address editor
 * directly. Delete first shows a ConfirmDialog, and only on confirm calls the listener from
 * setOnDeleteListener with the address id. setAddresses swaps in a whole new list through a
 * REFRESH_LIST update.
 */
package com.pelnelia.android_v2.modules.main.account.user.address.address_book

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.flexbox.FlexboxLayout
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Address
import com.pelnelia.android_v2.modules.order.checkout.view.form.label.AddressPaymentItemLabelView
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.BaseRecyclerAdapter
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import app.ui.binding.FlexboxTagsBinding
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType
import app.navigation.IntentNavigator

class AddressListAdapter : BaseRecyclerAdapter<Address>() {
    /**
     * Receives the id of an address whose deletion was confirmed; while this is null, confirmed
     * deletions do nothing.
     */
    private var onDeleteListener: ((Int) -> Unit)? = null
    /**
     * Horizontal label margin in pixels, computed once from the application context.
     */
    private val labelMarginPx: Int by lazy { computeLabelMargin() }

    fun setOnDeleteListener(listener: ((Int) -> Unit)?) {
        onDeleteListener = listener
    }

    public override fun getItemViewTypeNew(index: Int): Int {
        return 0
    }

    public override fun onBindViewHolderNew(cv: ContentViewHolder, index: Int) {
        val address = listData[index] as Address
        // The binding is looked up again from the recycled content view on every bind.
        val binding = FlexboxTagsBinding.bind(cv.contentView)
        val context = cv.contentView.context

        binding.fourthText.text = Tools.spliceName(address.firstName, address.lastName)
        binding.firstText.text = address.addressFormat()
        // The phone line is shown only for a non-null, non-empty phone, as the phone label
        // followed by the number; otherwise it is removed from the layout.
        if (address.phone != null && address.phone.length != 0) {
            binding.fifthText.visibility = View.VISIBLE
            binding.fifthText.text = String.format("%s %s",
                context.getString(R.string.phone),
                address.phone)
        } else binding.fifthText.visibility = View.GONE

        // Rows are recycled, so labels from a previous address are cleared before new ones are
        // added; without this, labels would pile up.
        binding.tagsLayout.removeAllViews()

        // Default address
        if (address.default == true) {
            // The default label appears only when default is exactly true, so a null flag counts
            // as not default.
            val labelView: AddressPaymentItemLabelView = createLabelView(context)
            labelView.setType(AddressPaymentItemLabelView.LabelType.DEFAULT)
            binding.tagsLayout.addView(labelView)
        }

        if (address.isRemote) {
            val labelView: AddressPaymentItemLabelView = createLabelView(context)
            labelView.setType(AddressPaymentItemLabelView.LabelType.REMOTE_LOCATION)
            binding.tagsLayout.addView(labelView)
        }

        // Listeners are set again on each bind so they capture the address this row currently
        // shows.
        binding.secondText.setOnClickListener { view -> onEditClick(context, address, view) }
        binding.thirdText.setOnClickListener { view ->
            onDeleteClick(
                context,
                this,
                address,
                view
            )
        }
    }

    public override fun onCreateViewHolderNew(
        vg: ViewGroup,
        index: Int,
    ): ContentViewHolder {
        return ContentViewHolder.FACTORY.create(vg.context, vg, R.layout.flexbox_tags)
    }

    fun setAddresses(addresses: List<Address>) {
        updateList(ListUpdate<Address>(UpdateType.REFRESH_LIST, addresses))
    }

    private fun createLabelView(context: Context): AddressPaymentItemLabelView {
        val labelView: AddressPaymentItemLabelView = AddressPaymentItemLabelView(context)

        val lp: FlexboxLayout.LayoutParams = FlexboxLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Horizontal margins use the shared value from Tools.dp2px with 5; vertical margins come
        // from the label view itself.
        lp.setMargins(labelMarginPx,
            labelView.getMarginVer(),
            labelMarginPx,
            labelView.getMarginVer())

        labelView.setLayoutParams(lp)

        return labelView
    }

    companion object {
        private fun computeLabelMargin(): Int {
            return Tools.dp2px(MyApp.getContext(), 5f)
        }

        private fun onDeleteClick(
            context: Context,
            adapter: AddressListAdapter,
            address: Address,
            view: View,
        ) {
            // Deletion waits for the dialog's onConfirm. The adapter never removes the row itself;
            // the list changes only when new addresses are set.
            val dialog: ConfirmDialog = ConfirmDialog(context)
            dialog.message = context.getString(R.string.confirm_delete_address_message)
            dialog.onConfirm = { invokeDeleteCallback(adapter, address) }
            dialog.show()
        }

        private fun invokeDeleteCallback(adapter: AddressListAdapter, address: Address) {
            if (adapter.onDeleteListener != null) adapter.onDeleteListener!!.invoke(address.id)
        }

        private fun onEditClick(context: Context, address: Address, view: View) {
            IntentNavigator(context).openEditAddress(address)
        }
    }
}
