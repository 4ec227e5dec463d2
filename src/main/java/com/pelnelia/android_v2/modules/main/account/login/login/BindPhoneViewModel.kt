/*
 * Holds state for a phone-binding and verification-code screen: the customer from BindPhoneInfo,
 * the phone that passed verification, and a one-second countdown for resending a code. The timer
 * starts once in init and is only switched on and off afterwards. startCountdown enables it, each
 * tick lowers countdownLive, and the timer disables itself once the count passes zero. Bus events
 * 61 and 62 end the loading overlay and answer through merged or the finish event.
 */
package com.pelnelia.android_v2.modules.main.account.login.login

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.model.Customer
import com.pelnelia.android_v2.modules.main.account.login.login.model.BindPhoneInfo
import com.pelnelia.android_v2.modules.share.heart_beat.HeartbeatTask
import com.pelnelia.android_v2.modules.share.heart_beat.IntervalHeartbeatTask
import event.BusEvent
import viewmodel.BaseViewModel
import viewmodel.SingleLiveEvent

class BindPhoneViewModel(application: Application) : BaseViewModel(application) {

    var customer: Customer? = null
        private set
    var bindPhoneInfo: BindPhoneInfo? = null

    /** The customer signed in without a phone becomes the customer the finished flow names. */
    fun loadData() {
        customer = bindPhoneInfo?.customer
    }

    //验证通过的手机号
    private var verifyPhone: String? = null

    /** The e-mail or phone a password reset was asked for. */
    var account: String = ""

    /** Starts a password reset afresh: no account and no verified phone from an earlier flow. */
    fun reset() {
        account = ""
        clearVerifyPhone()
    }

    fun clearVerifyPhone() {
        verifyPhone = null
    }

    fun getVerifyPhone(): String? {
        return verifyPhone
    }

    // 手机号变化时重置倒计时
    fun setVerifyPhone(checkVerPhone: String) {
        // The same phone again returns early, so a running countdown keeps going. A first or
        // different phone is stored, and the countdown is reset to -1.
        verifyPhone?.let {
            if (it == checkVerPhone) {
                return
            }
        }
        verifyPhone = checkVerPhone
        stopCountdown()
    }

    /**
     * Hands the token to profileRepository.checkToken with the application context and both
     * remaining arguments null. Nothing is returned or observed here.
     */
    fun saveToken(token: String) {
        RequestRegistry.profileRepository
            .checkToken(
                MyApp.getContext(),
                token,
                null,
                null
            )
    }

    /***************************************验证码****************************************/

    //验证码倒计时器
    val timer: IntervalHeartbeatTask by lazy { createTimer() }
    private var countdownSeconds = 60
    val countdownLive = MutableLiveData<Int>()
    val counting = MutableLiveData<Boolean>()

    init {
        counting.value = false
        timer.start()
        subscribeEvents()
    }

    private fun createTimer(): IntervalHeartbeatTask {
        // A tick does nothing while countdownLive is null. Otherwise it posts c - 1 and switches
        // off when the old value c was 0 or less. A start of 60 shows 59, 58, … 0, then -1, and
        // stops.
        return IntervalHeartbeatTask(1000, true) { task: HeartbeatTask ->
            countdownLive.value?.let { c ->
                countdownLive.value = c - 1

                if (c <= 0) {
                    task.setEnabled(false)
                    counting.value = false
                }
            }
        }
    }

    fun startCountdown(second: Int) {
        // A second call while counting is ignored, even with another length.
        if (counting.value == true) {
            return
        }
        countdownSeconds = second - 1
        countdownLive.value = countdownSeconds
        timer.setEnabled(true)
        counting.value = true
    }

    fun stopCountdown() {
        timer.setEnabled(false)
        counting.value = false
        // -1 marks no running countdown, the same value a finished countdown ends on.
        countdownLive.value = -1
    }

    override fun onCleared() {
        // The timer was started in init, so it is stopped here before the ViewModel goes away.
        timer.stop()
        super.onCleared()
    }

    var phoneNumber: String = ""

    val overlayLoading = MutableLiveData<Boolean>()

    val mutableFinishEvent: SingleLiveEvent<Boolean> by lazy { createFinishEvent() }
    val finishEvent: LiveData<Boolean>
        get() = mutableFinishEvent

    private fun createFinishEvent() : SingleLiveEvent<Boolean> {
        return SingleLiveEvent<Boolean>()
    }

    fun notifyFinish(){
        mutableFinishEvent.setValue(true)
    }

    override fun onEventReceived(event: BusEvent) {
        super.onEventReceived(event)

        when (event.code) {
            61 -> {
                overlayLoading.value = false
                merged.value = true
            }
            // Code 62 drops the customer, hides the overlay and fires the finish event.
            62 -> {
                customer = null
                overlayLoading.value = false
                mutableFinishEvent.setValue(true)
            }
            else -> {
            }
        }
    }


    val merged = MutableLiveData<Boolean>()

}
