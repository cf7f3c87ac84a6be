package app.screens;

import com.games.rngames.view.activity.UpiPaymentActivity;
import com.google.gson.Gson;

import g6.PaymentCallback;
import h6.PaymentResponse;
import h6.PaymentStatus;
import app.prefs.PreferenceStore;

public final class UpiPaymentCallback implements PaymentCallback {
    public final UpiPaymentActivity activity;

    public UpiPaymentCallback(UpiPaymentActivity upiPaymentActivity) {
        this.activity = upiPaymentActivity;
    }

    @Override
    public final void onPaymentError() {
        this.activity.showToast("Payment failed!!");
    }

    @Override
    public final void onPaymentResponse(PaymentResponse paymentResponse) {
        if (paymentResponse.status == PaymentStatus.SUCCESS) {
            PreferenceStore.putString(this.activity, "transactionModel", new Gson().toJson(paymentResponse));
            UpiPaymentActivity upiPaymentActivity = this.activity;
            upiPaymentActivity.runOnUiThread(new androidx.activity.h_2(upiPaymentActivity, 1));
            return;
        }
        this.activity.showToast("Payment failed!!");
    }
}
