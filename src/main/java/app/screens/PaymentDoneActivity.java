/*
 * Base activity that resubmits a saved UPI payment. submitPendingTransaction reads the JSON under
 * "transactionModel" in default shared preferences and builds a CommonRequestModel with device,
 * user, token and transaction data. It then posts the model asynchronously through Retrofit. On a
 * "success" status it stores the new balances, clears the saved entries and calls
 * onPaymentComplete, an empty hook. progressDialog is created in onCreate and dismissed on network
 * failure.
 */
package app.screens;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import app.common.AppUtils;
import com.games.rngames.model.requestModel.CommonRequestModel;
import com.games.rngames.model.responseModel.userDetails.UserDetailsResponseModel;
import com.google.gson.Gson;

import framework.BaseActivity;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.prefs.PreferenceStore;
import dev.shreyaspatil.easyupipayment.model.TransactionDetails;

public class PaymentDoneActivity extends BaseActivity {
    public ProgressDialog progressDialog;

    /**
     * Empty here; called only after a successful submission has updated the stored balances.
     */
    public void onPaymentComplete() {

    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because onFailure dismisses it, so submitPendingTransaction must run after
        // onCreate.
        progressDialog = new ProgressDialog(PaymentDoneActivity.this);
    }

    public void submitPendingTransaction() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String jsonResponse = prefs.getString("transactionModel", "");
        // An empty string, which is also the default, means nothing is pending, and no request is
        // made.
        if (!jsonResponse.isEmpty()) {
            Gson gson = new Gson();
            TransactionDetails responseModel = gson.fromJson(jsonResponse, TransactionDetails.class);
            Log.i("transactionDetails", jsonResponse);
            CommonRequestModel requestModel = new CommonRequestModel();
            requestModel.setDeviceId(AppUtils.getInstance(this).getAndroidId());
            requestModel.setAppVersion(AppUtils.getInstance(this).getAppVersion());
            requestModel.setUserId(PreferenceStore.getUserId(this));
            requestModel.setToken(PreferenceStore.getToken(this));
            requestModel.setTransactionId(responseModel.transactionId);
            requestModel.setUpiResponse(responseModel.upiResponse);
            // The amount is truncated toward zero, not rounded. For example, "149.75" becomes
            // 149.75, then 149, then "149".
            double amountD = Double.parseDouble(responseModel.amount);
            double roundOff = Double.valueOf(amountD).intValue();
            requestModel.setAmount(String.valueOf((int) roundOff));
            Call<UserDetailsResponseModel> call = ApiClient.getInstance()
                    .getApiService().sendPaymentDone(requestModel);

            call.enqueue(new Callback<UserDetailsResponseModel>() {
                @Override
                public void onResponse(Call<UserDetailsResponseModel> call, Response<UserDetailsResponseModel> response) {
                    // The status comparison ignores case.
                    if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("success")) {
                        PreferenceStore.save(PaymentDoneActivity.this,
                                "totalAmount", response.body().getUserDetail().getTotalAmount().split("\\.")[0]);
                        PreferenceStore.save(PaymentDoneActivity.this,
                                "amount", response.body().getUserDetail().getWallet().split("\\.")[0]);
                        // Clearing both entries makes a later submitPendingTransaction find
                        // nothing and skip the request.
                        PreferenceStore.save(PaymentDoneActivity.this,
                                "transactionModel", "");
                        PreferenceStore.save(PaymentDoneActivity.this,
                                "fullResponse", "");
                        onPaymentComplete();
                    } else {
                        // For a successful HTTP response the server's message is shown; otherwise
                        // the HTTP status message is shown.
                        Toast.makeText(PaymentDoneActivity.this, response.isSuccessful() ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<UserDetailsResponseModel> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(PaymentDoneActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
