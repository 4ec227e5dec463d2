/*
 * Shows a fixed string in the fragment_account layout. createBinding inflates the layout against
 * the container without attaching it, and setupViews then writes the text into tv_text. There is
 * no refresh layout and load-more is off. Bus events arrive in onEvent but are not handled.
 */
package com.pelnelia.android_v2.modules.kotlin_simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseFragmentKT
import com.pelnelia.saleapp.R
import event.BusEvent

class KotlinTestFragment : BaseFragmentKT<ViewBinding>() {

    override fun getRefreshLayout(): SwipeRefreshLayout? {
        return null
    }

    fun isRefreshEnabled(): Boolean {
        return false
    }

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_account
    }

    /**
     * Passing false leaves attaching the view to the fragment manager; attaching it here as well
     * would add the view to the container twice.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ViewBinding { inflater.inflate(getLayoutId(), container, false) }

    override fun onEvent(event: BusEvent) {

    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tv_text).text = "123321"
    }


    override fun initViews() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
