/*
 * Activity that hosts a CatalogManagerFragment in fl_fragment_content. It passes the "id" and
 * "title" extras on as fragment arguments only when an id is present. Otherwise the arguments are
 * empty and the fragment keeps the CategoryViewModel's own categoryId.
 */
package com.pelnelia.android_v2.modules.main.catalog

import android.os.Bundle
import androidx.activity.viewModels
import app.ui.binding.FrameLayoutBinding2
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import event.BusEvent

class CatalogActivity : BaseActivityKT<FrameLayoutBinding2>() {
    private lateinit var catalogManagerFragment: CatalogManagerFragment
    private var catalogId = -1
    private var catalogTitle: String? = null
    /**
     * Activity-scoped, so the fragment's activityViewModels returns this same instance.
     */
    private val  viewModel :CategoryViewModel by viewModels()
    override fun initView(savedInstanceState: Bundle?) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val arguments = Bundle()
        catalogId = intent.getIntExtra("id", -1)
        catalogTitle = intent.getStringExtra("title")
        // The title is forwarded only together with a valid id.
        if (catalogId != -1) {
            arguments.putInt("id", catalogId)
            arguments.putString("title", catalogTitle)
        }
        catalogManagerFragment = CatalogManagerFragment().apply {
            this.arguments = arguments
        }
        // replace leaves only this fragment in the container, tagged with the literal "javaClass".
        fragmentTransaction.replace(R.id.fl_fragment_content, catalogManagerFragment, "javaClass")
        fragmentTransaction.commit()
    }
    override fun createBinding(): FrameLayoutBinding2 = FrameLayoutBinding2.inflate(layoutInflater)
    override fun isEventBusEnabled(): Boolean = false
    override fun initData() {}
    override fun eventArriving(event: BusEvent) {}
}
