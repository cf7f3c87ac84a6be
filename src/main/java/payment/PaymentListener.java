package payment;

import android.util.Log;
import android.widget.Toast;

import com.games.rngames.view.activity.PaymentActivity;

import dev.shreyaspatil.easyupipayment.listener.PaymentStatusListener;
import dev.shreyaspatil.easyupipayment.model.TransactionDetails;

/**
 * Result of the pay button on the QR screen: it is logged and shown, nothing is sent.
 */
public class PaymentListener implements PaymentStatusListener {
    public final PaymentActivity activity;

    public PaymentListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPaymentError() {
        Toast.makeText(activity, "Payment cancelled", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPaymentResponse(TransactionDetails details) {
        Log.i("paymentResponse", details.upiResponse);
        Toast.makeText(activity, "Payment " + details.status, Toast.LENGTH_SHORT).show();
    }
}
