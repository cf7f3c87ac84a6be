package app.contract;

import com.games.rngames.model.ErrorResponseModel;
import com.games.rngames.model.responseModel.gameProvideHome.GameProviderHomeResponseModel;

/** A screen that shows the markets (game providers). */
public interface GameProviderViewContract {
    void showLoading();

    void hideLoading();

    void showError(ErrorResponseModel model);

    void onProvidersLoaded(GameProviderHomeResponseModel response);
}
