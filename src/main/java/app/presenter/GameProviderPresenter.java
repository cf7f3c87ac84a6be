/*
 * Fetches the market list for a screen. requestGameProviders shows the view's loading state, then
 * enqueues the API call with a GameProviderHomeCallback that holds the interactor and this
 * presenter as its listener.
 */
package app.presenter;

import app.contract.GameProviderContract;
import app.contract.GameProviderViewContract;
import app.login.GameProviderHomeCallback;
import app.login.GameProviderInteractor;
import app.network.ApiClient;
import com.games.rngames.model.requestModel.CommonRequestModel;

/** Loads the markets (game providers) for a screen; GameProviderHomeCallback hands them to its view. */
public class GameProviderPresenter implements GameProviderContract.GameProviderListener {
    public final GameProviderInteractor interactor;
    public final GameProviderViewContract view;

    public GameProviderPresenter(GameProviderInteractor interactor, GameProviderViewContract view) {
        this.interactor = interactor;
        this.view = view;
    }

    public void requestGameProviders(CommonRequestModel model) {
        // Loading is shown first because the reply reaches the callback only after this method has
        // returned.
        view.showLoading();
        ApiClient.getInstance().getApiService().getGameProviders(model)
                .enqueue(new GameProviderHomeCallback(interactor, this));
    }
}
