/*
 * Two-step picker in which the user chooses a brand, then a model, and gets both back. The
 * FinderViewModel's page LiveData decides which screen-wide panel shows: a switch away from a
 * visible panel slides, and the first display is shown directly. Confirming a brand stores it in
 * the view model and moves to the model page. Picking a model packs the stored brand and the model
 * into a FinderSelectResult and finishes with RESULT_OK. The starting page, brand and model come
 * from intent extras.
 */
package com.pelnelia.android_v2.modules.product.search.module.finder

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.ui.binding.FinderPagesBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.product.search.module.finder.brand.SelectFinderBrandPageView
import com.pelnelia.android_v2.modules.product.search.module.finder.info.FinderInfo
import com.pelnelia.android_v2.modules.product.search.module.finder.model.SelectFinderModelPageView
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.util.BarUtils
import event.BusEvent
import app.spans.ScreenUtils

class FinderFilterActivity : BaseActivityKT<FinderPagesBinding>() {

    override fun getStatusBarColorRes(): Int? = R.color.white

    override fun createBinding(): FinderPagesBinding {
        return FinderPagesBinding.inflate(layoutInflater)
    }

    val viewModel by viewModels<FinderViewModel>()

    override fun initView(bundle: Bundle?) {
        BarUtils.setStatusBarLightMode(this, false)
        // Each panel is exactly one screen width, and the slide animation computes its offsets
        // from this width.
        binding.contentModelView.layoutParams.width = panelWidth
        binding.contentBrandView.layoutParams.width = panelWidth
        binding.contentBrandView.pageClickListener = (object : SelectFinderBrandPageView.PageClickListener {
            override fun onBrandConfirmed(selectBrand: FinderInfo) {
                viewModel.selectedFinder = selectBrand
                viewModel.setPage(1)
            }
        })
        binding.contentModelView.pageClickListener = (object : SelectFinderModelPageView.PageClickListener {
            override fun onItemSelected(selectModel: FinderInfo) {
                // A model tap with no stored brand is ignored, so every result carries both brand
                // and model.
                val selectBrand = viewModel.selectedFinder ?: return
                val result = FinderSelectResult(selectBrand, selectModel)
                val backIntent = Intent().apply {
                    putExtra(INTENT_KEY_RESULT, result)
                }
                setResult(RESULT_OK, backIntent)
                finish()
            }

            override fun onBrandClick() {
                viewModel.selectedFinder = null
                viewModel.setPage(0)
            }
        })
        observeViewModel()
    }

    override fun initData() {
        // When the extra is missing the page type defaults to 0, the brand page.
        val pageType = intent.getIntExtra(INTENT_KEY_PAGE_TYPE, 0)
        val selectBrand = intent.getSerializableExtra(INTENT_KEY_SELECT_BRAND) as? FinderInfo
        val selectModel = intent.getSerializableExtra(INTENT_KEY_SELECT_MODEL) as? FinderInfo
        // The brand must be stored before setPage, because showPage(1) reads it to pass it to the
        // model panel.
        viewModel.selectedFinder = selectBrand
        binding.contentBrandView.setSelectItem(selectBrand)
        binding.contentModelView.setSelectItem(selectModel)
        viewModel.setPage(pageType)
        viewModel.loadBrands()
    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    // page type 0 is the brand page, 1 the model page
    fun observeViewModel() {
        observeViewModel(viewModel)
        // A change is animated only when it differs from the visible panel, and a repeat of the
        // current page does nothing. When neither panel is visible yet, on the first emission, the
        // page is shown without animation.
        viewModel.page.observe(this) {
            if (binding.contentBrandView.visibility == View.VISIBLE) {//current showing brand
                if (it == 1) {
                    animatePageSwitch(it)
                }
            } else if (binding.contentModelView.visibility == View.VISIBLE) {//current showing model
                if (it == 0) {
                    animatePageSwitch(it)
                    // Going back to brands empties the model list in the view model.
                    viewModel.clearModels()
                }
            } else {
                showPage(it)
            }
        }
        viewModel.brands.observe(this) {
            binding.contentBrandView.setViewData(it)
        }
        viewModel.models.observe(this) {
            binding.contentModelView.setViewData(it)
        }
    }

    private fun showPage(pageType: Int) {
        if (pageType == 0) {
            binding.contentBrandView.visibility = View.VISIBLE
            binding.contentModelView.visibility = View.GONE
        } else {
            binding.contentBrandView.visibility = View.GONE
            binding.contentModelView.visibility = View.VISIBLE
            // The brand and a cleared keyword reach the model panel only when a brand is stored.
            // loadModels runs in either case.
            viewModel.selectedFinder?.let {
                binding.contentModelView.setSelectBrand(it)
                binding.contentModelView.clearKeyword()
            }
            viewModel.loadModels()
        }
    }

    private var animationCancelled = false
    private fun animatePageSwitch(pageType: Int) {
        // A forward switch animates from 0 to 1, and a switch back runs from 1 to 0.
        var from = 0f
        var to = 1f
        if (pageType == 0) {
            from = 1f
            to = 0f
        }
        val animator = ValueAnimator.ofFloat(from, to).apply {
            duration = 200L
            addUpdateListener {
                val animValue = it.animatedValue as Float
                // With panelWidth 1080, a value of 0 gives scrollX -1080, which pushes the model
                // panel's content one width to the right, off screen. A value of 1 gives 0, fully
                // in place.
                val scrollOffset = animValue * panelWidth - panelWidth
                binding.contentModelView.scrollX = scrollOffset.toInt()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Both panels stay visible during the slide. showPage hides the unneeded one
                    // at the end.
                    binding.contentModelView.visibility = View.VISIBLE
                    binding.contentBrandView.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Android calls onAnimationEnd after onAnimationCancel too. A cancelled run
                    // therefore skips showPage, leaves both panels visible and only resets the
                    // flag for the next run.
                    if (!animationCancelled) {
                        showPage(pageType)
                    } else {
                        animationCancelled = false
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    animationCancelled = true
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            start()
        }
    }

    /**
     * The width is read once, at first use in initView, and kept for the activity's lifetime.
     */
    private val panelWidth by lazy {
        ScreenUtils.getScreenWidth(this)
    }

    override fun eventArriving(event: BusEvent) {
    }

    companion object {
        /**
         * Extras: the page type is an Int, brand and model are Serializable FinderInfo objects,
         * and the FinderSelectResult goes back under INTENT_KEY_RESULT.
         */
        const val INTENT_KEY_PAGE_TYPE = "intent_key_page_type"
        const val INTENT_KEY_SELECT_BRAND = "intent_key_select_brand"
        const val INTENT_KEY_SELECT_MODEL = "intent_key_select_model"
        const val INTENT_KEY_RESULT = "intent_result"
    }
}
