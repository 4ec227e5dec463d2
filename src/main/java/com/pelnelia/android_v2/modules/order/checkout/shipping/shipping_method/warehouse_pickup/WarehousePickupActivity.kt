/*
 * Lets the user choose a warehouse pickup time during checkout and saves it as the shipping
 * method. initView wires up the spinner, the save button and the observers, and loadData then asks
 * PickupTimeViewModel for the available times. The times list and the order from CheckoutViewModel
 * arrive through separate LiveData. Each of those observers calls selectSavedPickupTime, so the
 * order's stored time is preselected no matter which one arrives last. Saving passes the chosen
 * spinner string to CheckoutViewModel.saveShippingMethod and closes the screen with RESULT_OK when
 * the response has no errors.
 */
package com.pelnelia.android_v2.modules.order.checkout.shipping.shipping_method.warehouse_pickup

import android.app.Activity
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.Observer

import com.android.volley.Response
import com.pelnelia.android_v2.model.Order
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import com.pelnelia.android_v2.modules.share.util.BarUtils
import com.pelnelia.saleapp.R

import app.mobile.core.modules.order.checkout.CheckoutViewModel
import app.mobile.core.modules.order.checkout.shipping.method.pickup.PickupTimeViewModel
import app.mobile.core.modules.share.widget.adapter.TimeOptionsAdapter
import event.BusEvent
import app.mobile.core.modules.share.network.loading.LoadingController

class WarehousePickupActivity : BaseActivityKT() {

    override fun getLayoutId(): Int {
        return R.layout.activity_warehouse_pickup
    }

    override fun shouldUseOverlay(): Boolean {
        return false
    }


    /**
     * Holds a placeholder entry at position 0 followed by the loaded times, so each adapter
     * position is one higher than the matching index in the times LiveData.
     */
    private lateinit var timeOptionsAdapter: TimeOptionsAdapter<String>


    /**
     * Both view models come from viewModels(), so they are scoped to this activity; the order
     * itself is read through CheckoutViewModel's class-level getOrderLiveData.
     */
    private val pickupViewModel: PickupTimeViewModel by viewModels()

    private val checkoutViewModel: CheckoutViewModel by viewModels()

    /**
     * The adapter is created before bindPickupViewModel registers the observers, because the times
     * observer writes into the lateinit timeOptionsAdapter.
     */
    override fun initView() {

        BarUtils.setStatusBarColorRes(this, R.color.default_theme_color)

        findViewById<TextView>(R.id.tv_notice).text = Html.fromHtml(getString(R.string.pickup_address_notice))

        findViewById<ImageView>(R.id.iv_toolbar_back).setOnClickListener { finish() }
        // Stays hidden until bindRecipientName finds a name on the order's shipping address.
        findViewById<TextView>(R.id.tv_name).visibility = View.GONE

        if (CheckoutViewModel.isEditMode()) {
            findViewById<Button>(R.id.btn_save).text = getString(R.string.change)
        } else {
            findViewById<Button>(R.id.btn_save).text = getString(R.string.next)
        }

        findViewById<Button>(R.id.btn_save).setOnClickListener {
            //没选日期
            if (findViewById<Spinner>(R.id.sp_pickup_time).selectedItemPosition <= 0) {
                AlertDialogUtil.tipDialog(this, null, getString(R.string.please_select_pickup_time), null)
                return@setOnClickListener
            }
            // The selected item is the time string itself, the same text that appears in the
            // pickup times list.
            checkoutViewModel.saveShippingMethod(this, 17, findViewById<Spinner>(R.id.sp_pickup_time).selectedItem as String,
                    Response.Listener<HashMap<String, Any>> {
                        // The screen closes with RESULT_OK only when the response map has no
                        // "errors" key; otherwise it stays open.
                        if (!it.containsKey("errors")) {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }

                    }, LoadingController.create(this))
        }

        timeOptionsAdapter = TimeOptionsAdapter(this, R.layout.item_warehouse_pickup_time)
        timeOptionsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<Spinner>(R.id.sp_pickup_time).adapter = timeOptionsAdapter

        bindPickupViewModel(pickupViewModel)
    }

    override fun loadData() {
        pickupViewModel.loadPickupTimes()

    }

    override fun eventArriving(event: BusEvent) {

    }

