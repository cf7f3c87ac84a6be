package contract;

import com.games.rngames.model.ErrorResponseModel;

public interface LoginContextProvider {

    interface LoginResultListener {
        void showError(ErrorResponseModel model);
    }
}
