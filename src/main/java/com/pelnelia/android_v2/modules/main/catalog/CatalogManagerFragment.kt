/*
 * Fragment that stacks category pages inside R.id.container and opens the categories chosen
 * through the shared CategoryViewModel. setupViews copies the id and title arguments into the view
 * model and its own field, then starts observing categoryLiveData. initViews builds a root
 * CategoryInfo from those values and passes it to showCategory. showCategory pushes a main or sub
 * page onto fragmentList and adds it on top of the earlier pages. The view model's enabled flag is
 * true only while at most one page is stacked, and visibility changes are published through
 * flagLiveData.
 */
package com.pelnelia.android_v2.modules.main.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.FrameContainerBinding2
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.CategoryInfo
import com.pelnelia.android_v2.modules.main.MainActivity
import com.pelnelia.android_v2.modules.main.catalog.main.MainCategoryFragment
import com.pelnelia.android_v2.modules.main.catalog.sub.SubCatalogFragment
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseFragmentKT
import event.BusEvent
import app.navigation.IntentNavigator

class CatalogManagerFragment : BaseFragmentKT<FrameContainerBinding2>(){
    /**
     * Newest page first: index 0 is the page currently on top.
     */
    private val fragmentList by lazy { createFragmentList() }
    private var title:String? = null
    private val viewModel:CategoryViewModel by activityViewModels()
    private fun createFragmentList() = ArrayList<Fragment>()
    override fun isLazyLoadEnabled() = false
    override fun getRefreshLayout(): SwipeRefreshLayout? = null
    override fun isEventBusEnabled(): Boolean = false
    override fun onEvent(event: BusEvent) {}
    /**
     * Throws if inflated without a parent container because of the non-null assertion.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FrameContainerBinding2
        = FrameContainerBinding2.inflate(inflater,container!!,false)

    private fun observeCategory(){
        // The fragment is the lifecycle owner, so updates stop once it is destroyed.
        viewModel.categoryLiveData.observe(this,::onCategoryChanged)
    }
    private fun onCategoryChanged(info: CategoryInfo?){
        // Null values are ignored. Any other value opens that category through IntentNavigator.
        val categoryLink = info?:return
        val navigationHelper = IntentNavigator(context)
        navigationHelper
            .openCatalog(categoryLink.id,categoryLink.name)
    }
    fun showCategory(info: CategoryInfo) {
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            val fragmentManager = fragmentActivity.supportFragmentManager
            if (fragmentManager != null) {
                val transaction = fragmentManager.beginTransaction()
                val fragment =
                    if (info.id == null)
                        MainCategoryFragment()
                    else
                        SubCatalogFragment().apply {
                            this.arguments = Bundle().apply {
                                this.putSerializable("intent_key_catalog_info", info)
                            }
                        }
                // The page is pushed before the size check, so the check counts it. The first page
                // gives size 1 and no animation; the second gives size 2 and slides in from the
                // right.
                pushFragment(fragment)
                // only animate once the stack holds more than the first page
                if (fragmentList.size <= 1) {
                    transaction.setCustomAnimations(0, 0)
                } else {
                    transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right)
                }
                // add rather than replace, so earlier pages stay in the container underneath the
                // new one.
                transaction.add(R.id.container, fragment)
                transaction.commit()
            }
        }
    }
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        val arguments = this.arguments
        if (arguments != null) {
            // -1 means no id was passed, and the view model's current categoryId is kept.
            val categoryId = arguments.getInt("id", -1)
            if (categoryId != -1) {
                viewModel.categoryId = categoryId
            }
            title = arguments.getString("title")
        }
        observeCategory()

    }
    override fun initViews() {
        // Uses the title and categoryId that setupViews stored, so it depends on setupViews having
        // run first.
        val info = CategoryInfo()
        info.setLeaf(false)
        info.setName(title ?: "")
        info.setId(viewModel.categoryId)
        showCategory(info)
    }

    fun pushFragment(fragment: androidx.fragment.app.Fragment) {
        fragmentList.add(0, fragment)
        // enabled is true for stack sizes 0 or 1 and becomes false from the second page on.
        viewModel.enabled = fragmentList.size<=1
    }
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        val activity: android.app.Activity? = activity
        if (activity != null && !hidden) {
            if (activity is MainActivity) {
                // The background is reset only when the fragment becomes visible inside
                // MainActivity.
                val view_root: View? = activity.binding.root
                if (view_root != null) view_root.setBackgroundResource(R.color.catalog_root_background)
            }
        }
        isShown = !hidden
        // Publishes visibility to observers of the shared view model: true when shown, false when
        // hidden.
        viewModel.flagLiveData.value = !hidden
    }
    /**
     * Mirrors the latest visibility and starts as true.
     */
    private var isShown:Boolean = true
}
