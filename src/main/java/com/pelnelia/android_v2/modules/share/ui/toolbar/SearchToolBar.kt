/*
 * Toolbar with back, search, menu and cart controls that stays empty until bindToActivity runs.
 * That call inflates the layout, sets height, background and elevation, and routes clicks to the
 * companion helpers. It also observes three RequestRegistry repositories with the activity as
 * lifecycle owner: the title follows the search query, the cart badge follows cart loading, and
 * the badge colour follows the primes state. Because binding is lateinit, setCartNumPoint or
 * applyThemeStyle throws if called before binding, so bindToActivity must be called once per bar.
 */
package com.pelnelia.android_v2.modules.share.ui.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.ImageTextBinding2
import app.api.facade.RequestRegistry
import app.navigation.IntentNavigator

class SearchToolBar : ConstraintLayout {

    private lateinit var binding: ImageTextBinding2

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)


    fun bindToActivity(activity: AppCompatActivity) {
        // The two-argument inflate adds the layout's views straight into this bar.
        binding = ImageTextBinding2.inflate(
            LayoutInflater.from(
                context
            ), this
        )
        // The height is changed only if the bar already has layout params, as it does after XML
        // inflation; otherwise the call leaves the height alone.
        layoutParams?.let {
            it.height = Tools.getDimens(MyApp.getAppContext(), R.dimen.action_bar_height)
        }
        setBackgroundResource(R.color.bg_color_2)
        elevation = Tools.dpToPx(context, 2f)
        binding.imageOne.setOnClickListener { onBackClick(activity, it) }
        binding.rowInclude.titleText.visibility = View.VISIBLE
        binding.rowInclude.searchBar.setOnClickListener {
            onSearchClick(activity, it)
        }
        binding.imageTwo.setOnClickListener {
            showPopMenu(it)
        }
        binding.container.setOnClickListener {
            onCartClick(activity, it)
        }

        // 订阅数据变化并刷新界面
        RequestRegistry.also { registry ->
            registry.searchRepository.queryLiveData.observe(activity) { bindTitle(this, it) }
            registry.cartRepository.loadingLiveData.observe(activity) { refreshCartNum(this, it) }
            registry.profileRepository.observePrimes().observe(activity) { refreshFavoriteState(this, it) }
        }
    }

    /** 设置购物车数字圆点  */
    private fun setCartNumPoint(num: Int) {
        // Only zero hides the badge, and the text is updated either way. With 0 the label is GONE;
        // with 5 it is VISIBLE and shows Tools.getDisplayCartNum(5).
        if (num == 0) {
            binding.label.visibility = View.GONE
        } else {
            binding.label.visibility = View.VISIBLE
        }
        binding.label.text = Tools.getDisplayCartNum(num)
    }


    /**
     * A favorite state selects the pink-red oval, otherwise the red oval; the text is white in
     * both cases.
     */
    fun applyThemeStyle(isFavorite: Boolean) {
        binding.label.setBackgroundResource(if (isFavorite) R.drawable.pink_red_oval else R.drawable.red_oval)
        binding.label.setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    companion object {
        @JvmStatic
        fun onBackClick(activity: AppCompatActivity, view: View) {
            activity.onBackPressedDispatcher.onBackPressed()
        }

        @JvmStatic
        fun onSearchClick(activity: AppCompatActivity, view: View) {
            IntentNavigator(activity).openSearchProduct(null)
        }

        @JvmStatic
        fun showPopMenu(view: View) {
            AlertDialogUtil.showToolBarPopMenu(view)
        }

        @JvmStatic
        fun onCartClick(activity: AppCompatActivity, view: View) {
            IntentNavigator(activity).openCart()
        }


        @JvmStatic
        private fun bindTitle(bar: SearchToolBar, title: String?) {
            // A null query leaves the previous title in place.
            if (null != title) {
               bar.binding.rowInclude.titleText.text = title
            }
        }
        @JvmStatic
        private fun refreshCartNum(bar: SearchToolBar, ignored: Boolean?) {
            // The emitted Boolean only triggers the refresh, so every non-null value, true or
            // false, re-reads totalQty from the cart repository.
            if(null == ignored) return
            bar.setCartNumPoint(RequestRegistry.cartRepository.totalQty)
        }
        @JvmStatic
        private fun refreshFavoriteState(bar: SearchToolBar, isFavorite: Boolean?) {
            // The emitted value is only a trigger, and the colour comes from isPrimesActive read
            // at that moment.
            if(null == isFavorite) return
            bar.applyThemeStyle(RequestRegistry.profileRepository.isPrimesActive)
        }
    }
}
