/*
 * Backs the cart coupon picker. It loads the coupon list, marks each coupon as valid or invalid,
 * checks the one matching the coupon on the repository's current cart, and publishes the result to
 * validCouponsLiveData. Applying or removing a coupon goes through the cart repository, with
 * loading and message updates around each request. couponCode carries an applied coupon's code
 * only when that coupon is not in the list.
 */
package com.pelnelia.android_v2.modules.main.cart.select_coupon

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.CouponInfo
import com.pelnelia.android_v2.modules.main.cart.model.CartInfo
import viewmodel.BaseViewModel

class CartSelectCouponViewModel(application: Application) : BaseViewModel(application) {

    val cartInfoLiveData: LiveData<CartInfo?>
        get() = RequestRegistry.cartRepository.cartInfoLiveData

    /**
     * Both coupon LiveData holders are created lazily, on first access through their getters.
     */
    private val couponsLiveData: Lazy<MutableLiveData<List<CouponInfo>>> = lazy { createCouponsData() }

    private fun createCouponsData(): MutableLiveData<List<CouponInfo>> {
        return MutableLiveData<List<CouponInfo>>()
    }

    private val couponCodeLiveData: Lazy<MutableLiveData<String?>> = lazy { createCouponCodeData() }

    private fun createCouponCodeData(): MutableLiveData<String?> {
        return MutableLiveData<String?>()
    }

    val couponCode: LiveData<String?>
        get() = couponCodeLiveData.value

    val validCouponsLiveData: LiveData<List<CouponInfo>>
        get() = couponsMutable()

    var selectedCouponId: Long? = null

    fun loadValidCoupons() {
        loading.value = true
        RequestRegistry.couponRepository.requestCouponList(
            this,
            { response -> onValidCouponsLoaded(response) },
            createErrorListener()
        )
    }

    private fun onValidCouponsLoaded(response: BaseResponse<*>?) {
        loading.value = false
        // Errors are posted, but the response is still processed, so a failed load with no data
        // publishes an empty list.
        if (!response?.getErrors().isNullOrEmpty()) {
            message.value = response?.getErrors()
        }
        // Valid coupons come first and invalid ones follow; the isValid flag set here is what
        // makes a row clickable in CartSelectCouponAdapter.
        val updateList: MutableList<CouponInfo> = ArrayList()
        val data = response?.data as CartSelectCouponInfo?
        val validCoupons = data?.validCoupons
        if (validCoupons != null && validCoupons.isNotEmpty()) {
            for (coupon in validCoupons) {
                coupon.isValid = true
            }
            updateList.addAll(validCoupons)
        }
        val invalidCoupons = data?.invalidCoupons
        if (invalidCoupons != null && invalidCoupons.isNotEmpty()) {
            for (coupon in invalidCoupons) {
                coupon.isValid = false
            }
            updateList.addAll(invalidCoupons)
        }
        updateSelectedCoupon(updateList)
    }

    /**
     * Sends the cart repository's removeCoupon request; the cart in the response drives the
     * refresh of the checked marks.
     */
    fun loadCart() {
        loading.value = true
        RequestRegistry.cartRepository.removeCoupon(
            this,
            { response -> onCartLoaded(response) },
            createErrorListener()
        )
    }

    private fun onCartLoaded(response: BaseResponse<*>?) {
        loading.value = false
        val message = response?.meta?.message
        if (!message.isNullOrEmpty()) {
            this.message.value = message
        }
        val data = response?.data as CartInfo?
        if (data != null) {
            // updateSelectedCoupon then recomputes selectedCouponId from the repository's cart
            // LiveData and re-marks the current list.
            selectedCouponId = data.coupon?.id
            updateSelectedCoupon(couponsMutable().value)
        }
    }

    fun applyCoupon(couponCode: String?, couponHashId: String?) {
        loading.value = true
        RequestRegistry.cartRepository.applyCoupon(
            this,
            couponCode,
            couponHashId,
            { response -> onCouponApplied(response) },
            createErrorListener()
        )
    }

    private fun onCouponApplied(response: BaseResponse<*>?) {
        loading.value = false
        val message = response?.meta?.message
        if (!message.isNullOrEmpty()) {
            this.message.value = message
        }
    }

    /**
     * Returns true when any coupon matched. The list is posted even when it is null, and a null
     * selectedCouponId leaves every coupon unchecked.
     */
    private fun markCheckedCoupons(couponInfos: List<CouponInfo>?): Boolean {
        var hasSelected = false
        if (couponInfos != null) {
            for (couponInfo in couponInfos) {
                val couponId = couponInfo.id
                couponInfo.isCheck =
                    selectedCouponId != null && couponId == selectedCouponId
                if (couponInfo.isCheck) {
                    hasSelected = true
                }
            }
        }
        couponsMutable().value = couponInfos
        return hasSelected
    }

    fun updateSelectedCoupon(couponInfos: List<CouponInfo>?) {
        val cartInfo = RequestRegistry.cartRepository.cartInfoLiveData.value
        selectedCouponId = cartInfo?.coupon?.id
        val hasSelected = markCheckedCoupons(couponInfos)
        // With no cart or no list, the code is cleared. For example, if the cart coupon has id 7,
        // a list holding id 7 gives null, and a list without it gives that coupon's code.
        if (cartInfo != null && couponInfos != null) {
            // The code is only shown for an applied coupon that is not among the listed ones
            mutableCouponCode.value = if (selectedCouponId == null || hasSelected) null
            else cartInfo.coupon?.couponCode ?: ""
        } else {
            mutableCouponCode.value = null
        }
    }

    private fun couponsMutable(): MutableLiveData<List<CouponInfo>> {
        return couponsLiveData.value
    }

    private val mutableCouponCode: MutableLiveData<String?>
        get() = couponCodeLiveData.value

}
