/*
 * Backs the redeem confirmation screen: callers fill rewardLiveData or giftProductLiveData, then
 * one of three redeem calls sends a request through RequestRegistry.spointRepository. Each redeem
 * call sets the inherited loading flag. Its callback clears that flag and either publishes the
 * result's errors to message or sets successLiveData to true. Customer data comes from the profile
 * repository's cached customer, which requestCustomerInfo re-reads after a refresh answers.
 */
package com.pelnelia.android_v2.modules.main.account.spoint.redeem.confirm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.Customer
import com.pelnelia.android_v2.model.SpointReward
import com.pelnelia.android_v2.modules.main.account.spoint.redeem.RedeemSpointInfo
import com.pelnelia.android_v2.modules.main.account.spoint.redeem.gift_product.GiftProductRedeemItemInfo
import event.BusEvent
import org.greenrobot.eventbus.EventBus
import viewmodel.BaseViewModel

class RedeemConfirmViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Each LiveData is built on first access through its factory below and starts with no value,
     * so observers receive nothing until a caller or callback sets it.
     */
    val pointsLiveData: MutableLiveData<Int> by lazy { newPointsLiveData() }
    val customerLiveData: MutableLiveData<Customer> by lazy { newCustomerLiveData() }
    val rewardLiveData: MutableLiveData<SpointReward> by lazy { newRewardLiveData() }
    val giftProductLiveData: MutableLiveData<GiftProductRedeemItemInfo> by lazy { newGiftLiveData() }
    val successLiveData: MutableLiveData<Boolean> by lazy { newSuccessLiveData() }
    val validLiveData: MutableLiveData<Boolean> by lazy { newValidLiveData() }

    private fun newCustomerLiveData(): MutableLiveData<Customer> {
        return MutableLiveData()
    }

    private fun newGiftLiveData(): MutableLiveData<GiftProductRedeemItemInfo> {
        return MutableLiveData()
    }

    private fun newValidLiveData(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }

    private fun newSuccessLiveData(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }

    private fun newPointsLiveData(): MutableLiveData<Int> {
        return MutableLiveData()
    }

    private fun newRewardLiveData(): MutableLiveData<SpointReward> {
        return MutableLiveData()
    }

    /**
     * Copies the repository's current customer without a network call; requestCustomerInfo is the
     * path that refreshes it first.
     */
    fun loadCustomer() {
        customerLiveData.value = RequestRegistry.profileRepository.customer
    }

    fun requestCustomerInfo() {
        RequestRegistry.profileRepository.refreshCustomer(this, { onCustomerResponse(it) }, null)
    }

    /**
     * The response itself is not inspected; whatever the refresh left in the repository is loaded
     * instead.
     */
    private fun onCustomerResponse(response: BaseResponse<Customer>?) {
        loadCustomer()
    }
    /**
     * Sends the reward's id, converted to Int, with the given email; with no reward set it returns
     * at once and loading is never touched.
     */
    fun redeemByEmail(email: String) {
        val gift = rewardLiveData.value ?: return
        loading.value = true
        RequestRegistry.spointRepository.redeemSpointByEmail(this, email, gift.id.toInt(), { onEmailRedeemResult(it) }, createErrorListener())
    }

    private fun onEmailRedeemResult(info: RedeemSpointInfo?) {
        loading.value = false
        // Only a non-empty error list counts as failure: a null info or an empty list both take
        // the success branch.
        if (info?.getErrors()?.isNotEmpty() == true) {
            message.value = info.getErrors()
        }else{
            successLiveData.value = true
        }
    }

    fun redeemGiftProduct(num: Int) {
        val gift = giftProductLiveData.value ?: return
        loading.value = true
        RequestRegistry.spointRepository.fetchRedeemDetail(this, gift.id, num, { onItemRedeemResult(it) }, createErrorListener())
    }


    /**
     * On success it also posts BusEvent(200) on the default EventBus before flagging success,
     * which the other two result handlers do not.
     */
    private fun onItemRedeemResult(info: RedeemSpointInfo?) {
        loading.value = false
        if (info?.getErrors()?.isNotEmpty() == true) {
            message.value = info.getErrors()
        }else{
            EventBus.getDefault().post(BusEvent(200))
            successLiveData.value = true
        }
    }

    fun redeemStoreCredit() {
        val reward = rewardLiveData.value ?: return
        loading.value = true
        // Unlike the email path, this sends the reward's storeCredit amount as an Int, not its id.
        RequestRegistry.spointRepository.redeemStoreCredit(this, reward.storeCredit.toInt(), { onStoreCreditRedeemResult(it) }, createErrorListener())
    }

    private fun onStoreCreditRedeemResult(info: RedeemSpointInfo?) {
        loading.value = false
        if (info?.getErrors()?.isNotEmpty() == true) {
            message.value = info.getErrors()
        } else {
            successLiveData.value = true
        }
    }

    companion object
}
