/*
 * Describes one selectable payment choice: its payment type and checked state.
 */
package payment

import payment.PaymentType

interface PaymentOption {
    val paymentType: PaymentType

    var isChecked: Boolean
}
