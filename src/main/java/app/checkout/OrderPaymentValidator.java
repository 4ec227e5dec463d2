package app.checkout;

import com.pelnelia.android_v2.model.CreditCard;
import com.pelnelia.android_v2.model.Order;

/**
 * Tells whether an order's payment is settled, so checkout can go straight to the summary.
 */
public final class OrderPaymentValidator {

    private OrderPaymentValidator() {
    }

    public static boolean isComplete(Order order) {
        // Without a typed card, a card-module order is complete only with a profile.
        return isComplete(order, null);
    }

    /**
     * A payment module must be chosen; the card module (2) also needs the card profile it pays with,
     * or the card typed at checkout and not saved (the session's pending card payment).
     */
    public static boolean isComplete(Order order, CreditCard card) {
        Integer paymentModuleId = order.getPaymentModuleId();
        if (paymentModuleId == null) {
            return false;
        }
        // Comparing the Integer with 2 unboxes it, so any other module counts as settled.
        return paymentModuleId != 2 || order.getProfile() != null || card != null;
    }
}
