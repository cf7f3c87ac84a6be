/*
 * Reports the result of a forgotten-username request to the user. Each outcome shows a short toast
 * on the owner's activity. Only an HTTP success whose body status equals "success", ignoring case,
 * also opens LoginActivity and closes the current screen. Any other body status shows the server's
 * message, a non-2xx reply shows the HTTP status message, and a network or conversion failure
 * shows the exception's message.
 */
package com.games.rngames.view.activity;

import android.content.Intent;
import android.widget.Toast;

import com.games.rngames.model.responseModel.GeneralResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotUserNameCallback implements Callback<GeneralResponseModel> {

    public final ForgotUserNameActivity.RequestSender owner;

    public ForgotUserNameCallback(ForgotUserNameActivity.RequestSender sender){
        owner = sender;
    }

    @Override
    public void onResponse(Call<GeneralResponseModel> call, Response<GeneralResponseModel> response) {
        if (response.isSuccessful()) {
            // The status is compared ignoring case, so "Success" or "SUCCESS" also counts.
            if (response.body().getStatus().equalsIgnoreCase("success")) {
                Toast.makeText(owner.activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                owner.activity.startActivity(new Intent(owner.activity, LoginActivity.class));
                // Finishing after starting LoginActivity takes this screen off the back stack, so
                // pressing back from login does not return here.
                owner.activity.finish();
            } else
                Toast.makeText(owner.activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(owner.activity, response.message(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<GeneralResponseModel> call, Throwable t) {
        Toast.makeText(owner.activity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
