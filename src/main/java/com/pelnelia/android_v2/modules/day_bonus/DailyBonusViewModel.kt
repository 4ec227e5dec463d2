/*
 * Loads the daily bonus state and performs the check-in request, publishing results through
 * LiveData. loadBonus fills bonusLiveData. checkIn records the current total and sends the
 * request, then publishes the check-in result and folds it into the cached bonus info by mutating
 * that object and posting it again. Failures go to message when the response carries error text,
 * and otherwise to the base error listener; the load path also flags loadFailedLiveData.
 */
package com.pelnelia.android_v2.modules.day_bonus

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import app.api.facade.RequestRegistry

import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.modules.day_bonus.model.DailyBonusCheckInInfo
import com.pelnelia.android_v2.modules.day_bonus.model.DailyBonusInfo

import app.network.error.ApiException

import session.SessionData

import viewmodel.BaseViewModel

class DailyBonusViewModel(application: Application) : BaseViewModel(application) {

    val checkInLiveData: MutableLiveData<DailyBonusCheckInInfo> by lazy { createCheckInLiveData() }
    val bonusLiveData: MutableLiveData<DailyBonusInfo> by lazy { createBonusLiveData() }
    val loadFailedLiveData: MutableLiveData<Boolean> by lazy { createLoadFailedLiveData() }

    /**
     * Total before the latest check-in, kept because applyCheckIn overwrites bonusInfo.totalSPoint
     * with the new total.
     */
    private var initialSPoint: Long = 0

    private fun createCheckInLiveData(): MutableLiveData<DailyBonusCheckInInfo> {
        return MutableLiveData<DailyBonusCheckInInfo>()
    }

    private fun createBonusLiveData(): MutableLiveData<DailyBonusInfo> {
        return MutableLiveData<DailyBonusInfo>()
    }

    private fun createLoadFailedLiveData(): MutableLiveData<Boolean> {
        return MutableLiveData<Boolean>()
    }

    /**
     * Does nothing until loadBonus has delivered data. Marks every bonus whose type appears in
     * checkInInfo.types as rewarded, then marks today's calendar entry as checked.
     */
    fun applyCheckIn(checkInInfo: DailyBonusCheckInInfo) {
        val bonusInfo = bonusLiveData.value ?: return
        val totalSPoint = checkInInfo.totalSPoint
        bonusInfo.totalSPoint = totalSPoint
        bonusInfo.notice = checkInInfo.notice

        checkInInfo.types.forEach { type ->
            bonusInfo.bonuses.forEach { bonusType ->
                if (bonusType.type == type) {
                    bonusType.rewarded = true
                }
            }
        }

        // falls back to the first calendar entry when today is not found
        var index = 0
        var i = 0
        val length = bonusInfo.calendar.size
        // Example: with today 5 and calendar days 3,4,5,6, the search stops at index 2.
        while (i < length) {
            val item = bonusInfo.calendar[i]
            if (item.day == bonusInfo.today) {
                index = i
                break
            }
            i++
        }

        bonusInfo.calendar[index].checked = true

        // Posting the same mutated instance still notifies observers, since LiveData does not
        // compare values.
        bonusLiveData.value = bonusInfo
    }

    fun checkIn() {
        loading.value = true

        val bonusInfo = bonusLiveData.value
        if (bonusInfo != null) {
            initialSPoint = bonusInfo.totalSPoint
        }

        RequestRegistry.accountRepository
            .getDailyBonusCheckIn(this, { this.onCheckInResponse(it) }, { this.onCheckInError(it) })
    }

    private fun onCheckInResponse(response: BaseResponse<DailyBonusCheckInInfo>?) {
        loading.value = false

        val data = response?.data
        if (data != null) {
            // Published before applyCheckIn, so active check-in observers run while bonusLiveData
            // still holds the state from before the check-in.
            checkInLiveData.value = data
            applyCheckIn(data)
        } else {
            // A response with neither data nor error text is reported as a generic ApiException.
            if (!TextUtils.isEmpty(response?.getErrors())) {
                message.value = response?.getErrors()
            } else {
                val exception = ApiException()
                createErrorListener().onError(exception)
            }
        }
    }

    private fun onCheckInError(throwable: Throwable) {
        createErrorListener().onError(throwable)
    }

    fun loadBonus() {
        loading.value = true

        RequestRegistry.accountRepository
            .getDailyBonus(this, { response -> this.onBonusResponse(response) }, { throwable -> this.onBonusError(throwable) })
    }

    private fun onBonusResponse(response: BaseResponse<DailyBonusInfo>?) {
        loading.value = false

        val data = response?.data
        if (data != null) {
            // Stored in SessionData before observers are notified.
            SessionData.saveDailyBonus(data)
            bonusLiveData.value = data
            loadFailedLiveData.value = false
        } else {
            if (!TextUtils.isEmpty(response?.getErrors())) {
                message.value = response?.getErrors()
            } else {
                val exception = ApiException()
                createErrorListener().onError(exception)

                // Only this generic path sets the flag; a response with server error text leaves
                // loadFailedLiveData unchanged.
                loadFailedLiveData.value = true
            }
        }
    }

    private fun onBonusError(throwable: Throwable) {
        createErrorListener().onError(throwable)
        loadFailedLiveData.value = true
    }

    fun getInitialSPoint(): Long {
        return initialSPoint
    }
}
