/*
 * Manages catalog navigation by swapping StoreCategoryFragment instances into fl_frame through the
 * activity's fragment manager, with every page sharing the activity-scoped StoreCategoryViewModel.
 * setupViews applies the optional "id" argument as the source id and starts observing. initViews
 * builds a root category from that id and the store logo, then shows it without animation. A
 * selected category pushes a page, becomes the parent and slides in from the right; a
 * backNavigated signal slides the previous page in from the left.
 */
package com.pelnelia.android_v2.modules.store.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.CategoryInfo
import com.pelnelia.android_v2.model.Image
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseFragmentKT
import com.pelnelia.android_v2.modules.store.model.StoreHomeInfo
import app.ui.binding.FrameContainerBinding
import event.BusEvent

class StoreCatalogManagerFragment : BaseFragmentKT<FrameContainerBinding>() {
    private val viewModel: StoreCategoryViewModel by activityViewModels()
    /**
     * This is the activity's manager, not childFragmentManager, and stays null until initViews;
     * switchCategoryFragment does nothing while it is null.
     */
    private var fragmentManager: FragmentManager? = null

    private fun observeViewModel() {
        // The null check skips the extra delivery caused by the reset to null below.
        viewModel.categorySelected.observe(this) { categoryInfo ->
            if (categoryInfo == null)
                return@observe

            viewModel.pushPage()
            viewModel.setParentCategory(categoryInfo)
            switchCategoryFragment(false)

            // 处理完是一次性的
            viewModel.categorySelected.value = null
        }
        viewModel.backNavigated.observe(this) { handshake ->
            if (handshake == true) {
                switchCategoryFragment(true)
                // Resetting to false stops a later observer from repeating the backward switch.
                viewModel.backNavigated.value = false
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameContainerBinding {
        return FrameContainerBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun initViews() {
        fragmentManager = activity?.supportFragmentManager
        //复原垫底分类
        val rootCategory = CategoryInfo().also {
            it.isLeaf = true
            it.name = getString(R.string.catalog)
            // This is whatever source id the view model holds when initViews runs.
            it.id = viewModel.getSourceId()
            val store: StoreHomeInfo? = viewModel.getStoreInfo()
            if (store != null) {
                it.image = Image().also { image ->
                    image.medium = store.logo
                }
            }
        }
        viewModel.setParentCategory(rootCategory)
        // Passing null selects the case with no animation for the first page.
        switchCategoryFragment(null)
    }

    override fun getRefreshLayout(): SwipeRefreshLayout? {
        return null
    }

    fun isFullScreen(): Boolean {
        return false
    }

    fun isRefreshEnabled(): Boolean {
        return true
    }

    override fun onEvent(event: BusEvent) {

    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // activityViewModels needs a host activity, so nothing is configured without one.
        if (activity == null)
            return
        // If arguments are missing, or hold no "id" (the activity adds it only when it had one),
        // the value is null or -1 and the source id is left as it was.
        arguments?.getInt("id", -1)?.also {
            if (it != -1)
                viewModel.setSourceId(it)
        }

        observeViewModel()
    }

    /**
     * null means no animation, true enters from the left and exits right, and false does the
     * reverse. Each call creates a new fragment that reads its state from the shared view model.
     */
    private fun switchCategoryFragment(backward: Boolean?) {
        if (fragmentManager == null)
            return
        val transaction = fragmentManager!!.beginTransaction()
        val categoryFragment = StoreCategoryFragment()

        if (backward == null)
            transaction.setCustomAnimations(0, 0)
        else
            if (backward) transaction.setCustomAnimations(
                R.anim.activity_movein_left,
                R.anim.activity_moveout_right
            )
            else transaction.setCustomAnimations(
                R.anim.activity_movein_right,
                R.anim.activity_moveout_left
            )
        // No addToBackStack call is made, so the system back stack holds no catalog pages and back
        // navigation goes through the activity's popPage check.
        transaction.replace(R.id.fl_frame, categoryFragment)
        transaction.commit()
    }
}
