/*
 * Runs the change-email screen. It shows the signed-in customer's current email and passes the
 * trimmed inputs to ChangeEmailViewModel on submit. Tapping the title text asks the ViewModel for
 * a verification code. observeViewModel connects three LiveData streams back to the view: message
 * fills an inline error text, countdown drives the resend cooldown, and changeSuccess ends the
 * flow.
 */
package com.pelnelia.android_v2.modules.main.account.user.setting.email

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.transition.Slide
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseFragmentKT
import app.ui.binding.CheckoutFormBinding2
import event.BusEvent
import event.AppEventBus
import app.navigation.IntentNavigator
import app.api.facade.RequestRegistry
import java.util.Locale

class ChangeEmailFragmentKT : BaseFragmentKT<CheckoutFormBinding2>() {
    /**
     * Because it comes from viewModels(), it belongs to this fragment and survives configuration
     * changes, so a running countdown continues while the view is rebuilt.
     */
    val viewModel:ChangeEmailViewModel by viewModels()
    override fun initViews() {

    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CheckoutFormBinding2 {
        return CheckoutFormBinding2.inflate(inflater,container,false)
    }

    override fun onEvent(event: BusEvent) = Unit

    fun shouldShowHeader(): Boolean {
        return true
    }

    fun shouldShowFooter(): Boolean {
        return false;
    }

    override fun getRefreshLayout(): SwipeRefreshLayout? {
        return null;
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        enterTransition = Slide(Gravity.END)
        exitTransition = Slide(Gravity.END)

        // Keep touches from reaching the screen underneath
        with(binding.root) {
            isClickable = true
            isFocusable = true
        }

        // The subtitle shows the email only when a customer is known and the email is non-empty;
        // otherwise the layout's own text stays.
        val customer = RequestRegistry.profileRepository.currentCustomer
        customer?.let {
            if (!TextUtils.isEmpty(customer.email)) {
                binding.subtitleText.text = customer.email
            }
        }
        binding.submitButton.setOnClickListener {
            // phoneInput goes to the ViewModel's verCode argument. The email is lowercased with
            // the default locale so it can be compared with the lowercased current email.
            val phoneNumber = binding.phoneInput.text.toString().trim()
            val email = binding.nameInput.text.toString().trim()
            viewModel.changeEmail(phoneNumber, email.lowercase(Locale.getDefault()))
        }
        binding.titleText.setOnClickListener {
            viewModel.sendVerificationCode()
        }

        observeViewModel(viewModel)
    }

    fun observeViewModel(viewModel: ChangeEmailViewModel) {
        super.observeViewModel(viewModel)
        // Removing earlier message observers first stops a repeat call from adding a second
        // observer.
        viewModel.message.removeObservers(this)
        viewModel.message.observe(this){
            it?.let {
                binding.totalText.apply{
                    visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                    text = it
                }
                // Setting the value to null consumes the message so it is not shown again after
                // re-observing; the let block skips the null that is then delivered.
                viewModel.message.value = null
            }
        }
        viewModel.changeSuccess.observe(this){
            it?.let { success ->
                if (success){
                    // The success screen is opened before finishAffinity closes this activity and
                    // those below it with the same affinity. If context is not an Activity,
                    // nothing is finished.
                    viewModel.clearSession()
                    AppEventBus.getInstance().post(BusEvent(100))
                    IntentNavigator(context).openChangeEmailSuccess()
                    (context as? Activity)?.finishAffinity()
                }
            }
        }
        viewModel.countdown.observe(this){ time ->
            if (time == null) return@observe
            // While the cooldown runs, the resend button is disabled and shows the seconds left
            if (time > 1000){
                binding.titleText.isEnabled = false
                binding.titleText.text = String.format("%dS", (time / 1000).toInt())
            } else {
                binding.titleText.isEnabled = true
                binding.titleText.setText(getString(R.string.retry))
            }
        }
    }
}
