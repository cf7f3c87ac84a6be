package app.contract;

import com.games.rngames.model.OnDestroyResponseModel;
import com.games.rngames.model.responseModel.gameProvideHome.GameProviderHomeResponseModel;

/** A screen that shows the markets (game providers). */
public interface GameProviderViewContract {
    void showLoading();

    void hideLoading();

    void showError(OnDestroyResponseModel model);

    void onProvidersLoaded(GameProviderHomeResponseModel response);
}
