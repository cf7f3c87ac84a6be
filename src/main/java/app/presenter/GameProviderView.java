package app.presenter;

import app.contract.GameProviderContract;
import app.contract.GameProviderViewContract;
import app.login.GameProviderHomeCallback;
import app.login.GameProviderPresenter;
import app.network.ApiClient;
import com.games.rngames.model.requestModel.CommonRequestModel;

/** Loads the markets (game providers) for a screen; GameProviderHomeCallback hands them to its view. */
public class GameProviderView implements GameProviderContract.GameProviderListener {
    public final GameProviderPresenter presenter;
    public final GameProviderViewContract view;

    public GameProviderView(GameProviderPresenter presenter, GameProviderViewContract view) {
        this.presenter = presenter;
        this.view = view;
    }

    public void requestGameProviders(CommonRequestModel model) {
        view.showLoading();
        ApiClient.getInstance().getApiService().getGameProviders(model)
                .enqueue(new GameProviderHomeCallback(presenter, this));
    }
}
