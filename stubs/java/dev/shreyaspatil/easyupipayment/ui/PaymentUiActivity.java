// Stand-in for EasyUpiPayment's payment screen (library not served): answers unpaid (cancelled) unless a test set the outcome.
package dev.shreyaspatil.easyupipayment.ui;

import android.app.Activity;
import android.os.Bundle;

import dev.shreyaspatil.easyupipayment.EasyUpiPayment;
import dev.shreyaspatil.easyupipayment.model.TransactionDetails;
import dev.shreyaspatil.easyupipayment.model.TransactionStatus;

/**
 * Stands for the UPI app: it answers the payment's listener and closes.
 */
public class PaymentUiActivity extends Activity {

    private static TransactionStatus nextOutcome;

    /** Sets how the next payment ends; without this call the user cancels it. */
    public static void answerNext(TransactionStatus status) {
        nextOutcome = status;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TransactionStatus status = nextOutcome;
        nextOutcome = null;
        if (status == null) {
            EasyUpiPayment.listener.onPaymentError();
        } else {
            TransactionDetails details = new TransactionDetails();
            details.transactionId = "TXN" + System.currentTimeMillis();
            details.amount = getIntent().getStringExtra("amount");
            details.status = status;
            details.upiResponse = "txnId=" + details.transactionId + "&Status=" + status
                    + "&pa=" + getIntent().getStringExtra("payeeVpa") + "&am=" + details.amount;
            EasyUpiPayment.listener.onPaymentResponse(details);
        }
        finish();
    }
}
