/*
 * Stand-in for Google Pay's PaymentsClient (play-services-wallet, not served by the registry).
 * Billing is not rebuilt: isReadyToPay answers not ready and loadPaymentData answers unpaid (the
 * payment sheet is cancelled) unless a test's own call sets readiness or the payment it returns
 * (setReadyToPay, setPaymentData).
 */
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    private static boolean readyToPay;
    private static PaymentData paymentData;

    private final int environment;

    public PaymentsClient(int environment) {
        this.environment = environment;
    }

    /** For tests only: whether Google Pay reports itself ready. */
    public static synchronized void setReadyToPay(boolean ready) {
        readyToPay = ready;
    }

    /** For tests only: the payment the next payment sheets return; null means unpaid. */
    public static synchronized void setPaymentData(PaymentData data) {
        paymentData = data;
    }

    public int getEnvironment() {
        return environment;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        synchronized (PaymentsClient.class) {
            // The request is ignored here; the library checks it against the device's Google Pay
            // setup.
            return Tasks.forResult(readyToPay);
        }
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        synchronized (PaymentsClient.class) {
            if (paymentData == null) {
                return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED, "Payment cancelled")));
            }
            return Tasks.forResult(paymentData);
        }
    }
}
