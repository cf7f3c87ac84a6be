// Stand-in for the EasyUpiPayment library (not served): a built payment opens PaymentUiActivity, which answers its status listener.
package dev.shreyaspatil.easyupipayment;

import android.app.Activity;
import android.content.Intent;

import dev.shreyaspatil.easyupipayment.listener.PaymentStatusListener;
import dev.shreyaspatil.easyupipayment.model.PaymentApp;
import dev.shreyaspatil.easyupipayment.ui.PaymentUiActivity;

/**
 * One UPI payment of an amount to a payee address.
 */
public class EasyUpiPayment {

    /** The listener of the payment in progress; PaymentUiActivity reports the outcome to it. */
    public static PaymentStatusListener listener;

    public final Activity activity;
    public final String payeeVpa;
    public final String amount;

    EasyUpiPayment(Builder builder) {
        this.activity = builder.activity;
        this.payeeVpa = builder.payeeVpa;
        this.amount = builder.amount;
    }

    public void setPaymentStatusListener(PaymentStatusListener paymentStatusListener) {
        listener = paymentStatusListener;
    }

    /** Opens the payment screen for the payee address and amount. */
    public void startPayment() {
        Intent intent = new Intent(activity, PaymentUiActivity.class);
        intent.putExtra("payeeVpa", payeeVpa);
        intent.putExtra("amount", amount);
        activity.startActivity(intent);
    }

    public static class Builder {
        public final Activity activity;
        public PaymentApp paymentApp = PaymentApp.ALL;
        public String payeeVpa;
        public String amount;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setPaymentApp(PaymentApp paymentApp) {
            this.paymentApp = paymentApp;
            return this;
        }

        public Builder setPayeeVpa(String payeeVpa) {
            this.payeeVpa = payeeVpa;
            return this;
        }

        public Builder setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        /** Throws IllegalStateException when the payee address or a positive amount is missing. */
        public EasyUpiPayment build() {
            if (payeeVpa == null || !payeeVpa.contains("@")) {
                throw new IllegalStateException("Payee VPA address is invalid");
            }
            if (amount == null || !amount.matches("\\d+(\\.\\d*)?") || Double.parseDouble(amount) <= 0) {
                throw new IllegalStateException("Amount is invalid");
            }
            return new EasyUpiPayment(this);
        }
    }
}
