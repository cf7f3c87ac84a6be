/*
 * Shows the outcome of a request sent through MainActivity's request sender as a toast on that
 * sender's activity. A 2xx reply shows the message from the body, whatever its status field says.
 * A non-2xx reply shows the HTTP status message, and a failed call shows the exception's message.
 */
package com.games.rngames.view.activity;

import android.widget.Toast;

import com.games.rngames.model.responseModel.GeneralResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivityCallback implements Callback<GeneralResponseModel> {

    public final MainActivity.RequestSender owner;

    public MainActivityCallback(MainActivity.RequestSender sender){
        owner = sender;
    }

    @Override
    public void onResponse(Call<GeneralResponseModel> call, Response<GeneralResponseModel> response) {
        if(response.isSuccessful()){
            // Unlike the forgot-username callback, this branch does not check the body status, so
            // an error status still shows only its message.
            Toast.makeText(owner.activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
        }else
            Toast.makeText(owner.activity, response.message(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<GeneralResponseModel> call, Throwable t) {
        Toast.makeText(owner.activity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
