package app.screens;

import android.content.Intent;
import android.view.View;

import com.games.rngames.view.activity.UpiPaymentActivity;

import java.util.Objects;

import dev.shreyaspatil.easyupipayment.EasyUpiPayment;
import dev.shreyaspatil.easyupipayment.ui.PaymentUiActivity;

public final class UpiPayClickListener implements View.OnClickListener {
    public final UpiPaymentActivity activity;

    public UpiPayClickListener(UpiPaymentActivity upiPaymentActivity) {
        this.activity = upiPaymentActivity;
    }

    @Override
    public final void onClick(View view) {
        UpiPaymentActivity activity = this.activity;
        int i = UpiPaymentActivity.REQUEST_CODE;
        EasyUpiPayment.Builder builder = new EasyUpiPayment.Builder(activity);
        String packageName = activity.selectedPackage;
        // Maps the chosen UPI app package to the payment app code; 1 when none matches
        builder.b = Objects.equals(packageName, "in.amazon.mShop.android.shopping") ? 2 : Objects.equals(packageName, "in.org.npci.upiapp") ? 3 : Objects.equals(packageName, "com.google.android.apps.nbu.paisa.user") ? 4 : Objects.equals(packageName, "net.one97.paytm") ? 5 : Objects.equals(packageName, "com.phonepe.app") ? 6 : Objects.equals(packageName, "com.csam.icici.bank.imobile") ? 7 : 1;
        String vpa = activity.vpaAddress;
        builder.c = vpa;
        String amount = activity.amount;
        builder.d = amount;
        try {
            EasyUpiPayment payment = builder.build();
            activity.easyUpiPayment = payment;
            androidx.appcompat.widget.o_2.h = new UpiPaymentCallback(activity);
            Intent intent = new Intent(payment.a, PaymentUiActivity.class);
            intent.putExtra("payment", payment.b);
            payment.a.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
