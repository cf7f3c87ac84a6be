// Stand-in for EasyUpiPayment's status listener (library not served).
package dev.shreyaspatil.easyupipayment.listener;

import dev.shreyaspatil.easyupipayment.model.TransactionDetails;

public interface PaymentStatusListener {
    /** The payment was cancelled, so nothing was paid. */
    void onPaymentError();

    /** The UPI app answered; the details carry its status. */
    void onPaymentResponse(TransactionDetails details);
}
