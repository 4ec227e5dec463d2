/*
 * Lets the user pick one of three locales and applies the choice when the button is tapped. Each
 * option row has a text and a check image, and the check image's visibility doubles as the
 * selection state that the click listeners test. The select methods update all three rows together
 * and record the choice in selectedLocale. Nothing changes the app locale until the button sets
 * and applies it, opens the main home screen and finishes this activity. The third row is shown
 * only when cloud config enables USD conversion.
 */
package com.pelnelia.android_v2.modules.main.account.setting

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.util.LocaleUtils
import app.cloudconfig.CloudConfigManager
import app.ui.binding.OrderDetailBinding
import event.BusEvent
import app.navigation.IntentNavigator

class ChangeLanguageActivityKT : BaseActivityKT<OrderDetailBinding>() {
    /**
     * Starts as CA_EN; the when on the current locale in initView overwrites it.
     */
    private var selectedLocale = LocaleUtils.SupportLocale.CA_EN
    override fun initView(savedInstanceState: Bundle?) {
        binding.content.value.setText(R.string.language)
        binding.content.imageSub.setOnClickListener { v: View? -> finish() }
        val currentLocale = LocaleUtils.currentSupportLocale
        when (currentLocale) {
            LocaleUtils.SupportLocale.US_EN -> selectUsdEnglish()
            LocaleUtils.SupportLocale.CA_FR -> selectCadFrench()
            LocaleUtils.SupportLocale.CA_EN -> selectCadEnglish()
        }
        // Tapping the row that is already checked returns early, so the select methods run only
        // when the choice changes.
        binding.layoutOne.setOnClickListener { view: View? ->
            if (binding.imageOne.visibility == View.VISIBLE) {
                return@setOnClickListener
            }
            selectCadEnglish()
        }
        binding.layoutTwo.setOnClickListener { view: View? ->
            if (binding.imageTwo.visibility == View.VISIBLE) {
                return@setOnClickListener
            }
            selectCadFrench()
        }
        binding.layoutThree.setOnClickListener { view: View? ->
            if (binding.imageThree.visibility == View.VISIBLE) {
                return@setOnClickListener
            }
            selectUsdEnglish()
        }
        // The choice is stored and applied before main home is opened and this activity finishes.
        // Leaving through the header back image applies nothing.
        binding.button.setOnClickListener { view: View? ->
            LocaleUtils.setLocale(selectedLocale)
            LocaleUtils.applyLocaleChange()
            IntentNavigator(this)
                .openMainHome()
            this@ChangeLanguageActivityKT.finish()
        }
    }

    override fun initData() {
        // Hides the third row when cloud config turns USD conversion off; this code never hides
        // the first two rows.
        val enabled = CloudConfigManager.usdConversionEnabled
        binding.layoutThree.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /**
     * With the event bus disabled here, eventArriving is left empty.
     */
    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun eventArriving(event: BusEvent) {}

    private fun selectCadEnglish() {
        updateOption(binding.textOne, binding.imageOne, true)
        updateOption(binding.textTwo, binding.imageTwo, false)
        updateOption(binding.textThree, binding.imageThree, false)
        selectedLocale = LocaleUtils.SupportLocale.CA_EN
    }

    private fun selectCadFrench() {
        updateOption(binding.textOne, binding.imageOne, false)
        updateOption(binding.textTwo, binding.imageTwo, true)
        updateOption(binding.textThree, binding.imageThree, false)
        selectedLocale = LocaleUtils.SupportLocale.CA_FR
    }

    /**
     * A selected row gets black_15 text and a visible check. An unselected row gets black text and
     * a GONE check, which its click listener reads as not selected.
     */
    private fun updateOption(textView: TextView, imageView: ImageView, selected: Boolean) {
        textView.setTextColor(
            ContextCompat.getColor(
                this,
                if (selected) R.color.black_15 else R.color.black
            )
        )
        imageView.visibility = if (selected) View.VISIBLE else View.GONE
    }

    private fun selectUsdEnglish() {
        updateOption(binding.textOne, binding.imageOne, false)
        updateOption(binding.textTwo, binding.imageTwo, false)
        updateOption(binding.textThree, binding.imageThree, true)
        selectedLocale = LocaleUtils.SupportLocale.US_EN
    }

    override fun getStatusBarColorRes(): Int? {
        return R.color.cream
    }

    override fun createBinding(): OrderDetailBinding {
        return OrderDetailBinding.inflate(layoutInflater)
    }
}
