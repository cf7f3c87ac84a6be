/*
 * Retrofit callback for a withdraw request made from WithdrawFundsFragment. Both outcomes dismiss
 * the shared loading dialog and clear the fragment's amount field before showing a toast. The
 * toast shows the exception message on failure, the body's message on a 2xx reply whatever its
 * status, or the HTTP status message otherwise.
 */
package app.bid;

import android.widget.Toast;

import app.common.LoadingDialog;

import com.games.rngames.model.responseModel.GeneralResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawRequestCallback implements Callback<GeneralResponseModel> {

    public final WithdrawFundsFragment owner;

    public WithdrawRequestCallback(WithdrawFundsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onFailure(Call<GeneralResponseModel> call, Throwable t) {
        LoadingDialog.getInstance(owner.context).dismiss();
        owner.amountInput.setText("");
        Toast.makeText(owner.context, t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<GeneralResponseModel> call, Response<GeneralResponseModel> response) {
        String message;
        LoadingDialog.getInstance(owner.context).dismiss();
        owner.amountInput.setText("");
        if (response.isSuccessful()) {
            message = response.body().getMessage();
        } else {
            message = response.message();
        }
        Toast.makeText(owner.context, message, Toast.LENGTH_SHORT).show();
    }
}
