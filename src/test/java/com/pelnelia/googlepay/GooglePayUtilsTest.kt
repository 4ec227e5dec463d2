package com.pelnelia.googlepay

import android.os.Looper
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.contract.ApiTaskResult
import com.google.android.gms.wallet.contract.TaskResultContracts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

/** Google Pay (a billing stand-in) is not ready and leaves payments unpaid unless the test says otherwise. */
@RunWith(RobolectricTestRunner::class)
class GooglePayUtilsTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun reset() {
        PaymentsClient.setReadyToPay(false)
        PaymentsClient.setPaymentData(null)
    }

    private fun pay(): ApiTaskResult<PaymentData> {
        var result: ApiTaskResult<PaymentData>? = null
        GooglePayUtils.requestPayment(true, GooglePayUtils.createPaymentsClient(context, true), BigDecimal("19.99")) { task ->
            result = TaskResultContracts.GetPaymentDataResult().getSynchronousResult(context, task)!!.value
        }
        shadowOf(Looper.getMainLooper()).idle()
        return result!!
    }

    @Test
    fun notReadyAndUnpaidUnlessTheTestSetsIt() {
        GooglePayUtils.isReadyToPay(context, true)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(GooglePayUtils.isSupport())
        assertEquals(CommonStatusCodes.CANCELED, pay().status.statusCode)

        PaymentsClient.setReadyToPay(true)
        GooglePayUtils.isReadyToPay(context, true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(GooglePayUtils.isSupport())
        PaymentsClient.setPaymentData(PaymentData.fromJson("""{"paymentMethodData":{"type":"CARD"}}"""))
        val paid = pay()
        assertEquals(CommonStatusCodes.SUCCESS, paid.status.statusCode)
        assertEquals("""{"paymentMethodData":{"type":"CARD"}}""", paid.result.toJson())
    }
}
