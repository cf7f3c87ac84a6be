/*
 * Delivers the game provider home reply to the view of a GameProviderPresenter. Every outcome
 * first hides the loading indicator. An HTTP success passes the body to onProvidersLoaded without
 * checking any status field. An HTTP error or a network failure builds an ErrorResponseModel and
 * hands it to showError, going straight to the view rather than through the listener's onError.
 */
package app.login;

import app.contract.GameProviderContract;
import app.presenter.GameProviderPresenter;
import com.games.rngames.model.ErrorResponseModel;
import com.games.rngames.model.responseModel.gameProvideHome.GameProviderHomeResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The listener must be a GameProviderPresenter, because every branch casts to it and uses its view.
 */
public class GameProviderHomeCallback implements Callback<GameProviderHomeResponseModel> {

    public final GameProviderContract.GameProviderListener listener;
    public GameProviderHomeCallback(GameProviderInteractor interactor, GameProviderContract.GameProviderListener listener) {
        this.listener=listener;
    }
    @Override
    public void onResponse(Call<GameProviderHomeResponseModel> call, Response<GameProviderHomeResponseModel> response) {

        if(response.isSuccessful()){
            GameProviderHomeResponseModel body=response.body();
            GameProviderPresenter presenter=(GameProviderPresenter) listener;
            presenter.view.hideLoading();
            // The body is passed on exactly as received; no status check happens here.
            presenter.view.onProvidersLoaded(body);
        }else{
            ErrorResponseModel model=new ErrorResponseModel();
            model.setMessage(response.message());
            // For example, a 503 reply is stored as the code "503".
            model.setCode(""+response.code());
            GameProviderPresenter presenter=(GameProviderPresenter) listener;
            presenter.view.hideLoading();
            presenter.view.showError(model);
        }
    }
    @Override
    public void onFailure(Call<GameProviderHomeResponseModel> call, Throwable t) {
        ErrorResponseModel model=new ErrorResponseModel();
        // Only the message is set, since a network failure has no HTTP code to store.
        model.setMessage(t.getMessage());
        GameProviderPresenter presenter=(GameProviderPresenter) listener;
        presenter.view.hideLoading();
        presenter.view.showError(model);

    }
}
