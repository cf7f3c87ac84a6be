/*
 * On a click, starts a UPI payment through PhonePe, building an EasyUpiPayment with a set payee
 * address and amount.
 */
package app.screens;

import android.view.View;

import com.games.rngames.view.activity.PaymentActivity;

import dev.shreyaspatil.easyupipayment.EasyUpiPayment;
import dev.shreyaspatil.easyupipayment.model.PaymentApp;

import payment.PaymentListener;

public class PaymentClickListener implements View.OnClickListener {
    public final PaymentActivity activity;

    public PaymentClickListener(final PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EasyUpiPayment.Builder builder = new EasyUpiPayment.Builder(activity);
        builder.setPaymentApp(PaymentApp.PHONE_PE);
        builder.setPayeeVpa("merchant@bank.example");
        builder.setAmount("1.00");
        try {
            EasyUpiPayment payment = builder.build();
            // Stored in the activity's easyUpiPayment field, where activity code can reach it
            // after this handler returns.
            activity.easyUpiPayment = payment;
            // register the payment result listener before opening the payment screen
            payment.setPaymentStatusListener(new PaymentListener(activity));
            payment.startPayment();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