    fun bindPickupViewModel(viewModel: PickupTimeViewModel) {
        super.observeViewModel(viewModel)
        viewModel.getPickupTimesLiveData().observe(this, Observer<List<String>> { strings ->
            val pickupTimes = ArrayList<String>()
            pickupTimes.addAll(strings)
            // Inserting the placeholder first moves every time down one position, e.g. [10:00,
            // 14:00] becomes [Select, 10:00, 14:00].
            pickupTimes.add(0, getString(R.string.select))

            timeOptionsAdapter.clear()
            timeOptionsAdapter.addAll(pickupTimes)
            timeOptionsAdapter.notifyDataSetChanged()


            // Tries the order's saved time first; if nothing matches and the spinner has no valid
            // selection, it falls back to the placeholder.
            selectSavedPickupTime()
            if (findViewById<Spinner>(R.id.sp_pickup_time).selectedItemPosition == AdapterView.INVALID_POSITION)
                findViewById<Spinner>(R.id.sp_pickup_time).setSelection(0)
        })

        CheckoutViewModel.getOrderLiveData().observe(this, Observer {

            if (it == null) return@Observer

            // The address title and value are shown or hidden together, depending on whether the
            // order has a warehouse address.
            if (!TextUtils.isEmpty(it.getWarehouseAddress())) {
                findViewById<TextView>(R.id.tv_warehouse_address_title).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_warehouse_address).visibility = View.VISIBLE

                findViewById<TextView>(R.id.tv_warehouse_address).text = it.getWarehouseAddress()

            } else {
                findViewById<TextView>(R.id.tv_warehouse_address_title).visibility = View.GONE
                findViewById<TextView>(R.id.tv_warehouse_address).visibility = View.GONE
            }

            // Runs again when the order changes, since the times may already be loaded when the
            // order arrives.
            selectSavedPickupTime()

            // The null order was already returned on above, so it cannot be null here.
            bindRecipientName(it!!)

        })

        // A null loading flag is ignored; true and false toggle the loading indicator.
        checkoutViewModel.getLoadingLiveData().observe(this, Observer {
            it?.let {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
        })

        // Shows each non-null checkout error in a notice dialog.
        checkoutViewModel.getErrorLiveData().observe(this, Observer {
            it?.let {
                AlertDialogUtil.tipDialog(this, getString(R.string.notice), it, null)
                viewModel.getMessageLiveData().value = null
            }
        })
    }

    private fun selectSavedPickupTime() {

        val order = CheckoutViewModel.getOrderLiveData().value
        val pickupTimes = pickupViewModel.getPickupTimesLiveData().value

        // Needs both an order with a non-empty pickup time and a non-empty times list; whichever
        // observer fires first returns here, and the later one makes the selection.
        if (order == null || TextUtils.isEmpty(order!!.getPickupTime()) || pickupTimes == null || pickupTimes!!.isEmpty())
            return

        val pickupTime = order!!.getPickupTime()
        // Scans the times without the placeholder, so a saved 14:00 found at index 1 of [10:00,
        // 14:00] selects spinner position 2; the first match wins.
        for (i in 0..(pickupTimes!!.size - 1)) {
            if (pickupTime == pickupTimes!![i]) {
                // the first spinner entry is the "select" placeholder
                findViewById<Spinner>(R.id.sp_pickup_time).setSelection(i + 1)
                break
            }
        }
    }

    /**
     * Joins first and last name with one space only when both are present, e.g. first "Ana" with
     * an empty last name gives "Ana". With no shipping address, or with both names blank, the name
     * view is hidden.
     */
    private fun bindRecipientName(order: Order) {
        val nameBuilder = StringBuilder()

        if (order!!.getShippingAddress() != null) {
            if (!TextUtils.isEmpty(order!!.getShippingAddress().getFirstName())) {
                nameBuilder!!.append(order!!.getShippingAddress().getFirstName())
            }

            if (!TextUtils.isEmpty(order!!.getShippingAddress().getLastName())) {
                if (nameBuilder!!.length > 0) {
                    nameBuilder.append(" ")
                }
                nameBuilder!!.append(order!!.getShippingAddress().getLastName())
            }
        }

        if (nameBuilder!!.length > 0) {
            findViewById<TextView>(R.id.tv_name).text = nameBuilder
            findViewById<TextView>(R.id.tv_name).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_name).visibility = View.GONE
        }
    }

}
