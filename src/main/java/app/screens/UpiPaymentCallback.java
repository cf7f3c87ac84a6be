/*
 * Receives the result of the payment started by UpiPayClickListener. Only a SUCCESS status counts
 * as paid: the transaction details are saved as JSON and the activity's pending-transaction
 * submission runs; errors and every other status show a failure toast instead.
 */
package app.screens;

import com.games.rngames.view.activity.UpiPaymentActivity;
import com.google.gson.Gson;

import dev.shreyaspatil.easyupipayment.listener.PaymentStatusListener;
import dev.shreyaspatil.easyupipayment.model.TransactionDetails;
import dev.shreyaspatil.easyupipayment.model.TransactionStatus;
import app.prefs.PreferenceStore;

public final class UpiPaymentCallback implements PaymentStatusListener {
    public final UpiPaymentActivity activity;

    public UpiPaymentCallback(UpiPaymentActivity upiPaymentActivity) {
        this.activity = upiPaymentActivity;
    }

    @Override
    public final void onPaymentError() {
        this.activity.showToast("Payment failed!!");
    }

    @Override
    public final void onPaymentResponse(TransactionDetails paymentResponse) {
        if (paymentResponse.status == TransactionStatus.SUCCESS) {
            // Written under transactionModel before submitPendingTransaction is scheduled.
            PreferenceStore.putString(this.activity, "transactionModel", new Gson().toJson(paymentResponse));
            UpiPaymentActivity upiPaymentActivity = this.activity;
            // runOnUiThread runs the method at once when already on the main thread and otherwise
            // posts it there.
            upiPaymentActivity.runOnUiThread(upiPaymentActivity::submitPendingTransaction);
            return;
        }
        this.activity.showToast("Payment failed!!");
    }
}
