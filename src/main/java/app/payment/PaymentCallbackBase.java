package app.payment;

import android.content.Context;
import android.content.Intent;

import com.games.rngames.model.responseModel.InitPaymentResponseModel;
import com.games.rngames.view.activity.UpiPaymentActivity;

import app.prefs.PreferenceStore;

/**
 * What happens once the server has started a payment. By default the UPI app list opens for the
 * payee address and amount the server answered.
 */
public abstract class PaymentCallbackBase {

    public void onPaymentStarted(Context context, InitPaymentResponseModel.Data data) {
        Intent intent = new Intent(context, UpiPaymentActivity.class);
        intent.putExtra("amount", data.getAmount());
        intent.putExtra("mobileNumber", PreferenceStore.getMobile(context));
        intent.putExtra("vpaAddress", data.getPaymentAddress());
        context.startActivity(intent);
    }
}
