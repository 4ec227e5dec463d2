package com.pelnelia.android_v2.modules.kotlin_simple

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseFragmentKT
import com.pelnelia.saleapp.R
import event.BusEvent

class KotlinTestFragment : BaseFragmentKT() {

    /**
     * A null layout, together with refresh and load-more both disabled, means this fragment has no
     * pull-to-refresh.
     */
    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? {
        return null
    }

    override fun isRefreshEnabled(): Boolean {
        return false
    }

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_account
    }

    override fun onEvent(event: BusEvent) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // tv_text resolves from fragment_account, so it can only be set once the view has been
        // created.
        view.findViewById<TextView>(R.id.tv_text).text = "123321"
    }


    override fun initListener() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
