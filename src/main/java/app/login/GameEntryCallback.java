/*
 * Handles the reply to submitting confirmed bids from a ConfirmBidsFragment. On an HTTP success
 * the fragment's progress dialog closes and the server message is shown as a toast, whatever the
 * status is. Only a status of "success", in any letter case, then creates a UserDetailsLoader tied
 * to this fragment through a ConfirmNavigationListener. HTTP errors pass their code and message to
 * the listener's onError, and network failures pass the exception message with an empty code.
 */
package app.login;

import android.widget.Toast;

import app.bid.ConfirmBidsFragment;
import app.bid.ConfirmNavigationListener;
import app.common.UserDetailsLoader;
import app.contract.GameEntryContract;
import app.presenter.GameEntryPresenter;
import com.games.rngames.model.ErrorResponseModel;
import com.games.rngames.model.responseModel.GameEntryResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The listener must be a GameEntryPresenter whose view is a ConfirmBidsFragment, or the casts throw
 * ClassCastException.
 */
public class GameEntryCallback implements Callback<GameEntryResponseModel> {
    public final GameEntryContract.GameEntryListener listener;
    public GameEntryCallback(GameEntryInteractor interactor, GameEntryContract.GameEntryListener listener) {
        this.listener=listener;
    }

    @Override
    public void onResponse(Call<GameEntryResponseModel> call, Response<GameEntryResponseModel> response) {
        if(response.isSuccessful()){
            GameEntryResponseModel body=response.body();
            GameEntryPresenter presenter=(GameEntryPresenter) listener;
            ((ConfirmBidsFragment) presenter.view).progressDialog.dismiss();
            ConfirmBidsFragment fragment=(ConfirmBidsFragment) presenter.view;
            if(body.getStatus().equalsIgnoreCase("success")){
                Toast.makeText(fragment.context,body.getMessage(),Toast.LENGTH_SHORT).show();
                // On success a UserDetailsLoader is built with a ConfirmNavigationListener for this
                // fragment. The reference is not kept.
                new UserDetailsLoader(fragment.context,new ConfirmNavigationListener(fragment));
            }else{
                Toast.makeText(fragment.context,body.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else {
            ErrorResponseModel responseModel=new ErrorResponseModel();
            // For example, a 401 reply stores the code "401".
            responseModel.setCode("" + response.code());
            responseModel.setMessage(response.message());
            listener.onError(responseModel);
        }
    }

    @Override
    public void onFailure(Call<GameEntryResponseModel> call, Throwable t) {
        ErrorResponseModel responseModel = new ErrorResponseModel();
        // A network failure carries no HTTP status, so an empty code is sent.
        responseModel.setCode("");
        responseModel.setMessage(t.getMessage());
        listener.onError(responseModel);
    }
}
