/*
 * Shows a paged product grid for one product id taken from the launching intent, with a header
 * image above the grid. initView gets the ViewModel, closes the screen if the id is missing,
 * stores the id in the ViewModel, builds the header and adapter, and attaches the waterfall
 * presenter to the ViewModel's waterfall model. It then subscribes to the image LiveData and only
 * after that asks the ViewModel to build its paging helper. The header image is shown or hidden
 * depending on whether the loaded URL is empty.
 */
package com.pelnelia.android_v2.modules.product.group

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import app.ui.binding.ConstraintImageBinding2
import app.ui.binding.SearchResultBinding
import event.BusEvent
import app.image.ImageLoader2
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallPresenter
import com.pelnelia.android_v2.modules.share.waterfall.list_view.WaterfallAdapter

class CustomizationActivity : BaseActivityKT<SearchResultBinding>() {
    private lateinit var viewModel: CustomizationViewModel

    private lateinit var waterfallHelper: ProductWaterfallPresenter
    lateinit var headBinding: ConstraintImageBinding2
    lateinit var adapter: WaterfallAdapter

    override fun initView(savedInstanceState: Bundle?) {
        val model: CustomizationViewModel by viewModels()
        viewModel = model

        // -1 is the fallback when the "id" extra is absent, and it ends the screen before any view
        // or request setup runs.
        val productId: Int = intent.getIntExtra("id", -1)
        if (productId == -1) { // if invalid data
            finish()
            return
        }
        binding.searchTopBar.bindToActivity(this)

        // The id is stored before setupGroupHelper runs, because every page request reads it.
        model.setProductId(productId)

        setupHeader()
        adapter = WaterfallAdapter()
        // headBinding is created in setupHeader, so that call has to come before this line.
        adapter.addHeaderView(headBinding.root)
        waterfallHelper = ProductWaterfallPresenter(this, this)
        waterfallHelper.attach(model.waterfallModel, adapter, binding.productGridView)

        observeViewModel()
        model.setupGroupHelper()
    }

    override fun initData() {
    }

    override fun createBinding(): SearchResultBinding {
        return SearchResultBinding.inflate(layoutInflater)
    }

    private fun observeViewModel() {
        observeViewModel(viewModel)
        viewModel.imageData.observe(this) { url : String ->
            if (!TextUtils.isEmpty(url)) {
                headBinding.right.visibility = View.VISIBLE
                ImageLoader2.getInstance().with(this).load(url, headBinding.right)
            } else {
                // An empty or null URL hides the image view instead of leaving an old image
                // visible.
                headBinding.right.visibility = View.GONE
            }
        }
    }

    private fun setupHeader() {
        val container = LinearLayout(this)
        container.orientation = LinearLayout.VERTICAL
        // The vertical LinearLayout only serves as the inflation parent; the header root is later
        // handed to the adapter as its header view.
        headBinding = ConstraintImageBinding2.inflate(layoutInflater, container)
    }

    override fun eventArriving(event: BusEvent) {

    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }

}
