package app.screens;

import android.content.Intent;
import android.view.View;

import com.games.rngames.view.activity.PaymentActivity;

import dev.shreyaspatil.easyupipayment.EasyUpiPayment;
import dev.shreyaspatil.easyupipayment.ui.PaymentUiActivity;

import payment.PaymentListener;

/**
 * Builds an EasyUpiPayment from fixed values and opens its payment screen when clicked.
 */
public class PaymentClickListener implements View.OnClickListener {
    public final PaymentActivity activity;

    public PaymentClickListener(final PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        System.currentTimeMillis();
        EasyUpiPayment.a_2 builder = new EasyUpiPayment.a_2(activity);
        builder.b = 6;
        builder.c = "merchant@bank.example";
        builder.d = "1.00";
        try {
            EasyUpiPayment payment = builder.a();
            // Stored on the activity before launch, so it is set even if starting the screen
            // fails.
            activity.easyUpiPayment = payment;
            // register the payment result listener before opening the payment screen
            androidx.appcompat.widget.o_2.h = new PaymentListener(activity);
            Intent intent = new Intent(payment.a, PaymentUiActivity.class);
            intent.putExtra("payment", payment.b);
            payment.a.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
