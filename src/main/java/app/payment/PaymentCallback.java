/*
 * Routes the Retrofit reply to a payment start request. A successful HTTP reply whose body status
 * is "success" hands its data to the caller's PaymentCallbackBase, and every other outcome shows a
 * short toast. Both paths close the shared loading dialog first.
 */
package app.payment;

import android.content.Context;
import android.widget.Toast;

import com.games.rngames.model.responseModel.InitPaymentResponseModel;

import app.common.LoadingDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to initPayment: a started payment goes to the caller's PaymentCallbackBase,
 * anything else is shown as a toast.
 */
public class PaymentCallback implements Callback<InitPaymentResponseModel> {
    public final Context context;
    public final PaymentCallbackBase callback;

    public PaymentCallback(Context context, PaymentCallbackBase callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<InitPaymentResponseModel> call, Response<InitPaymentResponseModel> response) {
        LoadingDialog.getInstance(context).dismiss();
        // The status match ignores case, so "Success" or "SUCCESS" also starts the payment.
        if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("success")) {
            callback.onPaymentStarted(context, response.body().getData());
        } else {
            // A successful HTTP reply with another status shows the server's own message; an HTTP
            // error shows the response's status message instead.
            Toast.makeText(context, response.isSuccessful() ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<InitPaymentResponseModel> call, Throwable t) {
        LoadingDialog.getInstance(context).dismiss();
        // Network and conversion failures arrive here and show the exception's message.
        Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
