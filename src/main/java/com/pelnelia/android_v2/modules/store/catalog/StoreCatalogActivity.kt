/*
 * Hosts the store catalog screen. initView reads the store id and store info from the launching
 * intent and closes at once if either is missing. Otherwise it seeds the activity-scoped
 * StoreCategoryViewModel and places a StoreCatalogManagerFragment in fl_content, passing on the
 * optional category id. Back presses first go to the view model's popPage, so catalog pages are
 * unwound before the base class handles back.
 */
package com.pelnelia.android_v2.modules.store.catalog

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.store.model.StoreHomeInfo
import app.ui.binding.FrameBinding
import event.BusEvent
import java.io.Serializable

/**
 * Shared with the catalog fragments through activityViewModels, so all of them see the same page
 * state.
 */
class StoreCatalogActivity : BaseActivityKT<FrameBinding>() {
    val viewModel: StoreCategoryViewModel by viewModels()
    private lateinit var catalogManagerFragment: StoreCatalogManagerFragment
    private var categoryId: Int = 0

    override fun createBinding(): FrameBinding {
        return FrameBinding.inflate(layoutInflater)
    }

    override fun eventArriving(event: BusEvent) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        val storeId: Int = intent.getIntExtra("store_id", -1)
        val storeInfo: Serializable? = intent.getSerializableExtra("store_info")
        // Both extras are required, and -1 is the default used when store_id is absent.
        if (storeId == -1 || storeInfo == null)
            finish()
        else {
            //保存必要信息
            viewModel.setPageMode(storeId)
            // Any Serializable other than StoreHomeInfo would throw ClassCastException here.
            viewModel.setStoreInfo(storeInfo as StoreHomeInfo)
            viewModel.setReloading(true)
            categoryId = intent.getIntExtra("id", -1)

            val fragmentManager: FragmentManager = supportFragmentManager
            val fragmentTrans: FragmentTransaction = fragmentManager.beginTransaction()
            catalogManagerFragment = StoreCatalogManagerFragment().also {
                val bundle = Bundle()
                // The id is forwarded only when the intent carried one, so the fragment's own -1
                // default then leaves the source id unchanged.
                if (categoryId != -1)
                    bundle.putInt("id", categoryId)
                it.arguments = bundle
            }
            fragmentTrans.replace(R.id.fl_content, catalogManagerFragment)
            fragmentTrans.commit()
        }
    }

    override fun initData() {

    }

    override fun isEventBusEnabled(): Boolean = false

    override fun shouldInterceptBackPress(): Boolean {
        // A true result means the view model took this back step, so the press is consumed;
        // otherwise the base class decides.
        val handshake: Boolean = viewModel.popPage()
        if (handshake)
            return true
        return super.shouldInterceptBackPress()
    }
}
