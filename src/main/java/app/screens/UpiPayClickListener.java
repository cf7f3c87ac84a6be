/*
 * Starts a UPI payment when the pay button is tapped. It reads the package chosen through
 * PackageSelectListener, the payee VPA and the amount from the activity, builds an EasyUpiPayment,
 * keeps it on the activity, attaches a UpiPaymentCallback for the result and launches the payment;
 * any exception along the way is printed and its message shown as a toast.
 */
package app.screens;

import android.view.View;

import com.games.rngames.view.activity.UpiPaymentActivity;

import java.util.Objects;

import dev.shreyaspatil.easyupipayment.EasyUpiPayment;
import dev.shreyaspatil.easyupipayment.model.PaymentApp;

public final class UpiPayClickListener implements View.OnClickListener {
    public final UpiPaymentActivity activity;

    public UpiPayClickListener(UpiPaymentActivity upiPaymentActivity) {
        this.activity = upiPaymentActivity;
    }

    @Override
    public final void onClick(View view) {
        EasyUpiPayment.Builder builder = new EasyUpiPayment.Builder(activity);
        // A null selection matches none of the six package names, since Objects.equals is
        // null-safe, so the builder gets PaymentApp.ALL.
        String packageName = activity.selectedPackage;
        // Maps the chosen UPI app package to the payment app; PaymentApp.ALL when none matches
        builder.setPaymentApp(Objects.equals(packageName, "in.amazon.mShop.android.shopping") ? PaymentApp.AMAZON_PAY : Objects.equals(packageName, "in.org.npci.upiapp") ? PaymentApp.BHIM_UPI : Objects.equals(packageName, "com.google.android.apps.nbu.paisa.user") ? PaymentApp.GOOGLE_PAY : Objects.equals(packageName, "net.one97.paytm") ? PaymentApp.PAYTM : Objects.equals(packageName, "com.phonepe.app") ? PaymentApp.PHONE_PE : Objects.equals(packageName, "com.csam.icici.bank.imobile") ? PaymentApp.ICICI_IMOBILE : PaymentApp.ALL);
        builder.setPayeeVpa(activity.vpaAddress);
        builder.setAmount(activity.amount);
        try {
            EasyUpiPayment payment = builder.build();
            // Kept on the activity before the status listener is attached and the payment is
            // started.
            activity.easyUpiPayment = payment;
            payment.setPaymentStatusListener(new UpiPaymentCallback(activity));
            payment.startPayment();
        } catch (Exception e) {
            e.printStackTrace();
            activity.showToast(e.getMessage());
        }
    }
}
